package com.fenberen.view;

import com.fenberen.entity.brandVoucher.BuyBrandVoucherDetailsInfo;
import com.fenberen.view.base.BaseLoadView;

/**
 * isSubmit is a boxed Integer and may be null; check it before unboxing.
 */
public interface BuyBrandVoucherView extends BaseLoadView {
    void getDataSucceed(Integer isSubmit, BuyBrandVoucherDetailsInfo detailsInfo);
}
