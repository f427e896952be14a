// Stands in for com.allen.library.SuperTextView (no registry serves it): a row with a left icon and text, a
// centred text, and a right text and icon. android:text, when set, is the left text.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final ImageView leftIcon, rightIcon;
    private final TextView leftText, centerText, rightText;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        leftIcon = icon();
        leftText = text(0, Gravity.START);
        centerText = text(1, Gravity.CENTER);
        rightText = text(0, Gravity.END);
        rightIcon = icon();
        // This stub reads only android:text from the layout, as the left text, so the library's
        // own SuperTextView attributes for texts and icons have no effect here.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        setLeftString(ta.getText(0));
        ta.recycle();
    }

    private ImageView icon() {
        ImageView v = new ImageView(getContext());
        v.setVisibility(GONE);
        addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return v;
    }

    private TextView text(float weight, int gravity) {
        TextView v = new TextView(getContext());
        v.setGravity(gravity);
        addView(v, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return v;
    }

    public SuperTextView setLeftString(CharSequence s) {
        leftText.setText(s);
        return this;
    }

    public SuperTextView setCenterString(CharSequence s) {
        centerText.setText(s);
        return this;
    }

    public SuperTextView setRightString(CharSequence s) {
        rightText.setText(s);
        return this;
    }

    private static SuperTextView show(SuperTextView t, ImageView v, Drawable d) {
        v.setImageDrawable(d);
        v.setVisibility(d == null ? GONE : VISIBLE);
        return t;
    }

    public SuperTextView setLeftIcon(Drawable d) {
        return show(this, leftIcon, d);
    }

    public SuperTextView setRightIcon(Drawable d) {
        return show(this, rightIcon, d);
    }

    public SuperTextView setRightIcon(int res) {
        return setRightIcon(getResources().getDrawable(res));
    }
}
