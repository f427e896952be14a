/*
 * Rider order detail view. It receives the detail data, and separate success signals for the
 * accept, deliver and finish actions.
 */
package com.fenberen.view.newHome;

import com.fenberen.entity.rider.RiderOrderDetailData;
import com.fenberen.view.base.BaseLoadView;

public interface RiderOrderDetailsView extends BaseLoadView {
    //骑手送单详情
    void riderReceiveOrderDetailSucceed(RiderOrderDetailData data);
    //确认接单
    void riderReceiveOrderSucceed();
    //确认配送
    void riderDeliveryOrderSucceed();
    //完成送单
    void riderFinishOrderSucceed();
}
