/*
 * Serializable entry for one layout tag inside a home section. It carries ids, picture paths, a
 * sort number, a tag name, label ids, plain and VR links, int type codes and a list of
 * ProductInForum items. Every accessor reads or writes its field directly with no checks.
 * Primitive fields therefore read as 0 when never set, and reference fields read as null. The
 * section classes HomeDesignForum, HomeProductsForum, HomeSpaceForum and HomeForumItem each keep
 * lists of these entries.
 */
package com.fenberen.entity.home;

import java.io.Serializable;
import java.util.List;

public class ForumItemData implements Serializable {

	/**
	 * Fixed serialization id; changing it stops instances serialized under the old value from
	 * deserializing into this class.
	 */
	private static final long serialVersionUID = 8191302725611965748L;

	private long forumId;
	private long layoutTagId;
	private String layoutTagPic;
	private String layoutTagPic1;
	private int sortNo;
	private String tagName;
	private String labelId;
	private String url;
	private String vrUrl;
	private int urlType; //链接类型，0为产品，1为品牌，8为体验店，100为美图设计，9为服务

	public String getLayoutTagPic1() {
		return layoutTagPic1;
	}

	public void setLayoutTagPic1(String layoutTagPic1) {
		this.layoutTagPic1 = layoutTagPic1;
	}

	public long getForumId() {
		return forumId;
	}

	public void setForumId(long forumId) {
		this.forumId = forumId;
	}

	public long getLayoutTagId() {
		return layoutTagId;
	}

	public void setLayoutTagId(long layoutTagId) {
		this.layoutTagId = layoutTagId;
	}

	public String getLayoutTagPic() {
		return layoutTagPic;
	}

	public void setLayoutTagPic(String layoutTagPic) {
		this.layoutTagPic = layoutTagPic;
	}

	public int getSortNo() {
		return sortNo;
	}

	public void setSortNo(int sortNo) {
		this.sortNo = sortNo;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVrUrl() {
		return vrUrl;
	}

	public void setVrUrl(String vrUrl) {
		this.vrUrl = vrUrl;
	}

	public List<ProductInForum> getLayoutTagProducts() {
		return layoutTagProducts;
	}

	public void setLayoutTagProducts(List<ProductInForum> layoutTagProducts) {
		this.layoutTagProducts = layoutTagProducts;
	}

	/**
	 * Products listed under this tag. The setter keeps the caller's list reference, so later
	 * changes to that list show through the getter.
	 */
	private List<ProductInForum> layoutTagProducts;

	public String getLabelId() {
		return labelId;
	}

	public void setLabelId(String labelId) {
		this.labelId = labelId;
	}

	public String getNewLabelId() {
		return newLabelId;
	}

	public void setNewLabelId(String newLabelId) {
		this.newLabelId = newLabelId;
	}

	public int getUrlType() {
		return urlType;
	}

	public void setUrlType(int urlType) {
		this.urlType = urlType;
	}

	public int getSubstationType() {
		return substationType;
	}

	public void setSubstationType(int substationType) {
		this.substationType = substationType;
	}

	public String getTagNameCheck() {
		return tagNameCheck;
	}

	public void setTagNameCheck(String tagNameCheck) {
		this.tagNameCheck = tagNameCheck;
	}

	/**
	 * A plain int with no range check; it reads as 0 until set.
	 */
	private int substationType;
	private String newLabelId;

	//非服务接口字段内容
	private String tagNameCheck;

}
