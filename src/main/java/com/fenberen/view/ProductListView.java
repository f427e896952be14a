package com.fenberen.view;

import com.fenberen.entity.filter.PropItem;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.home.CategoryTagData;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface ProductListView extends PullAndMoreView {

    /**
     * Same parameter types as PreferentialView.getDataSuccess. filterType and keywordFlag are
     * both ints, so swapping them still compiles.
     */
    void getDataSuccess(int type, List<GoodItem> items, List<PropItem> propItems, int filterType,long categoryId, String keyword, int keywordFlag, String brandIds);
    void updateCategorySuccess(long categoryId);
    /**
     * Only ProductListView declares this header callback; otherwise it matches PreferentialView.
     */
    void getLocalLivingServiceListHeaderSucceed(List<CategoryTagData> customizedTagList);

}
