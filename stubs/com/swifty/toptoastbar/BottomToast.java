// Stands in for com.swifty.toptoastbar.BottomToast (no registry serves it): a message bar laid over the bottom
// of a view group for duration ms, then removed; without a group it falls back to a Toast.
package com.swifty.toptoastbar;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class BottomToast {
    private final ViewGroup group;
    private final String msg;
    private final int duration;
    private int background = 0xFF323232;

    protected BottomToast(ViewGroup group, String msg, int duration) {
        this.group = group;
        this.msg = msg;
        this.duration = duration;
    }

    public static BottomToast make(ViewGroup group, String msg, int duration) {
        return new BottomToast(group, msg, duration);
    }

    protected boolean atTop() {
        return false;
    }

    public BottomToast setBackground(int color) {
        background = color;
        return this;
    }

    public void show() {
        if (group == null) {
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                Toast.makeText(app, msg, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            } catch (Exception ignored) {
                // no application to show it in
            }
            return;
        }
        final TextView bar = new TextView(group.getContext());
        int pad = (int) (10 * group.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(0xFFFFFFFF);
        bar.setBackgroundColor(background);
        bar.setText(msg);
        int w = ViewGroup.LayoutParams.MATCH_PARENT, h = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (group instanceof FrameLayout) {
            group.addView(bar, new FrameLayout.LayoutParams(w, h, atTop() ? Gravity.TOP : Gravity.BOTTOM));
        } else if (group instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
            lp.addRule(atTop() ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            group.addView(bar, lp);
        } else {
            group.addView(bar, atTop() ? 0 : group.getChildCount(), new ViewGroup.LayoutParams(w, h));
        }
        bar.postDelayed(new Runnable() {
            @Override
            public void run() {
                group.removeView(bar);
            }
        }, duration);
    }
}
