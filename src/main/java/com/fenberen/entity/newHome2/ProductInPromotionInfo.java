/*
 * Describes one product in a promotion: name, SKU summary, picture, id and a voucher amount.
 * Unlike the price getters in HomeSpecialInfo and ProductItem, getVoucherAmount returns the stored
 * long unscaled, so a set 500 reads back as 500.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;

public class ProductInPromotionInfo implements Serializable{

    public String productName;
    public String skuBrief;
    public long voucherAmount;
    public String productPic;
    /**
     * Primitive long, so a record never given an id reads as 0.
     */
    public long productInPromotionId;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSkuBrief() {
        return skuBrief;
    }

    public void setSkuBrief(String skuBrief) {
        this.skuBrief = skuBrief;
    }

    public long getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(long voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public long getProductInPromotionId() {
        return productInPromotionId;
    }

    public void setProductInPromotionId(long productInPromotionId) {
        this.productInPromotionId = productInPromotionId;
    }
}
