package com.fenberen.view;

import com.fenberen.entity.personal.VoucherReportsInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface CustomerReportView extends PullAndMoreView {
    /**
     * totalNum is separate from the report list size.
     */
    void getDataSuccess(int totalNum, List<VoucherReportsInfo> voucherReportsInfoList);
}
