/*
 * Callbacks delivering advertising items, a combined forum item, and forum categories split into
 * four parts.
 */
package com.fenberen.view;

import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.entity.home.HomeForumItem;
import com.fenberen.entity.homeforum.ForumCategory;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface CaseView extends PullAndMoreView {
    void getAdvertisingDataSuccess(List<AdvertisingItem> advertisingItems);
    void getSynthesizeDataSuccess(HomeForumItem homeForumItem);
    /**
     * categoryList is an untyped Object list, while the other three arguments use ForumCategory,
     * one of them a single category.
     */
    void getCategorySuccess(List<Object> categoryList, List<ForumCategory> forumCategories, ForumCategory forumCategory, List<ForumCategory> forumCategoryList);
}
