/*
 * Shows customer orders in one pull-to-refresh list with two modes, chosen by isTodayOrder. One
 * mode lists CustomOrderInfo rows under a header of counts and amounts. The other lists
 * CustomOrderMangerInfo rows under a header with week, month, quarter and year tabs that compares
 * a previous and a current period. Loading starts by asking the presenter for the company list;
 * its callback stores the companies, requests the statistics and first page for the current mode,
 * and shows the shop picker only when there are two or more companies. Refresh, load-more, tab and
 * shop changes call the presenter again with page codes, the chosen dateType and the selected
 * storeMemberName, and the replies arrive through the CustomOrderView callbacks, which cache
 * statistics so a header inflated later can fill itself.
 */
package com.fenberen.ui.activity.personal;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.newHome2.CountData;
import com.fenberen.entity.newHome2.CustomOrderInfo;
import com.fenberen.entity.newHome2.CustomOrderMangerInfo;
import com.fenberen.presenter.personal.CustomOrderPresenter;
import com.fenberen.ui.adapter.newHome2.CustomOrderAdapter;
import com.fenberen.ui.adapter.newHome2.CustomOrderMangerAdapter;
import com.fenberen.ui.adapter.newHome2.CustomShopPopAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.newHome.CustomOrderView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomOrderListActivity extends PullAndMoreActivity<CustomOrderPresenter> implements CustomOrderView, View.OnClickListener {

    private LinearLayout ll_filter;
    private LinearLayout ll_custom_shop;
    private TextView tv_custom_today;
    private TextView tv_custom_order;
    private TextView tv_custom_shopName;
    private EasyRecyclerView recycler_custom_order;
    private CustomOrderAdapter customOrderAdapter;
    private LinearLayout layout_top;
    TextView tv_custom_order_num1;
    TextView tv_custom_order_num2;
    TextView tv_custom_order_num3;
    TextView tv_custom_amount_num1;
    TextView tv_custom_amount_num2;
    TextView tv_custom_amount_num3;
    /**
     * Selects the mode: true sends lists, statistics, load-more state and the empty view to
     * customOrderAdapter, false to customOrderMangerAdapter; only the two mode buttons in onClick
     * change it.
     */
    private boolean isTodayOrder = true;
    /**
     * Sent unchanged with every request of the first mode; it starts empty.
     */
    private String monthDay = "";
    private PopupWindow popWindow;
    /**
     * Name of the shop picked in the pop-up, sent with every request and handed to the second
     * adapter; it stays empty until a shop is picked.
     */
    private String storeMemberName = "";
    private CustomShopPopAdapter customShopPopAdapter;
    private CustomOrderMangerAdapter customOrderMangerAdapter;

    LinearLayout ll_manger_week;
    LinearLayout ll_manger_month;
    LinearLayout ll_manger_quarter;
    LinearLayout ll_manger_year;
    TextView tv_text_1;
    TextView tv_text_2;
    TextView tv_text_3;
    TextView tv_text_4;
    TextView tv_line_1;
    TextView tv_line_2;
    TextView tv_line_3;
    TextView tv_line_4;
    TextView tv_manger_orderText1;
    TextView tv_manger_orderText2;
    TextView tv_manger_orderText3;
    TextView tv_manger_orderNum2;
    TextView tv_manger_orderNum1;
    TextView tv_manger_orderNum3;
    TextView tv_manger_amountText1;
    TextView tv_manger_amountText2;
    TextView tv_manger_amountText3;
    TextView tv_manger_amount1;
    TextView tv_manger_amount2;
    TextView tv_manger_amount3;
    ImageView iv_manger_order;
    ImageView iv_manger_amount;
    /**
     * Last figures for the first mode's header, kept so the header's onCreateView can fill its
     * views when it is inflated after the figures arrived.
     */
    CountData countData;
    /**
     * Same cache for the second mode's header, replayed from its onCreateView.
     */
    CountData countMangerData;

    /**
     * Besides being the period sent to the presenter, this is the index of the highlighted tab
     * when the second header is rebuilt, so it must stay within 0 to 3 to match the four tabs.
     */
    int dateType = 0; //0 周  1 月  2 季度  3 年
    /**
     * Period word appended to the previous and current prefixes in the second header's labels;
     * each tab case sets it together with dateType so the two stay in step.
     */
    String text = "周";
    /**
     * Replaced only by a non-empty company list; the pop-up receives this same list object, so the
     * checked marks set there persist between openings.
     */
    List<CompanyInfo> companyInfoList = new ArrayList<>();

    @Override
    protected CustomOrderPresenter createPresenter() {
        return new CustomOrderPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI looks up views; getFirstData then starts the
        // company-list request that drives the first real load.
        setContentView(R.layout.activity_custom_order);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("顾客订单", true);
        ll_filter = (LinearLayout) findViewById(R.id.ll_filter);
        ll_custom_shop = (LinearLayout) findViewById(R.id.ll_custom_shop);
        tv_custom_today = (TextView) findViewById(R.id.tv_custom_today);
        tv_custom_order = (TextView) findViewById(R.id.tv_custom_order);
        tv_custom_shopName = (TextView) findViewById(R.id.tv_custom_shopName);
        recycler_custom_order = (EasyRecyclerView) findViewById(R.id.recycler_custom_order);
        layout_top = (LinearLayout) findViewById(R.id.layout_top);
        initStateLayout();
        // Needs recycler_custom_order found above; builds both adapters and attaches the one for
        // the current mode.
        setRecyclerNews();
        ll_custom_shop.setOnClickListener(this);
        tv_custom_today.setOnClickListener(this);
        tv_custom_order.setOnClickListener(this);
    }

    /**
     * Called at start and on every mode switch. Each call creates fresh adapters for both modes,
     * but only the current mode's adapter gets a header and is put on the list, so rows loaded
     * earlier are dropped and the following onRefresh refills it.
     */
    private void setRecyclerNews() {
        setSwipeToRefresh(recycler_custom_order);
        recycler_custom_order.setRefreshListener(this);
        recycler_custom_order.setLayoutManager(new LinearLayoutManager(this));

        customOrderAdapter = new CustomOrderAdapter(this);
        customOrderMangerAdapter = new CustomOrderMangerAdapter(this);

        if (isTodayOrder) {
            customOrderAdapter.removeAllHeader();
            customOrderAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
                @Override
                public View onCreateView(ViewGroup parent) {
                    // Header views go into fields because the statistics callback writes into
                    // them; if the figures came first, they are replayed from countData below.
                    View view = LayoutInflater.from(CustomOrderListActivity.this).inflate(R.layout.layout_custom_today_top, parent, false);
                    tv_custom_order_num1 = view.findViewById(R.id.tv_custom_order_num1);
                    tv_custom_order_num2 = view.findViewById(R.id.tv_custom_order_num2);
                    tv_custom_order_num3 = view.findViewById(R.id.tv_custom_order_num3);
                    tv_custom_amount_num1 = view.findViewById(R.id.tv_custom_amount_num1);
                    tv_custom_amount_num2 = view.findViewById(R.id.tv_custom_amount_num2);
                    tv_custom_amount_num3 = view.findViewById(R.id.tv_custom_amount_num3);
                    if (countData != null) {
                        getStaticsOrders20230129JSON(countData);
                    }
                    return view;
                }

                @Override
                public void onBindView(View headerView) {

                }
            });
            initRecyclerArrayAdapter(customOrderAdapter);
            recycler_custom_order.setAdapter(customOrderAdapter);
        } else {
            customOrderMangerAdapter.removeAllHeader();
            customOrderMangerAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
                @Override
                public View onCreateView(ViewGroup parent) {
                    // As above, the header's views are kept in fields for the statistics callback
                    // and its figures replayed from countMangerData.
                    View view = LayoutInflater.from(CustomOrderListActivity.this).inflate(R.layout.layout_custom_manger_top, parent, false);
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

                    tv_manger_orderText1 = view.findViewById(R.id.tv_manger_orderText1);
                    tv_manger_orderText2 = view.findViewById(R.id.tv_manger_orderText2);
                    tv_manger_orderText3 = view.findViewById(R.id.tv_manger_orderText3);
                    tv_manger_orderNum2 = view.findViewById(R.id.tv_manger_orderNum2);
                    tv_manger_orderNum1 = view.findViewById(R.id.tv_manger_orderNum1);
                    tv_manger_orderNum3 = view.findViewById(R.id.tv_manger_orderNum3);

                    tv_manger_amountText1 = view.findViewById(R.id.tv_manger_amountText1);
                    tv_manger_amountText2 = view.findViewById(R.id.tv_manger_amountText2);
                    tv_manger_amountText3 = view.findViewById(R.id.tv_manger_amountText3);
                    tv_manger_amount1 = view.findViewById(R.id.tv_manger_amount1);
                    tv_manger_amount2 = view.findViewById(R.id.tv_manger_amount2);
                    tv_manger_amount3 = view.findViewById(R.id.tv_manger_amount3);

                    iv_manger_order = view.findViewById(R.id.iv_manger_order);
                    iv_manger_amount = view.findViewById(R.id.iv_manger_amount);

                    TextView[] tabTexts = {tv_text_1, tv_text_2, tv_text_3, tv_text_4};
                    TextView[] tabLines = {tv_line_1, tv_line_2, tv_line_3, tv_line_4};
                    // A rebuilt header is inflated fresh, so the highlight is restored from
                    // dateType; for example dateType 2 makes tv_text_3 grey700 with its line
                    // visible, and the other three grey600 with hidden lines.
                    for (int i = 0; i < tabTexts.length; i++) {
                        tabTexts[i].setTextColor(getColor(i == dateType ? R.color.grey700 : R.color.grey600));
                        tabLines[i].setVisibility(i == dateType ? View.VISIBLE : View.INVISIBLE);
                    }

                    // The activity handles tab clicks in onClick, so those cases can only fire
                    // once this header exists.
                    ll_manger_week.setOnClickListener(CustomOrderListActivity.this);
                    ll_manger_month.setOnClickListener(CustomOrderListActivity.this);
                    ll_manger_quarter.setOnClickListener(CustomOrderListActivity.this);
                    ll_manger_year.setOnClickListener(CustomOrderListActivity.this);

                    if (countMangerData != null) {
                        getStaticsOrders220230129JSON(countMangerData);
                    }
                    return view;
                }

                @Override
                public void onBindView(View headerView) {

                }
            });
            initRecyclerArrayAdapter(customOrderMangerAdapter);
            recycler_custom_order.setAdapter(customOrderMangerAdapter);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_custom_shop:
                //筛选店铺
                setSelectedPopView(companyInfoList);
                break;

            case R.id.tv_custom_today:
                // Rebuilds the adapters for the new mode before refreshing, so replies land in the
                // adapter that is on screen; tapping the mode already active rebuilds and reloads
                // it too.
                isTodayOrder = true;
                setRecyclerNews();
                tv_custom_today.setBackgroundResource(R.drawable.bg_write_5);
                tv_custom_order.setBackgroundResource(R.drawable.bg_grey_5);
                onRefresh();
                break;

            case R.id.tv_custom_order:
                isTodayOrder = false;
                setRecyclerNews();
                tv_custom_order.setBackgroundResource(R.drawable.bg_write_5);
                tv_custom_today.setBackgroundResource(R.drawable.bg_grey_5);
                onRefresh();
                break;

            // Each tab case sets dateType and the label word, repaints the four tabs as the header
            // loop does, and refreshes so the list and the period statistics are fetched again.
            case R.id.ll_manger_week:
                dateType = 0;
                text = "周";
                tv_text_1.setTextColor(getColor(R.color.grey700));
                tv_text_2.setTextColor(getColor(R.color.grey600));
                tv_text_3.setTextColor(getColor(R.color.grey600));
                tv_text_4.setTextColor(getColor(R.color.grey600));
                tv_line_1.setVisibility(View.VISIBLE);
                tv_line_2.setVisibility(View.INVISIBLE);
                tv_line_3.setVisibility(View.INVISIBLE);
                tv_line_4.setVisibility(View.INVISIBLE);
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

    /*--------------------------------回调---------------------------------------*/

    @Override
    public void listOrders2020221213JSON(int isNextPage, List<CustomOrderInfo> orderList) {
        // The top layout is hidden once rows arrive; showLayoutEmpty shows it again in the first
        // mode.
        layout_top.setVisibility(View.GONE);
        // Codes 1 and 2, which this activity sends on first load and on refresh, replace the rows;
        // any other value, such as the 3 sent by load-more, appends.
        if (isNextPage==1||isNextPage==2) {
            customOrderAdapter.clear();
        }
        customOrderAdapter.addAll(orderList);
    }

    @Override
    public void getStaticsOrders20230129JSON(CountData countData) {
        this.countData = countData;
        // The figures may come before the list has made its header: kept, and shown when it is made.
        if (tv_custom_order_num1 == null) {
            return;
        }
        // Numeric figures are joined with an empty string so setText gets text; the two percentage
        // fields get a % suffix.
        tv_custom_order_num1.setText(countData.getStatics11() + "");
        tv_custom_order_num2.setText(countData.getStatics21() + "");
        tv_custom_order_num3.setText(countData.getStatics32() + "%");
        tv_custom_amount_num1.setText(countData.getStatics10());
        tv_custom_amount_num2.setText(countData.getStatics20());
        tv_custom_amount_num3.setText(countData.getStatics30() + "%");
    }

    @Override
    public void listOrdersByDay20230130JSON(int isNextPage, List<CustomOrderMangerInfo> orderMangerList) {
        if (isNextPage==1||isNextPage==2) {
            customOrderMangerAdapter.clear();
        }
        customOrderMangerAdapter.addAll(orderMangerList);
        // The current shop name is handed over after each batch so the adapter has the selection
        // in force.
        customOrderMangerAdapter.setStoreMemberName(storeMemberName);
    }

    @Override
    public void getStaticsOrders220230129JSON(CountData countMangerData) {
        layout_top.setVisibility(View.GONE);
        this.countMangerData = countMangerData;
        // The figures may come before the list has made its header: kept, and shown when it is made.
        if (tv_manger_orderText1 == null) {
            return;
        }
        // Labels read previous and current plus the period word from text, so they follow the last
        // tab chosen.
        tv_manger_orderText1.setText("上" + text);
        tv_manger_orderNum1.setText(countMangerData.getStatics21() + "");
        tv_manger_orderText2.setText("本" + text);
        tv_manger_orderNum2.setText(countMangerData.getStatics11() + "");
        tv_manger_orderText3.setText("联");
        tv_manger_orderNum3.setText(countMangerData.getStatics32() + "%");
        // The arrow compares getStatics21, shown as previous, with getStatics11, shown as current:
        // 8 against 5 shows arrow_down_blue, 5 against 8 shows arrow_up_red, and equal values hide
        // it with INVISIBLE so the row keeps its width.
        if(countMangerData.getStatics21()>countMangerData.getStatics11()){
            iv_manger_order.setBackgroundResource(R.drawable.arrow_down_blue);
            iv_manger_order.setVisibility(View.VISIBLE);
        }else if(countMangerData.getStatics21()==countMangerData.getStatics11()){
            iv_manger_order.setVisibility(View.INVISIBLE);
        }else{
            iv_manger_order.setVisibility(View.VISIBLE);
            iv_manger_order.setBackgroundResource(R.drawable.arrow_up_red);
        }
        tv_manger_amountText1.setText("上" + text);
        tv_manger_amount1.setText(countMangerData.getStatics20() + "");
        tv_manger_amountText2.setText("本" + text);
        tv_manger_amount2.setText(countMangerData.getStatics10() + "");
        tv_manger_amountText3.setText("联");
        tv_manger_amount3.setText(countMangerData.getStatics30() + "%");
        // Amounts are converted with Float.valueOf and compared the same way; previous 120.5
        // against current 99 shows arrow_down_blue.
        float lastAmount = Float.valueOf(countMangerData.getStatics20());
        float currentAmount = Float.valueOf(countMangerData.getStatics10());
        if(lastAmount>currentAmount){
            iv_manger_amount.setBackgroundResource(R.drawable.arrow_down_blue);
            iv_manger_amount.setVisibility(View.VISIBLE);
        }else if(lastAmount == currentAmount){
            iv_manger_amount.setVisibility(View.INVISIBLE);
        }else{
            iv_manger_amount.setBackgroundResource(R.drawable.arrow_up_red);
            iv_manger_amount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getListSupplierCompanyInfo(int isNextPage, List<CompanyInfo> filterList) {
        // An empty company list leaves companyInfoList as it was and sends no data request, so
        // nothing loads; only the picker visibility below changes.
        if (filterList.size() > 0) {
            companyInfoList = filterList;
            if (isTodayOrder) {
                //顾客订单-详情列表
                mvpPresenter.getStaticsOrders20230129JSON(null, 5, monthDay, storeMemberName);
                // Code 1 marks the first page, which clears the adapter in the list callback.
                mvpPresenter.listOrders2020221213JSON(1, null, 5, monthDay, storeMemberName);
            } else {
                mvpPresenter.listOrdersByDay20230130JSON(1, null, storeMemberName);
                //顾客订单-管家计数列表
                mvpPresenter.getStaticsOrders220230129JSON(null, dateType,storeMemberName);
            }
        }
        // With at most one company there is nothing to choose, so the picker is hidden with
        // INVISIBLE, keeping its space.
        if (filterList.size() > 1) {
            ll_custom_shop.setVisibility(View.VISIBLE);
        } else {
            ll_custom_shop.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        //商家列表
        mvpPresenter.listSupplierCompanyInfo(1);
    }

    @Override
    public void onRefresh() {
        // Statistics and the first page are requested together and answered through separate
        // callbacks; the header caching lets statistics arrive before or after the header is made.
        super.onRefresh();
        if (isTodayOrder) {
            //顾客订单-详情列表
            mvpPresenter.getStaticsOrders20230129JSON(null, 5, monthDay, storeMemberName);
            mvpPresenter.listOrders2020221213JSON(2, null, 5, monthDay, storeMemberName);
        } else {
            //顾客订单-管家计数列表
            mvpPresenter.listOrdersByDay20230130JSON(2, null, storeMemberName);
            mvpPresenter.getStaticsOrders220230129JSON(null, dateType,storeMemberName);
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (isTodayOrder) {
            // Only the list is paged here; statistics are not requested again, and code 3 makes
            // the list callbacks append.
            mvpPresenter.listOrders2020221213JSON(3, null, 5, monthDay, storeMemberName);
        } else {
            mvpPresenter.listOrdersByDay20230130JSON(3, null, storeMemberName);
        }
    }

    @Override
    public void stopRefresh() {
        recycler_custom_order.setRefreshing(false);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void loadNoMore() {
        // Routed by mode because only the current mode's adapter is attached to the list.
        if (isTodayOrder) {
            customOrderAdapter.stopMore();
        } else {
            customOrderMangerAdapter.stopMore();
        }
    }

    @Override
    public void loadMoreFail() {
        if (isTodayOrder) {
            customOrderAdapter.pauseMore();
        } else {
            customOrderMangerAdapter.pauseMore();
        }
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
        // The top layout appears with the empty view only in the first mode; in the second it
        // stays gone.
        recycler_custom_order.showEmpty();
        if (isTodayOrder) {
            layout_top.setVisibility(View.VISIBLE);
        } else {
            layout_top.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /*----------------------------------------其他-------------------------------------*/

    //筛选Pop
    private void setSelectedPopView(List<CompanyInfo> filterList) {

        // A new pop-up and adapter are built on every tap, inflated with no parent and dropped
        // below ll_filter.
        View layout = LayoutInflater.from(this).inflate(R.layout.pop_custom_order, null);
        RecyclerView recyclerFilter = layout.findViewById(R.id.recycle_pop_filter);
        //创建popWindow
        popWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //为popupwindow实例设置一个背景，没有背景会导致显示效果不正确
        ColorDrawable cd = new ColorDrawable(0xB0000000);
        popWindow.setBackgroundDrawable(cd);
        // With a background set, outside touches and focus let the window close when the user taps
        // outside it.
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        //显示Pop
        popWindow.showAsDropDown(ll_filter);
        //初始化筛选以及监听事件
        recyclerFilter.setLayoutManager(new GridLayoutManager(this, 1));
        customShopPopAdapter = new CustomShopPopAdapter(this);
        customShopPopAdapter.addAll(filterList);
        recyclerFilter.setAdapter(customShopPopAdapter);
        //店铺选择点击监听
        customShopPopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Marks only the tapped row as checked; since filterList is companyInfoList, the
                // mark survives to the next opening.
                for (int j = 0; j < filterList.size(); j++) {
                    if (j == i) {
                        filterList.get(j).setChecked(true);
                    } else {
                        filterList.get(j).setChecked(false);
                    }
                }
                // The company name becomes storeMemberName, the filter on all later requests, and
                // a progress dialog covers the refresh; hideLoad is the callback that dismisses
                // it.
                storeMemberName = filterList.get(i).getCompanyName();
                tv_custom_shopName.setText(filterList.get(i).getCompanyName());
                popWindow.dismiss();
                showProgressDialog("加载中...");
                onRefresh();
            }
        });

    }
}
