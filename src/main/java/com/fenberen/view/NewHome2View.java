/*
 * Extends PullAndMoreView with callbacks for NewHome2Data plus an isRefresh flag, and for lists of
 * HomeSpecialInfo sales items.
 */
package com.fenberen.view;

import com.fenberen.entity.newHome2.HomeSpecialInfo;
import com.fenberen.entity.newHome2.NewHome2Data;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface NewHome2View extends PullAndMoreView {

    void getShowSearchAppHomeSuccess(NewHome2Data data,boolean isRefresh);

    void getSalesProductSuccess(List<HomeSpecialInfo> info);
}
