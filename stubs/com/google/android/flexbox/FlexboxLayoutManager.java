// Stands in for com.google.android.flexbox.FlexboxLayoutManager (the served flexbox is built on androidx, which
// the support RecyclerView cannot host): lays items out left to right in rows that wrap, scrolling vertically.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexDirection = FlexDirection.ROW, flexWrap = FlexWrap.WRAP;
    /**
     * The library's default alignItems is STRETCH; this stub starts items at the top of their row.
     */
    private int justifyContent = JustifyContent.FLEX_START, alignItems = AlignItems.FLEX_START;
    private int scrollY, contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(int flexDirection) {
        // The value is stored but never read: layout always runs in left-to-right rows, while the
        // library also lays out reversed rows and columns.
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    private int outerWidth(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
    }

    /** Lays out every item: rows fill the width and wrap (unless NOWRAP), then are justified and aligned. */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int y = getPaddingTop(), used = 0;
        List<View> line = new ArrayList<>();
        // Every item is bound and laid out at once, not only those on screen as in the library.
        for (int i = 0; i < state.getItemCount(); i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            int w = outerWidth(v);
            if (flexWrap != FlexWrap.NOWRAP && !line.isEmpty() && used + w > width) {
                y += layoutLine(line, y, width - used);
                line.clear();
                used = 0;
            }
            line.add(v);
            used += w;
        }
        if (!line.isEmpty()) y += layoutLine(line, y, width - used);
        contentHeight = y + getPaddingBottom();
        scrollY = Math.max(0, Math.min(scrollY, contentHeight - getHeight()));
        offsetChildrenVertical(-scrollY);
    }

    private int layoutLine(List<View> line, int top, int free) {
        int height = 0;
        for (View v : line) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
            height = Math.max(height, getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin);
        }
        // An overfull NOWRAP row keeps its widths and runs past the edge; the library shrinks
        // items by their flexShrink.
        free = Math.max(0, free);
        int n = line.size();
        float x = getPaddingLeft(), gap = 0;
        if (justifyContent == JustifyContent.FLEX_END) x += free;
        else if (justifyContent == JustifyContent.CENTER) x += free / 2f;
        else if (justifyContent == JustifyContent.SPACE_BETWEEN && n > 1) gap = free / (float) (n - 1);
        else if (justifyContent == JustifyContent.SPACE_AROUND) {
            gap = free / (float) n;
            x += gap / 2;
        }
        for (View v : line) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
            int h = getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin;
            int t = top + (alignItems == AlignItems.CENTER ? (height - h) / 2 : alignItems == AlignItems.FLEX_END ? height - h : 0);
            int w = outerWidth(v);
            layoutDecoratedWithMargins(v, (int) x, t, (int) x + w, t + h);
            x += w + gap;
        }
        return height;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int to = Math.max(0, Math.min(scrollY + dy, contentHeight - getHeight()));
        int d = to - scrollY;
        scrollY = to;
        offsetChildrenVertical(-d);
        return d;
    }
}
