package com.fenberen.view;

import com.fenberen.entity.newHome2.RechargeRecordInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface PhoneRechargeReportView extends PullAndMoreView {

    /**
     * type is the load type the list was requested with, not a count of items.
     */
    void getDataSuccess(int type, List<RechargeRecordInfo> items);
    /**
     * Carries no data about what was deleted.
     */
    void deleteSucceed();
}
