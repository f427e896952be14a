// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// Screen metrics: dp to pixels and the display width.
package com.bdhome.bdsdk.utils;

import android.content.Context;

public class CompatUtils {

    /** dp to whole pixels, rounded: 30dp at density 3 is 90px. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Width of the display in pixels. */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
