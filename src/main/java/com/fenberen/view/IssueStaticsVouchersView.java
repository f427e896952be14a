package com.fenberen.view;

import com.fenberen.entity.coupon.VoucherBatchInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface IssueStaticsVouchersView extends PullAndMoreView {

    /**
     * No load type is passed, unlike most PullAndMoreView list callbacks here.
     */
    void getListStaticsVoucherBatchsSuccess(List<VoucherBatchInfo> batchInfoList);
}
