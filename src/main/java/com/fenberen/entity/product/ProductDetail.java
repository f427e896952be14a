package com.fenberen.entity.product;

import java.io.Serializable;
import java.util.List;

public class ProductDetail implements Serializable {
    private ProductBean product;
    private MinutiaCombinate productMinutia;
    private List<ProductOtherPic> productOtherPics;
    private List<ProductAttribute> productAttributes;
    private List<String> productPicList;
    private List<ProductDetailforPicBean> productDetailforPics;
    private String imgStr;
    private boolean show;

    public ProductBean getProduct() {
        return product;
    }

    public MinutiaCombinate getProductMinutia() {
        return productMinutia;
    }

    public List<ProductOtherPic> getProductOtherPics() {
        return productOtherPics;
    }

    public List<ProductAttribute> getProductAttributes() {
        return productAttributes;
    }

    public void setProductPicList(List<String> productPicList) {
        this.productPicList = productPicList;
    }

    public String getImgStr() {
        return imgStr;
    }

    public boolean isShow() {
        return show;
    }

    public List<String> getProductPicList() {
        return productPicList;
    }

    public List<ProductDetailforPicBean> getProductDetailforPics() {
        return productDetailforPics;
    }
}
