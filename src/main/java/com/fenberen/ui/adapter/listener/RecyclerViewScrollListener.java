/*
 * Scroll listener that hides a view after the user scrolls down far enough and shows it again
 * after the user scrolls back up far enough. It keeps a single distance counter. isShow records
 * which callback ran last, and that decides which scroll direction is counted. The counter returns
 * to zero on each toggle, whenever the list reaches the bottom, or when resetScrollDistance() is
 * called.
 */
package com.fenberen.ui.adapter.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public abstract class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private static final int SCROLL_DISTANCE = 300;
    /**
     * Starts true, so the first toggle that can happen is a hide after scrolling down.
     */
    private boolean isShow = true;
    private int totalScrollDistance;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int layoutPosition;
        //根据布局的类别识别第一个Item的位置
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            //适用于瀑布流的布局
            int[] spanCounts = new int[]{0, 1};
            int[] firstPositions = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPositions(spanCounts);
            for (int i = 0; i < firstPositions.length; i++) {
                layoutPosition = firstPositions[i];
            }
        } else {
            //findFirstVisibleItemPosition 方法可找到最上面第一个可见的item的位置。
            layoutPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        }


        // Only movement that could flip the current state accumulates: downward while shown,
        // upward while hidden. Movement in the other direction is ignored and does not reduce the
        // total.
        if ((dy > 0 && isShow) || (dy < 0 && !isShow)) {
            totalScrollDistance += dy;
        }
        // The hide threshold is 250 px (300 - 50). For example, scrolls of 120 and then 140 reach
        // 260 and hide. Showing again needs more than 100 px of upward scrolling.
        if (totalScrollDistance > SCROLL_DISTANCE - 50 && isShow) {
            this.hide();
            isShow = false;
            totalScrollDistance = 0;
        } else if (totalScrollDistance < -100 && !isShow) {
            this.show();
            isShow = true;
            totalScrollDistance = 0;
        }

        // At the bottom the counter is cleared, so partial distance gathered there never carries
        // over into the next toggle.
        if (!recyclerView.canScrollVertically(1)) {
            totalScrollDistance = 0;
        }

    }

    public void resetScrollDistance() {
        totalScrollDistance = 0;
    }

    public abstract void hide();

    public abstract void show();

}
