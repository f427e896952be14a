/*
 * Gathers one product's full detail in one object: the ProductBean, a MinutiaCombinate, pictures
 * in three forms, attributes, activity data, warehouses, brand and coupon vouchers, brand shops
 * and several text fields. Only productPicList has a setter, so it is the one piece a caller can
 * replace; everything else stays as received. No field is derived from another here.
 */
package com.fenberen.entity.product;

import com.fenberen.entity.coupon.CouponData;

import java.io.Serializable;
import java.util.List;

public class ProductDetail implements Serializable {
    private ProductBean product;
    private MinutiaCombinate productMinutia;
    private List<ProductOtherPic> productOtherPics;
    private List<ProductAttribute> productAttributes;
    /**
     * A plain string list, kept apart from productOtherPics and productDetailforPics; nothing here
     * fills one from the others.
     */
    private List<String> productPicList;
    private List<ProductDetailforPicBean> productDetailforPics;
    private String imgStr;
    private boolean show;
    private String activityName;
    /**
     * A single string rather than a list, so any splitting into separate ids is left to the
     * reader.
     */
    private String activityIds;
    /**
     * One OfflineWarehouseData plus a list of them; the single one is not taken from the list
     * here.
     */
    private OfflineWarehouseData offlineWarehouse;
    private List<OfflineWarehouseData> warehouseList;
    private List<BrandVouchersData> brandVoucherList;
    private List<CouponData> voucherList;
    private String nonMemberFreeMoneyStr;
    private String sendAddress;
    private List<ProductInMembersData> brandShopList;
    private boolean isHaveHouseData;
    /**
     * maxRebate is text, so it must be parsed before any comparison with the double rebateAmount
     * values.
     */
    private String maxRebate;
    private String promotionUrl;

    public ProductBean getProduct() {
        return product;
    }

    public MinutiaCombinate getProductMinutia() {
        return productMinutia;
    }

    public List<ProductOtherPic> getProductOtherPics() {
        return productOtherPics;
    }

    public List<ProductAttribute> getProductAttributes() {
        return productAttributes;
    }

    /**
     * Stores the given list reference itself, so later changes to that list by the caller show in
     * getProductPicList.
     */
    public void setProductPicList(List<String> productPicList) {
        this.productPicList = productPicList;
    }

    public String getImgStr() {
        return imgStr;
    }

    public boolean isShow() {
        return show;
    }

    public List<String> getProductPicList() {
        return productPicList;
    }

    public List<ProductDetailforPicBean> getProductDetailforPics() {
        return productDetailforPics;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityIds() {
        return activityIds;
    }

    public OfflineWarehouseData getOfflineWarehouse() {
        return offlineWarehouse;
    }

    public List<OfflineWarehouseData> getWarehouseList() {
        return warehouseList;
    }

    public List<BrandVouchersData> getBrandVoucherList() {
        return brandVoucherList;
    }

    public List<CouponData> getVoucherList() {
        return voucherList;
    }

    public String getNonMemberFreeMoneyStr() {
        return nonMemberFreeMoneyStr;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public List<ProductInMembersData> getBrandShopList() {
        return brandShopList;
    }

    public boolean isHaveHouseData() {
        return isHaveHouseData;
    }

    public String getMaxRebate() {
        return maxRebate;
    }

    public String getPromotionUrl() {
        return promotionUrl;
    }
}
