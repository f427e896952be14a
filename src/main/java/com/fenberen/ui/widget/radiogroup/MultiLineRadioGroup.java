package com.fenberen.ui.widget.radiogroup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.entity.product.Minutia;
import com.fenberen.ui.widget.flow.FlowTagLayout;

import java.util.List;

/**
 * Single-choice options laid out in wrapping rows (product minutiae such as colour or size).
 * Child i is the option added i-th. A tap on an option checks it (unchecking the one checked
 * before) or, when it was checked, unchecks it; the listener hears about taps only, not about
 * setItemChecked.
 */
public class MultiLineRadioGroup extends ViewGroup {

    private static final int RED = 0xFFF44336;
    private static final int TEXT = 0xFF333333;
    private static final int DISABLED = 0xFFBDBDBD;

    private final float density;
    private int checkedIndex = -1;
    private OnCheckedChangedListener onCheckedChangedListener;

    public interface OnCheckedChangedListener {
        void onItemChecked(MultiLineRadioGroup radioGroup, int index, boolean checked);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        this.onCheckedChangedListener = listener;
    }

    /**
     * Adds one option per minutia, labelled with its name.
     */
    public void addAll(List<Minutia> minutias) {
        for (Minutia minutia : minutias) {
            addItem(minutia.getMinutiaName());
        }
    }

    /**
     * Adds an option labelled text and returns its index.
     */
    public int addItem(String text) {
        final TextView item = new TextView(getContext());
        int h = (int) (12 * density);
        int v = (int) (5 * density);
        item.setPadding(h, v, h, v);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(13);
        item.setText(text);
        item.setTextColor(new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_selected}, {}},
                new int[]{DISABLED, RED, TEXT}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, frame(RED));
        background.addState(new int[]{}, frame(0xFFE0E0E0));
        item.setBackground(background);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = indexOfChild(view);
                boolean checked = index != checkedIndex;
                setItemChecked(checked ? index : -1);
                notifyChecked(index, checked);
            }
        });
        addView(item);
        return getChildCount() - 1;
    }

    private GradientDrawable frame(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(0xFFFFFFFF);
        d.setCornerRadius(3 * density);
        d.setStroke(Math.max(1, (int) density), color);
        return d;
    }

    /**
     * Checks option index and unchecks the others; -1 (or any index without an option)
     * unchecks all.
     */
    public void setItemChecked(int index) {
        checkedIndex = index >= 0 && index < getChildCount() ? index : -1;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == checkedIndex);
        }
    }

    /**
     * A disabled option shows greyed and ignores taps.
     */
    public void setItemEnable(int index, boolean enable) {
        if (index >= 0 && index < getChildCount()) {
            getChildAt(index).setEnabled(enable);
        }
    }

    protected void notifyChecked(int index, boolean checked) {
        if (onCheckedChangedListener != null) {
            onCheckedChangedListener.onItemChecked(this, index, checked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        measureChildren(MeasureSpec.makeMeasureSpec(width, bounded ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int[] size = FlowTagLayout.flow(this, bounded ? width : Integer.MAX_VALUE, (int) (10 * density), false);
        setMeasuredDimension(bounded ? width : size[0], resolveSize(size[1], heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        FlowTagLayout.flow(this, r - l, (int) (10 * density), true);
    }
}
