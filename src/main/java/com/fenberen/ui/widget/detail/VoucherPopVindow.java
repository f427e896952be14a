/*
 * A bottom sheet that lists coupons. The constructor stores the context and coupon list and reads
 * the default display. builder() inflates the dialog layout, sizes it to the display width,
 * anchors the window at the bottom and fills a RecyclerView from the list. The object is also the
 * click listener for the close text, which dismisses the dialog. builder() must run before
 * setCancelable, setCanceledOnTouchOutside or show, because the dialog is created there.
 */
package com.fenberen.ui.widget.detail;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.ui.adapter.coupon.VoucherDialogAdapter;

import java.util.List;

public class VoucherPopVindow extends View implements View.OnClickListener{
    private Display display;
    private Dialog dialog;
    private Context context;
    private VoucherDialogAdapter adapter;
    private RecyclerView recycler_shop_voucher;
    private TextView tv_shop_voucher_out;
    private List<CouponData> voucherList;
    /**
     * The list is only stored here and is read once, when builder() fills the adapter.
     */
    public VoucherPopVindow(Context context,List<CouponData> list) {
        super(context);
        this.context = context;
        voucherList=list;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }
    /**
     * 构建底部弹出的优惠券对话框
     *
     */
    public VoucherPopVindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_voucher, null, false);
        // 设置Dialog最小宽度全屏
        view.setMinimumWidth(display.getWidth());
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity together with the zero x and y offsets below places the sheet flush
        // against the bottom edge, centred horizontally.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 获取对话框当前的参值
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // ADJUST_NOTHING keeps the sheet from being moved or resized when the soft keyboard
        // appears.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        recycler_shop_voucher=(RecyclerView)view.findViewById(R.id.recycler_shop_voucher);
        tv_shop_voucher_out=(TextView)view.findViewById(R.id.tv_shop_voucher_out);
        // initRecycler must come before setCouponData, because it creates the adapter that
        // setCouponData fills.
        initRecycler();
        setCouponData();
        tv_shop_voucher_out.setOnClickListener(this);
        return this;
    }
    private void setCouponData() {
        // An empty list skips the adapter update, so the recycler keeps whatever visibility the
        // layout gives it; voucherList must not be null.
        if (voucherList.size()>0) {
            recycler_shop_voucher.setVisibility(View.VISIBLE);
            // Clearing first means the adapter ends up holding exactly the stored coupons, even if
            // it already had items.
            adapter.clear();
            adapter.addAll(voucherList);
        }
    }

    private void initRecycler() {
        recycler_shop_voucher.setLayoutManager(new LinearLayoutManager(context));
        adapter = new VoucherDialogAdapter(context);
        recycler_shop_voucher.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only the close text is registered with this listener; any other id falls through and
        // does nothing.
        switch (v.getId()){
            case R.id.tv_shop_voucher_out:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Both setters return this so they chain after builder(), e.g. new VoucherPopVindow(ctx,
     * list).builder().setCancelable(true).show(); show returns void and so ends the chain.
     */
    public VoucherPopVindow setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public VoucherPopVindow setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }
    public void show() {
        dialog.show();
    }
}
