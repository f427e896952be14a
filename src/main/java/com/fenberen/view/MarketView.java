package com.fenberen.view;

import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.substation.CategoryInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface MarketView extends PullAndMoreView{
    /**
     * The three tag callbacks take the same list type; only getListProductsByTagId carries a load
     * type.
     */
    void getListCategoryTag1Success(List<CategoryInfo> categoryInfoList);
    void getListCategoryTag2Success(List<CategoryInfo> categoryInfoList);
    void getListCategoryTag3Success(List<CategoryInfo> categoryInfoList);
    void getListProductsByTagId(int type, List<GoodItem> listDatas);
}
