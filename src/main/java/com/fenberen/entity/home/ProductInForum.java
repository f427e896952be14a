/*
 * Serializable entry for one product shown in a forum or layout tag. It carries ids, a target
 * name, picture paths, design details, two prices and a count. Accessors read and write fields
 * directly, except the two price getters. Those getters divide the stored long by 100 using
 * integer division.
 */
package com.fenberen.entity.home;

import java.io.Serializable;

/**
 * 产品橱窗实体
 * 
 * @category entity
 */
public class ProductInForum implements Serializable {

	/**
	 * Fixed serialization id tying serialized data to this class layout.
	 */
	private static final long serialVersionUID = -86196818592299429L;

	private long layoutTagId;
	private long layoutTagProductId;
	private long targetId;
	private String targetName;
	private String picAddress;
	private String vrPicAddress;
	private int constructionArea;        //施工面积
	private String designerName;     //设计师名称
	private int ceil;    //楼层
	private String apartmentLayout;  //户型
	private long memberShipPrice;    //销售价格
	private long price;      //划线价


	/**
	 * Plain int with no checks; defaults to 0 if never set.
	 */
	private int totalCount; //被收藏数



	/**
	 * Integer division drops the remainder. A stored 12999 reads back as 129, and any value below
	 * 100 reads as 0. The setter takes the undivided value.
	 */
	public long getMemberShipPrice() {
		return memberShipPrice/100;
	}

	public void setMemberShipPrice(long memberShipPrice) {
		this.memberShipPrice = memberShipPrice;
	}



	public String getApartmentLayout() {
		return apartmentLayout;
	}

	public void setApartmentLayout(String apartmentLayout) {
		this.apartmentLayout = apartmentLayout;
	}

	public int getCeil() {
		return ceil;
	}

	public void setCeil(int ceil) {
		this.ceil = ceil;
	}

	public int getConstructionArea() {
		return constructionArea;
	}

	public void setConstructionArea(int constructionArea) {
		this.constructionArea = constructionArea;
	}

	public String getDesignerName() {
		return designerName;
	}

	public void setDesignerName(String designerName) {
		this.designerName = designerName;
	}

	public long getLayoutTagId() {
		return layoutTagId;
	}

	public void setLayoutTagId(long layoutTagId) {
		this.layoutTagId = layoutTagId;
	}

	public long getLayoutTagProductId() {
		return layoutTagProductId;
	}

	public void setLayoutTagProductId(long layoutTagProductId) {
		this.layoutTagProductId = layoutTagProductId;
	}

	public String getPicAddress() {
		return picAddress;
	}

	public void setPicAddress(String picAddress) {
		this.picAddress = picAddress;
	}

	public long getTargetId() {
		return targetId;
	}

	public void setTargetId(long targetId) {
		this.targetId = targetId;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public String getVrPicAddress() {
		return vrPicAddress;
	}

	public void setVrPicAddress(String vrPicAddress) {
		this.vrPicAddress = vrPicAddress;
	}

	/**
	 * Uses the same scaling as getMemberShipPrice, so setPrice(250) followed by getPrice() returns
	 * 2.
	 */
	public long getPrice() {
		return price /100;
	}

	public void setPrice(long price) {
		this.price = price;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
