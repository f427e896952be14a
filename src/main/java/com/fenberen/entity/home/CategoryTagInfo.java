/*
 * Serializable wrapper around a list of CategoryTagData; the setter stores the list reference and
 * the getter returns it unchanged.
 */
package com.fenberen.entity.home;

import java.io.Serializable;
import java.util.List;

public class CategoryTagInfo implements Serializable {
	List<CategoryTagData> categoryTags;

	public List<CategoryTagData> getCategoryTags() {
		return categoryTags;
	}


	public void setCategoryTags(List<CategoryTagData> categoryTags) {
		this.categoryTags = categoryTags;
	}
}
