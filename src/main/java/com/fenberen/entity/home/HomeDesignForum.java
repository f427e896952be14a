/*
 * Serializable model of a design section on the home page. It holds an id, a name, a link, an
 * AdvertisingItem list and a ForumItemData list, and keeps a separate ProductInForum list. The
 * only constructor takes the first five values and has no no-arg form. The product list is
 * therefore null until setProductInForumList is called.
 */
package com.fenberen.entity.home;

import com.fenberen.entity.advertise.AdvertisingItem;

import java.io.Serializable;
import java.util.List;

/**
 * 首页设计版块
 * 
 * @category entity
 */
public class HomeDesignForum implements Serializable {

	/**
	 * Fixed serialization id; data serialized under a different value will not deserialize into
	 * this class.
	 */
	private static final long serialVersionUID = 3707069296300021294L;

	private long forumId;
	private String forumName;
	private String url;
	private List<AdvertisingItem> advertisingInForums;
	private List<ForumItemData> layoutTagInForums;
	//非服务器接口内容
	private List<ProductInForum> productInForumList; //产品橱窗

	/**
	 * Stores each argument as given, keeping list references and nulls unchanged for the getters
	 * to return.
	 */
	public HomeDesignForum(long forumId, String forumName, String url, List<AdvertisingItem> advertisingInForums, List<ForumItemData> layoutTagInForums) {
		this.forumId = forumId;
		this.forumName = forumName;
		this.url = url;
		this.advertisingInForums = advertisingInForums;
		this.layoutTagInForums = layoutTagInForums;
	}

	public long getForumId() {
		return forumId;
	}

	public void setForumId(long forumId) {
		this.forumId = forumId;
	}

	public String getForumName() {
		return forumName;
	}

	public void setForumName(String forumName) {
		this.forumName = forumName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<AdvertisingItem> getAdvertisingInForums() {
		return advertisingInForums;
	}

	public void setAdvertisingInForums(List<AdvertisingItem> advertisingInForums) {
		this.advertisingInForums = advertisingInForums;
	}

	public List<ForumItemData> getLayoutTagInForums() {
		return layoutTagInForums;
	}

	public void setLayoutTagInForums(List<ForumItemData> layoutTagInForums) {
		this.layoutTagInForums = layoutTagInForums;
	}

	/**
	 * Returns null unless the setter has run, because the constructor never fills this list.
	 */
	public List<ProductInForum> getProductInForumList() {
		return productInForumList;
	}

	public void setProductInForumList(List<ProductInForum> productInForumList) {
		this.productInForumList = productInForumList;
	}
}
