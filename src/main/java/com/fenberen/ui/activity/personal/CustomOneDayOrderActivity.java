/*
 * Shows one day's orders for a store member, given by the extras monthDay and storeMemberName, in
 * a pull-to-refresh list with a statistics header. Loading starts with a statistics request; its
 * callback stores the figures and only then asks the presenter for the first order page. Refresh
 * and load-more request further order pages without fetching statistics again. The list callback
 * clears or appends according to the load type that the presenter passes back.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome2.CountData;
import com.fenberen.entity.newHome2.CustomOrderInfo;
import com.fenberen.presenter.personal.CustomOneDayOrderPresenter;
import com.fenberen.ui.adapter.newHome2.CustomOrderAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.newHome.CustomOneDayOrderView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class CustomOneDayOrderActivity extends PullAndMoreActivity<CustomOneDayOrderPresenter> implements CustomOneDayOrderView {

    private CustomOrderAdapter customOrderAdapter;
    private EasyRecyclerView recycler;
    private String monthDay = "";
    private String storeMemberName="";
    TextView tv_custom_oneDay_num1;
    TextView tv_custom_oneDay_num2;
    TextView tv_custom_oneDay_num3;
    TextView tv_custom_amount1_num1;
    TextView tv_custom_amount1_num2;
    TextView tv_custom_amount1_num3;

    @Override
    protected CustomOneDayOrderPresenter createPresenter() {
        return new CustomOneDayOrderPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_voucher_send);
        // initData must run before initUI, since the toolbar title and every request use monthDay
        // and storeMemberName.
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Both values go unchanged into every presenter request; a missing key leaves them null
        // rather than the empty defaults.
        monthDay = bundle.getString("monthDay");
        storeMemberName = bundle.getString("storeMemberName");

    }

    @Override
    protected void initUI() {
        super.initUI();
        // The day string is used as the toolbar title.
        initToolBar(monthDay, true);
        recycler = (EasyRecyclerView) findViewById(R.id.recycler_voucher_send);
        initStateLayout();
        setRecycler();
        // The loading layout stays until one of the layout callbacks below replaces it.
        showLoadLayout();
        getFirstData();
    }

    /**
     * Latest statistics from the presenter; null until the first statistics callback.
     */
    CountData countData;
    private void setRecycler() {
        setSwipeToRefresh(recycler);
        recycler.setRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        customOrderAdapter = new CustomOrderAdapter(this);

        customOrderAdapter.removeAllHeader();
        // This header reads countData only when its view is created; without it by then, the
        // figures stay as the layout gives them. With onBindView empty, later statistics never
        // update it.
        customOrderAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view;
                view = LayoutInflater.from(CustomOneDayOrderActivity.this).inflate(R.layout.layout_custom_oneday_top, parent, false);
                tv_custom_oneDay_num1 = view.findViewById(R.id.tv_custom_oneDay_num1);
                tv_custom_oneDay_num2 = view.findViewById(R.id.tv_custom_oneDay_num2);
                tv_custom_oneDay_num3 = view.findViewById(R.id.tv_custom_oneDay_num3);

                tv_custom_amount1_num1 = view.findViewById(R.id.tv_custom_amount1_num1);
                tv_custom_amount1_num2 = view.findViewById(R.id.tv_custom_amount1_num2);
                tv_custom_amount1_num3 = view.findViewById(R.id.tv_custom_amount1_num3);

                // Statics11, 21 and 32 fill the first row and Statics10, 20 and 30 the second;
                // only the third cell of each row gets a percent sign.
                if (countData != null) {
                    tv_custom_oneDay_num1.setText(countData.getStatics11()+"");
                    tv_custom_oneDay_num2.setText(countData.getStatics21()+"");
                    tv_custom_oneDay_num3.setText(countData.getStatics32()+"%");
                    tv_custom_amount1_num1.setText(countData.getStatics10()+"");
                    tv_custom_amount1_num2.setText(countData.getStatics20()+"");
                    tv_custom_amount1_num3.setText(countData.getStatics30()+"%");
                }
                return view;
            }

            @Override
            public void onBindView(View headerView) {
            }
        });

        initRecyclerArrayAdapter(customOrderAdapter);
        recycler.setAdapter(customOrderAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // null and 5 are passed unchanged in every request here; only the load type differs
        // between the list calls.
        mvpPresenter.getStaticsOrders20230129JSON(null, 5, monthDay, storeMemberName);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh reloads the list with type 2 but keeps the stored statistics and the header as
        // they are.
        mvpPresenter.listOrders2020221213JSON(2, null, 5, monthDay, storeMemberName);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Type 3 appends the next page without clearing.
        mvpPresenter.listOrders2020221213JSON(3, null, 5, monthDay, storeMemberName);
    }

    @Override
    public void getStaticsOrders20230129JSON(CountData countData) {
        this.countData = countData;
        // Chains the first list load (type 1) to the statistics reply, so the header figures are
        // stored before any orders are requested.
        mvpPresenter.listOrders2020221213JSON(1,null,5,monthDay,storeMemberName);
    }

    @Override
    public void listOrders2020221213JSON(int loadType, List<CustomOrderInfo> customOrderList) {
        // 1: first page, 2: refresh
        if (loadType == 1 || loadType == 2) {
            // For example, a refresh (2) after two loaded pages drops both and shows only the new
            // page, while a load-more (3) keeps them and appends.
            customOrderAdapter.clear();
        }
        customOrderAdapter.addAll(customOrderList);
    }

    @Override
    public void stopRefresh() {
        recycler.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore ends load-more for this list, while pauseMore below leaves it resumable.
        customOrderAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        customOrderAdapter.pauseMore();
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        // Only hides a progress dialog; showLoad does nothing, so no dialog is opened from these
        // callbacks.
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
        // Shows the recycler's own empty view rather than a state-layout page.
        recycler.showEmpty();
    }

    @Override
    public void showLayoutError(int failResult) {
        // Handling of the failure code is left to the base class.
        commFailResult(failResult);
    }
}
