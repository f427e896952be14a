/*
 * A data holder for one shop. It keeps names, business hours, tags, address parts, geographic ids
 * and coordinates, discount details, order counts and revenue, and a local selection flag. Nearly
 * every field is public and also has a plain getter and setter, so values can be read or changed
 * either way. No accessor checks, converts or computes anything. getAllOrderPrice is the one
 * exception to a plain name match only in that its field is declared at the end of the class.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;
import java.util.List;

/**
 * <附近商店信息>
 *
 */
public class CompanyInfo implements Serializable{

	public String companyName;
	public String companyPicPath;
	/**
	 * A primitive long, so an unset value reads as 0 rather than null.
	 */
	public long memberId;
	public int isCloseStore;
	/**
	 * Three separate hour strings are kept as given; nothing here parses or merges them.
	 */
	public String businessHours1;
	public String businessHours2;
	public String businessHours3;
	public String tags;
	
	public String businessArea;
	
	/**
	 * Unlike most fields, this one is package-private, so code outside the package must use
	 * getTagNames and setTagNames. It may be null, and it is unrelated to the tags string above.
	 */
	List<String> tagNames;
	
	public String categoryName;
	public String distanceStr;
	public String shopSlogan;
	
	public String addressDetail; //店铺地址
	public String area;//鲤城区
	public String city;//泉州市
	public String province;//福建
	public String telephone;
	public String uniqueKey;
	public String salesField; // 主营
	public String categoryNameStr;
	/**
	 * A double with default 0.0 when unset. underDiscountDes is its separate text form, and the
	 * two are never kept in step here.
	 */
	public double underDiscount;//1.应该是最低折扣
	public String underDiscountDes;
	public int employNum; // 店员工数量
	/**
	 * Latitude and longitude are strings, so a caller must parse them before any numeric distance
	 * work; distanceStr is held separately as given.
	 */
	public String latitude;
	public String longitude;
	/**
	 * These three order counts are independent ints. None is derived from another in this class.
	 */
	public int allOrderNum;// （今日订单总数）
	public int allOrderNumToday;// （今日订单数量）
	public int allOrderNumYesterday;//（昨日订单总数）


	/**
	 * Numeric ids that sit beside the area, city and province name strings. Setting one does not
	 * change the other.
	 */
	public long areaId;
	public long cityId;
	public long provinceId;
	
	/**
	 * A long with the same accessors as the rest; its meaning is not shown by this class.
	 */
	public long twoImbalance;
	public int applicableNum;
	
	/** 添加进来的删除标志 */
	private boolean isChecked;
	public int enterFollowShop;

	public String getBusinessArea() {
		return businessArea;
	}

