/*
 * Describes one picture entry of the kind GroupPackagesData keeps in its productOtherPicList: a
 * path plus ids and type codes, all public and passed through the accessors unchanged.
 */
package com.fenberen.entity.group;

import java.io.Serializable;

public class ProductOtherPicListInfo implements Serializable {

    public String picPath;
    public long productId;
    public long productOtherPicId;
    /**
     * productType is a long while type is an int, so assigning productType to type needs a cast
     * that drops the high bits, while the reverse widens automatically.
     */
    public long productType;
    public int type;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getProductOtherPicId() {
        return productOtherPicId;
    }

    public void setProductOtherPicId(long productOtherPicId) {
        this.productOtherPicId = productOtherPicId;
    }

    public long getProductType() {
        return productType;
    }

    public void setProductType(long productType) {
        this.productType = productType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
