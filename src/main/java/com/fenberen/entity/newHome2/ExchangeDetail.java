/*
 * Groups what an exchange detail view reads: a ProductBean, its ProductInPromotionInfo, a list of
 * ProductDetailPicInfo pictures, and activity id and name strings. Every field is private and
 * reached only through plain accessors that copy references without checks. Every field is null
 * until its setter runs.
 */
package com.fenberen.entity.newHome2;

import com.fenberen.entity.product.ProductBean;

import java.io.Serializable;
import java.util.List;

/**
 * <兑换详情>
 *
 */
public class ExchangeDetail implements Serializable {
	
    /**
     * The picture list is stored by reference, so a caller that changes the list it passed in also
     * changes this object's view.
     */
    private ProductBean product;
    private ProductInPromotionInfo productInPromotion;
    private List<ProductDetailPicInfo> productDetailforPics;
    /**
     * A single string, even though the name is plural. Nothing here splits it or relates it to
     * activityName.
     */
    private String activityIds;
    private String activityName;
    
    public ProductBean getProduct() {
		return product;
	}
	public void setProduct(ProductBean product) {
		this.product = product;
	}
	public ProductInPromotionInfo getProductInPromotion() {
		return productInPromotion;
	}
	public void setProductInPromotion(ProductInPromotionInfo productInPromotion) {
		this.productInPromotion = productInPromotion;
	}
	public List<ProductDetailPicInfo> getProductDetailforPics() {
		return productDetailforPics;
	}
	public void setProductDetailforPics(
			List<ProductDetailPicInfo> productDetailforPics) {
		this.productDetailforPics = productDetailforPics;
	}
	public String getActivityIds() {
		return activityIds;
	}
	public void setActivityIds(String activityIds) {
		this.activityIds = activityIds;
	}
	public String getActivityName() {
		return activityName;
	}
	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}
    
    
}
