/*
 * Serializable record for one collected item, holding ids, product display fields, type codes and,
 * for some items, layout, budget and area data. Setters store values exactly as given. Two getters
 * rescale on the way out: budget and price both divide the stored number by 100, so a stored value
 * and its getter result differ. Nothing is validated, and any field left unset keeps its Java
 * default of zero, null or false.
 */
package com.fenberen.entity.collection;

import java.io.Serializable;

public class CollectionBean implements Serializable{

    /**
     * targetObjectId : 收藏对象ID
     * createTimestamp : 时间戳
     */
    private long collectionId;
    private long targetObjectId;
    private String productPic;
    private String productName;
    /**
     * Raw stored price; the setter takes this number as is, and only getProductPrice scales it by
     * 1/100.
     */
    private long productPrice;

    private int softAndHard;
    private long createTimestamp;
    private int type;

    private int productNum;

    private long productMinutiaId;
    private long category1Id;

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    /**
     * collectType : 收藏类型
     */
    private int collectType;
    /**
     * Starts false on each new instance and changes only through setSelect.
     */
    private boolean isSelect = false;

    private String apartmentLayout;
    /**
     * Stored unscaled; only the getter divides it by 100.
     */
    private long budgetAverage;
    private double constructionArea;
    private int freeShipping;

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public long getTargetObjectId() {
        return targetObjectId;
    }

    public void setTargetObjectId(long targetObjectId) {
        this.targetObjectId = targetObjectId;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getApartmentLayout() {
        return apartmentLayout;
    }

    public void setApartmentLayout(String apartmentLayout) {
        this.apartmentLayout = apartmentLayout;
    }

    public long getBudgetAverage() {
        // Integer division drops the fraction: a stored 123456 returns 1234, and a stored 99
        // returns 0. Passing this result back to setBudgetAverage stores a value 100 times smaller
        // than before.
        return budgetAverage / 100;
    }

    public void setBudgetAverage(long budgetAverage) {
        this.budgetAverage = budgetAverage;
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

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    /**
     * Divides by 100 with the fraction kept, so a stored 5999 returns 59.99.
     */
    public double getProductPrice() {
        return productPrice / 100.0;
    }

    /**
     * Expects the unscaled number that the getter divides by 100, so a value read from
     * getProductPrice must be multiplied by 100 before it is stored again.
     */
    public void setProductPrice(long productPrice) {
        this.productPrice = productPrice;
    }

    public int getSoftAndHard() {
        return softAndHard;
    }

    public void setSoftAndHard(int softAndHard) {
        this.softAndHard = softAndHard;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getConstructionArea() {
        return constructionArea;
    }

    public void setConstructionArea(double constructionArea) {
        this.constructionArea = constructionArea;
    }

    public int getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(int freeShipping) {
        this.freeShipping = freeShipping;
    }

    public long getCategory1Id() {
        return category1Id;
    }

    public void setCategory1Id(long category1Id) {
        this.category1Id = category1Id;
    }

}
