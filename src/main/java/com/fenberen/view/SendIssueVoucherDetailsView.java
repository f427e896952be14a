package com.fenberen.view;

import com.fenberen.entity.coupon.SendIssueVoucherInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface SendIssueVoucherDetailsView extends PullAndMoreView {

    /**
     * total comes apart from items; nothing in the signature ties it to items.size().
     */
    void getDataSuccess(int total, List<SendIssueVoucherInfo> items);
}
