package com.fenberen.view;

import com.fenberen.entity.brandVoucher.MyBrandVoucherData;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

/**
 * type is the load type, not the voucher list size.
 */
public interface CheckVoucherView extends PullAndMoreView {
    void getDataSuccess(int type, List<MyBrandVoucherData> datas);
}
