package com.fenberen.view;

import com.fenberen.entity.returns.ReturnRecord;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface ReturnRecordView extends PullAndMoreView {

    /**
     * type is the load type the list was requested with, not a count of items.
     */
    void getDataSuccess(int type, List<ReturnRecord> items);
}
