/*
 * Bundles one shop's data: a promotion URL, its CompanyInfo, its ProductItem list and its big
 * product pictures. All four are read-only and returned as the stored references, so every caller
 * shares the same lists.
 */
package com.fenberen.entity.newHome2;

import com.fenberen.entity.advertise.ProductBigPicsInfo;
import java.io.Serializable;
import java.util.List;

public class ShopProductsInfo implements Serializable {
    private String promotionUrl;
    private CompanyInfo companyInfo;
    private List<ProductItem> products;
    private List<ProductBigPicsInfo> productBigPics;

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public CompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    public List<ProductItem> getProducts() {
        return products;
    }

    public List<ProductBigPicsInfo> getProductBigPics() {
        return productBigPics;
    }
}
