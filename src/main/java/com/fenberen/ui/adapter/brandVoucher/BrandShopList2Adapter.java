package com.fenberen.ui.adapter.brandVoucher;

import android.content.Context;

import com.fenberen.entity.product.ProductInMembersData;

import java.util.List;

/**
 * 品牌抵扣券适用店铺: the shops where a brand voucher can be used, shown like the brand's shop list.
 */
public class BrandShopList2Adapter extends BrandShopListAdapter {

    public BrandShopList2Adapter(Context context, List<ProductInMembersData> list) {
        super(context, list);
    }
}
