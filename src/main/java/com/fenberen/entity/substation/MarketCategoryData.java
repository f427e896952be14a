/*
 * Holds the category tags as CategoryInfo entries; getCategoryTags returns null until the list is
 * filled.
 */
package com.fenberen.entity.substation;

import java.io.Serializable;
import java.util.List;

public class MarketCategoryData implements Serializable {
    private List<CategoryInfo> categoryTags;

    public List<CategoryInfo> getCategoryTags() {
        return categoryTags;
    }
}
