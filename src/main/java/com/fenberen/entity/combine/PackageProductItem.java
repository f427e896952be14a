/*
 * Holds one product of a package: package, product and minutia ids, name, picture, SKU brief,
 * quantity, price, a softAndHard int and a select flag. Only select has a setter, so a list can
 * mark rows while every other field stays read-only.
 */
package com.fenberen.entity.combine;

import java.io.Serializable;

public class PackageProductItem implements Serializable {

    private long packageId;
    private long productId;
    private long productMinutiaId;
    private String productName;
    private String productPic;
    private String skuBrief;
    private int productNum;
    /**
     * The price is kept as an int, whereas GoodItem keeps its prices as doubles, so convert one
     * side before comparing the two.
     */
    private int productPrice;
    private int softAndHard;
    private boolean select;

    public long getPackageId() {
        return packageId;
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

    public String getSkuBrief() {
        return skuBrief;
    }

    public int getProductNum() {
        return productNum;
    }

    public int getProductPrice() {
        return productPrice;
    }

    public int getSoftAndHard() {
        return softAndHard;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
