/*
 * One callback delivering a single DepponExpressInfo logistics record to the implementer.
 */
package com.fenberen.view;

import com.fenberen.entity.order.DepponExpressInfo;
import com.fenberen.view.base.BaseLoadView;

public interface DepponExpressView extends BaseLoadView {
    void getLogisticInfoSuccess(DepponExpressInfo info);
}
