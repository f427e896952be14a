/*
 * Centred dialog with a transparent window background that shows the dialog_vip layout. builder()
 * inflates the layout, creates and positions the dialog and wires both images. It must run before
 * show(), closePopWindow() or the setCancelable methods, which all use the dialog it creates.
 * Tapping either image only dismisses the dialog.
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
import android.widget.ImageView;

import com.fenberen.R;

public class VipPopWindow extends View implements View.OnClickListener {
    private Display display;
    public Context context;
    private Dialog dialog;


    private ImageView iv_dialog_vip_cancel;//取消按钮
    private ImageView iv_dialog_vip_all;


    public VipPopWindow(Context context) {
        super(context);
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public VipPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vip, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);//设置布局
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // The transparent window background leaves only the layout's own drawing visible around
        // the content.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        iv_dialog_vip_cancel = (ImageView) view.findViewById(R.id.iv_dialog_vip_cancel);
        iv_dialog_vip_all = (ImageView) view.findViewById(R.id.iv_dialog_vip_all);

        iv_dialog_vip_cancel.setOnClickListener(this);
        iv_dialog_vip_all.setOnClickListener(this);

        return this;
    }

    @Override
    public void onClick(View v) {
        // The cancel and full-image views share one case, so a tap on either dismisses the dialog;
        // other IDs do nothing.
        switch (v.getId()) {
            case R.id.iv_dialog_vip_cancel://取消
            case R.id.iv_dialog_vip_all:
                closePopWindow();
                break;
            default:
                break;
        }
    }


    //关闭弹窗
    public void closePopWindow() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    /**
     * Returns this so the setters can be chained after builder().
     */
    public VipPopWindow setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public VipPopWindow setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

}
