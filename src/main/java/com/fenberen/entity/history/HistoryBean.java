/*
 * Holds one browsing-history entry as a Serializable bean with ids, names, picture addresses,
 * prices, budgets and an area, plus a selection flag. Most accessors pass values through
 * unchanged. The getters for product price, member price, budget and soft budget divide the stored
 * amount by 100, while their setters store the argument as given. Price getters return double and
 * keep the fraction, budget getters return long and drop it, and getCollocationTypeMainPrice does
 * not divide at all. The same type fills each of HistoryData's five lists.
 */
package com.fenberen.entity.history;

import java.io.Serializable;

public class HistoryBean implements Serializable{

    /**
     * A fixed serialVersionUID keeps instances written by one build readable by another as long as
     * this number is unchanged; editing it makes older serialized data fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1842827715551790181L;
	/**
     * 小区id
     */
    private long targetObjectId;
    /**
     * 小区名
     */
    private String targetObjectName;
    /**
     * 户型图
     */
    private String modelHomeApartmentPicAddress;
    /**
     * 清单id
     */
    private long packageId;
    /**
     * 清单分钟图
     */
    private String packageMinutePic;
    /**
     * 清单图
     */
    private String packagePic;
    /**
     * 清单名
     */
    private String packageName;
    /**
     * 参考户型id
     */
    private long modelHomeApartmentDesignId;
    /**
     * 参考户型名
     */
    private String modelHomeApartmentDesignName;
    /**
     * 模型室内场景VR图片地址(效果图)
     */
    private String modelHomeDesignVrPicAddress;
    /**
     * 搭配分类主价格（单位分）
     */
    private long collocationTypeMainPrice;
    /**
     * 施工面积
     */
    private double constructionArea;
    /**
     * 平面图
     */
    private String pingmianPic;
    /**
     * 预算
     */
    private long budget;
    /**
     * 软装预算
     */
    private long budgetSoft;
    /**
     * 空间id
     */
    private long modelHomeApartmentSpaceId;
    /**
     * 空间图
     */
    private String modelHomeApartmentSpacePicAddress;
    /**
     * 户型
     */
    private String apartmentLayout;
    /**
     * 设计师照片
     */
    private String designerPic;
    /**
     * 商品图
     */
    private String productPic;
    /**
     * 商品价格
     */
    private long productPrice;
    /**
     * 会员价格
     */
    private long memberShipPrice;

    /**
     * 是否被选取
     */
    private boolean isSelect = false;

    /**
     * 模型小区id
     */
    private long visitingTargetObjectId;

    /**
     * 模型小区名称
     */
    private String visitingTargetObjectName;
    
    

    /**
     * The visiting target id and name are stored apart from targetObjectId and targetObjectName
     * and pass through unchanged.
     */
    public long getVisitingTargetObjectId() {
		return visitingTargetObjectId;
	}

	public void setVisitingTargetObjectId(long visitingTargetObjectId) {
		this.visitingTargetObjectId = visitingTargetObjectId;
	}

	public String getVisitingTargetObjectName() {
		return visitingTargetObjectName;
	}

	public void setVisitingTargetObjectName(String visitingTargetObjectName) {
		this.visitingTargetObjectName = visitingTargetObjectName;
	}

	public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    /**
     * Divided by 100 with the fraction kept, so 12399 reads as 123.99 and 99 reads as 0.99.
     */
    public double getProductPrice() {
        // The 100.0 literal makes this a double division; writing 100 would divide as longs and
        // drop the fraction before the result widens to double.
        return productPrice/100.0;
    }

