/*
 * Bottom level of the tree that runs CategoryData, MenuCategory, TitleCategory, Category: a
 * category id, a tag id and name, and one picture path, all read-only.
 */
package com.fenberen.entity.category;

import java.io.Serializable;

public class Category implements Serializable {

    private long categoryId;
    private long categoryTagId;
    private String categoryTagName;
    private String picPath1;

    public long getCategoryId() {
        return categoryId;
    }

    public long getCategoryTagId() {
        return categoryTagId;
    }

    public String getCategoryTagName() {
        return categoryTagName;
    }

    public String getPicPath1() {
        return picPath1;
    }
}
