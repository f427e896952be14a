/*
 * Read-only record of one recommended product: its name, picture and id, four price figures (list,
 * settlement, promotion and voucher discount) and two int counters. There are no setters or value
 * constructor, so fields keep their defaults of 0 and null unless filled reflectively, for example
 * by deserialization.
 */
package com.fenberen.entity.home;

import java.io.Serializable;

public class RecommendProductsData implements Serializable {

    private String productName;
    private String productPic;
    private double productPrice;
    private double settlementPrice;
    private double promotionPrice;
    private double voucherDiscountPrice;
    private int promoteSales;
    /**
     * This flag is held as an int, not a boolean, and its getter keeps the is-prefix while
     * returning int.
     */
    private int isDisplaySampleNum;
    private long productId;

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public double getSettlementPrice() {
        return settlementPrice;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public double getVoucherDiscountPrice() {
        return voucherDiscountPrice;
    }

    public int getPromoteSales() {
        return promoteSales;
    }

    public int getIsDisplaySampleNum() {
        return isDisplaySampleNum;
    }

    public long getProductId() {
        return productId;
    }
}
