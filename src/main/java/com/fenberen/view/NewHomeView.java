/*
 * Extends BaseLoadView, not PullAndMoreView, with one callback delivering a list of HomeForumItem
 * entries.
 */
package com.fenberen.view;

import com.fenberen.entity.home.HomeForumItem;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface NewHomeView extends BaseLoadView {
    void getForumDataSuccess(List<HomeForumItem> listDatas);
}
