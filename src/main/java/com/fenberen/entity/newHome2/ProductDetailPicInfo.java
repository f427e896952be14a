/*
 * Picture entry for a product detail, holding a path, an int type and a type URL.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;

public class ProductDetailPicInfo implements Serializable {
    private String picPath;
    private int type;
    private String typeUrl;

    /**
     * This constructor sets only the path and the type. typeUrl has no setter, so it stays null
     * unless filled reflectively.
     */
    public ProductDetailPicInfo(String picPath, int type) {
        this.picPath = picPath;
        this.type = type;
    }

    public String getPicPath() {
        return picPath;
    }

    public int getType() {
        return type;
    }

    public String getTypeUrl() {
        return typeUrl;
    }
}
