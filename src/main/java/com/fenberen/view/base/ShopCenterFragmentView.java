/*
 * Paged view that receives product list data without a load type.
 */
package com.fenberen.view.base;

import com.fenberen.entity.shop.ProductsListData;

import java.util.List;

public interface ShopCenterFragmentView extends PullAndMoreView {
    void getDataSuccess(List<ProductsListData> beans);
}
