package com.fenberen.ui.widget;

import android.support.v7.widget.RecyclerView;

/**
 * Makes a RecyclerView scroll a page (its own width or height) at a time: a fling moves one page
 * in its direction, a drag settles on the nearest page. The listener hears the page index after
 * each move to a new page.
 */
public class PagingScrollHelper {

    private RecyclerView recyclerView;
    private onPageChangeListener onPageChangeListener;
    private boolean horizontal = true;
    private int page;

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public void setUpRecycleView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                int velocity = horizontal ? velocityX : velocityY;
                int start = offset() / Math.max(1, pageSize());
                scrollToPage(velocity > 0 ? start + 1 : start);
                return true;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE || pageSize() == 0) {
                    return;
                }
                int nearest = (offset() + pageSize() / 2) / pageSize();
                if (Math.min(nearest * pageSize(), maxOffset()) != offset()) {
                    scrollToPage(nearest);
                } else if (nearest != page) {
                    page = nearest;
                    if (onPageChangeListener != null) {
                        onPageChangeListener.onPageChange(page);
                    }
                }
            }
        });
        updateLayoutManger();
    }

    /**
     * Takes the scroll direction from the current layout manager and starts again at page 0.
     */
    public void updateLayoutManger() {
        RecyclerView.LayoutManager manager = recyclerView == null ? null : recyclerView.getLayoutManager();
        if (manager != null) {
            horizontal = manager.canScrollHorizontally();
        }
        page = 0;
    }

    /**
     * Shows page index at once.
     */
    public void scrollToPosition(int index) {
        if (recyclerView == null) {
            return;
        }
        int delta = index * pageSize() - offset();
        recyclerView.scrollBy(horizontal ? delta : 0, horizontal ? 0 : delta);
        page = index;
    }

    private void scrollToPage(int index) {
        int last = Math.max(0, (range() - 1) / Math.max(1, pageSize()));
        int delta = Math.min(Math.max(0, Math.min(index, last)) * pageSize(), maxOffset()) - offset();
        recyclerView.smoothScrollBy(horizontal ? delta : 0, horizontal ? 0 : delta);
    }

    private int pageSize() {
        return horizontal ? recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()
                : recyclerView.getHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom();
    }

    private int offset() {
        return horizontal ? recyclerView.computeHorizontalScrollOffset() : recyclerView.computeVerticalScrollOffset();
    }

    /** The furthest the list can scroll: the last page may be shorter than a page. */
    private int maxOffset() {
        return Math.max(0, range() - (horizontal ? recyclerView.computeHorizontalScrollExtent()
                : recyclerView.computeVerticalScrollExtent()));
    }

    private int range() {
        return horizontal ? recyclerView.computeHorizontalScrollRange() : recyclerView.computeVerticalScrollRange();
    }
}
