/*
 * Scroll listener whose subclasses toggle a view: show() runs on each scroll event that ends with
 * the list unable to move further down, and hide() runs on every other event.
 */
package com.fenberen.ui.adapter.listener;

import android.support.v7.widget.RecyclerView;

public abstract class RecyclerScrollBottomListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        //不能再向下滚动就是滑到底了
        if (!recyclerView.canScrollVertically(1)) {
            // This runs on every scroll event while the list sits at the bottom, not just once, so
            // show() must tolerate repeated calls.
            show();
        } else {
            hide();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    public abstract void show();

    public abstract void hide();

}
