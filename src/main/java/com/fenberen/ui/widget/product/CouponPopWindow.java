/*
 * Shows a centered dialog listing the user's coupons, with a count line, a close icon and a button
 * that leads to the personal center. The constructor only stores the context, the owning activity
 * and the list, and reads the default display. builder() must run before setCancelable,
 * setCanceledOnTouchOutside, show or closePopWindow, because only builder() creates the dialog.
 * builder() inflates the layout, finds its views, attaches a CouponDialogAdapter to the
 * RecyclerView and fills it from the list. The list must therefore be non-null and complete when
 * builder() is called.
 */
package com.fenberen.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.adapter.coupon.CouponDialogAdapter;
import com.fenberen.utils.IntentUtils;

import java.util.List;

public class CouponPopWindow extends View implements View.OnClickListener {

    public Context context;
    //当前context
    private Dialog dialog;//dialog
    private ImageView iv_main_coupon_cancel;//取消图标
    private LinearLayout ll_dialog_coupon;//dialog布局
    private RelativeLayout rl;//包裹recycler的布局
    private TextView tv_main_couponNum;//优惠券数
    private TextView tv_main_details;//去查看按钮
    private RecyclerView recycler_main_coupon;//优惠券信息列表

    public CouponDialogAdapter adapter;
    private Display display;

    /**
     * Told through getCouponDialog_closed whenever closePopWindow runs.
     */
    private MainSearchActivity activity;

    private NestedScrollView nsv;

    /**
     * Read once, inside builder(); later changes to this list do not reach the adapter.
     */
    private List<CouponData> couponList;



    public CouponPopWindow(Context context, MainSearchActivity activity, List<CouponData> couponList) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.couponList = couponList;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public CouponPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Center gravity with a zero x/y offset keeps the dialog exactly centered. The transparent
        // window background leaves only the inflated layout visible.
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);

        iv_main_coupon_cancel = (ImageView) view.findViewById(R.id.iv_main_coupon_cancel);
        tv_main_couponNum = (TextView) view.findViewById(R.id.tv_main_couponNum);
        tv_main_details = (TextView) view.findViewById(R.id.tv_main_details);
        recycler_main_coupon = (RecyclerView) view.findViewById(R.id.recycler_main_coupon);
        ll_dialog_coupon = (LinearLayout) view.findViewById(R.id.ll_dialog_coupon);
        nsv = (NestedScrollView) view.findViewById(R.id.nsv);
        rl = (RelativeLayout) view.findViewById(R.id.rl);


        //列表和对其的操作
        initRecycler();
        // Must follow initRecycler(), because setCouponData uses the adapter that initRecycler
        // creates.
        setCouponData(couponList);

        iv_main_coupon_cancel.setOnClickListener(this);
        tv_main_details.setOnClickListener(this);

        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_main_coupon_cancel://关闭弹框
                closePopWindow();
                break;
            // The dialog stays open after this tap; only the close icon dismisses it through
            // closePopWindow.
            case R.id.tv_main_details://查看优惠券
                IntentUtils.notifyToPersonalCenter();
                break;
        }
    }

    /**
     * Dismisses the dialog, then informs the activity. Back-press or outside-touch cancels dismiss
     * the Dialog directly and skip this method, so the activity is not informed in those cases.
     */
    public void closePopWindow() {
        dialog.dismiss();
        activity.getCouponDialog_closed();
    }

    private void initRecycler() {
        recycler_main_coupon.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CouponDialogAdapter(context);
        recycler_main_coupon.setAdapter(adapter);
    }

    private void setCouponData(List<CouponData> couponList) {
        // With an empty list nothing changes: the count text and list visibility keep the layout's
        // defaults, and the adapter stays empty.
        if (couponList.size() > 0) {
            String text = "您的账户上有" + couponList.size() + "张红包卡券";
            tv_main_couponNum.setText(text);
            recycler_main_coupon.setVisibility(View.VISIBLE);
            adapter.clear();
            // Only for five or more coupons is the wrapper given a fixed height, so the list
            // scrolls inside it. With four or fewer, the layout's own height applies.
            if (couponList != null && couponList.size() > 4) {
                resize();
            }
            adapter.addAll(couponList);
        }
    }


    /**
     * Keeps the scrollbar permanently visible, so the user can see there is more to scroll, and
     * caps the wrapper RelativeLayout at 304 dp.
     */
    private void resize() {
        nsv.setScrollbarFadingEnabled(false);
        ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
        layoutParams.height = dip2px(context, 304);
        rl.setLayoutParams(layoutParams);
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncating.
     * Example: at density 2.0, 304 dp gives 304 × 2 + 0.5 = 608.5, which becomes 608 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public CouponPopWindow setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public CouponPopWindow setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();//显示弹框
    }
}
