/*
 * Bundles one company record, a list of ProductSeriesListInfo and a list of SupplierBrandsInfo
 * into one serializable object.
 */
package com.fenberen.entity.shop;

import java.io.Serializable;
import java.util.List;

/**
 * 商城首页信息
 */
public class ShopCenterInfo implements Serializable {
    private DealarMemberInfo dealarMember;//代理商信息
    private List<ProductSeriesListInfo> productSeriesList;//推荐车型数组
    /**
     * List getters return the stored reference itself, so changes made through it show up in this
     * object, and an unset list comes back as null.
     */
    private List<SupplierBrandsInfo> supplierBrands;

    public List<SupplierBrandsInfo> getSupplierBrands() {
        return supplierBrands;
    }

    public void setSupplierBrands(List<SupplierBrandsInfo> supplierBrands) {
        this.supplierBrands = supplierBrands;
    }

    public DealarMemberInfo getDealarMember() {
        return dealarMember;
    }

    public void setDealarMember(DealarMemberInfo dealarMember) {
        this.dealarMember = dealarMember;
    }

    public List<ProductSeriesListInfo> getProductSeriesList() {
        return productSeriesList;
    }

    public void setProductSeriesList(List<ProductSeriesListInfo> productSeriesList) {
        this.productSeriesList = productSeriesList;
    }
}
