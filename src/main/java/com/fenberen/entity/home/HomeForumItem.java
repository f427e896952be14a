/*
 * Serializable model of one home page section. It has the fields shared with the design, product
 * and space section classes: an id, a name, a link, an advertising list and a layout tag list. It
 * adds lists of goods, brands, recommended products and designs, along with picture paths and
 * several int codes. There is only the implicit no-arg constructor, so every field starts at 0,
 * false or null until a setter runs. A boolean selection flag sits beside the other fields and is
 * read and written through isChecked and setChecked.
 */
package com.fenberen.entity.home;

import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.entity.center.DesignsInfo;
import com.fenberen.entity.good.GoodItem;

import java.io.Serializable;
import java.util.List;

/**
 * 每个版块内容实体
 * 
 * @category entity
 */
public class HomeForumItem implements Serializable {

	/**
	 * Fixed serialization id; instances serialized with a different value will not deserialize
	 * into this class.
	 */
	private static final long serialVersionUID = -1731570405461503522L;

	private long forumId;
	private String forumName;
	private String forumNameCheck;
	private String url;
	private List<AdvertisingItem> advertisingInForums;
	private List<ForumItemData> layoutTagInForums;
	/**
	 * contentType and sortType are plain int codes with no validation here; unset values read back
	 * as 0.
	 */
	private int contentType;
	private int sortType;
	/**
	 * A primitive long, so a missing value reads as 0, not null, unlike the boxed id in
	 * CategoryTagData.
	 */
	private long categoryTagId;
	private List<GoodItem> products;
	private List<HomeBrandData> brands;
	private List<RecommendProductsData> recommendProducts;
	/**
	 * Kept as an int rather than a boolean, so any integer can be set and the getter returns it
	 * unchanged.
	 */
	private int isShowBrandMainPic;
	private String forumPic;
	private List<AdvertisingItem> appAdvertising1;
	private List<DesignsInfo> recommendDesigns;
	private String forumAdvertisingPic1;

	public String getForumNameCheck() {
		return forumNameCheck;
	}

	public void setForumNameCheck(String forumNameCheck) {
		this.forumNameCheck = forumNameCheck;
	}

	//非服务端接口内容
	private boolean isChecked;


	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * Assigns the field directly. Because the accessors are named isChecked and setChecked,
	 * JavaBeans tools see this as a property called checked.
	 */
	public void setChecked(boolean checked) {
		isChecked = checked;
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

	public int getContentType() {
		return contentType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public int getSortType() {
		return sortType;
	}

	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	public long getCategoryTagId() {
		return categoryTagId;
	}

	public void setCategoryTagId(long categoryTagId) {
		this.categoryTagId = categoryTagId;
	}


	/**
	 * Returns the stored list reference, or null if no list was ever set.
	 */
	public List<GoodItem> getProducts() {
		return products;
	}

	public void setProducts(List<GoodItem> products) {
		this.products = products;
	}

	public List<HomeBrandData> getBrands() {
		return brands;
	}

	public void setBrands(List<HomeBrandData> brands) {
		this.brands = brands;
	}

	public List<RecommendProductsData> getRecommendProducts() {
		return recommendProducts;
	}

	public void setRecommendProducts(List<RecommendProductsData> recommendProducts) {
		this.recommendProducts = recommendProducts;
	}

	public int getIsShowBrandMainPic() {
		return isShowBrandMainPic;
	}

	public void setIsShowBrandMainPic(int isShowBrandMainPic) {
		this.isShowBrandMainPic = isShowBrandMainPic;
	}

	public String getForumPic() {
		return forumPic;
	}

	public void setForumPic(String forumPic) {
		this.forumPic = forumPic;
	}

	public String getForumAdvertisingPic1() {
		return forumAdvertisingPic1;
	}

	public void setForumAdvertisingPic1(String forumAdvertisingPic1) {
		this.forumAdvertisingPic1 = forumAdvertisingPic1;
	}

	public List<AdvertisingItem> getAppAdvertising1() {
		return appAdvertising1;
	}

	public void setAppAdvertising1(List<AdvertisingItem> appAdvertising1) {
		this.appAdvertising1 = appAdvertising1;
	}

	public List<DesignsInfo> getRecommendDesigns() {
		return recommendDesigns;
	}

	public void setRecommendDesigns(List<DesignsInfo> recommendDesigns) {
		this.recommendDesigns = recommendDesigns;
	}
}
