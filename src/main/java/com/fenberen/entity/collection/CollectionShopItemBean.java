package com.fenberen.entity.collection;

import java.io.Serializable;

public class CollectionShopItemBean implements Serializable {

    private long collectionId;
    private String productName;

    public long getCollectionId() {
        return collectionId;
    }

    public String getProductName() {
        return productName;
    }
}
