/*
 * Gathers one product's detail view: a ProductItem, a CompanyInfo with a separate count, a
 * show-type int, a list of ProductOfGroupsData and a list of ProductBigPicsInfo. All fields are
 * package-private, and each getter and setter only reads or writes one reference or int. The price
 * scaling therefore lives in ProductItem and ProductOfGroupsData, not here.
 */
package com.fenberen.entity.newHome2;

import com.fenberen.entity.advertise.ProductBigPicsInfo;

import java.io.Serializable;
import java.util.List;

public class ShopProductsDetailsInfo implements Serializable{
    ProductItem  product;
    CompanyInfo  companyInfo;
    /**
     * companyInfoNum is set on its own and is not derived from companyInfo, so the two can
     * disagree unless the caller keeps them aligned.
     */
    int companyInfoNum;
    int productOfGroupShowType;
    List<ProductOfGroupsData>  productOfGroups;
    List<ProductBigPicsInfo>  productOtherPics;

    public ProductItem getProduct() {
        return product;
    }

    public void setProduct(ProductItem product) {
        this.product = product;
    }

    public CompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfo companyInfo) {
        this.companyInfo = companyInfo;
    }

    public int getCompanyInfoNum() {
        return companyInfoNum;
    }

    public void setCompanyInfoNum(int companyInfoNum) {
        this.companyInfoNum = companyInfoNum;
    }

    public int getProductOfGroupShowType() {
        return productOfGroupShowType;
    }

    public void setProductOfGroupShowType(int productOfGroupShowType) {
        this.productOfGroupShowType = productOfGroupShowType;
    }

    public List<ProductOfGroupsData> getProductOfGroups() {
        return productOfGroups;
    }

    public void setProductOfGroups(List<ProductOfGroupsData> productOfGroups) {
        this.productOfGroups = productOfGroups;
    }

    public List<ProductBigPicsInfo> getProductOtherPics() {
        return productOtherPics;
    }

    public void setProductOtherPics(List<ProductBigPicsInfo> productOtherPics) {
        this.productOtherPics = productOtherPics;
    }
}
