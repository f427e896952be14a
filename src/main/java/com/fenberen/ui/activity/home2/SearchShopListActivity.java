/*
 * Shows a list of shops matching a shop name passed in the launching intent, with a nearby/area
 * filter pop-up and a sort pop-up. Every list request goes through the presenter's
 * localLivingServiceListContent with the same fields: areaId, businessAreaId, buildingId,
 * companyName, scope, coordinates and orderType. The pop-ups only change those fields and then
 * request again. The first argument is a load type: 1 on creation, 2 on refresh or a new filter or
 * sort pick, and 3 on load-more. getListProductsByLayoutTagId uses it to choose between replacing
 * and appending. A separate filter request fills the business and metro lists that the nearby
 * pop-up reads.
 */
package com.fenberen.ui.activity.home2;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.home.CategoryTagData;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.newHome2.FilterBean1;
import com.fenberen.entity.newHome2.FilterBean2;
import com.fenberen.entity.newHome2.ItemData;
import com.fenberen.presenter.home.CityBuyPresenter;
import com.fenberen.ui.adapter.newHome2.CityBuyShopAdapter;
import com.fenberen.ui.adapter.newHome2.CustomFilterPopAdapter;
import com.fenberen.ui.adapter.newHome2.MetroLinesLeftPopAdapter;
import com.fenberen.ui.adapter.newHome2.MetroLinesRightPopAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.DialogUtils;
import com.fenberen.view.newHome.CityBuyView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: SearchShopListActivity
 * @Description: 同城购买搜索店铺列表界面
 */
public class SearchShopListActivity extends PullAndMoreActivity<CityBuyPresenter> implements CityBuyView, View.OnClickListener{

    private LinearLayout ll_cityBuy_back;
    private LinearLayout ll_cityBuy_search;
    /**
     * Area filter sent with every list request. A business-mode left pick sets it; metro picks,
     * distance picks and 附近 picks clear it.
     */
    private Long areaId = null;//区id
    /**
     * Kept apart from areaId so that a right item without an id can restore the area after a
     * distance pick has cleared areaId.
     */
    private Long leftAreaId = null;//更改选择时，将左边id存起来
    /**
     * Name of the last business-mode left pick. When it equals 附近, a right item without an id
     * clears areaId instead of restoring it. It starts as an empty string so equals() can be
     * called before any left pick.
     */
    private String leftArea = "";
    /**
     * Business circle filter. Only a business-mode right item whose id is above 11000 and whose
     * name lacks 附近 sets it; every other right pick clears it.
     */
    private Long businessAreaId = null;
    /**
     * Set only by a metro station pick, and cleared by any business-mode right pick. After any
     * right pick, at most one of buildingId and businessAreaId is non-null.
     */
    private Long buildingId = null;//附近地标id
    /**
     * Read from the launching intent's shopName extra and sent as the search term in every list
     * request.
     */
    private String companyName;//公司名称
    private EasyRecyclerView recycler_shop;
    String titleName;
    private TextView tv_cityBuy_title;
    private TextView et_cityBuy;
    /**
     * Coordinates are stored as strings because the presenter call takes them in that form; they
     * are filled once in initUI.
     */
    private String longitude;
    private String latitude;
    private LinearLayout ll_filter;
    private RecyclerView recycler_top;//顶部推荐recycler
    private ViewPager viewPage_top;//顶部推荐
    private CityBuyShopAdapter cityBuyShopAdapter;
    private TextView tv_nearby;//附近
    private TextView tv_sort;//智能排序
    private TextView tv_filtrate;//筛选
    /**
     * Distance range filter, set from a business-mode right item whose id is at most 11000; null
     * means no range.
     */
    private Long scope;
    private PopupWindow popNearbyWindow;
    private PopupWindow popWindow;
    private MetroLinesLeftPopAdapter metroLinesLeftPopAdapter;
    private MetroLinesRightPopAdapter metroLinesRightPopAdapter;
    private CustomFilterPopAdapter customFilterPopAdapter;
    /**
     * initUI overwrites this with 2 before the first request, so the initial value here is never
     * sent.
     */
    private Integer orderType = 1;//排序 0:智能选择,1:离我最近,2:最新发布
    /**
     * Choices for the sort pop-up. Each item's id is the orderType value sent when that item is
     * picked.
     */
    List<ItemData> orderTypeList = new ArrayList<>();
    /**
     * Columns of the nearby pop-up. metroLinesList and businessList hold the top-level entries.
     * metroLinesList2 and businessList2 point at the child list of whichever top-level entry is
     * selected.
     */
    List<FilterBean1> metroLinesList = new ArrayList<>();
    List<FilterBean1> businessList = new ArrayList<>();
    List<FilterBean2> metroLinesList2 = new ArrayList<>();
    List<FilterBean2> businessList2 = new ArrayList<>();
    /**
     * Which tab of the nearby pop-up is active. It decides which lists fill the columns and which
     * branch the item listeners take. It is reset to false when filter data arrives.
     */
    private boolean isMetro = false;//是否是地铁，默认不是地铁，为true是地铁

