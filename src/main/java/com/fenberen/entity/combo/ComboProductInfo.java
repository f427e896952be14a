/*
 * Serializable line item for one product in a combo, holding picture, quantity, unit, name, spec
 * text, a checked flag and the product id in public fields. The only constructor sets just the id
 * and the checked flag, so the other fields stay null or zero until their setters run.
 */
package com.fenberen.entity.combo;

import java.io.Serializable;

public class ComboProductInfo implements Serializable {
    public String productPic;   /*商品图片*/
    public int productNum;/*商品数量*/
    public String unit;/*商品单位*/
    public String productName;/*商品名称*/
    public String skuBrief;/*商品规格说明*/
    /**
     * The initializer runs first and the constructor then overwrites it. No setter exists, so
     * after construction the flag changes only by writing the public field.
     */
    public boolean checked = false;
    public long packageProductId;/*商品ID*/

    public ComboProductInfo(long packageProductId, boolean checked) {
        this.packageProductId = packageProductId;
        this.checked = checked;
    }

    public long getPackageProductId() {
        return packageProductId;
    }

    public void setPackageProductId(long packageProductId) {
        this.packageProductId = packageProductId;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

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
}
