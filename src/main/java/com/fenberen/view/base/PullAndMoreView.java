/*
 * Adds three signals to the page-state contract: stop refreshing, load-more failed, and no more
 * data.
 */
package com.fenberen.view.base;

public interface PullAndMoreView extends BaseLoadView{
    void stopRefresh();

    void loadMoreFail();

    void loadNoMore();
}
