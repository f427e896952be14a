/*
 * Serializable model of a product section on the home page. Its only constructor sets all five
 * fields together: an id, a name, a link, an AdvertisingItem list and a ForumItemData list.
 * Setters can replace them afterwards. Unlike the design and space section classes, it carries no
 * extra ProductInForum list.
 */
package com.fenberen.entity.home;

import com.fenberen.entity.advertise.AdvertisingItem;

import java.io.Serializable;
import java.util.List;

/**
 * 首页产品版块
 * 
 * @category entity
 */
public class HomeProductsForum implements Serializable {

	/**
	 * Fixed serialization id tying serialized data to this class.
	 */
	private static final long serialVersionUID = -4373327172459829601L;

	private long forumId;
	private String forumName;
	private String url;
	private List<AdvertisingItem> advertisingInForums;
	private List<ForumItemData> layoutTagInForums;

	/**
	 * Stores every argument as given. There is no no-arg constructor, so each instance needs all
	 * five values up front.
	 */
	public HomeProductsForum(long forumId, String forumName, String url, List<AdvertisingItem> advertisingInForums, List<ForumItemData> layoutTagInForums) {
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
}
