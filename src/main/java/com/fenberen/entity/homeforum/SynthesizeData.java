/*
 * Collects several home-forum sections in one object: a forum picture, a recommend text, a brand
 * picture flag, and lists of forum items, brands, recommended products, goods and advertising
 * images. Each field is private and passes through an unchecked getter and setter, and any list
 * that is never set stays null.
 */
package com.fenberen.entity.homeforum;

import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.home.ForumItemData;
import com.fenberen.entity.home.HomeBrandData;
import com.fenberen.entity.home.RecommendProductsData;

import java.io.Serializable;
import java.util.List;

public class SynthesizeData implements Serializable {

    private String forumPic;
    private String recommendStr;
    /**
     * An int used as a flag; the class defines no values for it, and a fresh instance reports 0.
     */
    private int isShowBrandMainPic;
    private List<ForumItemData> categoryList;
    private List<HomeBrandData> brandList;
    private List<RecommendProductsData> recommendProducts;
    private List<GoodItem> productList;

    /**
     * Typed as AdvertisingItem objects rather than strings, so readers get whole items from this
     * list.
     */
    private List<AdvertisingItem> productImageUrls;

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this object.
     */
    public List<AdvertisingItem> getProductImageUrls() {
        return productImageUrls;
    }

    public void setProductImageUrls(List<AdvertisingItem> productImageUrls) {
        this.productImageUrls = productImageUrls;
    }

    public List<ForumItemData> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ForumItemData> categoryList) {
        this.categoryList = categoryList;
    }

    public String getForumPic() {
        return forumPic;
    }

    public void setForumPic(String forumPic) {
        this.forumPic = forumPic;
    }

    public List<HomeBrandData> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<HomeBrandData> brandList) {
        this.brandList = brandList;
    }

    public String getRecommendStr() {
        return recommendStr;
    }

    public void setRecommendStr(String recommendStr) {
        this.recommendStr = recommendStr;
    }

    public List<RecommendProductsData> getRecommendProducts() {
        return recommendProducts;
    }

    public void setRecommendProducts(List<RecommendProductsData> recommendProducts) {
        this.recommendProducts = recommendProducts;
    }

    public List<GoodItem> getProductList() {
        return productList;
    }

    public void setProductList(List<GoodItem> productList) {
        this.productList = productList;
    }

    public int getIsShowBrandMainPic() {
        return isShowBrandMainPic;
    }

    public void setIsShowBrandMainPic(int isShowBrandMainPic) {
        this.isShowBrandMainPic = isShowBrandMainPic;
    }

}
