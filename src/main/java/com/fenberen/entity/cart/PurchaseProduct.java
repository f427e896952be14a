/*
 * One product inside a cart row: its ids, name, picture, sku text, counts, a set of int flags and
 * several prices. Only productNum and the boolean isSelected can be changed in code; every other
 * field is read-only.
 */
package com.fenberen.entity.cart;

import java.io.Serializable;

public class PurchaseProduct implements Serializable {

    private long orderItemProductId;
    private long productId;
    private long productMinutiaId;
    private String productName;
    private String productPic;
    private String sku;
    private String skuBrief;
    private int spotGoods;
    private int productNum;
    /**
     * beginOrderNum is an int count and isNeedMOQMultiple an int flag. This class does not apply
     * either of them to productNum.
     */
    private int beginOrderNum;
    private int isNeedMOQMultiple;
    private int isPriceAdjustment;
    private int itemProductStatus;
    private int productType;
    private int supplierModify;
    private int wwwType;
    /**
     * productPrice is a long, while realUnitPrice, realUnitPriceAndInstal and voucherDiscountPrice
     * are doubles, so arithmetic that mixes them is done in double.
     */
    private long productPrice;
    private double realUnitPrice;
    private double realUnitPriceAndInstal;
    private double voucherDiscountPrice;
    /**
     * There are two selection fields. selected is an int with no setter, while isSelected is a
     * boolean changed through setIsSelected, and the class does not keep the two in step.
     */
    private int selected;
    private boolean isSelected;

    public long getOrderItemProductId() {
        return orderItemProductId;
    }

    public long getProductId() {
        return productId;
    }

    public long getProductMinutiaId() {
        return productMinutiaId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getSku() {
        return sku;
    }

    public String getSkuBrief() {
        return skuBrief;
    }

    public int getSpotGoods() {
        return spotGoods;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public int getBeginOrderNum() {
        return beginOrderNum;
    }

    public int getIsNeedMOQMultiple() {
        return isNeedMOQMultiple;
    }

    public int getIsPriceAdjustment() {
        return isPriceAdjustment;
    }

    public int getItemProductStatus() {
        return itemProductStatus;
    }

    public int getProductType() {
        return productType;
    }

    public int getSupplierModify() {
        return supplierModify;
    }

    public int getWwwType() {
        return wwwType;
    }

    public long getProductPrice() {
        return productPrice;
    }

    public double getRealUnitPrice() {
        return realUnitPrice;
    }

    public double getRealUnitPriceAndInstal() {
        return realUnitPriceAndInstal;
    }

    public double getVoucherDiscountPrice() {
        return voucherDiscountPrice;
    }

    public int getSelected() {
        return selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * This setter is named setIsSelected rather than setSelected, and it changes only the boolean,
     * never the int selected.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
