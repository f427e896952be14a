// Stands in for com.swifty.toptoastbar.TopToast (no registry serves it): a message bar laid over the top of a
// view group for a while; without a group it falls back to a Toast.
package com.swifty.toptoastbar;

import android.view.ViewGroup;

public class TopToast extends BottomToast {
    protected TopToast(ViewGroup group, String msg, int duration) {
        super(group, msg, duration);
    }

    public static TopToast make(ViewGroup group, String msg, int duration) {
        return new TopToast(group, msg, duration);
    }

    @Override
    protected boolean atTop() {
        return true;
    }
}