    /**
     * Stores the raw long; the divide happens only on read, so a value read from getProductPrice
     * is 100 times smaller than what must be passed here.
     */
    public void setProductPrice(long productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * The is/set pair exposes a boolean bean property named select, false from construction until
     * setSelect changes it or deserialization restores it.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Same divide by 100 as the product price, so -150 reads as -1.5.
     */
    public double getMemberShipPrice() {
        // Also uses 100.0, so a stored 5 reads as 0.05 rather than 0.0.
        return memberShipPrice/100.0;
    }

    public void setMemberShipPrice(long memberShipPrice) {
        this.memberShipPrice = memberShipPrice;
    }


    public String getApartmentLayout() {
        return apartmentLayout;
    }

    public void setApartmentLayout(String apartmentLayout) {
        this.apartmentLayout = apartmentLayout;
    }

    /**
     * budget and budgetSoft are divided by 100 on read with the fraction dropped, while their
     * setters store the argument unchanged.
     */
    public long getBudget() {
        // Long division, so any stored amount from -99 to 99 reads as 0.
        return budget/100;
    }

    /**
     * Stores the raw amount; setBudget(getBudget()) on a stored 12399 stores 123, and the next
     * read gives 1.
     */
    public void setBudget(long budget) {
        this.budget = budget;
    }

    public long getBudgetSoft() {
        // Truncates toward zero: 12399 gives 123 and -150 gives -1, not -2.
        return budgetSoft/100;
    }

    public void setBudgetSoft(long budgetSoft) {
        this.budgetSoft = budgetSoft;
    }

    /**
     * Area is a double passed through unchanged, with none of the scaling the price and budget
     * getters apply.
     */
    public double getConstructionArea() {
        return constructionArea;
    }

    public void setConstructionArea(double constructionArea) {
        this.constructionArea = constructionArea;
    }

    public long getModelHomeApartmentDesignId() {
        return modelHomeApartmentDesignId;
    }

    public void setModelHomeApartmentDesignId(long modelHomeApartmentDesignId) {
        this.modelHomeApartmentDesignId = modelHomeApartmentDesignId;
    }

    public String getModelHomeApartmentDesignName() {
        return modelHomeApartmentDesignName;
    }

    public void setModelHomeApartmentDesignName(String modelHomeApartmentDesignName) {
        this.modelHomeApartmentDesignName = modelHomeApartmentDesignName;
    }

    public String getModelHomeApartmentPicAddress() {
        return modelHomeApartmentPicAddress;
    }

    public void setModelHomeApartmentPicAddress(String modelHomeApartmentPicAddress) {
        this.modelHomeApartmentPicAddress = modelHomeApartmentPicAddress;
    }

    public String getModelHomeDesignVrPicAddress() {
        return modelHomeDesignVrPicAddress;
    }

    public void setModelHomeDesignVrPicAddress(String modelHomeDesignVrPicAddress) {
        this.modelHomeDesignVrPicAddress = modelHomeDesignVrPicAddress;
    }

    public String getPingmianPic() {
        return pingmianPic;
    }

    public void setPingmianPic(String pingmianPic) {
        this.pingmianPic = pingmianPic;
    }

    public long getTargetObjectId() {
        return targetObjectId;
    }

    public void setTargetObjectId(long targetObjectId) {
        this.targetObjectId = targetObjectId;
    }

    public String getTargetObjectName() {
        return targetObjectName;
    }

    public void setTargetObjectName(String targetObjectName) {
        this.targetObjectName = targetObjectName;
    }

    public String getModelHomeApartmentSpacePicAddress() {
        return modelHomeApartmentSpacePicAddress;
    }

    public void setModelHomeApartmentSpacePicAddress(String modelHomeApartmentSpacePicAddress) {
        this.modelHomeApartmentSpacePicAddress = modelHomeApartmentSpacePicAddress;
    }

    public String getDesignerPic() {
        return designerPic;
    }

    public void setDesignerPic(String designerPic) {
        this.designerPic = designerPic;
    }

    public String getPackagePic() {
        return packagePic;
    }

    public void setPackagePic(String packagePic) {
        this.packagePic = packagePic;
    }

    public String getPackageMinutePic() {
        return packageMinutePic;
    }

    public void setPackageMinutePic(String packageMinutePic) {
        this.packageMinutePic = packageMinutePic;
    }

    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getCollocationTypeMainPrice() {

        // Returned as stored, with no divide by 100, unlike the product, member and budget
        // getters; callers get back the same scale they passed to the setter.
        return collocationTypeMainPrice;
    }

    public void setCollocationTypeMainPrice(long collocationTypeMainPrice) {
        this.collocationTypeMainPrice = collocationTypeMainPrice;
    }

    public long getModelHomeApartmentSpaceId() {
        return modelHomeApartmentSpaceId;
    }

    public void setModelHomeApartmentSpaceId(long modelHomeApartmentSpaceId) {
        this.modelHomeApartmentSpaceId = modelHomeApartmentSpaceId;
    }

    /**
     * Static, so it returns the class constant no matter which instance is involved.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
