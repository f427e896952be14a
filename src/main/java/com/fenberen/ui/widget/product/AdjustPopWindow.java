/*
 * Builds a centered dialog for editing the price and quantity of one cart line and reports the
 * confirmed values to the owning AdjustPriceListActivity. builder() inflates the view, fills the
 * fields from AdjustPriceInfo, wires a shared text watcher that recomputes the total on every
 * edit, and creates the Dialog. show, closePopWindow and the two setCancel setters all act on that
 * dialog.
 */
package com.fenberen.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.personal.AdjustPriceInfo;
import com.fenberen.ui.activity.personal.AdjustPriceListActivity;
import com.fenberen.utils.MyToast;

/**
 * Supplier's price change of a customer's cart line (layout dialog_adjust): whole-yuan price and
 * quantity with minus/plus and the total. Confirming hands the line id, the price and the
 * quantity to AdjustPriceListActivity.setAfterChangeData, which sends them. Call builder() before
 * show().
 */
public class AdjustPopWindow extends View implements View.OnClickListener {

    public Context context;
    private Dialog dialog;
    private final AdjustPriceListActivity activity;
    private final AdjustPriceInfo adjustPriceInfo;
    private EditText ed_adjust_price, ed_adjust_num;
    private TextView tv_adjust_totalPrice;

    public AdjustPopWindow(Context context, AdjustPriceListActivity activity, AdjustPriceInfo adjustPriceInfo) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.adjustPriceInfo = adjustPriceInfo;
    }

    public AdjustPopWindow builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_adjust, null);
        ed_adjust_price = (EditText) view.findViewById(R.id.ed_adjust_price);
        ed_adjust_num = (EditText) view.findViewById(R.id.ed_adjust_num);
        tv_adjust_totalPrice = (TextView) view.findViewById(R.id.tv_adjust_totalPrice);
        view.findViewById(R.id.tv_adjust_jian).setOnClickListener(this);
        view.findViewById(R.id.tv_adjust_jia).setOnClickListener(this);
        view.findViewById(R.id.tv_adjust_ok).setOnClickListener(this);
        view.findViewById(R.id.iv_adjust_cancel).setOnClickListener(this);

        ed_adjust_price.setText(String.valueOf(adjustPriceInfo.getProductPrice()));
        ed_adjust_num.setText(String.valueOf(adjustPriceInfo.getProductNum()));
        // Computed once here for the initial values, since the watcher added below only reacts to
        // later edits.
        updateTotal();
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTotal();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // One watcher serves both fields because updateTotal reads both anyway.
        ed_adjust_price.addTextChangedListener(watcher);
        ed_adjust_num.addTextChangedListener(watcher);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setBackgroundDrawableResource(android.R.color.white);
        return this;
    }

    /**
     * Returns -1 for empty or non-numeric text and passes a typed negative number through, so
     * callers treat any negative result as invalid.
     */
    private long parse(EditText editText) {
        try {
            return Long.parseLong(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Price times quantity, "¥ 0" while either is not a whole number.
     */
    private void updateTotal() {
        long price = parse(ed_adjust_price);
        long num = parse(ed_adjust_num);
        // Example: price 25 and quantity 3 show ¥ 75; a blank quantity parses to -1 and shows ¥ 0.
        tv_adjust_totalPrice.setText("¥ " + (price < 0 || num < 0 ? 0 : price * num));
    }

    @Override
    public void onClick(View v) {
        // Parsed before the switch because minus, plus and confirm all use the quantity.
        long num = parse(ed_adjust_num);
        switch (v.getId()) {
            case R.id.iv_adjust_cancel:
                closePopWindow();
                break;
            case R.id.tv_adjust_jian:
                // Minus never goes below 1 and does nothing while the field is invalid.
                if (num > 1) {
                    ed_adjust_num.setText(String.valueOf(num - 1));
                }
                break;
            case R.id.tv_adjust_jia:
                // Plus treats an invalid or negative field as 0, so a blank field becomes 1 and 4
                // becomes 5.
                ed_adjust_num.setText(String.valueOf(Math.max(num, 0) + 1));
                break;
            case R.id.tv_adjust_ok:
                long price = parse(ed_adjust_price);
                // Price may be 0 but must parse; quantity must be at least 1. The values are sent
                // as decimal strings of the parsed numbers, so leading zeros or spaces typed in
                // the fields are dropped.
                if (price < 0) {
                    MyToast.showCustomCenterToast(context, "请输入修改价格");
                } else if (num <= 0) {
                    MyToast.showCustomCenterToast(context, "请输入大于0的数量");
                } else {
                    activity.setAfterChangeData(adjustPriceInfo.getOrderItemProductId(), String.valueOf(price), String.valueOf(num));
                    // The dialog closes only after a valid confirm; after a toast it stays open
                    // for correction.
                    closePopWindow();
                }
                break;
        }
    }

    public void closePopWindow() {
        dialog.dismiss();
    }

    public AdjustPopWindow setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AdjustPopWindow setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
