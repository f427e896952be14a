/*
 * One callback handing a coupon details bean to the load view.
 */
package com.fenberen.view;

import com.fenberen.entity.coupon.CouponDetailsBean;
import com.fenberen.view.base.BaseLoadView;

public interface CouponDetailsView extends BaseLoadView {
    void getCouponDetailsSucceed(CouponDetailsBean detailsBean);
}
