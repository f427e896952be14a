package com.fenberen.view;

import com.fenberen.entity.personal.VipCardRecordInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface VipCardReportView extends PullAndMoreView {

    /**
     * total comes apart from items; nothing in the signature ties it to items.size().
     */
    void getDataSuccess(int total, List<VipCardRecordInfo> items);
}
