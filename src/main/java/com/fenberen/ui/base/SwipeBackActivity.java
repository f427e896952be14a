package com.fenberen.ui.base;

import android.view.MotionEvent;

/**
 * Screen that is left with a swipe to the right begun at its left edge, as with the back key.
 */
public class SwipeBackActivity extends BaseActivity {

    private float downX;
    private float downY;
    private boolean fromEdge;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float density = getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                fromEdge = downX < 24 * density;
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                // Mostly horizontal and at least a third of the screen wide.
                if (fromEdge && dx > getWindow().getDecorView().getWidth() / 3f
                        && Math.abs(ev.getY() - downY) < dx / 2) {
                    fromEdge = false;
                    onBackPressed();
                    return true;
                }
                fromEdge = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
