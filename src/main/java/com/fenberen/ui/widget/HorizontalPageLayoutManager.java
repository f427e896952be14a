/*
 * Lays items out in pages of rows × columns cells and scrolls across the pages horizontally.
 * onLayoutChildren works out the page count, the total width and the cell height and clamps
 * offsetX; scrollHorizontallyBy moves offsetX within 0 to totalWidth minus one page. Both then
 * call fill, which places only the cells that meet the visible window, shifted left by offsetX.
 * The offset, range and extent reported for scrolling are offsetX, totalWidth and one page width,
 * which is what a page-snapping helper measures against. onMeasure takes the height from the first
 * item only when the height is not exact.
 */
package com.fenberen.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A grid of rows x columns items per page, pages side by side, scrolled horizontally (use with
 * PagingScrollHelper to snap to pages). Items fill a page row by row: with 3 rows of 5, items
 * 0-4 form the first row of page 0 and item 15 starts page 1. When the RecyclerView's height is
 * not fixed, a page is rows times the height of the first item.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Both counts are at least 1, so the per-page count and the column width never divide by zero.
     */
    private final int rows;
    private final int columns;
    private int offsetX;
    private int totalWidth;
    private int itemHeight;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Integer division: a 1000px page with 3 columns gives 333px cells and leaves 1px unused at
     * each page's right.
     */
    private int itemWidth() {
        return pageWidth() / columns;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // With an exact height or no items the default measuring applies; otherwise item 0 is
        // measured one column wide with free height.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY || state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        View first = recycler.getViewForPosition(0);
        first.measure(View.MeasureSpec.makeMeasureSpec((width - getPaddingLeft() - getPaddingRight()) / columns,
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Example: a first item 120px high, 2 rows and 8px top and bottom padding give 256.
        int height = first.getMeasuredHeight() * rows + getPaddingTop() + getPaddingBottom();
        recycler.recycleView(first);
        // Under AT_MOST the parent's limit caps this height.
        setMeasuredDimension(width, chooseSize(heightSpec, height, height));
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty adapter drops every view and starts again at the first page.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        int perPage = rows * columns;
        // Ceiling division: 16 items at 15 per page make 2 pages.
        int pages = (getItemCount() + perPage - 1) / perPage;
        totalWidth = pages * pageWidth();
        // Cells share the measured height equally, so in the measured case each is about the first
        // item's height.
        itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        // Clamps the offset after a data or size change, for instance when removed items leave
        // fewer pages.
        offsetX = Math.max(0, Math.min(offsetX, totalWidth - pageWidth()));
        fill(recycler);
    }

    private Rect itemRect(int position) {
        int perPage = rows * columns;
        // Example with 3 rows of 5: position 17 is on page 1 at index 2, so row 0, column 2, and
        // its left is paddingLeft plus one page width plus two cell widths.
        int page = position / perPage;
        int index = position % perPage;
        int left = getPaddingLeft() + page * pageWidth() + (index % columns) * itemWidth();
        int top = getPaddingTop() + (index / columns) * itemHeight;
        return new Rect(left, top, left + itemWidth(), top + itemHeight);
    }

    private void fill(RecyclerView.Recycler recycler) {
        // Every attached view goes to the scrap first; only cells still visible are taken back
        // below.
        detachAndScrapAttachedViews(recycler);
        // The window is in content coordinates, while cell rects start from padding, so layout
        // subtracts offsetX.
        Rect visible = new Rect(offsetX, 0, offsetX + getWidth(), getHeight());
        for (int i = 0; i < getItemCount(); i++) {
            Rect rect = itemRect(i);
            if (!Rect.intersects(visible, rect)) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
            layoutDecorated(view, rect.left - offsetX, rect.top, rect.right - offsetX, rect.bottom);
        }
        // Views of items that scrolled out stay in the scrap until recycled here.
        for (RecyclerView.ViewHolder holder : new java.util.ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The clamp keeps the page range in reach; the distance actually moved is returned, less
        // than dx at either edge, so RecyclerView can tell the end was reached.
        int target = Math.max(0, Math.min(offsetX + dx, totalWidth - pageWidth()));
        int moved = target - offsetX;
        offsetX = target;
        fill(recycler);
        return moved;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        // The scroll range is all pages side by side.
        return totalWidth;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return pageWidth();
    }
}
