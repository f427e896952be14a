/*
 * Extends PullAndMoreView with a callback delivering GoodItem rows with PropItem filters, and a
 * category update notice.
 */
package com.fenberen.view;

import com.fenberen.entity.filter.PropItem;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface JuJiaFragmentView extends PullAndMoreView {

    /**
     * The filterType, keywordFlag and categoryId are passed back alongside the lists in the same
     * call.
     */
    void getDataSuccess(int type, List<GoodItem> listDatas,
                        List<PropItem> secondList,int filterType,int keywordFlag,long categoryId);
    void updateCategorySuccess(long category);
}
