/*
 * One callback handing over a list of product-in-members entries for the brand shop.
 */
package com.fenberen.view;

import com.fenberen.entity.product.ProductInMembersData;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface BrandShopView extends BaseLoadView {
    void getBrandShopList(List<ProductInMembersData> datas);
}
