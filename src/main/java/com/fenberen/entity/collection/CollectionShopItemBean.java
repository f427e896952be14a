/*
 * Holds one collected shop with its collection id, name, picture, supplier id and brand id. Only
 * select has a setter. It is false by default, so a list can toggle it row by row while the ids
 * and texts stay as filled.
 */
package com.fenberen.entity.collection;

import java.io.Serializable;

/**
 * One collected shop: productName is the shop's name, supplierId and brandId open it.
 */
public class CollectionShopItemBean implements Serializable {

    private long collectionId;
    private String productName;
    private String productPic;
    private long supplierId;
    private long brandId;
    private boolean select;

    public long getCollectionId() {
        return collectionId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public long getBrandId() {
        return brandId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
