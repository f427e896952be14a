/*
 * It declares the same advertising and HomeForumItem callbacks as SynthesizeView, without its
 * category callback.
 */
package com.fenberen.view;

import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.entity.home.HomeForumItem;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface ZongHeView extends PullAndMoreView {
    void getAdvertisingDataSuccess(List<AdvertisingItem> advertisingItems);

    void getSynthesizeDataSuccess(HomeForumItem homeForumItem);
}
