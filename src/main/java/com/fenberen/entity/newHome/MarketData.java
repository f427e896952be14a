/*
 * Holds one category tag: its name, two picture paths, a tag id and a second id, and an int for
 * the site it belongs to. The fields are private and reached only through getters and setters.
 */
package com.fenberen.entity.newHome;

import java.io.Serializable;

public class MarketData implements Serializable {
	//    category_tag_name 分类标签名称
	//    pic_path  标签图片路径
	//    category_tag_id    分类标签Id
	//    fcategory_tag_id   tagId
	//    Substation_Type    该标签所属站点
	private String categoryTagName;
	/**
	 * picPath and picPath1 are independent; neither getter falls back to the other when empty.
	 */
	private String picPath;
	/**
	 * Both ids are long and stay 0 until set.
	 */
	private long categoryTagId;
	private long fcategoryTagId;
	/**
	 * Stays 0 until set.
	 */
	private int substationType;
	private String picPath1;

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

	public long getCategoryTagId() {
		return categoryTagId;
	}

	public void setCategoryTagId(long categoryTagId) {
		this.categoryTagId = categoryTagId;
	}

	public long getFcategoryTagId() {
		return fcategoryTagId;
	}

	public void setFcategoryTagId(long fcategoryTagId) {
		this.fcategoryTagId = fcategoryTagId;
	}

	public int getSubstationType() {
		return substationType;
	}

	public void setSubstationType(int substationType) {
		this.substationType = substationType;
	}

	public String getPicPath1() {
		return picPath1;
	}

	public void setPicPath1(String picPath1) {
		this.picPath1 = picPath1;
	}
}
