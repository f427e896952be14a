/*
 * Declares callbacks, extending no base view, for product details, permission requests with an
 * UpdateBean, voucher check status, coupon lists, city updates, chat tokens and warehouse
 * selection by location.
 */
package com.fenberen.view;

import com.fenberen.chat.ChatTokenData;
import com.fenberen.entity.coupon.CouponBean;
import com.fenberen.entity.member.CityMapInfo;
import com.fenberen.entity.personal.Member;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.entity.update.UpdateBean;

public interface MainView {
    void getProductDetailsSuccess(ProductBean productBean);
    void requestPermission(UpdateBean updateBean);
    void getChangeVoucherCheckStatusSucceed();
    void getCouponListSucceed(CouponBean couponBean);
    /**
     * Its signature matches HomeSelectCityView.updateCitySuccess, so a class implementing both
     * needs only one such method.
     */
    void updateCitySuccess(Member member, CityMapInfo cityMapInfo);
    void getChatTokenDataSuccess(ChatTokenData chatTokenData);
    void selectWareHouseByLocationSuccess(CityMapInfo cityMapInfo);
}
