/*
 * Third level of the category tree: a tag id and name, a brand flag that defaults to false, and
 * Category leaves under categoryTags. Because its getter is isBrand, JavaBeans readers see the
 * property as brand.
 */
package com.fenberen.entity.category;

import com.fenberen.entity.category.Category;

import java.io.Serializable;
import java.util.List;

public class TitleCategory implements Serializable {

    private long categoryTagId;
    private String categoryTagName;
    private boolean brand;
    private List<Category> categoryTags;

    public long getCategoryTagId() {
        return categoryTagId;
    }

    public String getCategoryTagName() {
        return categoryTagName;
    }

    public boolean isBrand() {
        return brand;
    }

    public List<Category> getCategoryTags() {
        return categoryTags;
    }
}
