/*
 * Holds one potential client record: contact details, housing and budget text, brand and product
 * preferences, display labels for level, type and stage, and three long timestamps. Each field has
 * a plain getter and setter with no checks or conversion; strings are null and timestamps 0 until
 * set.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

/**
 * 意向客户
 */
public class PotentialClientsInfo implements Serializable {

    /**
     * WeChat contact kept as free text; no format check is applied.
     */
    private String wechat;
    /**
     * Stored as a String rather than a number, so leading zeros, spaces or a plus sign pass
     * through intact.
     */
    private String telephone;
    /** 小区、公司 */
    private String communityName;
    /** 预算 */
    private String budget;
    /** 户型 */
    private String houseTypeShow;
    /** 交货时间 */
    private long deliveryTimestamp;
    /** 喜欢的品牌 */
    private String likeBrands;
    /** 客户等级 */
    private String customerLevelShow;
    /** 客户类型 */
    private String customerTypeShow;
    /** 到货时间 */
    private long goodsArriveTimestamp;
    /** 发布时间 */
    private long createTimestamp;
    /** 客户姓名 */
    private String nickName;
    /** 喜欢的商品 */
    private String likeProducts;
    /** 喜欢的更多 */
    private String likeMore;
    /** 对接阶段 */
    private String stageShow;
    /** 装修公司名称 */
    private String decorationCompany;

    public String getDecorationCompany() {
        return decorationCompany;
    }

    public void setDecorationCompany(String decorationCompany) {
        this.decorationCompany = decorationCompany;
    }
//    微信
    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getCustomerTypeShow() {
        return customerTypeShow;
    }

    public void setCustomerTypeShow(String customerTypeShow) {
        this.customerTypeShow = customerTypeShow;
    }

    /**
     * goodsArriveTimestamp and deliveryTimestamp are separate fields, so setting one never fills
     * in the other; both read 0 until set.
     */
    public long getGoodsArriveTimestamp() {
        return goodsArriveTimestamp;
    }

    public void setGoodsArriveTimestamp(long goodsArriveTimestamp) {
        this.goodsArriveTimestamp = goodsArriveTimestamp;
    }

    /**
     * createTimestamp is a primitive long, so unlike a boxed value it cannot be null; a record
     * whose time was never set reads 0.
     */
    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLikeProducts() {
        return likeProducts;
    }

    public void setLikeProducts(String likeProducts) {
        this.likeProducts = likeProducts;
    }

    public String getLikeMore() {
        return likeMore;
    }

    public void setLikeMore(String likeMore) {
        this.likeMore = likeMore;
    }

    /**
     * stageShow, customerLevelShow, customerTypeShow and houseTypeShow are Strings, not numeric
     * codes; the class stores and returns them with no lookup or translation.
     */
    public String getStageShow() {
        return stageShow;
    }

    public void setStageShow(String stageShow) {
        this.stageShow = stageShow;
    }

//    电话
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

//    小区
    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

//    预算
    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

//户型
    public String getHouseTypeShow() {
        return houseTypeShow;
    }

    public void setHouseTypeShow(String houseTypeShow) {
        this.houseTypeShow = houseTypeShow;
    }
//交货时间
    public long getDeliveryTimestamp() {
        return deliveryTimestamp;
    }

    public void setDeliveryTimestamp(long deliveryTimestamp) {
        this.deliveryTimestamp = deliveryTimestamp;
    }

    public String getLikeBrands() {
        return likeBrands;
    }

    public void setLikeBrands(String likeBrands) {
        this.likeBrands = likeBrands;
    }

    public String getCustomerLevelShow() {
        return customerLevelShow;
    }

    public void setCustomerLevelShow(String customerLevelShow) {
        this.customerLevelShow = customerLevelShow;
    }
}
