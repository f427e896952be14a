/*
 * Carries the main data of one product: ids, name and picture, a set of prices, order quantity
 * settings, counts, int status values, brand and supplier ids, instruction texts, category, codes,
 * origin, weight and volume. Apart from hasShelve, which has only a setter, every field is
 * read-only and keeps the value it was filled with. Absent numbers read as 0 and absent strings as
 * null, so readers must handle both.
 */
package com.fenberen.entity.product;

import java.io.Serializable;

public class ProductBean implements Serializable {
    private long productId;
    private String productName;
    private String productPic;
    /**
     * An int, while the other prices are doubles, so any value it holds is whole.
     */
    private int productPrice;
    /**
     * These prices sit side by side, and none is derived from another in this class; the class
     * itself does not choose which one to show.
     */
    private double memberShipPrice;
    private double promotionPrice;
    private double voucherDiscountPrice;
    private double settlementPrice;
    private double listingPrice;
    private double useVoucherPrice;
    private double rebateAmount;
    private double installationFee;
    /**
     * beginOrderNum and isNeedMOQMultiple are plain ints; no rule linking an order quantity to
     * them is enforced here.
     */
    private int beginOrderNum;
    private int virtualNum;
    /**
     * isNeedMOQMultiple, isDisplaySampleNum, isImport, isShowNonLowestPrice and isLogistics are
     * ints, not booleans, so they can hold any int and read 0 when absent.
     */
    private int isNeedMOQMultiple;
    private int freeShipping;
    private int isDisplaySampleNum;
    private int promoteSales;
    private int isImport;
    /**
     * soldNum and displaySoldNum are separate values; displaySoldNum is not computed from soldNum
     * here.
     */
    private int soldNum;
    private int displaySoldNum;
    private int commonSupplyCycle;
    private int wwwType;
    private int isShowNonLowestPrice;
    private int companyMember;
    private int isLogistics;
    /**
     * Four independent status ints; the class does not combine them into one state.
     */
    private int category1Status;
    private int category2Status;
    private int categoryStatus;
    private int status;
    private long supplierId;
    private long brandId;
    private String brandName;
    private String activityDescription;
    /**
     * The instruction text, its telephone and its URL are three separate strings, and any of them
     * may be null.
     */
    private String buildUseInstructionsTel;
    private String buildUseInstructions;
    private String buildUseInstructionsUrl;
    private String consignInfo;
    private String categoryName;
    private String selectCode;
    private String productCode;
    private String producingArea;
    /**
     * No unit is recorded in the class for gram or packingVolume.
     */
    private double gram;
    private double packingVolume;
    private boolean hasShelve;

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public int getProductPrice() {
        return productPrice;
    }

    public double getMemberShipPrice() {
        return memberShipPrice;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public double getVoucherDiscountPrice() {
        return voucherDiscountPrice;
    }

    public double getSettlementPrice() {
        return settlementPrice;
    }

    public double getListingPrice() {
        return listingPrice;
    }

    public double getUseVoucherPrice() {
        return useVoucherPrice;
    }

    public double getRebateAmount() {
        return rebateAmount;
    }

    public double getInstallationFee() {
        return installationFee;
    }

    public int getBeginOrderNum() {
        return beginOrderNum;
    }

    public int getVirtualNum() {
        return virtualNum;
    }

    public int getIsNeedMOQMultiple() {
        return isNeedMOQMultiple;
    }

    public int getFreeShipping() {
        return freeShipping;
    }

    public int getIsDisplaySampleNum() {
        return isDisplaySampleNum;
    }

    public int getPromoteSales() {
        return promoteSales;
    }

    public int getIsImport() {
        return isImport;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public int getDisplaySoldNum() {
        return displaySoldNum;
    }

    public int getCommonSupplyCycle() {
        return commonSupplyCycle;
    }

    public int getWwwType() {
        return wwwType;
    }

    public int getIsShowNonLowestPrice() {
        return isShowNonLowestPrice;
    }

    public int getCompanyMember() {
        return companyMember;
    }

    public int getIsLogistics() {
        return isLogistics;
    }

    public int getCategory1Status() {
        return category1Status;
    }

    public int getCategory2Status() {
        return category2Status;
    }

    public int getCategoryStatus() {
        return categoryStatus;
    }

    public int getStatus() {
        return status;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public long getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getActivityDescription() {
        return activityDescription;
    }

    public String getBuildUseInstructionsTel() {
        return buildUseInstructionsTel;
    }

    public String getBuildUseInstructions() {
        return buildUseInstructions;
    }

    public String getBuildUseInstructionsUrl() {
        return buildUseInstructionsUrl;
    }

    public String getConsignInfo() {
        return consignInfo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSelectCode() {
        return selectCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProducingArea() {
        return producingArea;
    }

    public double getGram() {
        return gram;
    }

    public double getPackingVolume() {
        return packingVolume;
    }

    /**
     * The only setter in the class; hasShelve starts false and has no getter here.
     */
    public void setHasShelve(boolean hasShelve) {
        this.hasShelve = hasShelve;
    }
}
