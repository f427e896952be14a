/*
 * Holds one product's detail fields: names, pictures, text reminders, ids and several prices. The
 * prices fall into two groups. productPrice and voucherDiscountPrice come back from their getters
 * exactly as stored, while deliveryFee, postCouponPrice and promotionPrice come back divided by
 * 100, so those three are read at a different scale from the one written. ShopProductsDetailsInfo
 * holds one of these as its product.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;

public class ProductItem implements Serializable {

    public String productName;
    public double productPrice;
    public double voucherDiscountPrice;
    public String productPic;
    public String categoryName;
    public String applicableNum;
    public long productId;
    public String remindString;
    public String validDayString;
    public String forwardOrderTimeString;
    public String applicableNumString;
    public String ruleReminderString;
    public int promoteSales;
    public long memberId;
    public double postCouponPrice;
    /**
     * The only private field here, so its raw int is reachable only through setPromotionPrice and,
     * scaled, through getPromotionPrice. The other fields are public and can be read raw.
     */
    private int promotionPrice;
    public String remark;// 代表诗句，某些异业产品特有的
    public long productMinutiaId;
    /**
     * Stored as a double, yet scaled like the int promotionPrice: the raw value is divided by
     * 100.00 on read.
     */
    public double deliveryFee;

    public double getDeliveryFee() {
        // With a double field the division keeps fractions, so a stored 250.0 gives 2.5 and 5.0
        // gives 0.05.
        return deliveryFee /100.00;
    }

    /**
     * Stores the argument unscaled: setDeliveryFee(800) followed by getDeliveryFee() returns 8.0,
     * so passing an already scaled value divides it a second time on read.
     */
    public void setDeliveryFee(double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public long getProductMinutiaId() {
        return productMinutiaId;
    }

    public void setProductMinutiaId(long productMinutiaId) {
        this.productMinutiaId = productMinutiaId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returned as stored, without the division that the fee and promotion getters apply, so
     * setProductPrice(19.99) reads back 19.99.
     */
    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public double getVoucherDiscountPrice() {
        return voucherDiscountPrice;
    }

    public void setVoucherDiscountPrice(double voucherDiscountPrice) {
        this.voucherDiscountPrice = voucherDiscountPrice;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getApplicableNum() {
        return applicableNum;
    }

    public void setApplicableNum(String applicableNum) {
        this.applicableNum = applicableNum;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getRemindString() {
        return remindString;
    }

    public void setRemindString(String remindString) {
        this.remindString = remindString;
    }

    public String getValidDayString() {
        return validDayString;
    }

    public void setValidDayString(String validDayString) {
        this.validDayString = validDayString;
    }

    public String getForwardOrderTimeString() {
        return forwardOrderTimeString;
    }

    public void setForwardOrderTimeString(String forwardOrderTimeString) {
        this.forwardOrderTimeString = forwardOrderTimeString;
    }

    public String getApplicableNumString() {
        return applicableNumString;
    }

    public void setApplicableNumString(String applicableNumString) {
        this.applicableNumString = applicableNumString;
    }

    public String getRuleReminderString() {
        return ruleReminderString;
    }

    public void setRuleReminderString(String ruleReminderString) {
        this.ruleReminderString = ruleReminderString;
    }

    public int getPromoteSales() {
        return promoteSales;
    }

    public void setPromoteSales(int promoteSales) {
        this.promoteSales = promoteSales;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    /**
     * Same scaling as deliveryFee: a stored 1999 returns 19.99, and 50 returns 0.5.
     */
    public double getPromotionPrice() {
        return promotionPrice/100.00;
    }

    public void setPromotionPrice(int promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getPostCouponPrice() {
        // Divides the stored double by 100.00 like getDeliveryFee, so a stored 1200.0 returns 12.0
        // while the public field still holds 1200.0.
        return postCouponPrice/100.00;
    }

    public void setPostCouponPrice(double postCouponPrice) {
        this.postCouponPrice = postCouponPrice;
    }
}
