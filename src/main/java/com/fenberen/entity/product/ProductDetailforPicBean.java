/*
 * One detail picture: its path, an int type and a typeUrl string. The class does not tie typeUrl
 * to any particular type value.
 */
package com.fenberen.entity.product;

import java.io.Serializable;

public class ProductDetailforPicBean implements Serializable {
    private String picPath;
    private int type;
    private String typeUrl;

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
