// Stands in for com.socks.library.KLog (no registry serves it): logs through android.util.Log, tagged with the
// caller's class when no tag is given; several values are joined with spaces.
package com.socks.library;

import android.util.Log;

public final class KLog {
    private KLog() {
    }

    private static String callerTag() {
        StackTraceElement[] st = new Throwable().getStackTrace();
        String c = st.length > 2 ? st[2].getClassName() : "KLog";
        return c.substring(c.lastIndexOf('.') + 1);
    }

    private static String join(Object... objects) {
        StringBuilder sb = new StringBuilder();
        for (Object o : objects) sb.append(sb.length() > 0 ? " " : "").append(o);
        return sb.toString();
    }

    public static void i(Object msg) {
        Log.i(callerTag(), String.valueOf(msg));
    }

    public static void i(String tag, Object... objects) {
        Log.i(tag, join(objects));
    }

    public static void e(Object msg) {
        Log.e(callerTag(), String.valueOf(msg));
    }
}
