/*
 * Shows the coupons handed over in the launch extras so that one can be picked, and returns the
 * pick to the caller. The extras supply the list, a "from" value that is echoed back unchanged,
 * and the id of the currently chosen coupon, which the adapter receives. When getSelectAdapterData
 * is called, the coupon and "from" go into the result intent with RESULT_CODE, and the activity
 * finishes.
 */
package com.fenberen.ui.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.ui.adapter.coupon.OfflineCouponSelectListAdapter;
import com.fenberen.ui.base.BaseLoadingActivity;

import java.util.ArrayList;
import java.util.List;

public class OfflinePaySelectCouponsActivity extends BaseLoadingActivity {

    private TextView tv_delete;
    private RecyclerView recycler_offline_selected;
    private OfflineCouponSelectListAdapter listAdapter;
    private int from;
    /**
     * Defaults to 0 when the extras omit it, and is only passed on to the adapter together with
     * the list.
     */
    private long voucherId = 0;

    /**
     * Equal in value to Activity.RESULT_FIRST_USER, so the caller sees neither RESULT_OK nor
     * RESULT_CANCELED.
     */
    public static final int RESULT_CODE = 1;
    private List<CouponData> vouchers = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_coupon_select);
        initData();

        initUI();
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        // Without extras the list stays the empty initializer, so initRecycler attaches no
        // adapter.
        if (bundle != null) {
            vouchers = (List<CouponData>) bundle.getSerializable("list");
            from = bundle.getInt("from");
            voucherId = bundle.getLong("voucherId", 0);
        }

    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("活动券", true);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_delete.setTextColor(getResources().getColor(R.color.red700));
        recycler_offline_selected = (RecyclerView) findViewById(R.id.recycler_offline_selected);

        initRecycler();
    }

    private void initRecycler() {
        recycler_offline_selected.setLayoutManager(new LinearLayoutManager(this));
        // With no coupons the recycler gets no adapter and keeps the visibility set by the layout.
        if (vouchers.size() > 0) {
            recycler_offline_selected.setVisibility(View.VISIBLE);
            listAdapter = new OfflineCouponSelectListAdapter(this, vouchers, voucherId);
            recycler_offline_selected.setAdapter(listAdapter);
        }
    }


    public void getSelectAdapterData(CouponData data) {
        Intent intent = new Intent();
        intent.putExtra("from", from);
        intent.putExtra("couponData", data);
        setResult(RESULT_CODE, intent);
        finish();
    }
}
