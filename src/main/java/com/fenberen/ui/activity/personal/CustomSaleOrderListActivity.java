/*
 * Shows a customer-order screen: a panel of order counts and amounts for six periods sits above a
 * pull-to-refresh, load-more list of CompanyInfo rows, with a name search box. The activity asks
 * CustomSalesOrderPresenter for data, and the presenter answers through the CustomSalesOrderView
 * callbacks: getStaticsShopRechargeBySaleJSON fills the panel and listShopRechargeBySaleJSON fills
 * the list. Every request carries companyName, so a search filter stays in force for later
 * refreshes and load-more pages. The first argument of the list request (1 on first load, 2 on
 * refresh, 3 on load more) comes back in the callback and decides whether the list is cleared or
 * appended to.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.newHome2.CountData;
import com.fenberen.presenter.personal.CustomSalesOrderPresenter;
import com.fenberen.ui.adapter.newHome2.CustomSalesOrderAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.newHome.CustomSalesOrderView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class CustomSaleOrderListActivity extends PullAndMoreActivity<CustomSalesOrderPresenter> implements CustomSalesOrderView, View.OnClickListener{
    private TextView tv_sale_order_today,tv_sale_order_yesterday,tv_sale_order_lastWeek,tv_sale_order_week,tv_sale_order_lastMonth,tv_sale_order_month
            ,tv_sale_amount_today,tv_sale_amount_yesterday,tv_sale_amount_lastWeek,tv_sale_amount_week,tv_sale_amount_lastMonth,tv_sale_amount_month;

    private LinearLayout ll_1,ll_2,ll_sale_open;
    private TextView tv_sale_open;
    private ImageView iv_sale_open,iv_sale_search;
    private EditText et_sale_search;
    /**
     * Filter sent with every statistics and list request. It stays empty until the search button
     * is pressed, and then holds the trimmed search text until the next search.
     */
    private String companyName = "";
    private EasyRecyclerView recycler;
    private CustomSalesOrderAdapter customSalesOrderAdapter;

    @Override
    protected CustomSalesOrderPresenter createPresenter() {
        return new CustomSalesOrderPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_custom_sale_order);
        // initUI runs after setContentView because every findViewById inside it needs the inflated
        // layout; calling it earlier would leave the view fields null.
        initUI();
    }
    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("顾客订单",true);

        ll_1 = findViewById(R.id.ll_1);
        ll_2 = findViewById(R.id.ll_2);

        et_sale_search = findViewById(R.id.et_sale_search);
        iv_sale_search = findViewById(R.id.iv_sale_search);
        iv_sale_search.setOnClickListener(this);

        tv_sale_order_today = findViewById(R.id.tv_sale_order_today);
        tv_sale_order_yesterday = findViewById(R.id.tv_sale_order_yesterday);
        tv_sale_order_lastWeek = findViewById(R.id.tv_sale_order_lastWeek);
        tv_sale_order_week = findViewById(R.id.tv_sale_order_week);
        tv_sale_order_lastMonth = findViewById(R.id.tv_sale_order_lastMonth);
        tv_sale_order_month = findViewById(R.id.tv_sale_order_month);

        tv_sale_amount_today = findViewById(R.id.tv_sale_amount_today);
        tv_sale_amount_yesterday = findViewById(R.id.tv_sale_amount_yesterday);
        tv_sale_amount_lastWeek = findViewById(R.id.tv_sale_amount_lastWeek);
        tv_sale_amount_week = findViewById(R.id.tv_sale_amount_week);
        tv_sale_amount_lastMonth = findViewById(R.id.tv_sale_amount_lastMonth);
        tv_sale_amount_month = findViewById(R.id.tv_sale_amount_month);

        ll_sale_open = findViewById(R.id.ll_sale_open);
        tv_sale_open = findViewById(R.id.tv_sale_open);
        tv_sale_open.setOnClickListener(this);
        iv_sale_open = findViewById(R.id.iv_sale_open);
        iv_sale_open.setOnClickListener(this);

        recycler = (EasyRecyclerView)findViewById(R.id.recycler_sale);

        // Order matters: setRecycler creates customSalesOrderAdapter before getFirstData fires any
        // request, since the list, load-more and empty callbacks all touch that adapter or the
        // recycler.
        initStateLayout();
        setRecycler();
        showLoadLayout();
        getFirstData();
    }

    /**
     * Panel state shared by the two toggle views. It starts true, so the first click hides ll_1
     * and ll_2 and switches the label and arrow to the collapsed look; the next click restores
     * them.
     */
    boolean isOpen = true;
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_sale_search:
                // The new name is stored before onRefresh, so the refresh and every later
                // load-more page use it. An untouched box gives an empty string again.
                companyName = et_sale_search.getText().toString().trim();
                onRefresh();
                break;
            case R.id.tv_sale_open:
            // The label and the arrow share one case, so clicking either flips the same isOpen
            // flag and the two views never disagree.
            case R.id.iv_sale_open:
                if (isOpen){
                    isOpen = false;
                    ll_1.setVisibility(View.GONE);
                    ll_2.setVisibility(View.GONE);
                    tv_sale_open.setText("展开");
                    iv_sale_open.setBackgroundResource(R.drawable.arrow_down);
                }else {
                    isOpen = true;
                    ll_1.setVisibility(View.VISIBLE);
                    ll_2.setVisibility(View.VISIBLE);
                    tv_sale_open.setText("收起");
                    iv_sale_open.setBackgroundResource(R.drawable.arrow_up);
                }
                break;
        }
    }

    public void setIsCollectedCustom(long id,int isCollected) {
        // The adapter is redrawn right after the request is handed to the presenter, without
        // waiting for any reply.
        mvpPresenter.updateCompanyInfoForEnterFollowShopJSON(id,isCollected);
        customSalesOrderAdapter.notifyDataSetChanged();
    }

    private void setRecycler(){
        setSwipeToRefresh(recycler);
        recycler.setRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        customSalesOrderAdapter = new CustomSalesOrderAdapter(this);
        // The adapter gets no header, so the first list row sits directly under the fixed
        // statistics panel of the layout.
        customSalesOrderAdapter.removeAllHeader();
        initRecyclerArrayAdapter(customSalesOrderAdapter);

        recycler.setAdapter(customSalesOrderAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // The first load requests the statistics and the list with type 1;
        // listShopRechargeBySaleJSON clears the adapter for that type.
        mvpPresenter.getStaticsShopRechargeBySaleJSON(companyName);
        mvpPresenter.listShopRechargeBySaleJSON(1,companyName);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getStaticsShopRechargeBySaleJSON(companyName);
        // Type 2 also clears the list in the callback, so a refresh replaces the rows instead of
        // duplicating them.
        mvpPresenter.listShopRechargeBySaleJSON(2,companyName);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Load more requests only the list, with type 3, so the callback appends and the
        // statistics panel stays as it is.
        mvpPresenter.listShopRechargeBySaleJSON(3,companyName);
    }

    @Override
    public void getStaticsShopRechargeBySaleJSON(CountData countData) {
        // Counts are shown as they come; the + "" turns each number into a String for setText.
        tv_sale_order_today.setText(countData.getTodayNum() + "");
        tv_sale_order_yesterday.setText(countData.getYesterdayNum() + "");
        tv_sale_order_lastWeek.setText(countData.getLastWeekNum() + "");
        tv_sale_order_week.setText(countData.getWeekNum() + "");
        tv_sale_order_lastMonth.setText(countData.getLastMonthNum() + "");
        tv_sale_order_month.setText(countData.getMonthNum() + "");

        // Each amount is divided by 100.0 and rounded to the nearest whole number before display,
        // e.g. 12345 gives 123.45, shown as 123, and 12350 gives 123.5, shown as 124.
        tv_sale_amount_today.setText(Math.round(countData.getTodayPrice() / 100.0) + "");
        tv_sale_amount_yesterday.setText(Math.round(countData.getYesterdayPrice() / 100.0) + "");
        tv_sale_amount_lastWeek.setText(Math.round(countData.getLastWeekPrice() / 100.0) + "");
        tv_sale_amount_week.setText(Math.round(countData.getWeekPrice() / 100.0) + "");
        tv_sale_amount_lastMonth.setText(Math.round(countData.getLastMonthPrice() / 100.0) + "");
        tv_sale_amount_month.setText(Math.round(countData.getMonthPrice() / 100.0) + "");

    }

    @Override
    public void listShopRechargeBySaleJSON(int types, List<CompanyInfo> companyInfos) {
        // Types 1 (first load) and 2 (refresh) empty the adapter first; any other type, such as 3
        // from load more, keeps the rows and adds the page after them.
        if (types == 1||types == 2){
            customSalesOrderAdapter.clear();
        }
        customSalesOrderAdapter.addAll(companyInfos);
    }

    @Override
    public void stopRefresh() {
        // Ends the swipe-refresh spinner once the presenter reports the request is done.
        recycler.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Tells the adapter there are no more pages, which stops further onLoadMore calls from the
        // list's end.
        customSalesOrderAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pauses load more after a failed page, without clearing the rows already shown.
        customSalesOrderAdapter.pauseMore();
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
        // Shows the recycler's own empty view rather than a base-class layout.
        recycler.showEmpty();
    }

    @Override
    public void showLayoutError(int errorType) {
        // Error handling is left to commFailResult in the base activity, which receives the
        // presenter's error type.
        commFailResult(errorType);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }



}
