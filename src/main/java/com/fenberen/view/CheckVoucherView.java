package com.fenberen.view;

import com.fenberen.entity.brandVoucher.MyBrandVoucherData;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

/**
 * totalNum is a separate value from the voucher list size.
 */
public interface CheckVoucherView extends PullAndMoreView {
    void getDataSuccess(int totalNum, List<MyBrandVoucherData> datas);
}
