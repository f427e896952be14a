/*
 * Paged view that receives the products submitted to a vote activity, without a load type.
 */
package com.fenberen.view.newHome;

import com.fenberen.entity.advertise.ActivityProductsInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface ProductPicView extends PullAndMoreView {
//获取投票提交的商品
    void getListActivityProductsSucceed(List<ActivityProductsInfo> data);
}
