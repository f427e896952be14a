/*
 * Second level of the category tree: a tag id and name plus its children. The child list reuses
 * the name categoryTags at every level, but here its element type is TitleCategory.
 */
package com.fenberen.entity.category;

import com.fenberen.entity.category.TitleCategory;

import java.io.Serializable;
import java.util.List;

public class MenuCategory implements Serializable {

    private long categoryTagId;
    private String categoryTagName;
    private List<TitleCategory> categoryTags;

    public long getCategoryTagId() {
        return categoryTagId;
    }

    public String getCategoryTagName() {
        return categoryTagName;
    }

    public List<TitleCategory> getCategoryTags() {
        return categoryTags;
    }
}
