/*
 * Describes one combination of spec values for a product: its ids, sku and skuIdList, picture,
 * virtualNum, commonSupplyCycle and a set of prices. Only skuIdList can be replaced after
 * creation; every other field is read-only.
 */
package com.fenberen.entity.product;

import java.io.Serializable;
import java.util.List;

public class MinutiaCombinate implements Serializable {
    private long productMinutiaId;
    private long productId;
    private String sku;
    private List<String> skuIdList;
    private String skuBrief;
    private int virtualNum;
    private String picPath;
    private int commonSupplyCycle;
    private double settlementPrice;
    /**
     * An int, unlike the double price fields beside it, so any value it holds is whole.
     */
    private int price;
    private double skuListingPrice;
    private double rebateAmount;
    /**
     * promotionPrice, voucherDiscountPrice and useVoucherPrice are stored independently; none is
     * computed from price or from the others here.
     */
    private double promotionPrice;
    private double voucherDiscountPrice;
    private double useVoucherPrice;

    public long getProductMinutiaId() {
        return productMinutiaId;
    }

    public long getProductId() {
        return productId;
    }

    public String getSku() {
        return sku;
    }

    public List<String> getSkuIdList() {
        return skuIdList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getSkuIdList.
     */
    public void setSkuIdList(List<String> skuIdList) {
        this.skuIdList = skuIdList;
    }

    public String getSkuBrief() {
        return skuBrief;
    }

    public int getVirtualNum() {
        return virtualNum;
    }

    public String getPicPath() {
        return picPath;
    }

    public int getCommonSupplyCycle() {
        return commonSupplyCycle;
    }

    public double getSettlementPrice() {
        return settlementPrice;
    }

    public int getPrice() {
        return price;
    }

    public double getSkuListingPrice() {
        return skuListingPrice;
    }

    public double getRebateAmount() {
        return rebateAmount;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public double getVoucherDiscountPrice() {
        return voucherDiscountPrice;
    }

    public double getUseVoucherPrice() {
        return useVoucherPrice;
    }
}
