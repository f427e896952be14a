/*
 * Serializable wrapper holding one CollectionShopBean page in a public field, also reachable
 * through its getter and setter.
 */
package com.fenberen.entity.collection;

import java.io.Serializable;

public class CollectionShopListBean implements Serializable {


    public CollectionShopBean collection;

    public CollectionShopBean getCollection() {
        return collection;
    }

    public void setCollection(CollectionShopBean collection) {
        this.collection = collection;
    }
}
