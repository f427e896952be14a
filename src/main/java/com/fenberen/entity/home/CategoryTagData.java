/*
 * Serializable record of one category tag: a display name, a picture path and an id. The id is a
 * boxed Long rather than a long, so it stays null until set, and callers that unbox it must check
 * for null first.
 */
package com.fenberen.entity.home;

import java.io.Serializable;

public class CategoryTagData implements Serializable {

	private String categoryTagName;
	private String picPath;
	private Long categoryTagId;
	public String getCategoryTagName() {
		return categoryTagName;
	}

	public void setCategoryTagName(String categoryTagName) {
		this.categoryTagName = categoryTagName;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public Long getCategoryTagId() {
		return categoryTagId;
	}

	public void setCategoryTagId(Long categoryTagId) {
		this.categoryTagId = categoryTagId;
	}

}
