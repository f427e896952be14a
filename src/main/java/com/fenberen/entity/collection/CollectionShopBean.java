/*
 * Serializable page of shop collection entries, holding the page number and the
 * CollectionShopItemBean list for that page. Both fields can also be reached directly, since data
 * is public and currentPageNo is package-private.
 */
package com.fenberen.entity.collection;

import java.io.Serializable;
import java.util.List;

public class CollectionShopBean implements Serializable {


    int currentPageNo;
    public List<CollectionShopItemBean> data;

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public List<CollectionShopItemBean> getData() {
        return data;
    }

    public void setData(List<CollectionShopItemBean> data) {
        this.data = data;
    }
}
