package com.fenberen.entity.personal;

import java.io.Serializable;

public class BrowsingHistoryData implements Serializable {
	private long visitingTargetObjectId;//产品id
	private String visitingTargetObjectName;//产品名称
	private String productPic;//产品图片
	private long productPrice;//产品价格
	private int freeShipping;
	private long category1Id;//商品类别
	
	public long getVisitingTargetObjectId() {
		return visitingTargetObjectId;
	}
	public void setVisitingTargetObjectId(long visitingTargetObjectId) {
		this.visitingTargetObjectId = visitingTargetObjectId;
	}
	public String getVisitingTargetObjectName() {
		return visitingTargetObjectName;
	}
	public void setVisitingTargetObjectName(String visitingTargetObjectName) {
		this.visitingTargetObjectName = visitingTargetObjectName;
	}
	public String getProductPic() {
		return productPic;
	}
	public void setProductPic(String productPic) {
		this.productPic = productPic;
	}

	public double getProductPrice() {
		// The stored price is divided by 100 with the fraction kept: a stored 1999 returns 19.99,
		// and a stored 50 returns 0.5.
		return productPrice/100.0;
	}
	/**
	 * Stores the raw value; getProductPrice returns it divided by 100, with the fraction kept.
	 */
	public void setProductPrice(long productPrice) {
		this.productPrice = productPrice;
	}
	public int getFreeShipping() {
		return freeShipping;
	}
	public void setFreeShipping(int freeShipping) {
		this.freeShipping = freeShipping;
	}
	public long getCategory1Id() {
		return category1Id;
	}
	public void setCategory1Id(long category1Id) {
		this.category1Id = category1Id;
	}
	
	
	
}
