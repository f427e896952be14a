/*
 * Shows a centred dialog that sends a coupon either to a typed phone number or, when an order is
 * supplied, straight to that order's customer. The constructor fixes the mode: isActivityCoupon
 * picks which host activity the context is cast to and which one receives the send call. A
 * non-null CustomOrderInfo replaces the phone entry with a fixed order line. builder() must run
 * before any other method because it creates the Dialog, sets the confirm label for the mode and
 * wires the confirm and cancel views to onClick. On a valid confirm, onClick hands the data to the
 * host activity and dismisses the dialog.
 */
package com.fenberen.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome2.CustomOrderInfo;
import com.fenberen.ui.activity.cash.MyCashListActivity;
import com.fenberen.ui.activity.coupon.ActivityCouponManagementActivity;
import com.fenberen.utils.MyToast;

public class SendActivityCouponPopWindow extends View implements OnClickListener {

    public Context context;
    private MyCashListActivity cashListActivity;
    private Dialog dialog;
    private Display display;
    private EditText et_send_phone;
    private LinearLayout ll_1;
    private LinearLayout ll_2;
    private TextView tv_send_cancel;
    private TextView tv_send_customOrder;
    private TextView tv_send_ok;
    private ActivityCouponManagementActivity couponManagementActivity;
    private boolean isActivityCoupon;
    private CustomOrderInfo customOrderInfo;

    public SendActivityCouponPopWindow(Context context, boolean isActivityCoupon, CustomOrderInfo customOrderInfo) {
        super(context);
        this.context = context;
        this.customOrderInfo = customOrderInfo;
        // Only one of couponManagementActivity and cashListActivity is set. A context of the other
        // activity type makes the cast throw ClassCastException.
        if (isActivityCoupon) {
            couponManagementActivity = (ActivityCouponManagementActivity) context;
        } else {
            cashListActivity = (MyCashListActivity) context;
        }
        this.isActivityCoupon = isActivityCoupon;
        // Its width becomes the minimum width of the content inflated in builder().
        this.display = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public SendActivityCouponPopWindow builder() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_coupon_send, null);
        view.setMinimumWidth(this.display.getWidth());
        this.dialog = new Dialog(this.context, R.style.ActionSheetDialogStyle);
        this.dialog.setContentView(view);
        Window window = this.dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setBackgroundDrawableResource(R.color.transparent);
        // Zero offsets keep the window at the centre gravity set above.
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        et_send_phone = (EditText) view.findViewById(R.id.et_send_phone);
        tv_send_cancel = (TextView) view.findViewById(R.id.tv_send_cancel);
        tv_send_customOrder = (TextView) view.findViewById(R.id.tv_send_customOrder);
        tv_send_ok = (TextView) view.findViewById(R.id.tv_send_ok);
        ll_1 = (LinearLayout) view.findViewById(R.id.ll_1);
        ll_2 = (LinearLayout) view.findViewById(R.id.ll_2);
        // The confirm label changes with the mode. The flag was fixed in the constructor, so the
        // label matches the host activity that the click will call.
        if (isActivityCoupon) {
            tv_send_ok.setText("发券");
        } else {
            tv_send_ok.setText("转赠");
        }

        // Without order info, ll_1 and ll_2 are shown and the order line is hidden. With order
        // info, the two are hidden and the order line shows text built around the purchase order
        // id, and onClick then ignores et_send_phone.
        if (customOrderInfo == null) {
            ll_1.setVisibility(View.VISIBLE);
            ll_2.setVisibility(View.VISIBLE);
            tv_send_customOrder.setVisibility(View.GONE);
        } else {
            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
            tv_send_customOrder.setVisibility(View.VISIBLE);
            tv_send_customOrder.setText("给订单编号" + customOrderInfo.getPurchaseOrderId() + "的客户发券");
        }

        // Only these two views get a listener, so et_send_phone and the order line do not react to
        // clicks.
        tv_send_ok.setOnClickListener(this);
        tv_send_cancel.setOnClickListener(this);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_cancel:
                closePopWindow();
                break;
            case R.id.tv_send_ok:
                if (customOrderInfo == null) {
                    // The phone is trimmed before the check, so input of only spaces counts as
                    // empty: "   " becomes "", a toast is shown and the dialog stays open, while "
                    // 123 " is passed on as "123".
                    String phone = et_send_phone.getText().toString().trim();
                    if (phone.isEmpty()) {
                        MyToast.showCustomCenterToast(context, "请输入手机号码");
                    } else {
                        // The flag chooses the host that was set in the constructor. The coupon
                        // activity gets null as the second argument because no orderer id applies
                        // on this path.
                        if (isActivityCoupon) {
                            couponManagementActivity.sendCouponActivityMvp(phone, null);
                        } else {
                            cashListActivity.sendCouponMvp(phone);
                        }
                        closePopWindow();
                    }
                } else {
                    // Order path always calls couponManagementActivity with an empty phone and the
                    // orderer id as the recipient.
                    couponManagementActivity.sendCouponActivityMvp("", customOrderInfo.getOrdererId());
                    closePopWindow();
                }

                break;
        }
    }

    public void closePopWindow() {
        this.dialog.dismiss();
    }

    public SendActivityCouponPopWindow setCancelable(boolean cancel) {
        this.dialog.setCancelable(cancel);
        return this;
    }

    public SendActivityCouponPopWindow setCanceledOnTouchOutside(boolean cancel) {
        this.dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        this.dialog.show();
    }

}
