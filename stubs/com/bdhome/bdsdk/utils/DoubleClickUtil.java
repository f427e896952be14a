// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// Guards against repeated taps: a second call within the interval is refused.
package com.bdhome.bdsdk.utils;

import android.os.SystemClock;

public class DoubleClickUtil {

    /** Calls closer together than this (ms) count as a double click. */
    public static final long INTERVAL = 500;

    private static long lastClickTime;
    private static long lastBackTime;

    /**
     * True when the previous accepted click was less than INTERVAL ago: the caller should ignore
     * this click. A refused click does not restart the interval. Time is SystemClock.uptimeMillis(),
     * which wall-clock changes do not move.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        if (isDouble(now, lastClickTime)) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Same rule with its own clock, for back presses, so a recent button tap does not decide
     * whether Back counts as a double press.
     */
    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.uptimeMillis();
        if (isDouble(now, lastBackTime)) {
            return true;
        }
        lastBackTime = now;
        return false;
    }

    /**
     * Two real taps never share a millisecond, so an elapsed time of 0 (a clock that has not
     * moved, as in a host with a paused clock) or a clock that went back is not a double click.
     */
    private static boolean isDouble(long now, long last) {
        long elapsed = now - last;
        return last != 0 && elapsed > 0 && elapsed < INTERVAL;
    }
}
