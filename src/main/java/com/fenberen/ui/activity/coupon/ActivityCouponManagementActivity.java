/*
 * Lists the activity vouchers for the member given by the Intent extra "initiateMemberId", with a
 * footer that opens the add-voucher screen. The adapter receives this activity and calls its
 * public methods to edit, delete or send a voucher. The list is reloaded with type 2 on every
 * onResume and on refresh; type 2 clears the list before adding. Delete and send go through
 * dialogs, then the presenter, and a result dialog refreshes the list only on success.
 * sendCouponActivityMvp reads the batch that sendCouponActivityPop stored, so the popup method
 * must run first.
 */
package com.fenberen.ui.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenberen.R;
import com.fenberen.entity.coupon.VoucherBatchData;
import com.fenberen.entity.newHome2.CustomOrderInfo;
import com.fenberen.presenter.coupon.ActivityCouponPresenter;
import com.fenberen.ui.adapter.coupon.ActivityCouponListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.ActivityCouponView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 活动券列表
 */

public class ActivityCouponManagementActivity extends PullAndMoreActivity<ActivityCouponPresenter> implements ActivityCouponView{

    private LinearLayout ll_layout_add;
    private EasyRecyclerView recycleView_activity;


    private ActivityCouponListAdapter activityCouponListAdapter;

    /**
     * Read with Bundle.getLong, which yields 0 when the extra is absent. It is sent with the list,
     * add, edit and send requests.
     */
    private Long initiateMemberId;
    /**
     * Order info forwarded to the send popup.
     */
    private CustomOrderInfo customOrderInfo;

    /**
     * Batch chosen in sendCouponActivityPop; sendCouponActivityMvp reads its id and target creator
     * id.
     */
    VoucherBatchData sendVoucherBatchData;
    long voucherBatchId;

    @Override
    protected ActivityCouponPresenter createPresenter() {
        return new ActivityCouponPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_coupon_management);

        initData();
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after returning from the add or edit screen, so the list is reloaded
        // each time and shows those changes.
        showLoadLayout();
        mvpPresenter.listAssociationSelfJSON(2,initiateMemberId);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        initiateMemberId = extras.getLong("initiateMemberId");
        customOrderInfo = (CustomOrderInfo) extras.getSerializable("customOrderInfo");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar2("惠呱呱首页","活动券管理",true);

        recycleView_activity = findViewById(R.id.recycleView_activity);

        initStateLayout();

        setRecycler();
    }

    private void setRecycler() {
        setSwipeToRefresh(recycleView_activity);
        recycleView_activity.setRefreshListener(this);

        //设置控件格式 1：线性布局
        recycleView_activity.setLayoutManager(new LinearLayoutManager(this));

        // The adapter gets this activity twice; its items call back updateCouponActivity,
        // deleteCouponActivityPop and sendCouponActivityPop.
        activityCouponListAdapter = new ActivityCouponListAdapter(this,this);

        activityCouponListAdapter.removeAllHeader();

        //底部
        activityCouponListAdapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                final View view = LayoutInflater.from(ActivityCouponManagementActivity.this).inflate(R.layout.layout_coupon_add_bottom, parent, false);

                ll_layout_add = view.findViewById(R.id.ll_layout_add);
                ll_layout_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing null opens the screen for a new voucher; updateCouponActivity
                        // passes an existing batch to edit it.
                        IntentUtils.goToAddActivityCouponActivity(ActivityCouponManagementActivity.this, initiateMemberId, null);
                    }
                });

                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });

        recycleView_activity.setAdapter(activityCouponListAdapter);
    }

    @Override
    public void getDataSucceed(int what, List<VoucherBatchData> voucherBatchLog) {
        // Types 1 and 2 replace the current rows; any other type appends them.
        if( what == 1 ||
                what == 2 ){
            activityCouponListAdapter.clear();
        }
        activityCouponListAdapter.addAll(voucherBatchLog);
    }

    public void updateCouponActivity(VoucherBatchData voucherBatchData) {
        IntentUtils.goToAddActivityCouponActivity(ActivityCouponManagementActivity.this, initiateMemberId, voucherBatchData);
    }

    public void deleteCouponActivityPop(long id) {
        this.voucherBatchId = id;
        // The listener uses the captured id, and deletion is requested only when the user
        // confirms.
        DialogUtils.showYesOrNoActionDialog(ActivityCouponManagementActivity.this,
                "您确定删除该活动券吗？",new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        mvpPresenter.deleteAssociationSelfJSON(id);
                        DialogUtils.closeYesOrNoActionDialog();
                    }
                });
    }

    public void sendCouponActivityPop(VoucherBatchData voucherBatchData) {
        this.sendVoucherBatchData = voucherBatchData;
        DialogUtils.sendActivityCouponPopWindow(ActivityCouponManagementActivity.this, true, customOrderInfo);
    }

    public void sendCouponActivityMvp(String telephoneOrOrderId, Long len) {
        // The progress dialog stays up until the presenter calls hideLoad.
        showProgressDialog("正在发券中...");
        // An empty phone/order text sends len as the last argument. Otherwise the stored batch's
        // target creator id is sent: for "13800138000" that id is used and len is ignored.
        if(telephoneOrOrderId.isEmpty()){
            mvpPresenter.shopGiveVoucherByTelephoneOrOrderId(
                    initiateMemberId,
                    sendVoucherBatchData.getVoucherBatchId(),
                    telephoneOrOrderId,
                    len);
        }else {
            mvpPresenter.shopGiveVoucherByTelephoneOrOrderId(
                    initiateMemberId,
                    sendVoucherBatchData.getVoucherBatchId(),
                    telephoneOrOrderId,
                    sendVoucherBatchData.getTargetCreatorId());
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Type 2 clears and reloads the whole list, which updates it after a delete or send.
        mvpPresenter.listAssociationSelfJSON(2,initiateMemberId);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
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
    public void showLayoutEmpty() {

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void stopRefresh() {
        recycleView_activity.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        activityCouponListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        activityCouponListAdapter.pauseMore();
    }

    @Override
    public void deleteAssociationSelfSucceed(boolean boo, String msg) {
        // The message is shown for success and failure alike; only the flag decides whether
        // closing it refreshes the list.
        DialogUtils.ShowConfirmActionDialog(ActivityCouponManagementActivity.this,
                msg, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        DialogUtils.closeConfirmActionDialog();
                        if(boo)onRefresh();
                    }
                });
    }

    @Override
    public void shopGiveVoucherByTelephoneOrOrderIdfSucceed(boolean boo, String msg) {
        // Called before the result dialog, whether or not the send succeeded.
        IntentUtils.notifyHasLogin();
        DialogUtils.ShowConfirmActionDialog(ActivityCouponManagementActivity.this,
                msg, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        DialogUtils.closeConfirmActionDialog();
                        // A successful send reloads the list so the changed batch data is shown; a
                        // failed one leaves it as is.
                        if(boo)
                            onRefresh();
                    }
                });
    }
}
