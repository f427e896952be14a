/*
 * Extends PullAndMoreView with the same two callbacks JuJiaFragmentView declares: GoodItem rows
 * with PropItem filters and ids, and category updates.
 */
package com.fenberen.view;

import com.fenberen.entity.filter.PropItem;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface NewArrivalView extends PullAndMoreView {
    void getDataSuccess(int type, List<GoodItem> listDatas,
                        List<PropItem> secondList,int filterType,int keywordFlag,long categoryId);
    void updateCategorySuccess(long category);
}
