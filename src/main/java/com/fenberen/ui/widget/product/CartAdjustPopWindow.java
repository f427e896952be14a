/*
 * Shows a centred dialog for editing a cart item's unit price and quantity, with a total that
 * updates as the user types. The constructor only stores the product, the isCartActivity flag and
 * the default display. builder() must be called before show(), closePopWindow(), setCancelable or
 * setCanceledOnTouchOutside, because it creates the dialog those methods use. builder() inflates
 * the layout, wires the buttons, fills the fields through setData, and then attaches text watchers
 * that recompute the total through setChangePrice. Confirming sends the product, the flag and the
 * entered price and quantity strings to IntentUtils.notifyChangeCart, then dismisses the dialog.
 */
package com.fenberen.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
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
 * 调整购物车商品价格和数量的居中弹窗
 *
 */
public class CartAdjustPopWindow extends View implements View.OnClickListener {

    public Context context;

    private Dialog dialog;

    private Display display;

    private PurchaseProduct product;

    /**
     * Copied from the product in setData, so it holds a value only after builder() has run.
     */
    private long orderItemProductId;

    private EditText ed_adjust_price;
    private EditText ed_adjust_num;
    private TextView tv_adjust_jian;
    private TextView tv_adjust_jia;
    private TextView tv_adjust_totalPrice;
    private TextView tv_adjust_ok;
    private ImageView iv_adjust_cancel;

    /**
     * Passed unchanged to IntentUtils.notifyChangeCart when the user confirms.
     */
    private boolean isCartActivity;

    public CartAdjustPopWindow(Context context,PurchaseProduct product,boolean isCartActivity) {
        super(context);
        this.context = context;
        this.product = product;
        this.isCartActivity = isCartActivity;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Returns this so calls can be chained, e.g. new CartAdjustPopWindow(ctx, p,
     * true).builder().setCancelable(false).show().
     */
    public CartAdjustPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_adjust, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 获取自定义Dialog布局中的控件
        ed_adjust_price = (EditText) view.findViewById(R.id.ed_adjust_price);
        ed_adjust_num = (EditText) view.findViewById(R.id.ed_adjust_num);
        tv_adjust_jian = (TextView) view.findViewById(R.id.tv_adjust_jian);
        tv_adjust_jia = (TextView) view.findViewById(R.id.tv_adjust_jia);
        tv_adjust_totalPrice = (TextView) view.findViewById(R.id.tv_adjust_totalPrice);
        tv_adjust_ok = (TextView) view.findViewById(R.id.tv_adjust_ok);
        iv_adjust_cancel = (ImageView) view.findViewById(R.id.iv_adjust_cancel);

        tv_adjust_jian.setOnClickListener(this);
        tv_adjust_jia.setOnClickListener(this);
        tv_adjust_ok.setOnClickListener(this);
        iv_adjust_cancel.setOnClickListener(this);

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

        // Runs before the watchers are added, so filling the initial price and quantity neither
        // recomputes the total nor shows the quantity toast.
        setData();


        ed_adjust_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes on every edit of the price; if the price field is cleared, the total
                // shows "¥ 0".
                setChangePrice();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ed_adjust_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String adjustNum = ed_adjust_num.getText().toString().trim();

                // An empty quantity or exactly "0" shows a toast and skips the recompute, so the
                // previously shown total stays on screen.
                if (adjustNum.isEmpty() || adjustNum.equals("0")) {
                    MyToast.showCustomCenterToast(context,"请输入大于0的整数");
                    return;
                }

                setChangePrice();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return this;
    }

    private void setData() {
        // Concatenating with "" turns the numeric value into the field's text.
        ed_adjust_price.setText(""+product.getProductPrice());
        ed_adjust_num.setText(""+product.getProductNum());

        // The starting total is unit price times quantity, e.g. price 25 and quantity 3 give "¥
        // 75".
        long totalPrice = product.getProductPrice() * product.getProductNum();
        tv_adjust_totalPrice.setText("¥ "+totalPrice);
        orderItemProductId = product.getOrderItemProductId();
    }

    /**
     * Both fields are expected to hold plain integer digits, because Long.parseLong and
     * Integer.parseInt throw NumberFormatException on any other text. If either field is empty the
     * total shows "¥ 0". Otherwise price "12" and quantity "4" give "¥ 48".
     */
    private void setChangePrice() {

        String adjustPrice = ed_adjust_price.getText().toString().trim();
        String adjustNum = ed_adjust_num.getText().toString().trim();

        if (adjustPrice.isEmpty() || adjustNum.isEmpty())
        {
            tv_adjust_totalPrice.setText("¥ 0");
        }
        else
        {
            long price = Long.parseLong(adjustPrice);
            int num = Integer.parseInt(adjustNum);

            long totalPrice = price * num;
            tv_adjust_totalPrice.setText("¥ "+totalPrice);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_adjust_cancel:
                closePopWindow();
                break;

            case R.id.tv_adjust_jian:

                String calStr1 = ed_adjust_num.getText().toString().trim();
                // An empty quantity is treated as 0.
                int num1 = calStr1.isEmpty() ? 0 : Integer.parseInt(calStr1);

                // The minus button only lowers quantities above 1, so at 1 (or when empty) the
                // text is left as it is.
                if (num1 > 1)
                {
                    ed_adjust_num.setText(""+(num1-1));
                }
                // Recomputes even when the text did not change. When it did change, the quantity
                // watcher has already run setChangePrice once.
                setChangePrice();

                break;

            case R.id.tv_adjust_jia:

                String calStr2 = ed_adjust_num.getText().toString().trim();
                int num2 = calStr2.isEmpty() ? 0 : Integer.parseInt(calStr2);

                // Plus always adds one, so an empty field becomes "1".
                ed_adjust_num.setText(""+(num2+1));
                setChangePrice();
                break;

            case R.id.tv_adjust_ok:

                String price = ed_adjust_price.getText().toString().trim();
                String num = ed_adjust_num.getText().toString().trim();

                // Checks run in this order: empty price, then empty quantity, then a quantity that
                // parses to zero or less. Each failure shows a toast and leaves the dialog open.
                if (price.isEmpty()) {
                    MyToast.showCustomCenterToast(context,"请输入修改价格");
                } else if (num.isEmpty()) {
                    MyToast.showCustomCenterToast(context,"请输入大于0的数量");
                } else {

                    int productNum = Integer.parseInt(num);

                    if (productNum > 0)
                    {
                        // Price and quantity are passed as the trimmed strings; only the quantity
                        // was parsed, and only to check that it is positive.
                        IntentUtils.notifyChangeCart(product,isCartActivity,price,num);
                        closePopWindow();
                    }
                    else
                    {
                        MyToast.showCustomCenterToast(context,"请输入大于0的数量");
                    }
                }
                break;
        }
    }

    public void closePopWindow()
    {
        // Requires builder() to have created the dialog first.
        dialog.dismiss();
    }

    public CartAdjustPopWindow setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public CartAdjustPopWindow setCanceledOnTouchOutside(boolean cancel) {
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
