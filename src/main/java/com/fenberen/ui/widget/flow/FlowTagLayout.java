/*
 * Arranges the views of a ListAdapter in wrapping rows and keeps the selected positions in sync
 * with the children's selected state. setAdapter registers an observer, so any change notification
 * runs reloadData, which rebuilds every child and reseeds the selection. Each child's click goes
 * to onTagTapped, which either forwards it or edits the selection by checkedMode, then calls
 * refreshSelection. onMeasure and onLayout share the static flow pass, so the rows laid out match
 * the measured size.
 */
package com.fenberen.ui.widget.flow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tags laid out left to right, wrapping to a new row when one is full. The tags are the views of a
 * ListAdapter (reloaded when it notifies a change). A tap selects according to the checked mode;
 * selected tags are setSelected(true), so their selectors show the state.
 */
public class FlowTagLayout extends ViewGroup {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    /**
     * 8 dp in pixels, e.g. 16 at density 2; used both between tags in a row and between rows.
     */
    private final int spacing;
    private ListAdapter adapter;
    private DataSetObserver observer;
    private int checkedMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Positions double as child indexes because reloadData adds one child per adapter position, in
     * order.
     */
    private final List<Integer> selected = new ArrayList<>();
    private OnTagSelectListener onTagSelectListener;
    private OnTagClickListener onTagClickListener;

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * FLOW_TAG_CHECKED_NONE (taps go to OnTagClickListener), _SINGLE (a tap selects its tag
     * only, also when it was selected already) or _MULTI (a tap toggles its tag).
     */
    public void setTagCheckedMode(int checkedMode) {
        this.checkedMode = checkedMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops the old adapter's notifications from rebuilding this layout.
        if (this.adapter != null && observer != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }
            };
            adapter.registerDataSetObserver(observer);
        }
        reloadData();
    }

    private void reloadData() {
        removeAllViews();
        // Selections made by taps are dropped on every reload; only an adapter implementing
        // OnInitSelectedPosition can restore them.
        selected.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so each position gets a freshly created view.
            View view = adapter.getView(i, null, this);
            addView(view);
            if (adapter instanceof OnInitSelectedPosition && ((OnInitSelectedPosition) adapter).isSelectedPosition(i)) {
                selected.add(i);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(v, position);
                }
            });
        }
        refreshSelection();
    }

    private void onTagTapped(View view, int position) {
        if (checkedMode == FLOW_TAG_CHECKED_NONE) {
            if (onTagClickListener != null) {
                onTagClickListener.onItemClick(this, view, position);
            }
            return;
        }
        if (checkedMode == FLOW_TAG_CHECKED_SINGLE) {
            // Tapping the tag that is already selected keeps it selected and still notifies the
            // listener.
            selected.clear();
            selected.add(position);
        } else if (!selected.remove(Integer.valueOf(position))) {
            selected.add(position);
            Collections.sort(selected);
        }
        refreshSelection();
        if (onTagSelectListener != null) {
            onTagSelectListener.onItemSelect(this, new ArrayList<>(selected));
        }
    }

    private void refreshSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected.contains(i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        // A bounded width caps each child at the layout width, so no single tag is wider than a
        // row; heights are left unconstrained.
        measureChildren(MeasureSpec.makeMeasureSpec(width, bounded ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // An unbounded width never wraps, giving a single row.
        int[] size = flow(this, bounded ? width : Integer.MAX_VALUE, spacing, false);
        // An exact width is kept as given; otherwise the widest row plus padding is reported.
        setMeasuredDimension(bounded && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : size[0],
                resolveSize(size[1], heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(this, r - l, spacing, true);
    }

    /**
     * Places the measured visible children of parent in rows no wider than width (padding
     * included), spacing pixels apart; lays them out when layout is true. Returns the width and
     * height the rows take.
     */
    public static int[] flow(ViewGroup parent, int width, int spacing, boolean layout) {
        int left = parent.getPaddingLeft();
        int right = width - parent.getPaddingRight();
        int x = left;
        int y = parent.getPaddingTop();
        int rowHeight = 0;
        int maxRight = left;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The x > left test keeps at least one tag per row, so an over-wide tag is never
            // pushed down to leave an empty row. Example with width 300, no padding and spacing 8:
            // tags of width 100 go at x 0 and 108; the third would end at 316 > 300, so it wraps
            // to x 0, one row height plus 8 lower.
            if (x > left && x + w > right) {
                x = left;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            // Uses x + w so the spacing after a row's last tag is not counted in the width.
            maxRight = Math.max(maxRight, x + w);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
        return new int[]{maxRight + parent.getPaddingRight(), y + rowHeight + parent.getPaddingBottom()};
    }
}
