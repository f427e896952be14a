/*
 * Describes one product entry: text fields for name, picture, reminders, supplier, brand and
 * consignment, plus four prices held as long values. The price getters return a double that
 * divides the stored long by 100.0, while the setters store the long unchanged, so a value read
 * back differs in scale from the one written. The public fields bypass that scaling: reading
 * productPrice directly gives the raw long.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;

public class HomeSpecialInfo implements Serializable {
    public String productName;
    public String productPic;
    public String remindString;
    public String applicableNumString;
    public String supplierName;
    public String forwardOrderTimeString;
    /**
     * Raw long as set. Only getProductPrice scales it, not the field itself.
     */
    public long productPrice;
    public long stockPrice;
    /**
     * voucherDiscountPrice and useVoucherPrice are both raw longs read back through the same
     * /100.0 rule. Nothing here relates one to the other or to productPrice.
     */
    public long voucherDiscountPrice;
    public String consignInfo;
    public String brandName;
    public long useVoucherPrice;

    public String getApplicableNumString() {
        return applicableNumString;
    }

    public void setApplicableNumString(String applicableNumString) {
        this.applicableNumString = applicableNumString;
    }

    public String getConsignInfo() {
        return consignInfo;
    }

    public void setConsignInfo(String consignInfo) {
        this.consignInfo = consignInfo;
    }

    public String getForwardOrderTimeString() {
        return forwardOrderTimeString;
    }

    public void setForwardOrderTimeString(String forwardOrderTimeString) {
        this.forwardOrderTimeString = forwardOrderTimeString;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getRemindString() {
        return remindString;
    }

    public void setRemindString(String remindString) {
        this.remindString = remindString;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Division keeps the remainder as a fraction: a stored 1999 returns 19.99, and 99 returns 0.99.
     */
    public double getProductPrice() {
        return productPrice/100.0;
    }

    public void setProductPrice(long productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * Same scaling as getProductPrice: a stored 1250 returns 12.5, because the double literal
     * widens the long before dividing.
     */
    public double getStockPrice() {
        return stockPrice / 100.0;
    }

    /**
     * Takes the raw long, so setStockPrice(1250) followed by getStockPrice() returns 12.5, not
     * 1250.
     */
    public void setStockPrice(long stockPrice) {
        this.stockPrice = stockPrice;
    }

    /**
     * Same division as the other price getters: 2550 returns 25.5.
     */
    public double getVoucherDiscountPrice() {
        return voucherDiscountPrice/100.0;
    }

    public void setVoucherDiscountPrice(long voucherDiscountPrice) {
        this.voucherDiscountPrice = voucherDiscountPrice;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * useVoucherPrice follows the same rule: 480 returns 4.8.
     */
    public double getUseVoucherPrice() {
        return useVoucherPrice/100.0;
    }

    public void setUseVoucherPrice(long useVoucherPrice) {
        this.useVoucherPrice = useVoucherPrice;
    }
}
