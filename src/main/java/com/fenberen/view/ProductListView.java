package com.fenberen.view;

import com.fenberen.entity.filter.PropItem;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.home.CategoryTagData;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface ProductListView extends PullAndMoreView {

    /**
     * Same parameter list as PreferentialView.getDataSuccess. advertType and categoryScope are
     * both ints, so swapping them still compiles.
     */
    void getDataSuccess(int type, List<GoodItem> items, List<PropItem> propItems, int advertType,long categoryId, String picUrl, int categoryScope, String summary);
    void updateCategorySuccess(long categoryId);
    /**
     * Only ProductListView declares this header callback; otherwise it matches PreferentialView.
     */
    void getLocalLivingServiceListHeaderSucceed(List<CategoryTagData> customizedTagList);

}
