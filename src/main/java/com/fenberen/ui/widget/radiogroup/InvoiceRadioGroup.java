package com.fenberen.ui.widget.radiogroup;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The option group of the invoice forms (invoice content, type): a MultiLineRadioGroup of plain
 * text options with its own listener type.
 */
public class InvoiceRadioGroup extends MultiLineRadioGroup {

    private OnCheckedChangedListener onCheckedChangedListener;

    public interface OnCheckedChangedListener {
        void onItemChecked(InvoiceRadioGroup radioGroup, int index, boolean checked);
    }

    public InvoiceRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        this.onCheckedChangedListener = listener;
    }

    public void addAll(String[] texts) {
        for (String text : texts) {
            addItem(text);
        }
    }

    @Override
    protected void notifyChecked(int index, boolean checked) {
        if (onCheckedChangedListener != null) {
            onCheckedChangedListener.onItemChecked(this, index, checked);
        }
    }
}