	public void setBusinessArea(String businessArea) {
		this.businessArea = businessArea;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyPicPath() {
		return companyPicPath;
	}

	public void setCompanyPicPath(String companyPicPath) {
		this.companyPicPath = companyPicPath;
	}

	public long getMemberId() {
		return memberId;
	}

	public void setMemberId(long memberId) {
		this.memberId = memberId;
	}

	public int getIsCloseStore() {
		return isCloseStore;
	}

	public void setIsCloseStore(int isCloseStore) {
		this.isCloseStore = isCloseStore;
	}

	public List<String> getTagNames() {
		return tagNames;
	}

	public void setTagNames(List<String> tagNames) {
		this.tagNames = tagNames;
	}

	public String getBusinessHours1() {
		return businessHours1;
	}

	public void setBusinessHours1(String businessHours1) {
		this.businessHours1 = businessHours1;
	}

	public String getBusinessHours2() {
		return businessHours2;
	}

	public void setBusinessHours2(String businessHours2) {
		this.businessHours2 = businessHours2;
	}

	public String getBusinessHours3() {
		return businessHours3;
	}

	public void setBusinessHours3(String businessHours3) {
		this.businessHours3 = businessHours3;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	/**
	 * Declared in the middle of the class and package-private. It is null until setProducts runs.
	 */
	List<ProductItem> products;

	public List<ProductItem> getProducts() {
		return products;
	}

	public void setProducts(List<ProductItem> products) {
		this.products = products;
	}

	public String getDistanceStr() {
		return distanceStr;
	}

	public void setDistanceStr(String distanceStr) {
		this.distanceStr = distanceStr;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getShopSlogan() {
		return shopSlogan;
	}

	public void setShopSlogan(String shopSlogan) {
		this.shopSlogan = shopSlogan;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAddressDetail() {
		return addressDetail;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getUniqueKey() {
		return uniqueKey;
	}

	public void setUniqueKey(String uniqueKey) {
		this.uniqueKey = uniqueKey;
	}

	public String getSalesField() {
		return salesField;
	}

	public void setSalesField(String salesField) {
		this.salesField = salesField;
	}

	public String getCategoryNameStr() {
		return categoryNameStr;
	}

	public void setCategoryNameStr(String categoryNameStr) {
		this.categoryNameStr = categoryNameStr;
	}

	public double getUnderDiscount() {
		return underDiscount;
	}

	public void setUnderDiscount(double underDiscount) {
		this.underDiscount = underDiscount;
	}

	public int getEmployNum() {
		return employNum;
	}

	public void setEmployNum(int employNum) {
		this.employNum = employNum;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public int getAllOrderNum() {
		return allOrderNum;
	}

	public void setAllOrderNum(int allOrderNum) {
		this.allOrderNum = allOrderNum;
	}

	/**
	 * Reads a float field declared at the end of the class; Java field order does not affect
	 * access here.
	 */
	public float getAllOrderPrice() {
		return allOrderPrice;
	}

	public void setAllOrderPrice(float allOrderPrice) {
		this.allOrderPrice = allOrderPrice;
	}

	public int getAllOrderNumToday() {
		return allOrderNumToday;
	}

	public void setAllOrderNumToday(int allOrderNumToday) {
		this.allOrderNumToday = allOrderNumToday;
	}

	public int getAllOrderNumYesterday() {
		return allOrderNumYesterday;
	}

	public void setAllOrderNumYesterday(int allOrderNumYesterday) {
		this.allOrderNumYesterday = allOrderNumYesterday;
	}

	public int getEnterFollowShop() {
		return enterFollowShop;
	}

	public void setEnterFollowShop(int enterFollowShop) {
		this.enterFollowShop = enterFollowShop;
	}

	public long getTwoImbalance() {
		return twoImbalance;
	}

	public void setTwoImbalance(long twoImbalance) {
		this.twoImbalance = twoImbalance;
	}

	public int getApplicableNum() {
		return applicableNum;
	}

	public void setApplicableNum(int applicableNum) {
		this.applicableNum = applicableNum;
	}

	public String getUnderDiscountDes() {
		return underDiscountDes;
	}

	public void setUnderDiscountDes(String underDiscountDes) {
		this.underDiscountDes = underDiscountDes;
	}

	public long getAreaId() {
		return areaId;
	}

	public void setAreaId(long areaId) {
		this.areaId = areaId;
	}

	public long getCityId() {
		return cityId;
	}

	public void setCityId(long cityId) {
		this.cityId = cityId;
	}

	public long getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(long provinceId) {
		this.provinceId = provinceId;
	}

	/**
	 * Getter method for property <tt>standardAverageOrderNum</tt>.
	 * 
	 * @return property value of standardAverageOrderNum
	 */
	public int getStandardAverageOrderNum() {
		return standardAverageOrderNum;
	}

	/**
	 * Setter method for property <tt>standardAverageOrderNum</tt>.
	 * 
	 * @param standardAverageOrderNum value to be assigned to property standardAverageOrderNum
	 */
	public void setStandardAverageOrderNum(int standardAverageOrderNum) {
		this.standardAverageOrderNum = standardAverageOrderNum;
	}

	/**
	 * Both fields are public and declared after their accessors. The int and float types mean the
	 * price value can carry fractions but the average count cannot.
	 */
	public int standardAverageOrderNum; //标准客单价
	public float allOrderPrice;//（今日流水）
	
}
