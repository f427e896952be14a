/*
 * Holds the id and path of one large product picture. Unlike the other holders here, it does not
 * implement Serializable.
 */
package com.fenberen.entity.advertise;

public class ProductBigPicsInfo {
    private long productBigPicId;
    private String picPath;

    public long getProductBigPicId() {
        return productBigPicId;
    }

    public void setProductBigPicId(long productBigPicId) {
        this.productBigPicId = productBigPicId;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
