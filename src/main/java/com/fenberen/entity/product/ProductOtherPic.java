/*
 * Holds one extra picture path of a product; ProductDetail keeps a list of these.
 */
package com.fenberen.entity.product;

import java.io.Serializable;

public class ProductOtherPic implements Serializable {
    private String picPath;

    public String getPicPath() {
        return picPath;
    }
}
