/*
 * One paged callback delivering an untyped Object list alongside a GoodItem list.
 */
package com.fenberen.view;

import com.fenberen.entity.good.GoodItem;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface BuyingFragmentView extends PullAndMoreView {
    void getDataSuccess(int type, List<Object> l1,List<GoodItem> l2);
}
