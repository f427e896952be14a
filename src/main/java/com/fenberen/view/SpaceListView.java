package com.fenberen.view;

import com.fenberen.entity.filter.FilterItem;
import com.fenberen.entity.filter.FilterSection;
import com.fenberen.entity.space.SpaceGroupItem;
import com.fenberen.entity.space.SpaceModelItem;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface SpaceListView extends PullAndMoreView {

    /**
     * Both callbacks share type, sections and filterItems; only the item list type differs.
     */
    void getDataSuccess(int type, List<SpaceModelItem> items, List<FilterSection> sections, List<FilterItem> filterItems);
    void getGroupDataSuccess(int type, List<SpaceGroupItem> items, List<FilterSection> sections, List<FilterItem> filterItems);
}
