/*
 * Lets the user write off orders from two tabs: the first shows a scan button, the second a paged
 * list of write-off orders. Scanning first asks AndPermission for storage and camera rights under
 * request code 10004. Once they are granted, QRScanActivity opens for a result, and the purchase
 * order number it returns is sent to the presenter with the member id. The list is loaded through
 * the presenter with a loading type: 1 for the first page, 2 for a refresh and 3 for the next
 * page. The presenter answers through the OrderCancellationView callbacks, and getDataSuccess uses
 * the loading type to replace or extend the adapter.
 */
package com.fenberen.ui.activity.home2;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.home.SupplierWriteOffOrderBean;
import com.fenberen.presenter.home.OrderCancellationPresenter;
import com.fenberen.ui.activity.QRScanActivity;
import com.fenberen.ui.adapter.home.OrderCancellationAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.newHome.OrderCancellationView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

/**
 * Description:订单核销
 */
public class OrderCancellationActivity extends PullAndMoreActivity<OrderCancellationPresenter> implements OrderCancellationView, PermissionListener, View.OnClickListener {
    /**
     * The two tab buttons; the TextView of each acts as a selection marker and is visible only for
     * the active tab.
     */
    private LinearLayout ll_cancellation_1;
    private TextView tv_cancellation_1;
    private LinearLayout ll_cancellation_2;
    private TextView tv_cancellation_2;
    /**
     * The scan area of the first tab, swapped in onClick against the list of the second tab so
     * that only one of them shows.
     */
    private LinearLayout ll_cancellation_scan;
    private EasyRecyclerView recycle_cancellation;

    private OrderCancellationAdapter orderCancellationAdapter;

    @Override
    protected OrderCancellationPresenter createPresenter() {
        return new OrderCancellationPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancellation);

        // The order matters: setContentView must come before initUI looks up the views,
        // setRecycler needs recycle_cancellation from initUI, and getFirstData comes last because
        // its results go into the adapter that setRecycler creates.
        initUI();
        initStateLayout();
        setRecycler();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();

        initToolBar("订单核销", true);
        ll_cancellation_1 = findViewById(R.id.ll_cancellation_1);
        tv_cancellation_1 = findViewById(R.id.tv_cancellation_1);
        ll_cancellation_2 = findViewById(R.id.ll_cancellation_2);
        tv_cancellation_2 = findViewById(R.id.tv_cancellation_2);
        ll_cancellation_scan = findViewById(R.id.ll_cancellation_scan);
        recycle_cancellation = findViewById(R.id.recycle_cancellation);

        ll_cancellation_1.setOnClickListener(this);
        ll_cancellation_2.setOnClickListener(this);
        ll_cancellation_scan.setOnClickListener(this);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Loading type 1 asks for the first page, and getDataSuccess clears the adapter before
        // adding it.
        mvpPresenter.supplierWriteOffOrder(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Unlike the first load, a refresh opens a progress dialog, which hideLoad dismisses.
        showProgressDialog();
        mvpPresenter.supplierWriteOffOrder(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Loading type 3 asks for the next page, whose items are appended without clearing.
        mvpPresenter.supplierWriteOffOrder(3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cancellation_1:
                // Selecting the first tab marks it white, greys the other tab, and replaces the
                // list with the scan area.
                tv_cancellation_1.setVisibility(View.VISIBLE);
                tv_cancellation_2.setVisibility(View.INVISIBLE);
                ll_cancellation_1.setBackgroundResource(R.color.white);
                ll_cancellation_2.setBackgroundResource(R.color.grey50);
                ll_cancellation_scan.setVisibility(View.VISIBLE);
                recycle_cancellation.setVisibility(View.GONE);
                break;
            case R.id.ll_cancellation_2:
                tv_cancellation_2.setVisibility(View.VISIBLE);
                tv_cancellation_1.setVisibility(View.INVISIBLE);
                ll_cancellation_2.setBackgroundResource(R.color.white);
                ll_cancellation_1.setBackgroundResource(R.color.grey50);
                ll_cancellation_scan.setVisibility(View.GONE);
                recycle_cancellation.setVisibility(View.VISIBLE);
                // Every switch to the second tab reloads the list from the start through
                // onRefresh, so the progress dialog shows as well.
                onRefresh();
                break;
            case R.id.ll_cancellation_scan:
                // The scanner is not opened here; it opens only from onSucceed once the
                // permissions are granted.
                requestCameraPermission();
                break;
            default:
                break;
        }
    }

    private void setRecycler() {
        // Pulling the list down calls this activity's onRefresh, and the adapter is handed to
        // initRecyclerArrayAdapter before it is attached to the list.
        setSwipeToRefresh(recycle_cancellation);
        recycle_cancellation.setRefreshListener(this);
        recycle_cancellation.setLayoutManager(new LinearLayoutManager(this));

        orderCancellationAdapter = new OrderCancellationAdapter(this);

        initRecyclerArrayAdapter(orderCancellationAdapter);
        recycle_cancellation.setAdapter(orderCancellationAdapter);
    }

    @Override
    public void getDataSuccess(int loadingType, List<SupplierWriteOffOrderBean> list) {
        // Types 1 and 2 replace the list and type 3 appends to it: a first page of 10 followed by
        // a next page of 10 leaves 20 items, and a refresh that returns 10 brings it back to 10.
        if (loadingType == 1 || loadingType == 2) {
            orderCancellationAdapter.clear();
        }

        orderCancellationAdapter.addAll(list);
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
        // Emptiness is shown by the list's own empty view rather than by a layout method of the
        // activity.
        recycle_cancellation.showEmpty();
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

    @Override
    public void stopRefresh() {
        recycle_cancellation.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore marks the end of the pages, while pauseMore in loadMoreFail halts paging after
        // a failed page without marking the end.
        orderCancellationAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        orderCancellationAdapter.pauseMore();
    }

    // Rationale支持，使用AndPermission提供的对话框
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AndPermission.rationaleDialog(OrderCancellationActivity.this, rationale).show();
        }
    };

    private void requestCameraPermission() {
        // The request code 10004 must match the cases in onSucceed and onFailed, or neither of
        // them reacts; storage and camera permissions are asked for in one request.
        AndPermission.with(this)
                .requestCode(10004)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.CAMERA)
                .callback(this)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框；
                .rationale(rationaleListener)
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 扫码页面以 requestCode 0 启动，并以 resultCode 0 返回结果
        if (data != null && resultCode == 0 && requestCode == 0) {
            if (data.getExtras() != null) {
                String purchaseOrder = data.getExtras().getString("purchaseOrder");
                // The scanned purchase order and the current member id go to the presenter, with a
                // progress dialog open while the write-off runs.
                Long memberId = AppUtil.getMemberId();
                Log.d("核销", "---purchaseOrder--->" + purchaseOrder);
                showProgressDialog("正在核销中...");
                mvpPresenter.localLivingServiceWriteOffOrder(memberId, purchaseOrder);
            }
        }
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        switch (requestCode) {
            case 10004:
                //权限申请成功，打开扫码页面
                Intent intent = new Intent(this, QRScanActivity.class);
                Bundle bundle = new Bundle();
                // The request code 0 used to start the scanner is the one onActivityResult checks
                // for.
                bundle.putInt("functionType", 2);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        switch (requestCode) {
            case 10004:
                //权限申请失败
                MyToast.showCustomCenterToast(this, "用户已拒绝了摄像头权限！若需重新开启请到手机设置页面权限管理中去重新开启");
                break;
        }
    }
}
