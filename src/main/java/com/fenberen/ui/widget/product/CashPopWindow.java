/*
 * Shows a centred dialog that displays the message text from a MessageData, with a confirm button
 * and a close icon. Confirming starts MyCashListActivity and dismisses the dialog; the close icon
 * only dismisses it. builder() must run before show(), closePopWindow() or the cancel setters,
 * because it creates the dialog, and it is also where the message text is filled in.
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
 * 显示消息内容的居中弹窗，确认后跳转到 MyCashListActivity
 *
 */
public class CashPopWindow extends View implements View.OnClickListener {

    public Context context;

    private Dialog dialog;

    private Display display;

    private TextView tv_dialog_cash_ok;
    private ImageView iv_dialog_cash_cancel;

    private TextView tv_dialog_cash_price;

    private MessageData messageData;

    /**
     * Keeps the message for builder() and captures the default display for the width setting.
     */
    public CashPopWindow(Context context, MessageData messageData) {
        super(context);
        this.context = context;
        this.messageData = messageData;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public CashPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_cash, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 获取自定义Dialog布局中的控件

        tv_dialog_cash_price = (TextView) view.findViewById(R.id.tv_dialog_cash_price);

        tv_dialog_cash_ok = (TextView) view.findViewById(R.id.tv_dialog_cash_ok);
        iv_dialog_cash_cancel = (ImageView) view.findViewById(R.id.iv_dialog_cash_cancel);

        tv_dialog_cash_ok.setOnClickListener(this);
        iv_dialog_cash_cancel.setOnClickListener(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Centre gravity, together with the zero x and y offsets below, keeps the dialog in the
        // middle of the screen.
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window does not resize or move when a keyboard appears.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);

        // The text is read once, here, so messageData must be non-null when builder() runs. Later
        // changes to it are not reflected.
        tv_dialog_cash_price.setText(messageData.getMessageContent());

        return this;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_dialog_cash_ok:
                // The context must be an Activity, otherwise this cast throws ClassCastException.
                // The dialog closes after the activity has been started.
                ActivityUtil.startActivity((Activity) context, MyCashListActivity.class, null);
                closePopWindow();
                break;
            case R.id.iv_dialog_cash_cancel:
                closePopWindow();
                break;
        }
    }

    public void closePopWindow() {
        // Only valid after builder(), which creates the dialog.
        dialog.dismiss();
    }

    public CashPopWindow setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public CashPopWindow setCanceledOnTouchOutside(boolean cancel) {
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
