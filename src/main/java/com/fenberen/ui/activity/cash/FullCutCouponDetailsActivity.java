/*
 * Shows one full-reduction coupon's details together with its usage records. initData reads
 * activatorId and voucherId from the launching intent, initUI binds the views, and getFirstData
 * passes both ids to CouponDetailsPresenter. That call order matters, because the request reads
 * the fields that initData set. getCouponDetailsSucceed then fills the record list and the voucher
 * fields, and for voucherType 1 it changes which rows appear and what the amount view shows. The
 * remaining CouponDetailsView methods forward to the base class's state layouts and progress
 * dialog.
 */
package com.fenberen.ui.activity.cash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.entity.coupon.CouponDetailsBean;
import com.fenberen.entity.coupon.CouponRecordBean;
import com.fenberen.presenter.coupon.CouponDetailsPresenter;
import com.fenberen.ui.adapter.coupon.CouponDetailAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.view.CouponDetailsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 满减券详情
 */
public class FullCutCouponDetailsActivity extends BaseLoadMvpActivity<CouponDetailsPresenter>
        implements CouponDetailsView {
    private TextView tv_detail_voucherTypeName,tv_detail_leftAmount,tv_detail_voucherNo,
            tv_detail_firstAmount,tv_detail_getTime,tv_detail_activationCode,tv_noMore,tv_detail_text;
    private RecyclerView recycler_detail_record;
    private CouponDetailAdapter couponDetailAdapter;
    private LinearLayout ll_detail_firstAmount,ll_activationCode;
    /**
     * Ids for the details request. Both stay 0 when the intent carries no extras, and
     * Bundle.getLong also returns 0 for a missing key.
     */
    private long activatorId,voucherId;
    /**
     * Holds a copy of the latest usage records. It is cleared before each refill so that repeated
     * responses don't pile up.
     */
    private List<CouponRecordBean> recordList = new ArrayList<>();
    /**
     * Starts as an empty CouponData so the field is not null before a response arrives. It is
     * replaced only when the response carries a voucher.
     */
    private CouponData detailData = new CouponData();

    @Override
    protected CouponDetailsPresenter createPresenter() {
        return new CouponDetailsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_details);
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent().getExtras() != null){
            Bundle bundle = getIntent().getExtras();
            activatorId = bundle.getLong("activatorId");
            voucherId = bundle.getLong("voucherId");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("满减券使用明细",true);
        tv_detail_voucherTypeName = (TextView) findViewById(R.id.tv_detail_voucherTypeName);
        tv_detail_leftAmount = (TextView) findViewById(R.id.tv_detail_leftAmount);
        tv_detail_voucherNo = (TextView) findViewById(R.id.tv_detail_voucherNo);
        tv_detail_firstAmount = (TextView) findViewById(R.id.tv_detail_firstAmount);
        tv_detail_getTime = (TextView) findViewById(R.id.tv_detail_getTime);
        tv_noMore = (TextView) findViewById(R.id.tv_noMore);
        recycler_detail_record = (RecyclerView) findViewById(R.id.recycler_detail_record);
        ll_activationCode = (LinearLayout) findViewById(R.id.ll_activationCode);
        ll_detail_firstAmount = (LinearLayout) findViewById(R.id.ll_detail_firstAmount);
        tv_detail_activationCode = (TextView) findViewById(R.id.tv_detail_activationCode);
        tv_detail_text = (TextView) findViewById(R.id.tv_detail_text);

        // Runs before getFirstData in onCreate, so the adapter exists by the time
        // getCouponDetailsSucceed calls clear and addAll on it.
        initStateLayout();
        initRecycler();

    }

    private void initRecycler() {
        recycler_detail_record.setLayoutManager(new LinearLayoutManager(this));
        couponDetailAdapter = new CouponDetailAdapter(this);

        recycler_detail_record.setHasFixedSize(true);
        recycler_detail_record.setNestedScrollingEnabled(false);
        recycler_detail_record.setAdapter(couponDetailAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getCouponDetailsData(activatorId,voucherId);
    }

    @Override
    public void getCouponDetailsSucceed(CouponDetailsBean result) {
        // A non-empty record list is shown, and an empty one hides the RecyclerView. The voucher
        // block below runs independently, so a voucher with no usage records still fills its
        // fields.
        if (result.getOrderVoucherUsedRecords().size() > 0){
            recycler_detail_record.setVisibility(View.VISIBLE);
            recordList.clear();
            recordList.addAll(result.getOrderVoucherUsedRecords());
            couponDetailAdapter.clear();
            couponDetailAdapter.addAll(recordList);
        }else {
            recycler_detail_record.setVisibility(View.GONE);
        }

        // When the voucher is null, the views keep their previous text and detailData keeps its
        // previous value.
        if (result.getVoucher() != null){
            detailData = result.getVoucher();
            tv_detail_voucherTypeName.setText(detailData.getVoucherTypeName());
            // Appending "" turns the number into a String, so setText shows the value as text
            // whatever its numeric type.
            tv_detail_leftAmount.setText(detailData.getLeftAmount() + "");
            // With a null plain code, the voucher number view keeps whatever text it already had.
            if (detailData.getPlainCode() != null){
                tv_detail_voucherNo.setText(detailData.getPlainCode());
            }
            tv_detail_firstAmount.setText(detailData.getVoucherAmount() + "");
            // Formats the voucher's end timestamp with DateUtils.timestampToString2 for
            // tv_detail_getTime.
            tv_detail_getTime.setText(DateUtils.timestampToString2(detailData.getEndTimestamp()));

            // The activation row appears only when getSecretCodeShow returns non-null text.
            if (detailData.getSecretCodeShow() != null){
                ll_activationCode.setVisibility(View.VISIBLE);
                tv_detail_activationCode.setText(detailData.getSecretCodeShow());
            }else {
                ll_activationCode.setVisibility(View.GONE);
            }

            // For voucherType 1, the first-amount row and tv_detail_text are hidden, and
            // tv_detail_leftAmount is overwritten with getAmountOrDiscount(), replacing the
            // leftAmount set above. Any other type, for example 2, shows both views and keeps the
            // leftAmount text.
            if (detailData.getVoucherType() == 1){
                ll_detail_firstAmount.setVisibility(View.GONE);
                tv_detail_text.setVisibility(View.GONE);
                tv_detail_leftAmount.setText(detailData.getAmountOrDiscount());
            }else {
                ll_detail_firstAmount.setVisibility(View.VISIBLE);
                tv_detail_text.setVisibility(View.VISIBLE);
            }

        }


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
    public void showLayoutError(int type) {
        // The error type is passed unchanged to the base class's commFailResult.
        commFailResult(type);
    }

    @Override
    public void showLoad() {
        // The progress dialog shown here is dismissed by hideLoad, separately from the state
        // layouts.
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
