package com.fenberen.view;

import com.fenberen.entity.personal.VoucherReportsInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface CustomerReportView extends PullAndMoreView {
    /**
     * type is the load type, not the report list size.
     */
    void getDataSuccess(int type, List<VoucherReportsInfo> voucherReportsInfoList);
}
