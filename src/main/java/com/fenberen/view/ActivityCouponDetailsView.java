package com.fenberen.view;

import com.fenberen.entity.coupon.ActivityCouponDetailsHeadInfo;
import com.fenberen.entity.coupon.VoucherBatchData;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

/**
 * Header info and the voucher list arrive in separate calls, and the list call passes the load type
 * as its own value.
 */
public interface ActivityCouponDetailsView extends PullAndMoreView {
    void shopGiveVoucherDetailHeaderSucceed(ActivityCouponDetailsHeadInfo info);
    void shopGiveVoucherDetailSucceed(int type, List<VoucherBatchData> list);
}