    @Override
    protected CityBuyPresenter createPresenter() {
        return new CityBuyPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shop);
        // initData must run before initUI, because initUI copies companyName into the search box.
        // initUI must run before the request, because it sets orderType and the coordinates the
        // request sends.
        initData();
        initUI();
        initStateLayout();
        // Shows the loading state until a view callback reports content, empty or error.
        showLoadLayout();
        // 店铺列表
        mvpPresenter.localLivingServiceListContent(1,null, areaId, businessAreaId, buildingId, companyName, scope, longitude, latitude, orderType ,null, null, null, null);
        // Fetches the filter options separately from the shop list. Until it answers, the nearby
        // pop-up shows empty columns.
        mvpPresenter.localLivingServiceListFilter();
    }

    @Override
    protected void initData() {
        super.initData();
        // getExtras() is used directly, so the launching intent must carry extras with this key.
        companyName = getIntent().getExtras().getString("shopName");
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Coordinates are read only here. Later refreshes and filter picks reuse these strings and
        // do not re-read HomeApp.
        longitude = HomeApp.longitude+"";
        latitude = HomeApp.latitude+"";
        titleName = companyName;
        // Matches itemData3 below, which is pre-checked, so the sort pop-up opens showing the
        // order actually in use.
        orderType = 2; // 0:智能选择,1:离我最近,2:最新发布
        ll_filter = findViewById(R.id.ll_filter);
        tv_nearby = findViewById(R.id.tv_nearby);
        tv_sort = findViewById(R.id.tv_sort);
        tv_filtrate = findViewById(R.id.tv_filtrate);
        viewPage_top = findViewById(R.id.viewPage_top);
        recycler_top = findViewById(R.id.recycler_top);
        recycler_shop = findViewById(R.id.recycler_product);

        ll_cityBuy_back = findViewById(R.id.ll_cityBuy_back);
        tv_cityBuy_title = findViewById(R.id.tv_cityBuy_title);
        ll_cityBuy_search = findViewById(R.id.ll_cityBuy_search);
        et_cityBuy = findViewById(R.id.et_cityBuy);

        et_cityBuy.setText(titleName);

        setRecyclerShop();

        ll_cityBuy_back.setOnClickListener(this);
        ll_cityBuy_search.setOnClickListener(this);
        tv_nearby.setOnClickListener(this);
        tv_sort.setOnClickListener(this);
        tv_filtrate.setOnClickListener(this);

        // Ids 0, 1 and 2 are the orderType codes; picking an item copies its id into orderType.
        ItemData itemData = new ItemData();
        itemData.setName("智能选择");
        itemData.setId(0);

        ItemData itemData2 = new ItemData();
        itemData2.setName("离我最近");
        itemData2.setId(1);

        ItemData itemData3 = new ItemData();
        itemData3.setName("最新发布");
        itemData3.setId(2);
        itemData3.setChecked(true);

        orderTypeList.add(itemData);
        orderTypeList.add(itemData2);
        orderTypeList.add(itemData3);
    }

    private void setRecyclerShop() {
        // The first visible position. It is 0 on the first call, when no layout manager exists
        // yet, and restores the scroll position when the list is rebuilt.
        int firstVisibleItemPosition = 0;
        if (recycler_shop.getRecyclerView().getLayoutManager() !=null){
            firstVisibleItemPosition = ((LinearLayoutManager)recycler_shop.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
        }
        // Hooks the list into pull-to-refresh; the listener is this activity, so a pull calls
        // onRefresh.
        setSwipeToRefresh(recycler_shop);
        recycler_shop.setRefreshListener(this);
        // One span with VERTICAL orientation makes this a plain vertical list;
        // GAP_HANDLING_NONE stops items being moved to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler_shop.setLayoutManager(layoutManager);
        // The back-to-top button and scroll handling are attached to the RecyclerView inside the
        // EasyRecyclerView.
        initBtnToTop(recycler_shop.getRecyclerView());
        setScrollEvent(recycler_shop.getRecyclerView(),true);
        cityBuyShopAdapter = new CityBuyShopAdapter(this,4);
        initRecyclerArrayAdapter(cityBuyShopAdapter);
        recycler_shop.setAdapter(cityBuyShopAdapter);
        recycler_shop.scrollToPosition(firstVisibleItemPosition);
    }

    @Override
    public void onClick(View view) {
        // Search closes this screen instead of running a new search, so the user returns to
        // whatever opened it.
        switch (view.getId()){
            case R.id.ll_cityBuy_back://返回上一界面
                onBackPressed();
                break;
            case R.id.ll_cityBuy_search://搜索
                finish();
                break;
            case R.id.tv_nearby://附近
                setNearbyPopWindow();
                break;
            case R.id.tv_sort://智能排序
                setSelectedPopView(orderTypeList);
                break;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Load type 2 makes getListProductsByLayoutTagId clear the list before adding the first
        // page again. The current filters and sort are kept.
        mvpPresenter.localLivingServiceListContent(2,null, areaId, businessAreaId, buildingId, companyName, scope, longitude, latitude, orderType ,null, null, null, null);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // 店铺列表
        mvpPresenter.localLivingServiceListContent(3,null, areaId, businessAreaId, buildingId, companyName, scope, longitude, latitude, orderType ,null, null, null, null);
    }

    @Override
    public void getListProductsByLayoutTagId(int loadType,List<CompanyInfo> companyInfoList) {
        // Example: a refresh (2) that returns five shops replaces the list with those five, while
        // a load-more (3) that returns five adds them after the existing rows.
        if (loadType == 1 || loadType == 2 ){
            cityBuyShopAdapter.clear();
        }
        cityBuyShopAdapter.addAll(companyInfoList);
    }

    @Override
    public void getLocalLivingServiceListHeaderSucceed(List<CategoryTagData> categoryTags) {

    }

    @Override
    public void getLocalLivingServiceListFilterSucceed(List<FilterBean1> metroData, List<FilterBean1> businessData) {
        // Makes business the default tab and pre-selects the first entry in each column, so the
        // pop-up opens with a highlighted line or area. The incoming data is appended to the
        // existing lists, not swapped in.
        isMetro = false;
        if (metroData.size()>0){
            metroLinesList.addAll(metroData);
            // The right column points at the first entry's child list, which matches the
            // pre-selected left entry.
            metroLinesList2 = metroLinesList.get(0).getpBuildings();
            metroLinesList.get(0).setMetroSelected(true);
            metroLinesList2.get(0).setMetroStationSelected(true);
        }
        if (businessData.size()>0){
            businessList.addAll(businessData);
            businessList2 = businessList.get(0).getBusinessCircles();
            businessList.get(0).setBusinessSelected(true);
            businessList2.get(0).setBusinessAreaSelected(true);
        }
    }

    private void setNearbyPopWindow() {
        // A new pop-up with fresh adapters is built on each tap. The selection flags live in the
        // shared list items, so earlier picks stay highlighted.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_filter_nearby,null);
        LinearLayout linearLayout = view.findViewById(R.id.ll_filter_1 );
        TextView textView1 = view.findViewById(R.id.tv_filter_1);
        TextView textView11 = view.findViewById(R.id.tv_filter_12);
        LinearLayout linearLayout2 = view.findViewById(R.id.ll_filter_2 );
        TextView textView2 = view.findViewById(R.id.tv_filter_2);
        TextView textView22 = view.findViewById(R.id.tv_filter_22);
        RecyclerView recyclerView1 = view.findViewById(R.id.recycle_filter_left);
        RecyclerView recyclerView2 = view.findViewById(R.id.recycle_filter_right);


        popNearbyWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // Focusable, a background drawable and outside-touchable together let the back key or a
        // tap outside close the pop-up.
        popNearbyWindow.setBackgroundDrawable(dw);
        popNearbyWindow.setOutsideTouchable(true);
        popNearbyWindow.setTouchable(true);
        popNearbyWindow.setFocusable(true);
        popNearbyWindow.showAsDropDown(ll_filter);
        GridLayoutManager leftLayoutManager = new GridLayoutManager(this,1);
        GridLayoutManager rightLayoutManager = new GridLayoutManager(this,1);
        recyclerView1.setLayoutManager(leftLayoutManager);
        recyclerView2.setLayoutManager(rightLayoutManager);
        // The columns start on whichever tab was last active, because isMetro is a field that
        // outlives each pop-up.
        metroLinesLeftPopAdapter = new MetroLinesLeftPopAdapter(this,isMetro);
        if (isMetro){
            metroLinesLeftPopAdapter.addAll(metroLinesList);
        }else {
            metroLinesLeftPopAdapter.addAll(businessList);
        }

        recyclerView1.setAdapter(metroLinesLeftPopAdapter);
        metroLinesRightPopAdapter = new MetroLinesRightPopAdapter(this,isMetro);
        if (isMetro){
            metroLinesRightPopAdapter.addAll(metroLinesList2);
        } else {
            metroLinesRightPopAdapter.addAll(businessList2);
        }

        recyclerView2.setAdapter(metroLinesRightPopAdapter);

        // Business tab: swaps both columns back to the business lists and tells both adapters to
        // draw in business mode. No request is sent until a right item is picked.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView1.setTextColor(getResources().getColor(R.color.blue));
                textView2.setTextColor(getResources().getColor(R.color.grey700));
                textView11.setVisibility(View.VISIBLE);
                textView22.setVisibility(View.INVISIBLE);
                isMetro = false;
                metroLinesLeftPopAdapter.clear();
                metroLinesLeftPopAdapter.addAll(businessList);
                metroLinesLeftPopAdapter.setAdapterIsMetro(isMetro);
                metroLinesLeftPopAdapter.notifyDataSetChanged();
                metroLinesRightPopAdapter.clear();
                metroLinesRightPopAdapter.addAll(businessList2);
                metroLinesRightPopAdapter.setAdapterIsMetro(isMetro);
                metroLinesRightPopAdapter.notifyDataSetChanged();
            }
        });

        // Metro tab: does the same as the business tab, but with the metro line and station lists.
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView2.setTextColor(getResources().getColor(R.color.blue));
                textView1.setTextColor(getResources().getColor(R.color.grey700));
                textView11.setVisibility(View.INVISIBLE);
                textView22.setVisibility(View.VISIBLE);
                isMetro = true;
                metroLinesLeftPopAdapter.clear();
                metroLinesLeftPopAdapter.addAll(metroLinesList);
                metroLinesLeftPopAdapter.setAdapterIsMetro(isMetro);
                metroLinesLeftPopAdapter.notifyDataSetChanged();
                metroLinesRightPopAdapter.clear();
                metroLinesRightPopAdapter.setAdapterIsMetro(isMetro);
                metroLinesRightPopAdapter.addAll(metroLinesList2);
                metroLinesRightPopAdapter.notifyDataSetChanged();
            }
        });

        // A left pick only changes which child list the right column shows and, in business mode,
        // the area fields. It sends no request.
        metroLinesLeftPopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (isMetro){
                    // Exactly one entry ends up flagged as selected. For example, tapping position
                    // 2 of four lines sets the flags false, false, true, false.
                    for (int j = 0; j < metroLinesList.size(); j++) {
                        if (j == position){
                            metroLinesList.get(j).setMetroSelected(true);
                        } else {
                            metroLinesList.get(j).setMetroSelected(false);
                        }
                    }
                    areaId = null;

                    metroLinesLeftPopAdapter.notifyDataSetChanged();
                    // metroLinesList2 is re-pointed so that the right listener reads the stations
                    // of the line just picked.
                    metroLinesList2 = metroLinesList.get(position).getpBuildings();
                    metroLinesRightPopAdapter.clear();
                    metroLinesRightPopAdapter.addAll(metroLinesList2);
                    metroLinesRightPopAdapter.setAdapterIsMetro(isMetro);
                    metroLinesRightPopAdapter.notifyDataSetChanged();
                }else {
                    for (int j = 0; j < businessList.size(); j++) {
                        if (j == position){
                            businessList.get(j).setBusinessSelected(true);
                        } else {
                            businessList.get(j).setBusinessSelected(false);
                        }
                    }
                    // areaId is set at once, but it reaches the server only when a right item is
                    // picked.
                    areaId = businessList.get(position).getAreaId();
                    leftAreaId = businessList.get(position).getAreaId();
                    leftArea = businessList.get(position).getArea();
                    metroLinesLeftPopAdapter.notifyDataSetChanged();
                    metroLinesRightPopAdapter.clear();
                    businessList2 = businessList.get(position).getBusinessCircles();
                    metroLinesRightPopAdapter.addAll(businessList2);
                    metroLinesRightPopAdapter.setAdapterIsMetro(isMetro);
                    metroLinesRightPopAdapter.notifyDataSetChanged();
                }
            }
        });
        // A right pick sets the final filter fields, updates the nearby label, closes the pop-up
        // and requests the first page with load type 2.
        metroLinesRightPopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (isMetro){
                    for (int j = 0; j < metroLinesList2.size(); j++) {
                        if (j == position){
                            metroLinesList2.get(j).setMetroStationSelected(true);
                        } else {
                            metroLinesList2.get(j).setMetroStationSelected(false);
                        }
                    }
                    //如果不全等于空，就一定要传buildingId ,现在要求businessAreaId为空
                    businessAreaId = null;
                    // A station may be picked without a line click first, so areaId and scope
                    // are cleared here too.
                    scope = null;
                    areaId = null;
                    buildingId = metroLinesList2.get(position).getBuildingId();
                    tv_nearby.setText(metroLinesList2.get(position).getBuildingName());
                }else {
                    for (int j = 0; j < businessList2.size(); j++) {
                        if (j == position){
                            businessList2.get(j).setBusinessAreaSelected(true);
                        } else {
                            businessList2.get(j).setBusinessAreaSelected(false);
                        }
                    }
                    //如果不全等于空，就一定要传businessAreaId ,现在要求buildingId为空
                    if (businessList2.get(position).getBusinessCircleId()==null){
                        scope = null;
                        businessAreaId = null;
                        if (leftArea.equals("附近")){
                            areaId = null;
                        } else {
                            // leftAreaId is used rather than areaId, because an earlier distance
                            // or 附近 pick may have cleared areaId.
                            areaId = leftAreaId;
                        }
                    } else if (businessList2.get(position).getBusinessCircleId()<=11000){
                        //小于等于这个值的是距离范围选项
                        scope = businessList2.get(position).getBusinessCircleId();
                        areaId = null;
                        businessAreaId = null;
                    } else if (businessList2.get(position).getBusinessCircle().contains("附近")){
                        scope = null;
                        areaId = null;
                        businessAreaId = null;
                    } else {
                        // areaId keeps its current value, so it is sent along with the business
                        // circle.
                        scope = null;
                        businessAreaId = businessList2.get(position).getBusinessCircleId();
                    }
                    // Clears the station filter, so that a business pick and a metro pick never
                    // both reach the request.
                    buildingId = null;
                    tv_nearby.setText(businessList2.get(position).getBusinessCircle());
                }

                popNearbyWindow.dismiss();
                // hideLoad dismisses this dialog.
                showProgressDialog("加载中...");
                // 店铺列表
                Log.d("筛选","--areaId-->"+areaId+",--businessAreaId-->"+businessAreaId+",-buildingId->"+buildingId+",companyName-->"+companyName+",scope-->"+scope);
                mvpPresenter.localLivingServiceListContent(2,null, areaId, businessAreaId, buildingId, companyName, scope, longitude, latitude, orderType ,null, null, null, null);
            }
        });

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
        // The empty state is shown inside the list view rather than through the base class's state
        // layout.
        recycler_shop.showEmpty();
    }

    @Override
    public void showLayoutError(int loadType) {
        // Passes the load type on to the base class's failure handling.
        commFailResult(loadType);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void stopRefresh() {
        recycler_shop.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Tells the adapter there are no more pages.
        cityBuyShopAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pauses load-more after a failed page instead of stopping it as loadNoMore does.
        cityBuyShopAdapter.pauseMore();
    }

    @Override
    public void addMemberReceiveCompanyInfoSucceed(boolean getMember, String message) {
        // Shows the server's message in a dialog whether getMember is true or false.
        DialogUtils.showGetCodeStatedDialog(this,message);
    }

    /**
     * 获取会员码
     * @param companyId 公司id
     */
    public void getMemberCode(long companyId) {
        // Passes the id to the presenter. addMemberReceiveCompanyInfoSucceed is the view callback
        // that shows the resulting message.
        mvpPresenter.addMemberReceiveCompanyInfoJSON(companyId);
    }

    // 弹出排序pop的视图
    private void setSelectedPopView(List<ItemData> filterList) {
        // Built anew on each tap over the shared orderTypeList, so the adapter shows the checked
        // flag left by the last pick.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_custom_order,null);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_pop_filter);

        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popWindow.setBackgroundDrawable(dw);
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        popWindow.showAsDropDown(ll_filter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,1);
        recyclerView.setLayoutManager(gridLayoutManager);
        customFilterPopAdapter = new CustomFilterPopAdapter(this);
        customFilterPopAdapter.addAll(filterList);
        recyclerView.setAdapter(customFilterPopAdapter);

        customFilterPopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Example: tapping position 1 checks only 离我最近, sets orderType to 1 and relabels
                // the sort tab. It then requests page one again with load type 2.
                for (int j = 0; j < filterList.size(); j++) {
                    if (j == position){
                        filterList.get(j).setChecked(true);
                    } else {
                        filterList.get(j).setChecked(false);
                    }
                }
                orderType = filterList.get(position).getId();
                tv_sort.setText(filterList.get(position).getName());
                popWindow.dismiss();
                showProgressDialog("加载中...");
                // 店铺列表
                mvpPresenter.localLivingServiceListContent(2,null, areaId, businessAreaId, buildingId, companyName, scope, longitude, latitude, orderType ,null, null, null, null);
            }
        });
    }

}
