package com.fenberen.view;

import com.fenberen.entity.brandVoucher.BuyBrandVoucherDetailsInfo;
import com.fenberen.view.base.BaseLoadView;

/**
 * num is a boxed Integer and may be null; check it before unboxing.
 */
public interface BuyBrandVoucherView extends BaseLoadView {
    void getDataSucceed(Integer num, BuyBrandVoucherDetailsInfo detailsInfo);
}
