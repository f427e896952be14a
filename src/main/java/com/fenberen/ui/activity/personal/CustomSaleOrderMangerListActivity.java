/*
 * Shows one company's order history. The top shows the company name and a percentage taken from
 * the launching Intent; a list header holds week, month, quarter and year tabs with previous and
 * current counts, amounts and trend arrows; below is a pull-to-refresh, load-more list of
 * CustomOrderMangerInfo rows. Requests go through CustomSaleOrderMangerPresenter, which answers
 * via getStaticsOrdersForSale20230208Succeed and listOrdersByDayForSale20230208JSON. Every request
 * carries companyInfoId, and statistics requests also carry dateType, which the tab clicks change
 * before refreshing. The statistics views live in a lazily inflated list header, so the last
 * CountData is kept in a field and replayed when that header is created.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome2.CountData;
import com.fenberen.entity.newHome2.CustomOrderMangerInfo;
import com.fenberen.presenter.personal.CustomSaleOrderMangerPresenter;
import com.fenberen.ui.adapter.newHome2.CustomOrderMangerAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.newHome.CustomSaleOrderMangerView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class CustomSaleOrderMangerListActivity extends PullAndMoreActivity<CustomSaleOrderMangerPresenter> implements CustomSaleOrderMangerView, View.OnClickListener{

    /**
     * Only companyInfoId gets an initial value; initData overwrites both fields from the Intent
     * extras before initUI reads them.
     */
    private String companyName,companyInfoId = "";
    /**
     * Shown in the header with a percent sign appended, e.g. 15 is shown as "15%".
     */
    private long twoImbalance;
    private TextView tv_sale_record_shopName,tv_sale_record_num;
    private EasyRecyclerView recycler_custom_sale;
    private CustomOrderMangerAdapter customOrderMangerAdapter;

    @Override
    protected CustomSaleOrderMangerPresenter createPresenter() {
        return new CustomSaleOrderMangerPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_order_manger_sale);
        // initData must run before initUI, because initUI writes companyName and twoImbalance into
        // the header text views.
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        companyName = bundle.getString("companyName");
        twoImbalance = bundle.getLong("twoImbalance");
        // The id is read as a long and kept as a String for the presenter and adapter calls, e.g.
        // 42 becomes "42". If the key is missing, Bundle.getLong returns 0, giving "0".
        companyInfoId = bundle.getLong("companyInfoId") + "";
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("顾客订单",true);

        tv_sale_record_shopName = findViewById(R.id.tv_sale_record_shopName);
        tv_sale_record_num = findViewById(R.id.tv_sale_record_num);

        recycler_custom_sale = (EasyRecyclerView)findViewById(R.id.recycler_custom_sale);
        initStateLayout();
        setRecyclerNews();

        tv_sale_record_shopName.setText(companyName);
        tv_sale_record_num.setText(twoImbalance + "%");
    }



    //订单列表及顶部统计头
    private void setRecyclerNews(){
        recycler_custom_sale.setLayoutManager(new LinearLayoutManager(this));
        customOrderMangerAdapter = new CustomOrderMangerAdapter(this);
        // Any existing header is cleared before the single statistics header is added, so the tab
        // bar and figures are always the first list item.
        customOrderMangerAdapter.removeAllHeader();
        customOrderMangerAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                // The statistics views are assigned here, when the adapter first builds the
                // header. The fields below stay null until then, which is why the statistics
                // callback checks for null.
                View view = LayoutInflater.from(CustomSaleOrderMangerListActivity.this).inflate(R.layout.layout_custom_manger_top,parent,false);
                ll_manger_week = view.findViewById(R.id.ll_manger_week);
                ll_manger_month = view.findViewById(R.id.ll_manger_month);
                ll_manger_quarter = view.findViewById(R.id.ll_manger_quarter);
                ll_manger_year = view.findViewById(R.id.ll_manger_year);

                tv_text_1 = view.findViewById(R.id.tv_text_1);
                tv_text_2 = view.findViewById(R.id.tv_text_2);
                tv_text_3 = view.findViewById(R.id.tv_text_3);
                tv_text_4 = view.findViewById(R.id.tv_text_4);

                tv_line_1 = view.findViewById(R.id.tv_line_1);
                tv_line_2 = view.findViewById(R.id.tv_line_2);
                tv_line_3 = view.findViewById(R.id.tv_line_3);
                tv_line_4 = view.findViewById(R.id.tv_line_4);

                tv_manger_orderNum2 = view.findViewById(R.id.tv_manger_orderNum2);
                tv_manger_orderNum1 = view.findViewById(R.id.tv_manger_orderNum1);
                tv_manger_orderNum3 = view.findViewById(R.id.tv_manger_orderNum3);
                tv_manger_amount1 = view.findViewById(R.id.tv_manger_amount1);
                tv_manger_amount2 = view.findViewById(R.id.tv_manger_amount2);
                tv_manger_amount3 = view.findViewById(R.id.tv_manger_amount3);

                iv_manger_order = view.findViewById(R.id.iv_manger_order);
                iv_manger_amount = view.findViewById(R.id.iv_manger_amount);

                // The four tab containers all route to this activity's onClick. Those clicks are
                // the only way dateType and text change.
                ll_manger_week.setOnClickListener(CustomSaleOrderMangerListActivity.this);
                ll_manger_month.setOnClickListener(CustomSaleOrderMangerListActivity.this);
                ll_manger_quarter.setOnClickListener(CustomSaleOrderMangerListActivity.this);
                ll_manger_year.setOnClickListener(CustomSaleOrderMangerListActivity.this);
                // Replays statistics that arrived before this header existed. Without this the
                // header would show its empty layout until the next refresh.
                if (countData != null) {
                    getStaticsOrdersForSale20230208Succeed(countData);
                }
                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        initRecyclerArrayAdapter(customOrderMangerAdapter);
        recycler_custom_sale.setAdapter(customOrderMangerAdapter);
    }

    /**
     * Header views, filled in onCreateView of the list header and null before it runs.
     */
    LinearLayout ll_manger_week,ll_manger_month,ll_manger_quarter,ll_manger_year;
    TextView tv_text_1,tv_text_2,tv_text_3,tv_text_4,tv_line_1,tv_line_2,tv_line_3,tv_line_4,tv_manger_orderNum2,tv_manger_orderNum1,tv_manger_orderNum3,tv_manger_amount1,tv_manger_amount2,tv_manger_amount3;
    ImageView iv_manger_order,iv_manger_amount;

    /**
     * Period sent with each statistics request: 0 week, 1 month, 2 quarter, 3 year, set together
     * with the one-character label in text.
     */
    int dateType = 0;
    /**
     * Label joined into every previous/current figure. It changes with dateType, so the figures in
     * the header name the selected period.
     */
    String text = "周";
    /**
     * Last statistics received, kept so a header inflated later can show them.
     */
    CountData countData;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_manger_week:
                dateType = 0;
                text = "周";
                // The selected tab gets grey700 text and a visible underline; the other three get
                // grey600 and an INVISIBLE line, which keeps its space so the tabs do not shift.
                tv_text_1.setTextColor(getColor(R.color.grey700));
                tv_text_2.setTextColor(getColor(R.color.grey600));
                tv_text_3.setTextColor(getColor(R.color.grey600));
                tv_text_4.setTextColor(getColor(R.color.grey600));
                tv_line_1.setVisibility(View.VISIBLE);
                tv_line_2.setVisibility(View.INVISIBLE);
                tv_line_3.setVisibility(View.INVISIBLE);
                tv_line_4.setVisibility(View.INVISIBLE);
                // Each tab click ends in onRefresh, so both the list and the statistics are
                // requested again with the new dateType.
                onRefresh();
                break;
            case R.id.ll_manger_month:
                dateType = 1;
                text = "月";
                tv_text_1.setTextColor(getColor(R.color.grey600));
                tv_text_2.setTextColor(getColor(R.color.grey700));
                tv_text_3.setTextColor(getColor(R.color.grey600));
                tv_text_4.setTextColor(getColor(R.color.grey600));
                tv_line_1.setVisibility(View.INVISIBLE);
                tv_line_2.setVisibility(View.VISIBLE);
                tv_line_3.setVisibility(View.INVISIBLE);
                tv_line_4.setVisibility(View.INVISIBLE);
                onRefresh();
                break;
            case R.id.ll_manger_quarter:
                dateType = 2;
                text = "季";
                tv_text_1.setTextColor(getColor(R.color.grey600));
                tv_text_2.setTextColor(getColor(R.color.grey600));
                tv_text_3.setTextColor(getColor(R.color.grey700));
                tv_text_4.setTextColor(getColor(R.color.grey600));
                tv_line_1.setVisibility(View.INVISIBLE);
                tv_line_2.setVisibility(View.INVISIBLE);
                tv_line_3.setVisibility(View.VISIBLE);
                tv_line_4.setVisibility(View.INVISIBLE);
                onRefresh();
                break;
            case R.id.ll_manger_year:
                dateType = 3;
                text = "年";
                tv_text_1.setTextColor(getColor(R.color.grey600));
                tv_text_2.setTextColor(getColor(R.color.grey600));
                tv_text_3.setTextColor(getColor(R.color.grey600));
                tv_text_4.setTextColor(getColor(R.color.grey700));
                tv_line_1.setVisibility(View.INVISIBLE);
                tv_line_2.setVisibility(View.INVISIBLE);
                tv_line_3.setVisibility(View.INVISIBLE);
                tv_line_4.setVisibility(View.VISIBLE);
                onRefresh();
                break;
        }
    }
    /**获量统计*/
    @Override
    public void getStaticsOrdersForSale20230208Succeed(CountData countData) {
        // Stored before the null check so the header's onCreateView can replay the latest figures.
        this.countData = countData;
        // The figures may come before the list has made its header: kept, and shown when it is made.
        if (tv_manger_orderNum1 == null) {
            return;
        }
        //订单量
        tv_manger_orderNum1.setText("上" + text + countData.getStatics11());
        tv_manger_orderNum2.setText("本" + text + countData.getStatics21());
        tv_manger_orderNum3.setText("联" + countData.getStatics32() + "%");
        //订单量趋势
        if (countData.getStatics11() > countData.getStatics21()){
            iv_manger_order.setBackgroundResource(R.drawable.arrow_down_blue);
        }else {
            iv_manger_order.setBackgroundResource(R.drawable.arrow_up_red);
        }
        //订单量额度
        tv_manger_amount1.setText("上" + text + countData.getStatics10());
        tv_manger_amount2.setText("本" + text + countData.getStatics20());
        tv_manger_amount3.setText("联" + countData.getStatics30() + "%");
        //订单额度趋势
        if (Float.valueOf(String.valueOf(countData.getStatics10())) > Float.valueOf(String.valueOf(countData.getStatics20()))){
            iv_manger_amount.setBackgroundResource(R.drawable.arrow_down_blue);
        }else {
            iv_manger_amount.setBackgroundResource(R.drawable.arrow_up_red);
        }
    }

    /**列表*/
    @Override
    public void listOrdersByDayForSale20230208JSON(int types, List<CustomOrderMangerInfo> customOrderMangerInfos) {
        // Types 1 and 2 replace the rows; type 3 from onLoadMore appends the next page after the
        // current ones.
        if (types == 1||types == 2){
            customOrderMangerAdapter.clear();
        }
        customOrderMangerAdapter.addAll(customOrderMangerInfos);
        // The company id is passed to the adapter after every batch, whether the list was replaced
        // or extended.
        customOrderMangerAdapter.setStoreMemberName(companyInfoId);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();

        // The list is requested here with type 1, on refresh with type 2, and on load more.
        mvpPresenter.listOrdersByDayForSale20230208JSON(1,null,companyInfoId);
        // On the first load dateType is still 0, so the header opens on the week figures with its
        // first tab's underline.
        mvpPresenter.staticsOrdersForSale20230208JSON(null,dateType,companyInfoId);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh requests the list and the statistics again, for the current dateType.
        mvpPresenter.listOrdersByDayForSale20230208JSON(2,null,companyInfoId);
        mvpPresenter.staticsOrdersForSale20230208JSON(null,dateType,companyInfoId);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Load more asks only for the next list page, with type 3; the statistics header stays as
        // it is.
        mvpPresenter.listOrdersByDayForSale20230208JSON(3,null,companyInfoId);
    }

    @Override
    public void stopRefresh() {
        // Ends the swipe-refresh spinner once the presenter reports the request is done.
        recycler_custom_sale.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Stops further load-more requests when the presenter reports no more pages.
        customOrderMangerAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pauses load more after a failed page; the rows already shown stay.
        customOrderMangerAdapter.pauseMore();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutEmpty() {
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutError(int errorType) {
        // The presenter's error type is handed to commFailResult in the base activity.
        commFailResult(errorType);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // Closes any progress dialog from the base activity once the presenter finishes a request.
        dismissProgressDialog();
    }



}
