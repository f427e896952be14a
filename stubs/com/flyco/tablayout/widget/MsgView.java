// Stands in for com.flyco.tablayout.widget.MsgView (no registry serves it): a small badge whose background
// colour is painted as a pill.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {
    private final GradientDrawable bg = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(11);
        setTextColor(0xFFFFFFFF);
        bg.setColor(0xFFF43530);
        bg.setCornerRadius(1000);
        setBackground(bg);
    }

    @Override
    public void setBackgroundColor(int color) {
        bg.setColor(color);
        invalidate();
    }
}
