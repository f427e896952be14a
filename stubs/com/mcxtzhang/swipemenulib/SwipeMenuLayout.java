// Stands in for com.mcxtzhang.swipemenulib.SwipeMenuLayout (no registry serves it): a row whose first child is
// the content and whose other children form a menu on its right, revealed by swiping left.
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeMenuLayout extends ViewGroup {
    /** The menu left open, closed when another row is touched. */
    private static SwipeMenuLayout sOpen;
    private boolean isIos = true;
    private int menuWidth;
    private float downX, downY, lastX;
    private boolean dragging;
    private final int touchSlop;
    private ValueAnimator anim;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library, this stub does not read the ios, leftSwipe and swipeEnable layout
        // attributes. iOS mode therefore starts on, swiping is always enabled, and the menu can
        // only be on the right.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    /** iOS style: while a menu is open, a touch on another row only closes it. */
    public void setIos(boolean ios) {
        isIos = ios;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0, width = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = i == 0 ? getMeasuredWidth() - getPaddingLeft() - getPaddingRight() : child.getMeasuredWidth();
            child.layout(left, getPaddingTop(), left + w, getPaddingTop() + child.getMeasuredHeight());
            left += w;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = lastX = ev.getRawX();
                downY = ev.getRawY();
                if (sOpen != null && sOpen != this) {
                    sOpen.smoothClose();
                    if (isIos) return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getRawY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    scrollTo(Math.max(0, Math.min(menuWidth, (int) (getScrollX() + lastX - ev.getRawX()))), 0);
                }
                lastX = ev.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Only the scrolled distance decides whether the menu opens or closes here.
                    // The library also settles a fast fling by its speed, which it measures with a
                    // VelocityTracker.
                    if (getScrollX() > menuWidth * 0.3f) smoothExpand();
                    else smoothClose();
                } else if (getScrollX() > 0 && ev.getX() < getWidth() - menuWidth) {
                    smoothClose();
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(ev);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return dragging || super.onTouchEvent(ev);
    }

    private void smoothTo(int x) {
        if (anim != null) anim.cancel();
        anim = ValueAnimator.ofInt(getScrollX(), x).setDuration(150);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                scrollTo((Integer) a.getAnimatedValue(), 0);
            }
        });
        anim.start();
    }

    public void smoothExpand() {
        sOpen = this;
        smoothTo(menuWidth);
    }

    public void smoothClose() {
        if (sOpen == this) sOpen = null;
        smoothTo(0);
    }

    /** Closes at once, without animation. */
    public void quickClose() {
        if (sOpen == this) sOpen = null;
        if (anim != null) anim.cancel();
        scrollTo(0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        quickClose();
        super.onDetachedFromWindow();
    }
}
