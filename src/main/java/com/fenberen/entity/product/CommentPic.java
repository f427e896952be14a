/*
 * Holds one picture path string from a CommentItem's picture list.
 */
package com.fenberen.entity.product;

import java.io.Serializable;

public class CommentPic implements Serializable {
    private String picPath;

    public String getPicPath() {
        return picPath;
    }
}
