/*
 * Wraps the top-level list of ForumCategory nodes, each of which may carry its own nested
 * categoryTags.
 */
package com.fenberen.entity.homeforum;

import java.io.Serializable;
import java.util.List;

public class ForumCategoryData implements Serializable {

    private List<ForumCategory> categoryTags;

    public List<ForumCategory> getCategoryTags() {
        return categoryTags;
    }

    public void setCategoryTags(List<ForumCategory> categoryTags) {
        this.categoryTags = categoryTags;
    }
}
