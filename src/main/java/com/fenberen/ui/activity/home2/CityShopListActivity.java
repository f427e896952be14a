/*
 * Lists shops in a pull-to-refresh, load-more list, filtered by voucher, business circle, location
 * and flags taken from the launching Intent. onCreate, onRefresh and onLoadMore send the same
 * filter fields to the presenter and differ only in the first argument.
 * getListProductsByLayoutTagId then replaces or extends the adapter's contents. A sticky
 * BusinessCircleEvent from the circle picker changes businessAreaId and triggers a refresh.
 * getMemberCode forwards a coupon claim, and its result message appears in a dialog.
 */
package com.fenberen.ui.activity.home2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.home.CategoryTagData;
import com.fenberen.entity.newHome2.BusinessMapInfo;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.newHome2.FilterBean1;
import com.fenberen.event.BusinessCircleEvent;
import com.fenberen.presenter.home.CityBuyPresenter;
import com.fenberen.ui.adapter.newHome2.CityBuyShopAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.view.newHome.CityBuyView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//店铺列表
public class CityShopListActivity extends PullAndMoreActivity<CityBuyPresenter> implements CityBuyView {
    private EasyRecyclerView recycler_shop;
    /**
     * areaId, buildingId, scope and categoryTagId are never assigned here, so they always go out
     * as null.
     */
    private Long areaId = null, businessAreaId = null, buildingId = null, scope = null, categoryTagId = null, voucherId = null;
    private String companyName, longitude, latitude, categoryTagName;
    /**
     * orderType stays 1; the other three are set together only in the discount-store mode chosen
     * in initData.
     */
    private Integer orderType = 1, wwwTypes = null, storeType = null, isSearchUnderDiscount = null;
    private CityBuyShopAdapter cityBuyShopAdapter;

