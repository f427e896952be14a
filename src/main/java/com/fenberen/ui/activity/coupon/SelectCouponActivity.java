/*
 * Shows the coupons handed over in the launch extras and tracks which one is chosen. The coupon
 * whose id matches the "voucherId" extra starts as the choice, and the list's adapter receives the
 * list and that id. Picks reported through getSelectAdapterData overwrite the choice. When the
 * "showBuyVouchers" extra is non-zero, the tv_delete text view is relabelled as a button that
 * opens the voucher purchase screen.
 */
package com.fenberen.ui.activity.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.entity.wallet.IntegralInfo;
import com.fenberen.presenter.coupon.CouponPresenter;
import com.fenberen.ui.adapter.coupon.CouponSelectListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.CouponView;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponActivity extends BaseLoadMvpActivity<CouponPresenter> implements CouponView {

    private TextView tv_delete;
    private RecyclerView recycler_coupon_select;
    private TextView tv_select_num, tv_select_confirm;
    /**
     * The current choice; it is null when no coupon matches the id from the extras and none has
     * been picked since.
     */
    CouponData couponData;
    private CouponSelectListAdapter couponListAdapter;
    private long voucherId = 0;
    /**
     * Zero hides the buy button; any other value shows it.
     */
    private int showBuyVouchers = 0;


    private List<CouponData> vouchers = new ArrayList<>();

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_select);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vouchers = (List<CouponData>) bundle.getSerializable("list");
            showBuyVouchers = bundle.getInt("showBuyVouchers");
            // A missing "voucherId" reads as 0, and the loop then preselects only a coupon whose
            // id is 0.
            voucherId = bundle.getLong("voucherId");

            // Scans the whole list without stopping, so when ids repeat, the last match becomes
            // the choice.
            for (int i = 0; i < vouchers.size(); i++) {
                if (voucherId == vouchers.get(i).getVoucherId()) {
                    couponData = vouchers.get(i);
                }
            }
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("我的抵用券", true);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_delete.setTextColor(getResources().getColor(R.color.red700));
        if (showBuyVouchers == 0) {
            tv_delete.setVisibility(View.GONE);
        } else {
            tv_delete.setVisibility(View.VISIBLE);
        }
        // The text view is reused as the buy-vouchers entry, and its label and click handling are
        // set here whatever its visibility.
        tv_delete.setText("购买抵用券");
        tv_delete.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Opens the purchase screen without finishing this one.
                IntentUtils.toPurchaseVouchers(SelectCouponActivity.this,true,true);
            }
        });

        recycler_coupon_select = (RecyclerView) findViewById(R.id.recycler_coupon_select);
        tv_select_num = (TextView) findViewById(R.id.tv_select_num);
        tv_select_confirm = (TextView) findViewById(R.id.tv_select_confirm);

        initStateLayout();
        initRecycler();

        tv_select_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void initRecycler() {
        recycler_coupon_select.setLayoutManager(new LinearLayoutManager(this));
        if (vouchers.size() > 0) {
            recycler_coupon_select.setVisibility(View.VISIBLE);
            // The list and the preselected id go to the adapter; with no coupons there is no
            // adapter, and the count label is left unset.
            couponListAdapter = new CouponSelectListAdapter(this, vouchers, voucherId);
            recycler_coupon_select.setAdapter(couponListAdapter);
            // For example, three coupons give the label 可使用抵用券（3）.
            tv_select_num.setText("可使用抵用券（" + vouchers.size() + "）");

        }
    }


    public void getSelectAdapterData(CouponData data) {
        // Only records the pick; unlike OfflinePaySelectCouponsActivity, it neither sets a result
        // nor finishes.
        couponData = data;
    }


    @Override
    public void getCouponListSucceed(List<CouponData> data) {

    }

    @Override
    public void giveFriendVoucherByTelephoneSucceed(boolean isYakoolUser, String message) {

    }

    @Override
    public void getMySearchIntegralInJSONSucceed(IntegralInfo info) {

    }

    @Override
    public void getMySearchIntegralOutJSONSucceed(IntegralInfo info) {

    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }



}
