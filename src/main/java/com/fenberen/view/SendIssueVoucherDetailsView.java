package com.fenberen.view;

import com.fenberen.entity.coupon.SendIssueVoucherInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface SendIssueVoucherDetailsView extends PullAndMoreView {

    /**
     * type is the load type the list was requested with, not a count of items.
     */
    void getDataSuccess(int type, List<SendIssueVoucherInfo> items);
}