    private Boolean isShowTitleRight = true;
    private BusinessMapInfo businessMapInfo;
    @Override
    protected CityBuyPresenter createPresenter() {
        return new CityBuyPresenter(CityShopListActivity.this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before initData runs; the guard avoids registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.activity_list_city_shop);
        initData();
        initUI();
        initStateLayout();
        showLoadLayout();
        // The first argument is 1 here, 2 in onRefresh and 3 in onLoadMore;
        // getListProductsByLayoutTagId shows how the types differ.
        mvpPresenter.localLivingServiceListContent(1, categoryTagId, areaId, businessAreaId, buildingId, companyName, scope, longitude, latitude, orderType, voucherId, wwwTypes, storeType, isSearchUnderDiscount);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Absent stays null: getLong would give 0, and the check below would never see null.
        voucherId = bundle.containsKey("voucherId") ? bundle.getLong("voucherId") : null;//优惠券活动ID
        isShowTitleRight = bundle.getBoolean("isShowTitleRight", true);
        // With the title-right button hidden and no voucher passed, the list uses fixed filter
        // values: wwwTypes 20, storeType 2 and isSearchUnderDiscount 1.
        if (!isShowTitleRight && voucherId == null) {
            wwwTypes = 20;
            storeType = 2;
            isSearchUnderDiscount = 1;
        }

        // businessMapInfo is non-null here only if onEvent already ran, which a sticky event can
        // cause during registration in onCreate. Otherwise the account's followed circle is used,
        // with 0 mapped to null.
        if (businessMapInfo != null) {
            businessAreaId = businessMapInfo.getBusinessCircleId();
        } else if (AppUtil.getAccount().getFollowingCircleId() == 0) {
            businessAreaId = null;
        } else {
            businessAreaId = AppUtil.getAccount().getFollowingCircleId();
        }
        // The coordinates are taken from the app-wide values once, at launch; refreshes and
        // load-more keep sending these same strings.
        longitude = "" + HomeApp.longitude;
        latitude = "" + HomeApp.latitude;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("店铺列表", true);
        tv_right2.setText("选择商圈");
        // The circle picker button depends on isShowTitleRight, so initData must run before
        // initUI.
        if (isShowTitleRight == true) {
            tv_right2.setVisibility(View.VISIBLE);
        } else {
            tv_right2.setVisibility(View.GONE);
        }
        recycler_shop = findViewById(R.id.recycler_city_shop);
        setRecyclerShop();
        tv_right2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker reports back through the sticky BusinessCircleEvent handled in
                // onEvent.
                ActivityUtil.startActivity(CityShopListActivity.this, SelectBusinessActivity.class, null);
            }
        });
    }

    private void setRecyclerShop() {
        LinearLayoutManager layoutManager;
        // Saves the first visible position from an existing LinearLayoutManager so the rebuilt
        // list scrolls back to it; with no manager set, the position is 0.
        if (recycler_shop.getRecyclerView().getLayoutManager() != null) {
            layoutManager = (LinearLayoutManager) recycler_shop.getRecyclerView().getLayoutManager();
        } else {
            layoutManager = null;
        }
        int firstVisibleItem = 0;
        if (layoutManager != null) {
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        }
        setSwipeToRefresh(recycler_shop);
        recycler_shop.setRefreshListener(this);
        // A single-span staggered grid lays out as a vertical list; GAP_HANDLING_NONE turns off
        // the grid's gap rebalancing.
        StaggeredGridLayoutManager staggeredLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler_shop.setLayoutManager(staggeredLayoutManager);
        initBtnToTop(recycler_shop.getRecyclerView());
        setScrollEvent(recycler_shop.getRecyclerView(), true);
        cityBuyShopAdapter = new CityBuyShopAdapter(CityShopListActivity.this, 3);
        initRecyclerArrayAdapter(cityBuyShopAdapter);
        recycler_shop.setAdapter(cityBuyShopAdapter);
        recycler_shop.scrollToPosition(firstVisibleItem);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.localLivingServiceListContent(2, categoryTagId, areaId, businessAreaId, buildingId, companyName, scope, longitude, latitude, orderType, voucherId, wwwTypes, storeType, isSearchUnderDiscount);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.localLivingServiceListContent(3, categoryTagId, areaId, businessAreaId, buildingId, companyName, scope, longitude, latitude, orderType, voucherId, wwwTypes, storeType, isSearchUnderDiscount);
    }

    @Override
    public void getLocalLivingServiceListFilterSucceed(List<FilterBean1> filterList1, List<FilterBean1> filterList2) {

    }

    @Override
    public void getLocalLivingServiceListHeaderSucceed(List<CategoryTagData> tagList) {

    }

    @Override
    public void getListProductsByLayoutTagId(int type, List<CompanyInfo> companyList) {
        // Types 1 and 2 replace the list; any other type, such as 3, appends the page.
        if (type == 1 || type == 2) {
            cityBuyShopAdapter.clear();
        }
        cityBuyShopAdapter.addAll(companyList);
    }

    /**
     * The handler is sticky, so a circle chosen before this Activity registered is still
     * delivered. Only what 1 is handled, and a null object keeps the old businessAreaId but still
     * triggers a refresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BusinessCircleEvent event) {
        if (event.getWhat() == 1) {
            businessMapInfo = (BusinessMapInfo) event.getObj();
            if(businessMapInfo!=null){
                businessAreaId = businessMapInfo.getBusinessCircleId();
            }
            onRefresh();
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
    public void showLoad() {
    }

    @Override
    public void showLayoutEmpty() {
        // Shows the list's own empty view rather than the page-wide state layout.
        recycler_shop.showEmpty();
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
        recycler_shop.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore ends paging when no pages remain; pauseMore below is used after a failed page
        // instead.
        cityBuyShopAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        cityBuyShopAdapter.pauseMore();
    }

    @Override
    public void addMemberReceiveCompanyInfoSucceed(boolean isSuccess, String message) {
        DialogUtils.showGetCodeStatedDialog(this,message);
    }
    /**
     * Sends a coupon claim for the given shop; the result arrives in
     * addMemberReceiveCompanyInfoSucceed.
     */
    public void getMemberCode(long companyInfoId) {
        mvpPresenter.addMemberReceiveCompanyInfoJSON(companyInfoId);
    }
}
