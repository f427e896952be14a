/*
 * Two callbacks: a parameterless activation notice and a VoucherActivationData delivery.
 */
package com.fenberen.view;

import com.fenberen.entity.coupon.VoucherActivationData;
import com.fenberen.view.base.BaseLoadView;

public interface VoucherActivationView extends BaseLoadView {
    //激活电子消费券
    void activeVoucherSucceed();
    void getVoucherActiveDetailedSucceed(VoucherActivationData data);
}
