package com.fenberen.view.newHome;

import com.fenberen.entity.home.SupplierWriteOffOrderBean;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

/**
 * Paged list; the load type is delivered together with each batch of results.
 */
public interface OrderCancellationView extends PullAndMoreView {

    //订单核销验证
    void getDataSuccess(int type,List<SupplierWriteOffOrderBean> data);
}
