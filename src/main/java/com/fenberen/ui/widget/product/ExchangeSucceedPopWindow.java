/*
 * Shows a centered success dialog whose single OK button sends the user to the order list,
 * dismisses the dialog and clears the clipboard. As in the sibling pop windows, builder() creates
 * the dialog and must come before setCancelable, setCanceledOnTouchOutside, show or
 * closePopWindow. The context is cast to Activity when OK is tapped, so it must be an Activity.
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
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.utils.ClipBoardUtil;
import com.fenberen.utils.IntentUtils;

public class ExchangeSucceedPopWindow extends View implements View.OnClickListener {

    public Context context;
    //当前context
    private Dialog dialog;//dialog
    private TextView tv_exchange_ok;//成功确定按钮

    private Display display;

    public ExchangeSucceedPopWindow(Context context) {
        super(context);
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ExchangeSucceedPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_succeed, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Center gravity with a zero x/y offset and a transparent window background keep only the
        // inflated layout visible, centered.
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setBackgroundDrawableResource(R.color.transparent);
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);

        tv_exchange_ok = (TextView) view.findViewById(R.id.tv_exchange_ok);
        tv_exchange_ok.setOnClickListener(this);

        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exchange_ok:
                // Order of steps: open the order screen first, then dismiss, then clear the
                // clipboard through the same Activity. Either cast throws ClassCastException if
                // the context is not an Activity.
                IntentUtils.redirectToOrderKind((Activity) context,2,"我的订单",0);
                closePopWindow();
                ClipBoardUtil.clear((Activity) context);
                break;
        }
    }

    /**
     * Only dismisses the dialog; it neither navigates nor clears the clipboard as the OK button
     * does.
     */
    public void closePopWindow() {
        dialog.dismiss();
    }

    /**
     * Valid only after builder(). Returns this for chaining.
     */
    public ExchangeSucceedPopWindow setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ExchangeSucceedPopWindow setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
