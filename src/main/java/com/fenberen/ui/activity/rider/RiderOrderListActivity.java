/*
 * Shows a rider's delivery orders in two modes that share one pull-to-refresh list: today's orders
 * filtered by a status tab, and a management view with period statistics above an order list.
 * Clicks set the mode, status and period fields, then onRefresh or onLoadMore asks
 * RiderOrderPresenter for data with load type 1 for the first load, 2 for a refresh and 3 for load
 * more. The RiderOrderView callbacks receive the results, clearing the adapter on types 1 and 2
 * and appending on type 3. A Timer polls today's list each minute while the rider is on work, and
 * Tencent location updates write the shared HomeApp position and trigger a realtime report. Order
 * actions go through confirm dialogs and end in a refresh.
 */
package com.fenberen.ui.activity.rider;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.newHome2.CustomOrderMangerInfo;
import com.fenberen.entity.rider.RiderBean;
import com.fenberen.entity.rider.TodayOrdersInfo;
import com.fenberen.presenter.rider.RiderOrderPresenter;
import com.fenberen.ui.adapter.rider.RiderListAdapter;
import com.fenberen.ui.adapter.rider.RiderOrderMangerAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.newHome.RiderOrderView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own click listener for the top bar, the status tabs and the management
 * header's period tabs, and its own location listener, which is why onDestroy passes this to
 * removeUpdates.
 */
public class RiderOrderListActivity extends PullAndMoreActivity<RiderOrderPresenter> implements RiderOrderView,View.OnClickListener,TencentLocationListener
{
    private LinearLayout ll_rider_tap,ll_rider_1,ll_rider_2,ll_rider_3,ll_filter;
    private TextView tv_rider_1,tv_rider_2,tv_rider_3;
    private TextView tv_rider_line1,tv_rider_line2,tv_rider_line3;
    private EasyRecyclerView recycler_rider_order;
    private RiderListAdapter riderListAdapter;
    private RiderOrderMangerAdapter riderOrderMangerAdapter;
    /**
     * Selects the mode. The timer, setRecyclerNews, onRefresh, onLoadMore, loadNoMore,
     * loadMoreFail and showLayoutEmpty all branch on it, so it must be set before setRecyclerNews
     * runs on a mode switch.
     */
    private boolean isTodayOrder=true;
    private Timer timer;
    /**
     * Period sent to staticsRiderManagerOrdersJSON: 0 week, 1 month, 2 quarter, 3 year. The
     * onClick cases for the period tabs set it and text (the matching single character used in the
     * header labels) together.
     */
    int dateType=0;
    String text="周";
    /**
     * Status tab index 0, 1 or 2, sent with every today-list request. It is reset to 0 when
     * switching back to today's orders.
     */
    private Integer orderStatus=0;
    private TextView tv_rider_today, tv_rider_order;
    LinearLayout ll_manger_week, ll_manger_month, ll_manger_quarter, ll_manger_year;
    TextView tv_text_1, tv_text_2, tv_text_3, tv_text_4;
    TextView tv_line_1, tv_line_2, tv_line_3, tv_line_4;

    /**
     * These header views are assigned only inside the management header's onCreateView, so they
     * stay null until that header has been inflated.
     */
    TextView tv_manger_orderText1, tv_manger_orderText2;
    TextView tv_manger_orderNum2, tv_manger_orderNum1;
    TextView tv_manger_amountText1, tv_manger_amountText2;
    TextView tv_manger_amount1, tv_manger_amount2;
    ImageView iv_manger_order,iv_manger_amount;
    TodayOrdersInfo ordersInfo;

    //腾讯定位管理
    private TencentLocationRequest request;
    private TencentLocationManager mLocationManager;
    /**
     * Copied once from HomeApp in initUI. onLocationChanged updates HomeApp but not these two
     * fields, so list requests keep sending the position read when the UI was built.
     */
    private double riderLongitude;
    private double riderLatitude;//骑手的经纬度
    @Override
    protected RiderOrderPresenter createPresenter() {
        return new RiderOrderPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_rider);

