// Stands in for com.chad.library.adapter.base.listener.SimpleClickListener (no registry serves it): a touch
// listener for a RecyclerView of a BaseQuickAdapter that reports taps and long presses on items and on the
// child views registered with BaseViewHolder.addOnClickListener.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector mGestureDetector;

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    dispatch(rv, ev, false);
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent ev) {
                    dispatch(rv, ev, true);
                }
            });
        }
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    private void dispatch(RecyclerView rv, MotionEvent ev, boolean longPress) {
        View item = rv.findChildViewUnder(ev.getX(), ev.getY());
        if (item == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) return;
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(item);
        int position = holder.getLayoutPosition();
        if (holder instanceof BaseViewHolder) {
            for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                View child = item.findViewById(id);
                if (child != null && child.isShown() && inView(child, ev)) {
                    // In this stub, a long press on a child registered for clicks reports a child
                    // long click, while the library does so only for ids added with
                    // addOnLongClickListener.
                    if (longPress) onItemChildLongClick(adapter, child, position);
                    else onItemChildClick(adapter, child, position);
                    return;
                }
            }
        }
        if (longPress) onItemLongClick(adapter, item, position);
        else onItemClick(adapter, item, position);
    }

    private static boolean inView(View v, MotionEvent ev) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        float x = ev.getRawX() - at[0], y = ev.getRawY() - at[1];
        return x >= 0 && y >= 0 && x < v.getWidth() && y < v.getHeight();
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
}
