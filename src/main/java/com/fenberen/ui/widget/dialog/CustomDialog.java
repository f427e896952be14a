package com.fenberen.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;

/**
 * A confirmation dialog: a hint and a left and a right button (layout dialog_custom). The views
 * exist from construction, so the setters work before or after show().
 */
public class CustomDialog extends Dialog {

    private final TextView tvHint;
    private final TextView tvLeft;
    private final TextView tvRight;

    public CustomDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.dialog_custom);
        tvHint = (TextView) findViewById(R.id.tv_custom_dialog_hint);
        tvLeft = (TextView) findViewById(R.id.tv_custom_dialog_left);
        tvRight = (TextView) findViewById(R.id.tv_custom_dialog_right);
    }

    public void setHintText(String text) {
        tvHint.setText(text);
    }

    /**
     * Label and click action of the left button; the action decides whether to dismiss.
     */
    public void setLeftButton(String text, View.OnClickListener listener) {
        tvLeft.setText(text);
        tvLeft.setOnClickListener(listener);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        tvRight.setText(text);
        tvRight.setOnClickListener(listener);
    }
}
