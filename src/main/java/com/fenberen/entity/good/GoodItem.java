/*
 * Holds one product card: a product name and a target name, two picture fields, four prices as
 * doubles, and int flags for promotion, free shipping, import and sample display. It also has a
 * waterfall width and height and the product and target ids. Every field is read through a getter
 * only.
 */
package com.fenberen.entity.good;

import java.io.Serializable;

public class GoodItem implements Serializable {

    private String productName;
    private String targetName;
    private String productPic;
    private String picAddress;
    /**
     * The prices are doubles, so sums and comparisons can carry rounding error; for example, 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double productPrice;
    private double memberShipPrice;
    private double promotionPrice;
    private double voucherDiscountPrice;
    private int promoteSales;
    private int freeShipping;
    private int isImport;
    private int isDisplaySampleNum;
    /**
     * Dividing height by width gives a ratio, e.g. 450 / 300 = 1.5. Cast one side to double first,
     * because int division would give 1, and int division by a zero width throws
     * ArithmeticException.
     */
    private int waterfallWidth;
    private int waterfallHeight;
    private long productId;
    private long targetId;

    public String getProductName() {
        return productName;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getPicAddress() {
        return picAddress;
    }

    public double getProductPrice() {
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

    public int getPromoteSales() {
        return promoteSales;
    }

    public int getFreeShipping() {
        return freeShipping;
    }

    public int getIsImport() {
        return isImport;
    }

    public int getIsDisplaySampleNum() {
        return isDisplaySampleNum;
    }

    public int getWaterfallWidth() {
        return waterfallWidth;
    }

    public int getWaterfallHeight() {
        return waterfallHeight;
    }

    public long getProductId() {
        return productId;
    }

    public long getTargetId() {
        return targetId;
    }
}
