/*
 * Shows a centred dialog for changing only the quantity of a cart product. builder() creates the
 * dialog and fills the field with the product's current quantity through setData, so it must be
 * called before show(), closePopWindow() or the cancel setters. On confirm the text is parsed; a
 * positive number is sent with the product and the isCartActivity flag to
 * IntentUtils.notifyChangeCartNum and the dialog closes. An empty or non-positive entry shows a
 * toast and keeps the dialog open.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.cart.PurchaseProduct;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;

/**
 * 修改购物车商品数量的居中弹窗
 *
 */
public class ChangeNumPopWindow extends View implements View.OnClickListener {

    public Context context;

    private Dialog dialog;

    private Display display;

    private PurchaseProduct product;
    private EditText ed_change_num;
    private TextView tv_change_ok;
    private ImageView iv_change_cancel;

    /**
     * Forwarded unchanged to IntentUtils.notifyChangeCartNum on confirm.
     */
    private    boolean isCartActivity;

    /**
     * Stores the inputs and takes the default display used for the minimum width in builder().
     */
    public ChangeNumPopWindow(Context context,PurchaseProduct product,boolean isCartActivity) {
        super(context);
        this.context = context;
        this.product = product;
        this.isCartActivity = isCartActivity;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ChangeNumPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_change_num, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 获取自定义Dialog布局中的控件
        ed_change_num = (EditText) view.findViewById(R.id.ed_change_num);
        tv_change_ok = (TextView) view.findViewById(R.id.tv_change_ok);
        iv_change_cancel = (ImageView) view.findViewById(R.id.iv_change_cancel);

        tv_change_ok.setOnClickListener(this);
        iv_change_cancel.setOnClickListener(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);

        // Runs after the views are looked up, because it writes into ed_change_num.
        setData();

        return this;
    }

    private void setData() {
        // Concatenating with "" turns the quantity into text, e.g. a quantity of 2 becomes "2".
        ed_change_num.setText(""+product.getProductNum());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_change_cancel:
                closePopWindow();
                break;
            case R.id.tv_change_ok:
                String adjustNum = ed_change_num.getText().toString().trim();

                // Only empty text is caught here. Text that is not an integer reaches
                // Integer.parseInt, which throws NumberFormatException.
                if (adjustNum.isEmpty()) {
                    MyToast.showCustomCenterToast(context,"请输入大于0的数量");
                } else {

                    int num = Integer.parseInt(adjustNum);

                    // Zero and negative values, e.g. "0", fall through to the toast, and the
                    // dialog stays open.
                    if (num > 0) {
                        // Unlike the price dialog, the quantity is passed as a parsed int rather
                        // than a string.
                        IntentUtils.notifyChangeCartNum(product, isCartActivity, num);
                        closePopWindow();
                    } else {
                        MyToast.showCustomCenterToast(context, "请输入大于0的数量");
                    }
                }

                break;

        }
    }

    public void closePopWindow()
    {
        // Requires builder() to have created the dialog.
        dialog.dismiss();
    }

    public ChangeNumPopWindow setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ChangeNumPopWindow setCanceledOnTouchOutside(boolean cancel) {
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
