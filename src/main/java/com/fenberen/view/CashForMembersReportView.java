package com.fenberen.view;

import com.fenberen.entity.personal.VipCardRecordInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

/**
 * Paged report callback; totalNum is a separate value from the list size.
 */
public interface CashForMembersReportView extends PullAndMoreView {
    void getDataSuccess(int totalNum, List<VipCardRecordInfo> vipCardRecordInfoList);
}
