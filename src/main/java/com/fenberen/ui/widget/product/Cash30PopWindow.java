/*
 * Shows a centred prompt dialog with a confirm button and a close icon. Confirming starts
 * MyCashListActivity and then dismisses the dialog; the close icon only dismisses it. builder()
 * must be called before show(), closePopWindow() or the cancel setters, because it creates the
 * dialog they use.
 */
package com.fenberen.ui.widget.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.entity.coupon.MessageData;
import com.fenberen.ui.activity.cash.MyCashListActivity;

/**
 * 居中提示弹窗，确认后跳转到 MyCashListActivity
 *
 */
public class Cash30PopWindow extends View implements View.OnClickListener {

    public Context context;

    private Dialog dialog;

    private Display display;

    private MessageData messageData;

    private TextView tv_dialog_cash_ok;
    private ImageView iv_dialog_cash_cancel;

    /**
     * Keeps the default display so that builder() can stretch the layout to the screen width.
     */
    public Cash30PopWindow(Context context, MessageData messageData) {
        super(context);
        this.context = context;
        this.messageData = messageData;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public Cash30PopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_cash30, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 获取自定义Dialog布局中的控件
        tv_dialog_cash_ok = (TextView) view.findViewById(R.id.tv_dialog_cash_ok);
        iv_dialog_cash_cancel = (ImageView) view.findViewById(R.id.iv_dialog_cash_cancel);

        tv_dialog_cash_ok.setOnClickListener(this);
        iv_dialog_cash_cancel.setOnClickListener(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Centre gravity, together with the zero x and y offsets below, places the dialog exactly
        // in the middle of the screen.
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // SOFT_INPUT_ADJUST_NOTHING stops the window from resizing or moving when a keyboard
        // appears.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // A transparent window background lets only the inflated layout's own drawing show around
        // the content.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);

        // Returns this so calls can be chained, e.g.
        // builder().setCanceledOnTouchOutside(false).show().
        return this;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_dialog_cash_ok:
                // The context is cast to Activity, so the constructor must be given an Activity or
                // this cast throws ClassCastException. The dialog is dismissed after the new
                // screen has been started.
                ActivityUtil.startActivity((Activity) context, MyCashListActivity.class, null);
                closePopWindow();
                break;
            case R.id.iv_dialog_cash_cancel:
                closePopWindow();
                break;
        }
    }

    public void closePopWindow() {
        dialog.dismiss();
    }

    public Cash30PopWindow setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public Cash30PopWindow setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }


    /**
     * 显示
     */
    public void show() {
        dialog.show();
    }

}
