/*
 * Paged view that receives the goods items for a layout tag, with the load type.
 */
package com.fenberen.view.newHome;

import com.fenberen.entity.good.GoodItem;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface HomeProductView extends PullAndMoreView {
    void getListProductsByLayoutTagId(int type, List<GoodItem> goodItems);
}
