/*
 * Shows one voucher's header card and its usage records, both fetched by CouponDetailsPresenter.
 * The voucher and activator ids are read in initData, which must run before getFirstData sends
 * them. getCouponDetailsSucceed fills two independent parts: the record list, which is hidden when
 * empty, and the header card, which is updated only when the response carries a voucher. Voucher
 * type 1 uses a reduced header that shows the amount-or-discount text in place of the left amount.
 */
package com.fenberen.ui.activity.coupon;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.view.CouponDetailsView;

import java.util.ArrayList;
import java.util.List;

public class CouponDetailsActivity extends BaseLoadMvpActivity<CouponDetailsPresenter> implements CouponDetailsView{
    private TextView tv_detail_voucherTypeName,tv_detail_leftAmount,tv_detail_voucherNo,
            tv_detail_firstAmount,tv_detail_getTime,tv_noMore,tv_detail_activationCode,tv_detail_text;
    private RecyclerView recycler_detail_record;
    private CardView cardView_detail_top;
    private LinearLayout ll_activationCode,ll_detail_firstAmount;
    private ImageView iv_detail_voucherPic;
    /**
     * Holds a copy of the last loaded records; it is cleared and refilled on each success before
     * being handed to the adapter.
     */
    private List<CouponRecordBean> recordList=new ArrayList<>();
    /**
     * Starts as an empty CouponData and is replaced by the response's voucher; it is read only
     * inside getCouponDetailsSucceed.
     */
    private CouponData detailData=new CouponData();
    private CouponDetailAdapter couponDetailAdapter;

    /**
     * Both arrive as long extras; Bundle.getLong returns 0 for a missing key, so an absent id is
     * sent to the presenter as 0.
     */
    private long voucherId,activatorId;

    @Override
    protected CouponDetailsPresenter createPresenter() {
        return new CouponDetailsPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_details);
        initData();
        initUI();
        // The loading layout is shown before the request so the screen has a state while waiting;
        // the showLayout callbacks below later switch it to content, empty or error.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent().getExtras()!=null){
            Bundle bundle=getIntent().getExtras();
            voucherId= bundle.getLong("voucherId");
            activatorId=bundle.getLong("activatorId");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("使用明细",true);

        tv_detail_voucherTypeName= (TextView) findViewById(R.id.tv_detail_voucherTypeName);
        tv_detail_leftAmount= (TextView) findViewById(R.id.tv_detail_leftAmount);
        tv_detail_voucherNo= (TextView) findViewById(R.id.tv_detail_voucherNo);
        tv_detail_firstAmount= (TextView) findViewById(R.id.tv_detail_firstAmount);
        tv_detail_getTime= (TextView) findViewById(R.id.tv_detail_getTime);
        tv_noMore= (TextView) findViewById(R.id.tv_noMore);
        recycler_detail_record= (RecyclerView) findViewById(R.id.recycler_detail_record);
        cardView_detail_top= (CardView) findViewById(R.id.cardView_detail_top);
        ll_activationCode= (LinearLayout) findViewById(R.id.ll_activationCode);
        ll_detail_firstAmount= (LinearLayout) findViewById(R.id.ll_detail_firstAmount);
        tv_detail_activationCode= (TextView) findViewById(R.id.tv_detail_activationCode);
        tv_detail_text= (TextView) findViewById(R.id.tv_detail_text);
        iv_detail_voucherPic= (ImageView) findViewById(R.id.iv_detail_voucherPic);

        initStateLayout();
        initRecycler();
    }

    private void initRecycler(){
        recycler_detail_record.setLayoutManager(new LinearLayoutManager(this));
        couponDetailAdapter=new CouponDetailAdapter(this);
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
    public void getCouponDetailsSucceed(CouponDetailsBean couponDetails){
        // Requires a non-null record list in the response, since size() is called on it directly.
        if (couponDetails.getOrderVoucherUsedRecords().size()>0){
            recycler_detail_record.setVisibility(View.VISIBLE);

            recordList.clear();
            recordList.addAll(couponDetails.getOrderVoucherUsedRecords());

            couponDetailAdapter.clear();
            couponDetailAdapter.addAll(recordList);
        }else {
            recycler_detail_record.setVisibility(View.GONE);
        }

        // Without a voucher, the header card keeps the content its layout starts with.
        if (couponDetails.getVoucher()!=null){
            detailData=couponDetails.getVoucher();
            // Color.parseColor needs the "#" prefix, so the colour fields are expected as bare
            // hex, for example "FF5722" giving "#FF5722"; any other format makes parseColor throw
            // IllegalArgumentException.
            cardView_detail_top.setCardBackgroundColor(Color.parseColor("#"+detailData.getKindColor()));
            tv_detail_voucherTypeName.setText(detailData.getVoucherTypeName());
            tv_detail_voucherTypeName.setTextColor(Color.parseColor("#"+detailData.getKindFontColor()));

            ImageLoader.loadOriginImage( ImageUtil.spliceFlowImageUrl(detailData.getKindPic()), iv_detail_voucherPic, this);

            // String concatenation turns the amount into text for setText; for voucher type 1 this
            // value is overwritten below.
            tv_detail_leftAmount.setText(""+detailData.getLeftAmount());

            // When the plain code is null, the voucher number view keeps whatever text it already
            // had.
            if (detailData.getPlainCode()!=null){
                tv_detail_voucherNo.setText(detailData.getPlainCode());
            }

            tv_detail_firstAmount.setText(""+detailData.getVoucherAmount());

            tv_detail_getTime.setText(DateUtils.timestampToString2(detailData.getEndTimestamp()));

            // The activation code row appears only when the response has a code to show.
            if (detailData.getSecretCodeShow()!=null){
                ll_activationCode.setVisibility(View.VISIBLE);
                tv_detail_activationCode.setText(detailData.getSecretCodeShow());
            }else {
                ll_activationCode.setVisibility(View.GONE);
            }

            // Type 1 hides the first-amount row and the tv_detail_text label, and puts
            // getAmountOrDiscount in the left-amount view. Every other type shows the first-amount
            // row and keeps the numeric left amount set above.
            if (detailData.getVoucherType()==1){
                ll_detail_firstAmount.setVisibility(View.GONE);
                tv_detail_text.setVisibility(View.GONE);

                tv_detail_leftAmount.setText(detailData.getAmountOrDiscount());

                tv_detail_leftAmount.setVisibility(View.VISIBLE);
            }else {
                ll_detail_firstAmount.setVisibility(View.VISIBLE);

                tv_detail_leftAmount.setVisibility(View.VISIBLE);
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
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }



}
