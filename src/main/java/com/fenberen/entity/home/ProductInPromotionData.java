/*
 * Serializable description of one product in a promotion. It holds a name, brief text, an amount,
 * total and used counts, a picture path, an id and an int flag. Every field is public, and each
 * accessor reads or writes its field directly with no scaling. Nothing here ties usedNum to num,
 * so callers must keep the two consistent.
 */
package com.fenberen.entity.home;

import java.io.Serializable;

public class ProductInPromotionData implements Serializable {

    public String productName; // 产品名称
    public String skuBrief; // 产品描述
    public long voucherAmount; // 产品价格
    public int num; // 产品总数量
    public int usedNum; // 产品已使用数量
    public String productPic; // 产品图片
    public long productInPromotionId; // 产品ID
    /**
     * An int flag-like value; it reads back as 0 when never set.
     */
    public int isActivityIds;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String producName) {
        this.productName = producName;
    }

    public String getSkuBrief() {
        return skuBrief;
    }

    public void setSkuBrief(String skuBrief) {
        this.skuBrief = skuBrief;
    }

    /**
     * Returned exactly as stored with no division, unlike the price getters of ProductInForum.
     */
    public long getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(long voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getUsedNum() {
        return usedNum;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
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

    public int getIsActivityIds() {
        return isActivityIds;
    }

    public void setIsActivityIds(int isActivityIds) {
        this.isActivityIds = isActivityIds;
    }
}
