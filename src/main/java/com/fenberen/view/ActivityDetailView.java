/*
 * One callback handing a single news item to the implementer.
 */
package com.fenberen.view;

import com.fenberen.entity.personal.NewsListInfo;
import com.fenberen.view.base.BaseLoadView;

public interface ActivityDetailView extends BaseLoadView {
    void getMessageDataSuccess(NewsListInfo info);
}
