/*
 * Delivers browsing history entries to a pull-and-more view and confirms deletion with no payload.
 */
package com.fenberen.view;

import com.fenberen.entity.personal.BrowsingHistoryData;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface BrowsingHistoryView extends PullAndMoreView {
    void getDataSuccess(List<BrowsingHistoryData> browsingHistoryData);
    void deleteSuccess();
}
