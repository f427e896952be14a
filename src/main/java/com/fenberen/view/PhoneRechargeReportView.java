package com.fenberen.view;

import com.fenberen.entity.newHome2.RechargeRecordInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface PhoneRechargeReportView extends PullAndMoreView {

    /**
     * total comes apart from items; nothing in the signature ties it to items.size().
     */
    void getDataSuccess(int total, List<RechargeRecordInfo> items);
    /**
     * Carries no data about what was deleted.
     */
    void deleteSucceed();
}
