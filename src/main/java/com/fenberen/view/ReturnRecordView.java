package com.fenberen.view;

import com.fenberen.entity.returns.ReturnRecord;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface ReturnRecordView extends PullAndMoreView {

    /**
     * total comes apart from items; nothing in the signature ties it to items.size().
     */
    void getDataSuccess(int total, List<ReturnRecord> items);
}
