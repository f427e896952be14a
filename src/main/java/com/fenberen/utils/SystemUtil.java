package com.fenberen.utils;

import android.os.Build;

/**
 * Device facts reported with each request: OS version, model and maker.
 */
public class SystemUtil {

    /**
     * e.g. "9"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * e.g. "Pixel 3"
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * e.g. "google"
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
