/*
 * Shows a shop's takeaway orders in two modes, chosen by isTodayOrder: today's order list with
 * status filter tabs, or a management view of orders by day headed by period statistics. User
 * actions and the filter fields feed requests to the presenter. The presenter answers through the
 * TakeAwayOrderView callbacks, which fill the active adapter and the summary views. The typeCode
 * passed along is 1 for the first load, 2 for a refresh and 3 for a further page. Callbacks clear
 * the list on 1 or 2 and append on 3. Order actions and shop-status changes each end in onRefresh,
 * so the screen is reloaded from the server afterwards.
 */
package com.fenberen.ui.activity.personal;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.newHome2.CountData;
import com.fenberen.entity.newHome2.CustomOrderMangerInfo;
import com.fenberen.presenter.personal.TakeAwayOrderPresenter;
import com.fenberen.ui.adapter.listener.ConfirmOrderListener;
import com.fenberen.ui.adapter.listener.DeleteOrderListener;
import com.fenberen.ui.adapter.newHome2.AwayOrderMangerAdapter;
import com.fenberen.ui.adapter.newHome2.CustomShopPopAdapter;
import com.fenberen.ui.adapter.order.AwayOrderAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.newHome.TakeAwayOrderView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 外卖订单列表
 */

public class TakeAwayOrderListActivity extends PullAndMoreActivity<TakeAwayOrderPresenter> implements
        TakeAwayOrderView, DeleteOrderListener, ConfirmOrderListener, View.OnClickListener {

    private LinearLayout ll_filter, ll_away_shop;
    private TextView tv_away_today, tv_away_order, tv_away_shopName;
    private EasyRecyclerView recycler_away_order;
    private LinearLayout layout_top, ll_away_tap;
    private TextView tv_away_order_num1, tv_away_amount_num1;
    private LinearLayout ll_away_1, ll_away_2, ll_away_3;
    /**
     * Selects the mode: true shows today's orders with awayOrderAdapter, false shows the
     * management list with awayOrderMangerAdapter; every refresh, load-more and empty-state branch
     * reads it.
     */
    private boolean isTodayOrder = true;
    private TextView tv_away_1, tv_away_2, tv_away_3;
    private TextView tv_away_line1, tv_away_line2, tv_away_line3;
    /**
     * Rebuilt by every setRecyclerNews call, so whatever it held is dropped when the mode is
     * switched.
     */
    private AwayOrderAdapter awayOrderAdapter;
    //是否接单筛选，null 不筛选
    private Long isReceiveOrder = null;
    //订单状态筛选，null 不筛选
    private Integer orderStatus = null;
    /**
     * Only set when the shop picker popup is built.
     */
    private CustomShopPopAdapter customShopPopAdapter;
    /**
     * Only assigned here, so today's statistics requests always receive this same value.
     */
    private String monthDay = "";
    /**
     * Shop name filter sent with the management and statistics requests; set by picking a shop in
     * the popup and also handed to the management adapter.
     */
    private String storeMemberName = "";
    private PopupWindow popWindow;
    private AwayOrderMangerAdapter awayOrderMangerAdapter;
    /**
     * Copies of the last on-work and auto-accept flags reported by the server, stored by
     * initStatus.
     */
    private int autoReceiveOrder;
    private int isOnWork;
    /**
     * Tracks whether the auto-accept icon currently shows the open state; initStatus sets it from
     * autoReceiveOrder == 1.
     */
    private boolean isAutoOrder = false;
    //用来定义top View的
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
    TextView tv_manger_orderNum2;
    TextView tv_manger_orderNum1;
    TextView tv_manger_amountText1;
    TextView tv_manger_amountText2;
    TextView tv_manger_amount1;
    TextView tv_manger_amount2;
    ImageView iv_manger_order;
    ImageView iv_manger_amount;
    /**
     * Last today-mode statistics; countMangerData holds the last period statistics so a header
     * made later can show them.
     */
    CountData countData;
    CountData countMangerData;//统计的数据
    /**
     * Period index for the management statistics: 0 week, 1 month, 2 quarter, 3 year, matching the
     * header tabs in that order; text holds the matching character used in the "上"/"本" labels.
     */
    int dateType = 0;
    String text = "周";

    @Override
    protected TakeAwayOrderPresenter createPresenter() {
        return new TakeAwayOrderPresenter(this, this);
    }

    /**
     * initUI has to run before getFirstData, because the result callbacks write into the views and
     * the adapter that initUI creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_take_away);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    /**
     * Binds the fixed views and registers this activity as click listener for the shop row, the
     * two mode buttons and the three status filter tabs. setRecyclerNews then makes the first
     * adapter, which is the today list because isTodayOrder starts true.
     */
    @Override
    protected void initUI() {
        super.initUI();
        ll_filter = (LinearLayout) findViewById(R.id.ll_filter);
        ll_away_shop = (LinearLayout) findViewById(R.id.ll_away_shop);
        tv_away_today = (TextView) findViewById(R.id.tv_away_today);
        tv_away_order = (TextView) findViewById(R.id.tv_away_order);
        tv_away_shopName = (TextView) findViewById(R.id.tv_away_shopName);
        recycler_away_order = (EasyRecyclerView) findViewById(R.id.recycler_away_order);
        layout_top = (LinearLayout) findViewById(R.id.layout_top);
        ll_away_tap = (LinearLayout) findViewById(R.id.ll_away_tap);
        tv_away_order_num1 = (TextView) findViewById(R.id.tv_away_order_num1);
        tv_away_amount_num1 = (TextView) findViewById(R.id.tv_away_amount_num1);
        ll_away_1 = (LinearLayout) findViewById(R.id.ll_away_1);
        ll_away_2 = (LinearLayout) findViewById(R.id.ll_away_2);
        ll_away_3 = (LinearLayout) findViewById(R.id.ll_away_3);
        tv_away_1 = (TextView) findViewById(R.id.tv_away_1);
        tv_away_2 = (TextView) findViewById(R.id.tv_away_2);
        tv_away_3 = (TextView) findViewById(R.id.tv_away_3);
        tv_away_line1 = (TextView) findViewById(R.id.tv_away_line1);
        tv_away_line2 = (TextView) findViewById(R.id.tv_away_line2);
        tv_away_line3 = (TextView) findViewById(R.id.tv_away_line3);
        initStateLayout();
        setRecyclerNews();
        ll_away_shop.setOnClickListener(this);
        tv_away_today.setOnClickListener(this);
        tv_away_order.setOnClickListener(this);
        ll_away_1.setOnClickListener(this);
        ll_away_2.setOnClickListener(this);
        ll_away_3.setOnClickListener(this);
    }

    /**
     * Called at start and again on each mode switch: it makes fresh adapters for both modes and
     * attaches only the one that matches isTodayOrder. Only the management adapter gets a header,
     * the period tabs and comparison panel. Its views are bound inside onCreateView, so the
     * tv_manger_* fields point at the newest header each time the list makes one.
     */
    private void setRecyclerNews() {
        setSwipeToRefresh(recycler_away_order);
        recycler_away_order.setRefreshListener(this);
        recycler_away_order.setLayoutManager(new LinearLayoutManager(this));
        awayOrderAdapter = new AwayOrderAdapter(this, this, this);
        awayOrderMangerAdapter = new AwayOrderMangerAdapter(this);
        if (isTodayOrder) {
            // Clears any header so the today list never shows the management panel.
            awayOrderAdapter.removeAllHeader();
            initRecyclerArrayAdapter(awayOrderAdapter);
            recycler_away_order.setAdapter(awayOrderAdapter);
        } else {
            // Clears the header first so that only one period panel sits above the list.
            awayOrderMangerAdapter.removeAllHeader();
            awayOrderMangerAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
                @Override
                public View onCreateView(ViewGroup parent) {
                    View view = LayoutInflater.from(TakeAwayOrderListActivity.this).inflate(R.layout.layout_away_manger_top, parent, false);
                    ll_manger_week = (LinearLayout) view.findViewById(R.id.ll_manger_week);
                    ll_manger_month = (LinearLayout) view.findViewById(R.id.ll_manger_month);
                    ll_manger_quarter = (LinearLayout) view.findViewById(R.id.ll_manger_quarter);
                    ll_manger_year = (LinearLayout) view.findViewById(R.id.ll_manger_year);
                    tv_text_1 = (TextView) view.findViewById(R.id.tv_text_1);
                    tv_text_2 = (TextView) view.findViewById(R.id.tv_text_2);
                    tv_text_3 = (TextView) view.findViewById(R.id.tv_text_3);
                    tv_text_4 = (TextView) view.findViewById(R.id.tv_text_4);
                    tv_line_1 = (TextView) view.findViewById(R.id.tv_line_1);
                    tv_line_2 = (TextView) view.findViewById(R.id.tv_line_2);
                    tv_line_3 = (TextView) view.findViewById(R.id.tv_line_3);
                    tv_line_4 = (TextView) view.findViewById(R.id.tv_line_4);
                    tv_manger_orderText1 = (TextView) view.findViewById(R.id.tv_manger_orderText1);
                    tv_manger_orderText2 = (TextView) view.findViewById(R.id.tv_manger_orderText2);
                    tv_manger_orderNum2 = (TextView) view.findViewById(R.id.tv_manger_orderNum2);
                    tv_manger_orderNum1 = (TextView) view.findViewById(R.id.tv_manger_orderNum1);
                    tv_manger_amountText1 = (TextView) view.findViewById(R.id.tv_manger_amountText1);
                    tv_manger_amountText2 = (TextView) view.findViewById(R.id.tv_manger_amountText2);
                    tv_manger_amount1 = (TextView) view.findViewById(R.id.tv_manger_amount1);
                    tv_manger_amount2 = (TextView) view.findViewById(R.id.tv_manger_amount2);
                    iv_manger_order = (ImageView) view.findViewById(R.id.iv_manger_order);
                    iv_manger_amount = (ImageView) view.findViewById(R.id.iv_manger_amount);
                    TextView[] tabTexts = {tv_text_1, tv_text_2, tv_text_3, tv_text_4};
                    TextView[] tabLines = {tv_line_1, tv_line_2, tv_line_3, tv_line_4};
                    // Restores the tab highlight from dateType. Example: dateType 2 makes the
                    // third tab grey700 with its underline visible, and the other three grey600
                    // with hidden lines.
                    for (int i = 0; i < tabTexts.length; i++) {
                        tabTexts[i].setTextColor(getColor(i == dateType ? R.color.grey700 : R.color.grey600));
                        tabLines[i].setVisibility(i == dateType ? View.VISIBLE : View.INVISIBLE);
                    }
                    ll_manger_week.setOnClickListener(TakeAwayOrderListActivity.this);
                    ll_manger_month.setOnClickListener(TakeAwayOrderListActivity.this);
                    ll_manger_quarter.setOnClickListener(TakeAwayOrderListActivity.this);
                    ll_manger_year.setOnClickListener(TakeAwayOrderListActivity.this);
                    // Statistics that came back before this header existed are drawn now; without
                    // this the panel would stay blank until the next refresh.
                    if (countMangerData != null) {
                        getStaticsOrders220230129JSON(countMangerData);
                    }
                    return view;
                }

                @Override
                public void onBindView(View headerView) {
                }
            });
            initRecyclerArrayAdapter(awayOrderMangerAdapter);
            recycler_away_order.setAdapter(awayOrderMangerAdapter);
        }
    }

    /**
     * Today-mode statistics: statics11 is shown as the order count, turned into text by
     * concatenation, and statics10 as the amount, set directly as text. Showing the top panel and
     * tab strip here reverses the hiding done by the management callback.
     */
    @Override
    public void getStaticsOrders20230129JSON(CountData countData) {
        this.countData = countData;
        layout_top.setVisibility(View.VISIBLE);
        ll_away_tap.setVisibility(View.VISIBLE);
        tv_away_order_num1.setText(countData.getStatics11() + "");
        tv_away_amount_num1.setText(countData.getStatics10());
    }

    /**
     * Management statistics: the values are always stored, and the top panel and status tabs are
     * hidden because they belong to the today mode.
     */
    @Override
    public void getStaticsOrders220230129JSON(CountData countMangerData) {
        layout_top.setVisibility(View.GONE);
        ll_away_tap.setVisibility(View.GONE);
        this.countMangerData = countMangerData;
        // The figures may come before the list has made its header: kept, and shown when it is made.
        if (tv_manger_orderText1 == null) {
            return;
        }
        // The "上" fields (statics21 orders, statics20 amount) hold the previous period and the "本"
        // fields (statics11, statics10) the current one, labelled with text, for example "上周" and
        // "本周".
        tv_manger_orderText1.setText("上" + text);
        tv_manger_orderNum1.setText(countMangerData.getStatics21() + "");
        tv_manger_orderText2.setText("本" + text);
        tv_manger_orderNum2.setText(countMangerData.getStatics11() + "");
        int statics_21 = countMangerData.getStatics21();
        int statics_11 = countMangerData.getStatics11();
        // The arrow compares previous to current. Example: 8 last period and 5 this period gives
        // the blue down arrow, 5 and 8 gives the red up arrow, and equal counts hide the arrow
        // with INVISIBLE, so the layout keeps its space.
        if (statics_21 > statics_11) {
            iv_manger_order.setBackgroundResource(R.drawable.arrow_down_blue);
            iv_manger_order.setVisibility(View.VISIBLE);
        } else if (statics_21 == statics_11) {
            iv_manger_order.setVisibility(View.INVISIBLE);
        } else {
            iv_manger_order.setVisibility(View.VISIBLE);
            iv_manger_order.setBackgroundResource(R.drawable.arrow_up_red);
        }
        tv_manger_amountText1.setText("上" + text);
        tv_manger_amount1.setText(countMangerData.getStatics20() + "");
        tv_manger_amountText2.setText("本" + text);
        tv_manger_amount2.setText(countMangerData.getStatics10() + "");
        // The amounts are strings parsed with Float.valueOf; a null string or text that is not a
        // number throws here, after the order half of the panel has already been updated.
        float statics_20 = Float.valueOf(countMangerData.getStatics20());
        float statics_10 = Float.valueOf(countMangerData.getStatics10());
        // Same rule as the order arrow: previous greater than current shows the down arrow, equal
        // hides it, and otherwise the up arrow shows.
        if (statics_20 > statics_10) {
            iv_manger_amount.setBackgroundResource(R.drawable.arrow_down_blue);
            iv_manger_amount.setVisibility(View.VISIBLE);
        } else if (statics_20 == statics_10) {
            iv_manger_amount.setVisibility(View.INVISIBLE);
        } else {
            iv_manger_amount.setBackgroundResource(R.drawable.arrow_up_red);
            iv_manger_amount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Management list rows: typeCode 1 or 2 replaces the list, 3 appends a page. The shop name is
     * passed to the adapter after every batch.
     */
    @Override
    public void listOrdersByDay20230130JSON(int typeCode, List<CustomOrderMangerInfo> mangerInfos) {
        if (typeCode == 1 || typeCode == 2) {
            awayOrderMangerAdapter.clear();
        }
        awayOrderMangerAdapter.addAll(mangerInfos);
        awayOrderMangerAdapter.setStoreMemberName(storeMemberName);
    }

    /**
     * After accepting or dispatching an order the list is reloaded rather than patched locally, so
     * item status comes only from the server.
     */
    @Override
    public void receiveOrderForOutSaleSucceed() {
        onRefresh();
    }

    @Override
    public void diningOutOrderSucceed() {
        onRefresh();
    }

    /**
     * onWork 1 shows "接单中" in the title and any other value "休息中".
     * IntentUtils.notifyPersonalUpdate is then called and the list reloaded.
     */
    @Override
    public void shopNeedOpenSucceed(int onWork) {
        if (onWork == 1) {
            titleText.setText("接单中");
        } else {
            titleText.setText("休息中");
        }
        IntentUtils.notifyPersonalUpdate();
        onRefresh();
    }

    /**
     * Chooses the icon from the current isAutoOrder value, then reloads through onRefresh.
     */
    @Override
    public void shopAutoReceiveOrderSucceed() {
        if (isAutoOrder){
            iv_isOff.setBackgroundResource(R.mipmap.iv_ad_open);
            isAutoOrder = true;
        }else{
            iv_isOff.setBackgroundResource(R.mipmap.iv_ad_off);
            isAutoOrder = false;
        }
        onRefresh();
    }

    /**
     * Today list result: the shop flags arrive with every page and refresh the title and toggle
     * through initStatus; the list is replaced on typeCode 1 or 2 and extended on 3.
     */
    @Override
    public void getDataSuccess(int typeCode, List<Object> list, int isOnWork, int autoReceiveOrder) {
        initStatus(isOnWork, autoReceiveOrder);
        if (typeCode == 1 || typeCode == 2) {
            awayOrderAdapter.clear();
        }
        awayOrderAdapter.addAll(list);
    }

    /**
     * Overload that carries only the shop flags and leaves the list untouched.
     */
    @Override
    public void getDataSuccess(int isOnWork, int autoReceiveOrder) {
        initStatus(isOnWork, autoReceiveOrder);
    }

    /**
     * Stores both flags and redraws the toolbar: the title text follows isOnWork and the toggle
     * icon follows autoReceiveOrder, where only the value 1 counts as on. The click listeners are
     * set again on each call, and both lead into onClick.
     */
    private void initStatus(int isOnWork, int autoReceiveOrder) {
        this.autoReceiveOrder = autoReceiveOrder;
        this.isOnWork = isOnWork;
        if (isOnWork == 1) {
            initToolBarAway("接单中", true);
        } else {
            initToolBarAway("休息中", true);
        }
        titleText.setOnClickListener(this);
        if (autoReceiveOrder == 1) {
            isAutoOrder = true;
            iv_isOff.setBackgroundResource(R.mipmap.iv_ad_open);
        } else {
            isAutoOrder = false;
            iv_isOff.setBackgroundResource(R.mipmap.iv_ad_off);
        }
        ll_btn_ifOff.setOnClickListener(this);
    }

    /**
     * First load uses typeCode 1 and always asks for today's data, because isTodayOrder starts
     * true: statistics plus the list filtered by today's date and the current status filters.
     */
    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getStaticsOrders20230129JSON(3, 5, monthDay, storeMemberName);
        mvpPresenter.getOrderSupplierTakeAwayListJSON(1, null, isReceiveOrder, orderStatus, DateUtils.getTodayTime());
    }

    @Override
    public void showLoad() {
    }

    /**
     * Shows the progress dialog and reloads the active mode with typeCode 2. Today mode sends the
     * status filters and today's date; management mode sends dateType and storeMemberName and
     * ignores the status filters.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        showProgressDialog();
        if (isTodayOrder) {
            mvpPresenter.getStaticsOrders20230129JSON(3, 5, monthDay, storeMemberName);
            mvpPresenter.getOrderSupplierTakeAwayListJSON(2, null, isReceiveOrder, orderStatus, DateUtils.getTodayTime());
        } else {
            mvpPresenter.listOrdersByDay20230130JSON(2, 3, storeMemberName);
            mvpPresenter.getStaticsOrders220230129JSON(3, dateType, storeMemberName);
        }
    }

    /**
     * Asks for the next page with typeCode 3 in the active mode; no statistics are requested here.
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (isTodayOrder) {
            mvpPresenter.getOrderSupplierTakeAwayListJSON(3, null, isReceiveOrder, orderStatus, DateUtils.getTodayTime());
        } else {
            mvpPresenter.listOrdersByDay20230130JSON(3, 3, storeMemberName);
        }
    }

    @Override
    public void stopRefresh() {
        recycler_away_order.setRefreshing(false);
    }

    /**
     * Both paging signals go to the adapter matching the current mode: stopMore ends paging,
     * pauseMore leaves it paused so it can be resumed.
     */
    @Override
    public void loadNoMore() {
        if (isTodayOrder) {
            awayOrderAdapter.stopMore();
        } else {
            awayOrderMangerAdapter.stopMore();
        }
    }

    @Override
    public void loadMoreFail() {
        if (isTodayOrder) {
            awayOrderAdapter.pauseMore();
        } else {
            awayOrderMangerAdapter.pauseMore();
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

    /**
     * Shows the list's empty view and keeps the top panel and status tabs matched to the mode:
     * visible for today, gone for management.
     */
    @Override
    public void showLayoutEmpty() {
        recycler_away_order.showEmpty();
        if (isTodayOrder) {
            layout_top.setVisibility(View.VISIBLE);
            ll_away_tap.setVisibility(View.VISIBLE);
        } else {
            layout_top.setVisibility(View.GONE);
            ll_away_tap.setVisibility(View.GONE);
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

    /**
     * A single dispatcher handles every click: mode buttons, status filter tabs, toolbar controls,
     * the title menu and the period tabs of the management header.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_away_today:
                // Going back to today mode also resets the filters to "all" and highlights the
                // first tab, so the tab strip and the request parameters agree.
                isTodayOrder = true;
                setRecyclerNews();
                tv_away_today.setBackgroundResource(R.drawable.bg_write_5);
                tv_away_order.setBackgroundResource(R.drawable.bg_grey_5);
                tv_away_1.setTextColor(getColor(R.color.red700));
                tv_away_line1.setVisibility(View.VISIBLE);
                tv_away_2.setTextColor(getColor(R.color.grey700));
                tv_away_line2.setVisibility(View.INVISIBLE);
                tv_away_3.setTextColor(getColor(R.color.grey700));
                tv_away_line3.setVisibility(View.INVISIBLE);
                isReceiveOrder = null;
                orderStatus = null;
                onRefresh();
                break;
            case R.id.tv_away_order:
                // The status filters are not reset here; they stay in the fields and apply again
                // on the next switch back to today mode.
                isTodayOrder = false;
                setRecyclerNews();
                tv_away_order.setBackgroundResource(R.drawable.bg_write_5);
                tv_away_today.setBackgroundResource(R.drawable.bg_grey_5);
                onRefresh();
                break;
            // Status tabs map to filters: tab 1 sends both null, meaning no filtering; tab 2 sends
            // isReceiveOrder 0 only; tab 3 sends isReceiveOrder 1 and orderStatus 1.
            case R.id.ll_away_1:
                tv_away_1.setTextColor(getColor(R.color.red700));
                tv_away_line1.setVisibility(View.VISIBLE);
                tv_away_2.setTextColor(getColor(R.color.grey700));
                tv_away_line2.setVisibility(View.INVISIBLE);
                tv_away_3.setTextColor(getColor(R.color.grey700));
                tv_away_line3.setVisibility(View.INVISIBLE);
                isReceiveOrder = null;
                orderStatus = null;
                onRefresh();
                break;
            case R.id.ll_away_2:
                tv_away_1.setTextColor(getColor(R.color.grey700));
                tv_away_line1.setVisibility(View.INVISIBLE);
                tv_away_2.setTextColor(getColor(R.color.red700));
                tv_away_line2.setVisibility(View.VISIBLE);
                tv_away_3.setTextColor(getColor(R.color.grey700));
                tv_away_line3.setVisibility(View.INVISIBLE);
                isReceiveOrder = 0l;
                orderStatus = null;
                onRefresh();
                break;
            case R.id.ll_away_3:
                tv_away_1.setTextColor(getColor(R.color.grey700));
                tv_away_line1.setVisibility(View.INVISIBLE);
                tv_away_2.setTextColor(getColor(R.color.grey700));
                tv_away_line2.setVisibility(View.INVISIBLE);
                tv_away_3.setTextColor(getColor(R.color.red700));
                tv_away_line3.setVisibility(View.VISIBLE);
                isReceiveOrder = 1l;
                orderStatus = 1;
                onRefresh();
                break;
            case R.id.ll_away_shop:
                break;
            // Toggles auto-accept on the server; the icon changes in shopAutoReceiveOrderSucceed.
            case R.id.ll_btn_ifOff:
                mvpPresenter.shopAutoReceiveOrderJSON();
                break;
            case R.id.text_title:
                // The menu result is matched on item title: the title "接单中" asks to open the shop
                // (1), and any other item asks to close it (0).
                PopupMenu popup = new PopupMenu(this, titleText);
                popup.getMenuInflater().inflate(R.menu.menu_options, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getTitle().toString().equals("接单中")) {
                            mvpPresenter.shopNeedOpenJSON(1);
                        } else {
                            mvpPresenter.shopNeedOpenJSON(0);
                        }
                        return true;
                    }
                });
                popup.show();
                break;
            // The period tabs exist only in management mode, inside the list header. Each sets
            // dateType and its label character, highlights its own tab, and refreshes, which sends
            // the new dateType to the statistics request.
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

    /**
     * Builds a drop-down under ll_filter listing the given companies as single-choice items.
     * Picking one checks only that entry, makes its company name the storeMemberName filter and
     * shop label, closes the popup and reloads.
     */
    private void setSelectedPopView(final List<CompanyInfo> filterList) {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_custom_order, null);
        RecyclerView filterView = (RecyclerView) popView.findViewById(R.id.recycle_pop_filter);
        popWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 半透明黑色背景
        ColorDrawable drawable = new ColorDrawable(0xb0000000);
        popWindow.setBackgroundDrawable(drawable);
        // Outside touches plus focus let a tap outside or the back key close the popup.
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        popWindow.showAsDropDown(ll_filter);
        filterView.setLayoutManager(new GridLayoutManager(this, 1));
        customShopPopAdapter = new CustomShopPopAdapter(this);
        customShopPopAdapter.addAll(filterList);
        filterView.setAdapter(customShopPopAdapter);
        customShopPopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Keeps exactly one entry checked: the tapped position is set true and all others
                // false, so checks from earlier picks are cleared.
                for (int i = 0; i < filterList.size(); i++) {
                    if (i == position) {
                        filterList.get(i).setChecked(true);
                    } else {
                        filterList.get(i).setChecked(false);
                    }
                }
                storeMemberName = filterList.get(position).getCompanyName();
                tv_away_shopName.setText(filterList.get(position).getCompanyName());
                popWindow.dismiss();
                showProgressDialog("加载中...");
                onRefresh();
            }
        });
    }

    /**
     * Accepting goes through receiveOrderForOutSale; on success receiveOrderForOutSaleSucceed
     * reloads the list.
     */
    @Override
    public void confirmOrderItem(int position, long orderId) {
        showProgressDialog("正在接单中...");
        mvpPresenter.receiveOrderForOutSale(orderId);
    }

    /**
     * Despite its name this callback sends diningOutOrder for the order, with the matching
     * progress text, and success reloads through diningOutOrderSucceed.
     */
    @Override
    public void deleteOrderItem(int position, long orderId) {
        showProgressDialog("正在出餐中...");
        mvpPresenter.diningOutOrder(orderId);
    }
}
