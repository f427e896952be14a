/*
 * Delivers the coupon list, integral-in and integral-out info through two callbacks sharing the
 * IntegralInfo type, and a give-voucher result as a flag plus a message.
 */
package com.fenberen.view;

import com.fenberen.entity.coupon.CouponData;
import com.fenberen.entity.wallet.IntegralInfo;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface CouponView extends BaseLoadView {
    void getCouponListSucceed(List<CouponData> datas);
    void getMySearchIntegralInJSONSucceed(IntegralInfo integralInfo);
    void getMySearchIntegralOutJSONSucceed(IntegralInfo integralInfo);
    void giveFriendVoucherByTelephoneSucceed(boolean isSuccess, String msg);
}
