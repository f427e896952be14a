// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// ScrollView with an elastic edge: dragging past the top or bottom pulls the content along by half
// the finger's travel, and on release it springs back.
package com.bdhome.bdsdk.widget.other;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class ElasticScrollView extends ScrollView {

    private View inner;
    private float lastY;
    private boolean dragging;
    /** The child's layout position before it was pulled; empty while not pulled. */
    private final Rect normal = new Rect();

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            inner = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (inner == null && getChildCount() > 0) {
            inner = getChildAt(0);
        }
        if (inner != null) {
            handle(ev);
        }
        return super.onTouchEvent(ev);
    }

    private void handle(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                int delta = dragging ? (int) (lastY - y) : 0;
                lastY = y;
                dragging = true;
                if (atEdge()) {
                    if (normal.isEmpty()) {
                        normal.set(inner.getLeft(), inner.getTop(), inner.getRight(), inner.getBottom());
                    }
                    int offset = delta / 2;
                    inner.layout(inner.getLeft(), inner.getTop() - offset, inner.getRight(), inner.getBottom() - offset);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                springBack();
                break;
            default:
                break;
        }
    }

    /** At the top or the bottom (or the content fits), where a drag stretches instead of scrolling. */
    private boolean atEdge() {
        int range = inner.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        return scrollY == 0 || scrollY >= range;
    }

    private void springBack() {
        if (normal.isEmpty()) {
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(0, 0, inner.getTop() - normal.top, 0);
        animation.setDuration(200);
        inner.startAnimation(animation);
        inner.layout(normal.left, normal.top, normal.right, normal.bottom);
        normal.setEmpty();
    }
}
