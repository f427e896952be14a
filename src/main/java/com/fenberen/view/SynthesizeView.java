/*
 * Callbacks on PullAndMoreView deliver advertising items, a HomeForumItem, and category data.
 */
package com.fenberen.view;

import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.entity.home.HomeForumItem;
import com.fenberen.entity.homeforum.ForumCategory;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface SynthesizeView extends PullAndMoreView {
    void getAdvertisingDataSuccess(List<AdvertisingItem> advertisingItems);

    void getSynthesizeDataSuccess(HomeForumItem homeForumItem);

    /**
     * adata is an untyped List<Object>, and the selected category and its subcategories arrive
     * alongside the full category list.
     */
    void getCategorySuccess(List<Object> adata, List<ForumCategory> categories, ForumCategory selectCategory, List<ForumCategory> subCategories);
}
