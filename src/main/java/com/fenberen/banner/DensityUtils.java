package com.fenberen.banner;

import android.content.Context;

/**
 * dp 与 px 的换算 (banner 指示点的边距).
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
