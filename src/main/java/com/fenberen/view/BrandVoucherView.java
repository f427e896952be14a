/*
 * One callback delivering the whole brand voucher list as a single List.
 */
package com.fenberen.view;

import com.fenberen.entity.brandVoucher.BrandVoucherData;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface BrandVoucherView extends BaseLoadView {
    void getBrandVoucherListSucceed(List<BrandVoucherData> datas);
}
