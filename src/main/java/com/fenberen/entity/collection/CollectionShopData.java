/*
 * Holds a nested instance of its own type in data, which is null until set.
 */
package com.fenberen.entity.collection;

public class CollectionShopData {


    public CollectionShopData data;

    public CollectionShopData getData() {
        return data;
    }

    public void setData(CollectionShopData data) {
        this.data = data;
    }
}
