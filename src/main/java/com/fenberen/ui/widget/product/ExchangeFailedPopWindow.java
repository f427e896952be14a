/*
 * Shows a centered dialog holding an error message chosen by the caller, with one OK button that
 * dismisses it. builder() creates the dialog, so it must run before setCancelable,
 * setCanceledOnTouchOutside, show or closePopWindow. builder() inflates the
 * dialog_exchange_succeed layout, writes the message into its content text view and wires the OK
 * button to this listener.
 */
package com.fenberen.ui.widget.product;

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

public class ExchangeFailedPopWindow extends View implements View.OnClickListener {

    public Context context;
    //当前context
    private Dialog dialog;//dialog
    private TextView tv_exchange_content;//错误内容
    private TextView tv_exchange_ok;//错误确定按钮

    private Display display;

    /**
     * Copied into the text view once, during builder(); assigning it afterwards has no visible
     * effect.
     */
    String message;

    public ExchangeFailedPopWindow(Context context, String message) {
        super(context);
        this.context = context;
        this.message = message;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ExchangeFailedPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_succeed, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Centered with zero offset on a transparent window, so only the inflated layout shows.
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setBackgroundDrawableResource(R.color.transparent);
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);

        tv_exchange_content = (TextView) view.findViewById(R.id.tv_exchange_content);
        // The message is applied at build time, so it must be final before builder() is called.
        tv_exchange_content.setText(message);
        tv_exchange_ok = (TextView) view.findViewById(R.id.tv_exchange_ok);
        tv_exchange_ok.setOnClickListener(this);

        return this;
    }

    @Override
    public void onClick(View v) {
        // OK only dismisses, exactly as closePopWindow does; nothing is reported back to the
        // caller.
        switch (v.getId()) {
            case R.id.tv_exchange_ok:
                dialog.dismiss();
                break;
        }
    }

    public void closePopWindow() {
        dialog.dismiss();
    }

    /**
     * Works only after builder(), since the dialog is null until then. Each setter returns this so
     * calls can be chained.
     */
    public ExchangeFailedPopWindow setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ExchangeFailedPopWindow setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
