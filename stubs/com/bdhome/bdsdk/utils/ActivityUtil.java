// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// Starts a screen with its extras bundle and the app's forward slide transition.
package com.bdhome.bdsdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenberen.R;

public class ActivityUtil {

    /** Starts cls with the bundle (may be null) as extras and slides it in. */
    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /** Same start as startActivity; kept as a separate entry for the product list callers. */
    public static void startActivity2(Activity activity, Class<?> cls, Bundle bundle) {
        startActivity(activity, cls, bundle);
    }

    /** Starts cls and finishes the caller, so Back skips it. */
    public static void startActivityWithFinish(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        activity.finish();
        // Must follow finish() so that it replaces the default exit transition.
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }
}
