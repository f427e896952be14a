/*
 * A single callback delivers a list of ProductBean results, and BaseLoadView's members are
 * inherited.
 */
package com.fenberen.view;

import com.fenberen.entity.product.ProductBean;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

/**
 * 支付入口页面view接口
 */
public interface PayEntryView extends BaseLoadView {
    void getSimlarSuccess(List<ProductBean> proList);
}