        initUI();
        showLoadLayout();
        getFirstData();

        // Created after the first load is requested. It is cancelled in onDestroy.
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (isTodayOrder) {
                    //当前用户必须为接单中
                    if (AppUtil.getAccount().getIsOnWork()==1){
                        // Runs on the Timer's own thread. Load type 2 makes
                        // riderReceiveOrderListSucceed replace the list rather than append to it.
                        mvpPresenter.riderReceiveOrderListJSON(2, orderStatus, DateUtils.getTodayTime(),riderLatitude,riderLongitude);
                    }
                }
            }
        };
        // The first poll fires 60000 ms after start, then every 60000 ms. It is skipped whenever
        // the management mode is showing or the account is not on work.
        timer.schedule(timerTask,1000*60,1000*60);

        //初始化定位
        initLocation();
    }

    /**
     * Any exception is printed and dropped. mLocationManager can then stay null, which onDestroy
     * checks before removing updates.
     */
    private void initLocation() {
        try {
            mLocationManager = TencentLocationManager.getInstance(getApplicationContext());
            request = TencentLocationRequest.create();
            request = TencentLocationRequest.create();
            // 设置定位周期（位置监听器回调周期）为60s
            request.setInterval(60000);
            // 请求级别：包含行政区划（省市县）
            request.setRequestLevel(3);
            //是否开启GPS
            request.setAllowGPS(true);
            //定位模式
            request.setLocMode(10);
            // 优先使用GPS
            request.setGpsFirst(true);

            // Delivers onLocationChanged every interval on the calling (main) looper, so the callback
            // can write HomeApp and call the presenter on the UI thread.
            mLocationManager.requestLocationUpdates(request, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initUI() {
        super.initUI();

        // The title reflects the account's work status: 1 shows "接单中", anything else shows "休息中".
        // Tapping the title opens the popup in onClick that changes the status.
        if ( AppUtil.getAccount().getIsOnWork()==1)
        {
            initToolBarRider("接单中", true);
        } else {
            initToolBarRider("休息中", true);
        }
        ll_filter = findViewById(R.id.ll_filter);
        tv_rider_today = (TextView) findViewById(R.id.tv_rider_today);
        tv_rider_order = (TextView) findViewById(R.id.tv_rider_order);
        recycler_rider_order= findViewById(R.id.recycler_rider_order);
        ll_rider_tap= findViewById(R.id.ll_rider_tap);
        ll_rider_1 = findViewById(R.id.ll_rider_1);
        ll_rider_2 = findViewById(R.id.ll_rider_2);
        ll_rider_3 = findViewById(R.id.ll_rider_3);
        tv_rider_1 = findViewById(R.id.tv_rider_1);
        tv_rider_2 = findViewById(R.id.tv_rider_2);
        tv_rider_3 = findViewById(R.id.tv_rider_3);
        tv_rider_line1 = findViewById(R.id.tv_rider_line1);
        tv_rider_line2 = findViewById(R.id.tv_rider_line2);
        tv_rider_line3 = findViewById(R.id.tv_rider_line3);

        initStateLayout();
        setRecyclerNews();

        tv_rider_today.setOnClickListener(this);
        tv_rider_order.setOnClickListener(this);
        ll_rider_1.setOnClickListener(this);
        ll_rider_2.setOnClickListener(this);
        ll_rider_3.setOnClickListener(this);
        titleText.setOnClickListener(this);

        //骑手经纬度取当前定位的经纬度
        riderLongitude= HomeApp.longitude;
        riderLatitude=HomeApp.latitude;
    }

    /**
     * Builds both adapters anew on every call, from initUI and from each mode switch, and attaches
     * only the one for the current mode. The new adapter is empty until onRefresh fills it.
     */
    private void setRecyclerNews() {
        setSwipeToRefresh(recycler_rider_order);
        recycler_rider_order.setRefreshListener(this);
        recycler_rider_order.setLayoutManager(new LinearLayoutManager(this));

        riderListAdapter = new RiderListAdapter(this);
        riderOrderMangerAdapter = new RiderOrderMangerAdapter(this);

        if (isTodayOrder) {
            // Clears headers on the fresh adapter so that today mode never shows the management
            // header.
            riderListAdapter.removeAllHeader();
            initRecyclerArrayAdapter(riderListAdapter);
            recycler_rider_order.setAdapter(riderListAdapter);
        } else {
            riderOrderMangerAdapter.removeAllHeader();

            // The recycler inflates this header itself. Its onCreateView binds the period tabs and
            // the statistics views into fields and registers this activity as their click
            // listener, so the period tab clicks reach onClick.
            riderOrderMangerAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
                @Override
                public View onCreateView(ViewGroup parent) {
                    View view = LayoutInflater.from(RiderOrderListActivity.this).inflate(R.layout.layout_away_manger_top, parent, false);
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

                    ll_manger_week.setOnClickListener(RiderOrderListActivity.this);
                    ll_manger_month.setOnClickListener(RiderOrderListActivity.this);
                    ll_manger_quarter.setOnClickListener(RiderOrderListActivity.this);
                    ll_manger_year.setOnClickListener(RiderOrderListActivity.this);

                    return view;
                }

                // Left empty because staticsRiderManagerOrdersSucceed writes the statistics
                // straight into the header views through the fields.
                @Override
                public void onBindView(View headerView) {

                }
            });
            initRecyclerArrayAdapter(riderOrderMangerAdapter);
            recycler_rider_order.setAdapter(riderOrderMangerAdapter);
        }
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped before any tab, mode or period state changes.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        int viewId = v.getId();
        switch (viewId) {
            // The three status tabs are mutually exclusive: the chosen one turns red with its
            // underline visible, and the others turn grey with the underline hidden. For example,
            // ll_rider_2 sets orderStatus to 1 and refreshes today's list.
            case R.id.ll_rider_1:
                tv_rider_1.setTextColor(getColor(R.color.red700));
                tv_rider_line1.setVisibility(View.VISIBLE);
                tv_rider_2.setTextColor(getColor(R.color.grey700));
                tv_rider_line2.setVisibility(View.INVISIBLE);
                tv_rider_3.setTextColor(getColor(R.color.grey700));
                tv_rider_line3.setVisibility(View.INVISIBLE);
                orderStatus = 0;
                onRefresh();
                break;

            case R.id.ll_rider_2:
                tv_rider_1.setTextColor(getColor(R.color.grey700));
                tv_rider_line1.setVisibility(View.INVISIBLE);
                tv_rider_2.setTextColor(getColor(R.color.red700));
                tv_rider_line2.setVisibility(View.VISIBLE);
                tv_rider_3.setTextColor(getColor(R.color.grey700));
                tv_rider_line3.setVisibility(View.INVISIBLE);
                orderStatus = 1;
                onRefresh();
                break;
            case R.id.ll_rider_3:
                tv_rider_1.setTextColor(getColor(R.color.grey700));
                tv_rider_line1.setVisibility(View.INVISIBLE);
                tv_rider_2.setTextColor(getColor(R.color.grey700));
                tv_rider_line2.setVisibility(View.INVISIBLE);
                tv_rider_3.setTextColor(getColor(R.color.red700));
                tv_rider_line3.setVisibility(View.VISIBLE);
                orderStatus = 2;
                onRefresh();
                break;
            // The flag is set before setRecyclerNews so that the today adapter is attached. The
            // tab highlight is reset to the first tab to match orderStatus 0.
            case R.id.tv_rider_today:
                ll_rider_tap.setVisibility(View.VISIBLE);
                isTodayOrder = true;
                setRecyclerNews();
                tv_rider_today.setBackgroundResource(R.drawable.bg_write_5);
                tv_rider_order.setBackgroundResource(R.drawable.bg_grey_5);
                tv_rider_1.setTextColor(getColor(R.color.red700));
                tv_rider_line1.setVisibility(View.VISIBLE);
                tv_rider_2.setTextColor(getColor(R.color.grey700));
                tv_rider_line2.setVisibility(View.INVISIBLE);
                tv_rider_3.setTextColor(getColor(R.color.grey700));
                tv_rider_line3.setVisibility(View.INVISIBLE);
                orderStatus = 0;
                onRefresh();
                break;
            // Hides the status tabs. orderStatus is left as it was and is used again when the user
            // returns to today mode.
            case R.id.tv_rider_order:
                ll_rider_tap.setVisibility(View.GONE);
                isTodayOrder = false;
                setRecyclerNews();
                tv_rider_order.setBackgroundResource(R.drawable.bg_write_5);
                tv_rider_today.setBackgroundResource(R.drawable.bg_grey_5);
                onRefresh();
                break;
            // Each period tab sets dateType and text, highlights itself and refreshes. For
            // example, the month tab gives dateType 1 and text "月", so the header labels become
            // "上月" and "本月" when the statistics arrive.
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
            case  R.id.ll_manger_year:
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
            case R.id.text_title:
                // An item titled "接单中" sends 1 to riderFinishWorkJSON, and any other item sends 0.
                // The title text changes only later, in riderFinishWorkSucceed.
                PopupMenu pop = new PopupMenu(RiderOrderListActivity.this, titleText);
                //将菜单资源加载到popup菜单中
                pop.getMenuInflater().inflate(R.menu.menu_options, pop.getMenu());
                //为popup菜单的菜单项单击事件绑定事件监听器
                pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getTitle().toString().equals("接单中"))
                        {
                            mvpPresenter.riderFinishWorkJSON(1);
                        }
                        else
                        {
                            mvpPresenter.riderFinishWorkJSON(0);
                        }
                        return true;
                    }


                });
                //打开菜单
                pop.show();
                break;
        }

    }

    /**
     * Maps an order's status to its confirm dialog: 1 opens the grab dialog, 2 the picked-up
     * dialog and 3 the delivered dialog. Any other value does nothing.
     */
    public void setOrderStatusBtn(int orderStatus,long purchaseOrderId) {
        switch (orderStatus) {
            case 1:
                showConFirmDialog(purchaseOrderId);
                break;
            case 2:
                showConFirmRiderDeliveryDialog(purchaseOrderId);
                break;
            case 3:
                showConFirmRiderFinishDialog(purchaseOrderId);
                break;
        }
    }

    @Override
    public void riderReceiveOrderListSucceed(int loadType, List<RiderBean> riderBeanList) {
        // Types 1 (first load) and 2 (refresh) replace the list. Type 3 (load more) appends to it.
        if (loadType == 1 || loadType == 2){
            riderListAdapter.clear();
        }
        riderListAdapter.addAll(riderBeanList);

    }

    @Override
    public void staticsRiderManagerOrdersSucceed(TodayOrdersInfo ordersInfo) {
        // num2 and amount2 are shown as the previous period ("上") and num and amount as the
        // current one ("本"). The header views must already be inflated when this runs.
        ll_rider_tap.setVisibility(View.GONE);
        this.ordersInfo = ordersInfo;
        tv_manger_orderText1.setText("上" + text);
        tv_manger_orderNum1.setText(ordersInfo.getNum2() + "");

        tv_manger_orderText2.setText("本" + text);
        tv_manger_orderNum2.setText(ordersInfo.getNum() + "");

        int num = ordersInfo.getNum2();
        int num2 = ordersInfo.getNum();
        // An arrow compares previous with current. For example, previous 12 and current 9 shows
        // the blue down arrow, 9 and 12 shows the red up arrow, and equal counts hide the arrow
        // while keeping its space.
        if (num > num2) {
            iv_manger_order.setBackgroundResource(R.drawable.arrow_down_blue);
            iv_manger_order.setVisibility(View.VISIBLE);
        } else if (num == num2) {
            iv_manger_order.setVisibility(View.INVISIBLE);
        }else {
            iv_manger_order.setVisibility(View.VISIBLE);
            iv_manger_order.setBackgroundResource(R.drawable.arrow_up_red);
        }

        tv_manger_amountText1.setText("上" + text);
        tv_manger_amount1.setText(ordersInfo.getAmount2() + "");
        tv_manger_amountText2.setText("本" + text);
        tv_manger_amount2.setText(ordersInfo.getAmount() + "");

        // The amounts arrive as strings, and a null or empty string counts as 0.0. For example,
        // previous "" and current "35.5" give 0.0 < 35.5 and the red up arrow. A non-numeric
        // string makes Double.valueOf throw NumberFormatException.
        double amount = 0.0;
        double amount2 = 0.0;
        if (ordersInfo.getAmount2() != null && !ordersInfo.getAmount2().isEmpty()) {
            amount = Double.valueOf(ordersInfo.getAmount2());
        }
        if (ordersInfo.getAmount() != null && !ordersInfo.getAmount().isEmpty()) {
            amount2 = Double.valueOf(ordersInfo.getAmount());

        }
        if (amount > amount2) {
            iv_manger_amount.setBackgroundResource(R.drawable.arrow_down_blue);
            iv_manger_amount.setVisibility(View.VISIBLE);
        } else if (amount == amount2) {
            iv_manger_amount.setVisibility(View.INVISIBLE);
        }else {
            iv_manger_amount.setBackgroundResource(R.drawable.arrow_up_red);
            iv_manger_amount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void riderDateOrderListSucceed(int loadType, List<CustomOrderMangerInfo> customOrderMangerInfoList) {
        // Same rule as the today list: types 1 and 2 clear the adapter, and type 3 appends.
        if (loadType == 1 || loadType == 2){
            riderOrderMangerAdapter.clear();
        }
        riderOrderMangerAdapter.addAll(customOrderMangerInfoList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the minute polling task. Removing this listener ends the location callbacks that
        // write HomeApp.
        timer.cancel();
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
    }

    @Override
    public void riderReceiveOrderSucceed() {
        // After a successful grab, the list reloads in the current mode so that the order shows
        // its new status.
        onRefresh();

    }

    @Override
    public void riderDeliveryOrderSucceed() {
        onRefresh();
    }

    @Override
    public void riderFinishOrderSucceed() {
        onRefresh();
    }

    @Override
    public void riderFinishWorkSucceed(int i) {
        if (i==1){
            titleText.setText("接单中");
        }else {
            titleText.setText("休息中");
        }
        IntentUtils.notifyPersonalUpdate();
        onRefresh();
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // isTodayOrder starts true, so the first load is always today's list with load type 1 and
        // status 0.
        mvpPresenter.riderReceiveOrderListJSON(1, orderStatus, DateUtils.getTodayTime(),riderLatitude,riderLongitude);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The progress dialog shown here is dismissed through hideLoad.
        showProgressDialog();
        //今日配送
        if (isTodayOrder) {
            mvpPresenter.riderReceiveOrderListJSON(2, orderStatus, DateUtils.getTodayTime(),riderLatitude,riderLongitude);
        } else {
            // Management mode issues two independent requests: the statistics for the chosen
            // period, and the order list, which is not given the period.
            mvpPresenter.staticsRiderManagerOrdersJSON(dateType);
            mvpPresenter.riderDateOrderListJSON(2);
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (isTodayOrder) {
            mvpPresenter.riderReceiveOrderListJSON(3, orderStatus, DateUtils.getTodayTime(),riderLatitude,riderLongitude);
        } else {
            // Load more also re-requests the statistics with the same dateType, so the header is
            // refreshed on every page.
            mvpPresenter.staticsRiderManagerOrdersJSON(dateType);
            mvpPresenter.riderDateOrderListJSON(3);
        }
    }

    @Override
    public void stopRefresh() {
        recycler_rider_order.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Routes the end-of-data signal to the adapter of the current mode, since only that
        // adapter is attached.
        if (isTodayOrder) {
            riderListAdapter.stopMore();
        } else {
            riderOrderMangerAdapter.stopMore();
        }
    }

    @Override
    public void loadMoreFail() {
        if (isTodayOrder) {
            riderListAdapter.pauseMore();
        } else {
            riderOrderMangerAdapter.pauseMore();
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
        // The status tab bar stays visible on an empty today list, so the user can still switch
        // tabs. It is hidden in management mode.
        recycler_rider_order.showEmpty();
        if (isTodayOrder) {
            ll_rider_tap.setVisibility(View.VISIBLE);
        } else {
            ll_rider_tap.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * Confirming shows a progress dialog and asks the presenter to grab the order, and
     * riderReceiveOrderSucceed then refreshes. Cancel has no listener and only closes the dialog.
     */
    private void showConFirmDialog(final long ids) {

        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确认抢此单吗？")
                .setCancelable(true)
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    showProgressDialog("抢单中...");
                    mvpPresenter.riderReceiveOrderJSON(ids);
                })
                .setNegativeButton("取消", null).show();
    }


    /**
     * Confirming the pickup starts delivery through the presenter, and riderDeliveryOrderSucceed
     * then refreshes the list.
     */
    private void showConFirmRiderDeliveryDialog(final long purchaseOrderId) {

        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确定该订单已取货吗？")
                .setCancelable(true)
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    showProgressDialog("开始配送订单中...");
                    mvpPresenter.riderDeliveryOrderJSON(purchaseOrderId);
                })
                .setNegativeButton("取消", null).show();
    }

    /**
     * Confirming the delivery finishes the order through the presenter, and
     * riderFinishOrderSucceed then refreshes the list.
     */
    private void showConFirmRiderFinishDialog(final long purchaseOrderId) {

        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确认该订单已送达？")
                .setCancelable(true)
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    showProgressDialog("确认中...");
                    mvpPresenter.riderFinishOrderJSON(purchaseOrderId);
                })
                .setNegativeButton("取消", null).show();
    }

    /***
     * 获取腾讯位置回调
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {

        Log.i("RiderOrderListActivity","位置改变回调！");
        String msg;
        // Only ERROR_OK updates the shared position. On any other code the stored HomeApp values
        // stay as they were and only the success flag is cleared.
        if(error == TencentLocation.ERROR_OK) {
            msg = "(纬度=" + location.getLatitude() + ",经度="
                    + location.getLongitude() + ",精度="
                    + location.getAccuracy() + "), 来源="
                    + location.getProvider() + ", 地址="
                    +location.getAddress();

            // These HomeApp fields are shared state, and initUI reads longitude and latitude from
            // them when the UI is built.
            HomeApp.address = location.getAddress();

            HomeApp.province = location.getProvince();
            HomeApp.city = location.getCity();
            HomeApp.area = location.getDistrict();
            HomeApp.longitude = location.getLongitude();
            HomeApp.latitude = location.getLatitude();

            // Records whether the last location attempt succeeded, so the flag flips between true
            // and false with each callback.
            AppUtil.setIsOpenLocationSucceed(true);

            //接单中的状态，刷新实时位置
            if (AppUtil.getAccount().getIsOnWork()==1)
            {
                // The realtime report is sent only while the account is on work, in step with the
                // polling timer's condition.
                mvpPresenter.realtimeRefreshJSON();
            }
        }
        else {
            AppUtil.setIsOpenLocationSucceed(false);
            msg = "定位失败: " + reason;
        }
        Log.i("RiderOrderListActivity", msg);
    }

    /**
     * Provider status changes are ignored, and only position callbacks are handled.
     */
    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }
}
