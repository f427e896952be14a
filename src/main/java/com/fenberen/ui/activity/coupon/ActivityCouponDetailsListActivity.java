/*
 * Shows how one activity-voucher batch was handed out: a header with totals and percentages,
 * followed by a paged list of records. The batch arrives as the serializable Intent extra
 * "voucherBatchData". Loading is chained: getFirstData requests only the header, and the header
 * callback stores headInfo and then requests list type 1. Refresh uses type 2 and load-more uses
 * type 3; types 1 and 2 clear the adapter before new rows are added. The header view is built from
 * headInfo and the batch's use-of-way text.
 */
package com.fenberen.ui.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.ActivityCouponDetailsHeadInfo;
import com.fenberen.entity.coupon.VoucherBatchData;
import com.fenberen.presenter.coupon.ActivityCouponDetailsPresenter;
import com.fenberen.ui.adapter.newHome2.ActivityCouponAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.ActivityCouponDetailsView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 活动券发放信息列表
 */
public class ActivityCouponDetailsListActivity extends PullAndMoreActivity<ActivityCouponDetailsPresenter> implements ActivityCouponDetailsView {

    /**
     * Header views; they are assigned only when the adapter creates the header view.
     */
    TextView tv_details_num, tv_details_giveNum, tv_details_giveNum2, tv_details_usedNum, tv_details_usedNum2;
    LinearLayout ll_give, ll_use;
    private EasyRecyclerView recycler;

    private ActivityCouponAdapter activityCouponAdapter;
    private VoucherBatchData voucherBatchData;
    /**
     * Id of the batch, sent with every header and list request.
     */
    private Long voucherBatchId;

    /**
     * Use-of-way text of the batch; it decides whether the header shows the given row.
     */
    private String useOfWayString;

    @Override
    protected ActivityCouponDetailsPresenter createPresenter() {
        return new ActivityCouponDetailsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_voucher_send);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The batch must be present under this key, since its id and use-of-way text are read
        // immediately.
        voucherBatchData = (VoucherBatchData) extras.getSerializable("voucherBatchData");
        voucherBatchId = voucherBatchData.getVoucherBatchId();
        useOfWayString = voucherBatchData.getUseOfWayString();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("活动券发放明细", true);
        recycler = findViewById(R.id.recycler_voucher_send);
        initStateLayout();
        setRecycler();
        // The loading layout covers the screen until the presenter switches state through the view
        // callbacks.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Only the header is requested here; the first list page follows from
        // shopGiveVoucherDetailHeaderSucceed, so headInfo is set before any rows arrive.
        mvpPresenter.shopGiveVoucherDetailHeader(voucherBatchId);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Type 3 appends the next page; shopGiveVoucherDetailSucceed does not clear for it.
        mvpPresenter.shopGiveVoucherDetail(3,voucherBatchId);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Type 2 reloads, and shopGiveVoucherDetailSucceed clears the old rows first.
        mvpPresenter.shopGiveVoucherDetail(2,voucherBatchId);
    }


    private void setRecycler() {
        setSwipeToRefresh(recycler);
        recycler.setRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        activityCouponAdapter = new ActivityCouponAdapter(this);
        // Existing headers are removed first so that setting up the recycler leaves exactly one
        // header.
        activityCouponAdapter.removeAllHeader();
        activityCouponAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                // The header is built from headInfo, which is stored before the first list page is
                // requested.
                View view = LayoutInflater.from(ActivityCouponDetailsListActivity.this).inflate(R.layout.layout_coupon_details_top, parent, false);
                tv_details_num = view.findViewById(R.id.tv_details_num);
                tv_details_giveNum = view.findViewById(R.id.tv_details_giveNum);
                tv_details_giveNum2 = view.findViewById(R.id.tv_details_giveNum2);
                tv_details_usedNum = view.findViewById(R.id.tv_details_usedNum);
                tv_details_usedNum2 = view.findViewById(R.id.tv_details_usedNum2);
                ll_give = view.findViewById(R.id.ll_give);
                ll_use = view.findViewById(R.id.ll_use);

                // The given row appears only when the batch's use-of-way text contains the
                // given-away marker; otherwise it is removed from the layout.
                if(useOfWayString.contains("转赠")){
                    ll_give.setVisibility(View.VISIBLE);
                }else {
                    ll_give.setVisibility(View.GONE);
                }
                tv_details_num.setText("活动券已累计发放" + headInfo.getTotalNum() + "张");

                tv_details_giveNum.setText(headInfo.getGivedNum()+"");

                int givedNum = headInfo.getGivedNum();
                int totalNum = headInfo.getTotalNum();
                // The zero check avoids dividing by a zero total; in that case the percentage text
                // keeps its layout default. With 3 given out of 12, AppUtil.getPercentage receives
                // 3 and 12.
                if(totalNum!=0)
                    tv_details_giveNum2.setText(AppUtil.getPercentage(givedNum, totalNum));

                // Used count and percentage are written only when at least one voucher was used; a
                // zero count leaves the layout defaults.
                if (headInfo.getUsedNum() > 0) {
                    tv_details_usedNum.setText(headInfo.getUsedNum()+"");

                    int usedNum = headInfo.getUsedNum();
                    int totalNum1 = headInfo.getTotalNum();
                    if(totalNum1!=0)
                        tv_details_usedNum2.setText(AppUtil.getPercentage(usedNum,totalNum1));
                }
                return view;
            }

            // Nothing is rebound here, so the header texts are set only once, in onCreateView.
            @Override
            public void onBindView(View headerView) {
            }
        });

        initRecyclerArrayAdapter(activityCouponAdapter);
        recycler.setAdapter(activityCouponAdapter);
    }

    /**
     * Header totals from the latest header response; read when the header view is created.
     */
    ActivityCouponDetailsHeadInfo headInfo;
    @Override
    public void shopGiveVoucherDetailHeaderSucceed(ActivityCouponDetailsHeadInfo headInfo) {
        this.headInfo = headInfo;
        // Type 1 is the initial load, which clears the adapter before adding.
        mvpPresenter.shopGiveVoucherDetail(1,voucherBatchId);
    }

    @Override
    public void shopGiveVoucherDetailSucceed(int whatType, List<VoucherBatchData> entities) {
        // Types 1 and 2 replace the list; any other type, such as 3 from load-more, appends.
        if(whatType==1||whatType==2){
            activityCouponAdapter.clear();
        }
        activityCouponAdapter.addAll(entities);
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void stopRefresh() {
        recycler.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Ends load-more, so no further pages are requested by scrolling.
        activityCouponAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pauses load-more after a failure without ending it, so loading can be tried again.
        activityCouponAdapter.pauseMore();
    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLoad() {

    }

}
