/*
 * Extends BaseLoadView with group detail callbacks: group and product detail data, SKU results, a
 * cart id after adding, and notices for binding, reminders and leader profile updates.
 */
package com.fenberen.view;

import com.fenberen.entity.group.GroupDetailData;
import com.fenberen.entity.product.MinutiaResult;
import com.fenberen.entity.product.ProductDetail;
import com.fenberen.view.base.BaseLoadView;

public interface GroupDetailView extends BaseLoadView {
    /*
       获取已加入团详情
    */
    void getGroupDetailsDataSuccess(GroupDetailData data, boolean isRefresh);

    /*
        获取商品详情信息
     */
    void getProductDataSuccess(ProductDetail prodbean);

    void getSkuDataSuccess(MinutiaResult minutiaResult);

    /**
     * The cart id is a boxed Long, so an implementer can be handed null.
     */
    void addCartSuccess(Long cartid);

    /*请求绑定微信openid返回成功*/
    void bindingWechatIdSucceed();

    /*点击团提醒返回成功*/
    void hggClickGroupReminderSucceed(String message);

    /*取消团提醒返回成功*/
    void hggCancleGroupReminderSucceed(String message);

    /*未成团详情，修改团长头像和昵称成功*/
    void hggUpdatePortraitAndNickNameSucceed();
}
