/*
 * Top of the category tree, holding MenuCategory entries. Each entry holds TitleCategory lists,
 * which in turn hold Category entries. Only this level has a setter for its list.
 */
package com.fenberen.entity.category;

import com.fenberen.entity.category.MenuCategory;

import java.io.Serializable;
import java.util.List;

public class CategoryData implements Serializable {

    private List<MenuCategory> categoryTags;

    public List<MenuCategory> getCategoryTags() {
        return categoryTags;
    }

    public void setCategoryTags(List<MenuCategory> categoryTags) {
        this.categoryTags = categoryTags;
    }
}
