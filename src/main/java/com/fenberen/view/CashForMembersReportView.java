package com.fenberen.view;

import com.fenberen.entity.personal.VipCardRecordInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

/**
 * Paged report callback; type is the load type, not the list size.
 */
public interface CashForMembersReportView extends PullAndMoreView {
    void getDataSuccess(int type, List<VipCardRecordInfo> vipCardRecordInfoList);
}
