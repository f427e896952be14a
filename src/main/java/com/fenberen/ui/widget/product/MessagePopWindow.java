package com.fenberen.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;

/**
 * Base of the centred message windows (layout dialog_message: title, optional picture, text, one
 * button, close icon). A subclass fills the views in fill() and acts in onConfirm(); the button
 * then closes the window. Call builder() before show() and the setters.
 */
public abstract class MessagePopWindow extends View implements View.OnClickListener {

    public Context context;
    private Dialog dialog;
    protected TextView tv_dialog_message_title, tv_dialog_message_content, tv_dialog_message_ok;
    protected ImageView iv_dialog_message_pic;

    public MessagePopWindow(Context context) {
        super(context);
        this.context = context;
    }

    public MessagePopWindow builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        tv_dialog_message_title = (TextView) view.findViewById(R.id.tv_dialog_message_title);
        tv_dialog_message_content = (TextView) view.findViewById(R.id.tv_dialog_message_content);
        tv_dialog_message_ok = (TextView) view.findViewById(R.id.tv_dialog_message_ok);
        iv_dialog_message_pic = (ImageView) view.findViewById(R.id.iv_dialog_message_pic);
        tv_dialog_message_ok.setOnClickListener(this);
        view.findViewById(R.id.iv_dialog_message_cancel).setOnClickListener(this);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        fill();
        return this;
    }

    /**
     * Sets title, text, button label (and picture) of the window.
     */
    protected abstract void fill();

    /**
     * What the button does before the window closes.
     */
    protected abstract void onConfirm();

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_message_ok) {
            onConfirm();
        }
        closePopWindow();
    }

    public void closePopWindow() {
        dialog.dismiss();
    }

    public MessagePopWindow setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public MessagePopWindow setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
