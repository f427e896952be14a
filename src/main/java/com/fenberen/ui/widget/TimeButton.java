package com.fenberen.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;

/**
 * Count-down button for SMS codes. start() disables it and shows the seconds left
 * ("119秒" with setTextAfter("秒")); at zero it shows the text set by setTextBefore and is enabled
 * again. Clicks go to the listener only: the host calls start() once the code was sent.
 * A count-down outlives the screen: onCreate() of a button with the same id resumes it.
 */
public class TimeButton extends Button {

    // View id -> elapsedRealtime at which that button's count-down ends.
    private static final Map<Integer, Long> END_TIMES = new HashMap<>();

    private long length = 60 * 1000;
    private String textAfter = "秒";
    private String textBefore = "获取验证码";
    private boolean counting;
    // Set by start() on this button and cleared at zero; a count-down resumed by onCreate() does
    // not set it.
    private boolean started;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Resumes a count-down that a button with this id started earlier and has not finished.
     */
    public void onCreate() {
        Long end = END_TIMES.get(getId());
        if (end != null && end > SystemClock.elapsedRealtime()) {
            counting = true;
            update();
        }
    }

    public TimeButton setTextAfter(String textAfter) {
        this.textAfter = textAfter;
        return this;
    }

    /**
     * The text shown while no count-down runs; it is shown at once unless one runs.
     */
    public TimeButton setTextBefore(String textBefore) {
        this.textBefore = textBefore;
        if (!counting) {
            setText(textBefore);
        }
        return this;
    }

    /**
     * Count-down length in milliseconds.
     */
    public TimeButton setLength(long length) {
        this.length = length;
        return this;
    }

    /**
     * Starts (or restarts) the count-down.
     */
    public void start() {
        END_TIMES.put(getId(), SystemClock.elapsedRealtime() + length);
        counting = true;
        started = true;
        handler.removeCallbacks(tick);
        update();
    }

    private void update() {
        Long end = END_TIMES.get(getId());
        long left = end == null ? 0 : end - SystemClock.elapsedRealtime();
        if (left <= 0) {
            END_TIMES.remove(getId());
            counting = false;
            started = false;
            setText(textBefore);
            setEnabled(true);
            return;
        }
        setEnabled(false);
        setText((left + 999) / 1000 + textAfter);
        // Next tick at the next whole second.
        handler.postDelayed(tick, (left - 1) % 1000 + 1);
    }

    /**
     * A count-down started on this button keeps it disabled, so a phone-field watcher cannot
     * enable it early; it enables itself at zero.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled && !started);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (counting) {
            handler.removeCallbacks(tick);
            update();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
