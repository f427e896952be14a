/*
 * Callbacks for a paged voucher-batch list and for two actions that report an isSuccess flag with
 * a message, so a failure also arrives there.
 */
package com.fenberen.view;

import com.fenberen.entity.coupon.VoucherBatchData;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface ActivityCouponView extends PullAndMoreView {
    void getDataSucceed(int type, List<VoucherBatchData> list);
    void shopGiveVoucherByTelephoneOrOrderIdfSucceed(boolean isSuccess, String msg);
    void deleteAssociationSelfSucceed(boolean isSuccess, String msg);
}
