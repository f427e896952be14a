/*
 * Shows a pull-to-refresh, load-more list of shops for one category tag, with a sideways strip of
 * sub-tags, a location popup (business areas or metro lines) and a sort popup. onCreate sends the
 * header request and the first content request. A successful header response then triggers the
 * filter-data request, which fills the location popup. Every content request carries the same set
 * of filter fields held on the activity, so the popups, refresh and load-more only differ in which
 * fields they change first and in the page code. The presenter reports back through the
 * CityBuyView callbacks.
 */
package com.fenberen.ui.activity.home2;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.home.CategoryTagData;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.newHome2.FilterBean1;
import com.fenberen.entity.newHome2.FilterBean2;
import com.fenberen.entity.newHome2.ItemData;
import com.fenberen.presenter.home.CityBuyPresenter;
import com.fenberen.ui.activity.other.SearchActivity;
import com.fenberen.ui.adapter.newHome2.CityBuyNextTopSelectListAdapter;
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
 * Serves as the presenter's CityBuyView callback target and as the click listener for the header
 * and filter-bar controls; the popups use their own anonymous listeners.
 */
public class CityBuyShopListActivity extends PullAndMoreActivity<CityBuyPresenter> implements CityBuyView, View.OnClickListener {

    private EasyRecyclerView recycler_shop;
    private RecyclerView recycler_top;
    private CityBuyShopAdapter cityBuyShopAdapter;
    private ImageView iv_cityBuy_back;
    private LinearLayout ll_cityBuy_search;
    private TextView tv_cityBuy_title;
    private TextView tv_nearby;
    private TextView tv_sort;
    private TextView tv_filtrate;
    private LinearLayout ll_filter;
    /**
     * Location filter values sent with every content request; null is passed through unchanged,
     * and each right-hand pick in the location popup rewrites them.
     */
    private Long areaId=null;
    /**
     * Area id and name from the last business-area pick on the left, kept apart from areaId
     * because a distance or '附近' pick clears areaId and a later whole-area pick restores it from
     * here.
     */
    private Long leftAreaId=null;
    private String leftArea="";
    private Long businessAreaId=null;
    private Long scope;
    /**
     * Filled from HomeApp only when a category name arrived; otherwise both stay null and are sent
     * as null.
     */
    private String longitude;
    private String latitude;
    private Long buildingId=null;
    /**
     * Taken from the intent and used only for the header request and the first content load;
     * refresh, load-more, filter and sort requests use nextCategoryTagId instead.
     */
    private Long categoryTagId;
    private long firstId;
    /**
     * Sort id sent with every content request: starts at 1, becomes 2 in initUI when no category
     * name was given, and afterwards takes the id of the sort item picked (0, 1 or 2).
     */
    private Integer orderType=1;
    private Long nextCategoryTagId;
    private String categoryTagName;
    /**
     * Sent with every content request and used as the title when categoryTagName is null.
     */
    private String companyName;

    @Override
    protected CityBuyPresenter createPresenter() {
        return new CityBuyPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_buy_next);
        // initData must run before initUI, because initUI chooses the title, coordinates and
        // orderType from the intent values.
        initData();
        initUI();
        initStateLayout();
        // The header request goes first; its success handler then asks for filter data.
        mvpPresenter.localLivingServiceListHeader(categoryTagId);
        // Page code 1 marks the first load; getListProductsByLayoutTagId clears the adapter for
        // codes 1 and 2 and appends for any other code. None of the content calls in this class
        // set the four trailing arguments.
        mvpPresenter.localLivingServiceListContent(1,categoryTagId,areaId,businessAreaId,buildingId,companyName,scope,longitude,latitude,orderType,null,null,null,null);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without extras the three fields keep their defaults (null, 0, null); Bundle.getLong
        // yields 0 for a missing key, so categoryTagId is never null once extras exist.
        if (getIntent().getExtras()!=null){
            Bundle bundle = getIntent().getExtras();
            categoryTagId=bundle.getLong("categoryTagId");
            firstId=bundle.getLong("firstId");
            categoryTagName=bundle.getString("categoryTagName");
        }
    }

    String titleName;
    @Override
    protected void initUI() {
        super.initUI();

        // A category name decides the mode. With one, the list is titled by it and uses the device
        // position from HomeApp. Without one, the title is companyName and orderType switches to 2
        // before the sort items below are built, so the third item starts checked.
        if (categoryTagName!=null){
            titleName=categoryTagName;
            longitude= HomeApp.longitude+"";
            latitude=HomeApp.latitude+"";
        }else {
            titleName=companyName;
            orderType=2;
        }
        ll_filter = (LinearLayout)findViewById(R.id.ll_filter);
        tv_nearby = (TextView)findViewById(R.id.tv_nearby);
        tv_sort = (TextView)findViewById(R.id.tv_sort);
        tv_filtrate = (TextView)findViewById(R.id.tv_filtrate);
        recycler_top = (RecyclerView) findViewById(R.id.recycler_top);
        recycler_shop = (EasyRecyclerView)findViewById(R.id.recycler_product);
        iv_cityBuy_back = (ImageView) findViewById(R.id.iv_cityBuy_back);
        tv_cityBuy_title = (TextView) findViewById(R.id.tv_cityBuy_title);
        ll_cityBuy_search = (LinearLayout) findViewById(R.id.ll_cityBuy_search);
        tv_cityBuy_title.setText(titleName);
        setRecycleForum();
        setRecyclerShop();
        iv_cityBuy_back.setOnClickListener(this);
        ll_cityBuy_search.setOnClickListener(this);
        tv_nearby.setOnClickListener(this);
        tv_sort.setOnClickListener(this);
        tv_filtrate.setOnClickListener(this);

        // Sort choices. Each id becomes orderType when picked. The item whose id matches the
        // current orderType is pre-checked.
        ItemData itemData1 = new ItemData();
        itemData1.setName("智能选择");
        itemData1.setId(0);
        ItemData itemData2 = new ItemData();
        itemData2.setName("离我最近");
        itemData2.setId(1);
        itemData2.setChecked(orderType==1);
        ItemData itemData3 = new ItemData();
        itemData3.setName("最新发布");
        itemData3.setId(2);
        itemData3.setChecked(orderType==2);
        orderTypeList.add(itemData1);
        orderTypeList.add(itemData2);
        orderTypeList.add(itemData3);
    }

    CityBuyNextTopSelectListAdapter topSelectListAdapter;
    /**
     * A one-row grid laid out horizontally gives a single sideways-scrolling strip of sub-tags;
     * its adapter is attached only when the header response arrives.
     */
    private void setRecycleForum() {
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setOrientation(GridLayoutManager.HORIZONTAL);
        recycler_top.setLayoutManager(manager);
    }
    @Override
    public void getLocalLivingServiceListHeaderSucceed(List<CategoryTagData> currentCategoryTags) {
        // With an empty tag list no adapter is set and nextCategoryTagId keeps its earlier value;
        // either way filter data is requested next.
        if (currentCategoryTags.size()>0){
            topSelectListAdapter = new CityBuyNextTopSelectListAdapter(this, currentCategoryTags,categoryTagId);
            recycler_top.setAdapter(topSelectListAdapter);
            // The first tag becomes the working category for later refresh, load-more, filter and
            // sort calls.
            nextCategoryTagId=currentCategoryTags.get(0).getCategoryTagId();
        }
        mvpPresenter.localLivingServiceListFilter();
    }

    /**
     * Switches the working category and reloads through onRefresh, which sends page code 2, so the
     * old rows are cleared before the new results are added.
     */
    public void getSelectedItem(CategoryTagData categoryTagData){
        nextCategoryTagId=categoryTagData.getCategoryTagId();
        Log.d("我们","--nextCategoryTagId-1->"+nextCategoryTagId);
        onRefresh();
    }

    private void setRecyclerShop() {
        // Keeps the first visible position if the list is rebuilt; on the call from initUI the
        // layout manager is still null, so position stays 0.
        int position = 0;
        if (recycler_shop.getRecyclerView().getLayoutManager()!=null){
            position = ((LinearLayoutManager) recycler_shop.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
        }
        setSwipeToRefresh(recycler_shop);
        recycler_shop.setRefreshListener(this);
        // A single-column staggered grid with gap handling off behaves as a plain vertical list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        manager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler_shop.setLayoutManager(manager);
        initBtnToTop(recycler_shop.getRecyclerView());
        setScrollEvent(recycler_shop.getRecyclerView(), true);
        cityBuyShopAdapter = new CityBuyShopAdapter(this, 2);
        initRecyclerArrayAdapter(cityBuyShopAdapter);
        recycler_shop.setAdapter(cityBuyShopAdapter);
        recycler_shop.scrollToPosition(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_cityBuy_back:
                finish();
                break;
            case R.id.ll_cityBuy_search:
                ActivityUtil.startActivity(this, SearchActivity.class,null);
                break;
            case R.id.tv_nearby:
                setNearbyPopWindow();
                break;
            // The sort popup is rebuilt on each tap from orderTypeList, whose checked flags carry
            // the last pick.
            case R.id.tv_sort:
                setSelectedPopView(orderTypeList);
                break;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Page code 2 replaces the list, and every current filter and sort field is reused, so a
        // pull-to-refresh keeps the active filters.
        mvpPresenter.localLivingServiceListContent(2,nextCategoryTagId,areaId,businessAreaId,buildingId,companyName,scope,longitude,latitude,orderType,null,null,null,null);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Page code 3 appends, since getListProductsByLayoutTagId skips clear() for it.
        mvpPresenter.localLivingServiceListContent(3,nextCategoryTagId,areaId,businessAreaId,buildingId,companyName,scope,longitude,latitude,orderType,null,null,null,null);
    }

    @Override
    public void getListProductsByLayoutTagId(int pageIndex, List<CompanyInfo> companyInfoList) {
        // Example: after two load-more pages, a sort pick sends code 2, so the adapter is emptied
        // and only the new first page shows; a code 3 response is added after the rows already
        // shown.
        if (pageIndex == 1 || pageIndex == 2) {
            cityBuyShopAdapter.clear();
        }
        cityBuyShopAdapter.addAll(companyInfoList);
    }

    /**
     * Location popup data. The first list of each pair fills the left column, and the list ending
     * in 2 holds the children of the chosen left item and fills the right column. The right-click
     * handler indexes into the lists ending in 2, so they must always point at the list currently
     * shown on the right.
     */
    List<FilterBean1> metroLinesList = new ArrayList<>();
    List<FilterBean1> businessList = new ArrayList<>();
    List<FilterBean2> metroLinesList2 = new ArrayList<>();
    List<FilterBean2> businessList2 = new ArrayList<>();
    /**
     * Selects the location popup tab: false for business areas, true for metro lines. It persists
     * between popup openings and is reset to false when filter data arrives.
     */
    private boolean isMetro=false;
    @Override
    public void getLocalLivingServiceListFilterSucceed(List<FilterBean1> metroLines, List<FilterBean1> businessCircles) {
        isMetro=false;
        // Each call adds to the left lists instead of replacing them. The first line or area and
        // its first child are marked selected, and its children become the right-hand list, so a
        // freshly opened popup shows a selection. Each non-empty group needs at least one child in
        // its first entry, or get(0) throws.
        if (metroLines.size()>0){
            metroLinesList.addAll(metroLines);
            metroLinesList2=metroLinesList.get(0).getpBuildings();
            metroLinesList.get(0).setMetroSelected(true);
            metroLinesList2.get(0).setMetroStationSelected(true);
        }
        if (businessCircles.size()>0){
            businessList.addAll(businessCircles);
            businessList2=businessList.get(0).getBusinessCircles();
            businessList.get(0).setBusinessSelected(true);
            businessList2.get(0).setBusinessAreaSelected(true);
        }
    }

    /**
     * 根据位置选择
     */
    private PopupWindow popNearbyWindow;
    private MetroLinesLeftPopAdapter metroLinesLeftPopAdapter;
    private MetroLinesRightPopAdapter metroLinesRightPopAdapter;
    /**
     * Builds a fresh popup and fresh adapters on every call, dropped below the filter bar.
     * Selection flags live on the bean objects rather than in the adapters, so earlier picks show
     * again on reopening. Left picks and tab switches only change what is shown; only a right-hand
     * pick sends a request.
     */
    private void setNearbyPopWindow(){
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_filter_nearby, null);
        final LinearLayout ll_filter_1 = (LinearLayout)view.findViewById(R.id.ll_filter_1);
        final TextView tv_filter_1 = (TextView)view.findViewById(R.id.tv_filter_1);
        final TextView tv_filter_12 = (TextView)view.findViewById(R.id.tv_filter_12);
        final LinearLayout ll_filter_2 = (LinearLayout)view.findViewById(R.id.ll_filter_2);
        final TextView tv_filter_2 = (TextView)view.findViewById(R.id.tv_filter_2);
        final TextView tv_filter_22 = (TextView)view.findViewById(R.id.tv_filter_22);
        RecyclerView recycle_filter_left = (RecyclerView)view.findViewById(R.id.recycle_filter_left);
        RecyclerView recycle_filter_right = (RecyclerView)view.findViewById(R.id.recycle_filter_right);
        popNearbyWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popNearbyWindow.setBackgroundDrawable(dw);
        popNearbyWindow.setOutsideTouchable(true);//设置PopupWindow外部可触摸
        popNearbyWindow.setTouchable(true);
        popNearbyWindow.setFocusable(true);//获取焦点 PopupWndow是否响应类似于BACK键这样的事件
        popNearbyWindow.showAsDropDown(ll_filter);

        GridLayoutManager manager1 = new GridLayoutManager(this, 1);
        GridLayoutManager manager2 = new GridLayoutManager(this, 1);
        recycle_filter_left.setLayoutManager(manager1);
        recycle_filter_right.setLayoutManager(manager2);
        // The opening tab follows isMetro, so the popup reopens on the tab last chosen.
        metroLinesLeftPopAdapter = new MetroLinesLeftPopAdapter(this,isMetro);
        if (isMetro){
            metroLinesLeftPopAdapter.addAll(metroLinesList);
        }else {
            metroLinesLeftPopAdapter.addAll(businessList);
        }

        recycle_filter_left.setAdapter(metroLinesLeftPopAdapter);

        metroLinesRightPopAdapter = new MetroLinesRightPopAdapter(this,isMetro);
        if (isMetro){
            metroLinesRightPopAdapter.addAll(metroLinesList2);
        }else {
            metroLinesRightPopAdapter.addAll(businessList2);
        }
        recycle_filter_right.setAdapter(metroLinesRightPopAdapter);

        // The business tab swaps both columns to the business lists without touching any filter
        // field.
        ll_filter_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_filter_1.setTextColor(getResources().getColor(R.color.blue));
                tv_filter_2.setTextColor(getResources().getColor(R.color.grey700));
                tv_filter_12.setVisibility(View.VISIBLE);
                tv_filter_22.setVisibility(View.INVISIBLE);
                isMetro=false;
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
        // The metro tab does the same swap with the metro lists; the right column shows the
        // stations of the line last picked, or of the first line.
        ll_filter_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_filter_2.setTextColor(getResources().getColor(R.color.blue));
                tv_filter_1.setTextColor(getResources().getColor(R.color.grey700));
                tv_filter_12.setVisibility(View.INVISIBLE);
                tv_filter_22.setVisibility(View.VISIBLE);
                isMetro=true;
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

        metroLinesLeftPopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Marks only the tapped entry selected, clears the flag on all others, then points
                // the right-hand list at that entry's children.
                if (isMetro){
                    for (int i = 0; i <metroLinesList.size(); i++) {
                        if (i==position){
                            metroLinesList.get(i).setMetroSelected(true);
                        }else {
                            metroLinesList.get(i).setMetroSelected(false);
                        }
                    }
                    // Picking a line clears areaId; the station filter itself is applied only by a
                    // right-hand pick.
                    areaId=null;
                    metroLinesLeftPopAdapter.notifyDataSetChanged();
                    metroLinesList2 = metroLinesList.get(position).getpBuildings();
                    metroLinesRightPopAdapter.clear();
                    metroLinesRightPopAdapter.addAll(metroLinesList2);
                    metroLinesRightPopAdapter.setAdapterIsMetro(isMetro);
                    metroLinesRightPopAdapter.notifyDataSetChanged();
                }else {
                    for (int i = 0; i < businessList.size(); i++) {
                        if (i==position){
                            businessList.get(i).setBusinessSelected(true);
                        }else {
                            businessList.get(i).setBusinessSelected(false);
                        }
                    }
                    // areaId takes effect for any later sort or refresh request even before a
                    // right-hand pick, while leftAreaId and leftArea keep the area so it can be
                    // restored.
                    areaId=businessList.get(position).getAreaId();
                    leftAreaId=businessList.get(position).getAreaId();
                    leftArea=businessList.get(position).getArea();
                    metroLinesLeftPopAdapter.notifyDataSetChanged();
                    metroLinesRightPopAdapter.clear();
                    businessList2 = businessList.get(position).getBusinessCircles();
                    metroLinesRightPopAdapter.addAll(businessList2);
                    metroLinesRightPopAdapter.setAdapterIsMetro(isMetro);
                    metroLinesRightPopAdapter.notifyDataSetChanged();
                }
            }
        });

        metroLinesRightPopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (isMetro){
                    for (int i = 0; i <metroLinesList2.size(); i++) {
                        if (i==position){
                            metroLinesList2.get(i).setMetroStationSelected(true);
                        }else {
                            metroLinesList2.get(i).setMetroStationSelected(false);
                        }
                    }
                    // A station filters by buildingId only, so any business circle, area or
                    // distance range picked earlier is cleared.
                    businessAreaId=null;
                    scope=null;
                    areaId=null;
                    buildingId=metroLinesList2.get(position).getBuildingId();
                    tv_nearby.setText(metroLinesList2.get(position).getBuildingName());
                }else {
                    for (int i = 0; i < businessList2.size(); i++) {
                        if (i==position){
                            businessList2.get(i).setBusinessAreaSelected(true);
                        }else {
                            businessList2.get(i).setBusinessAreaSelected(false);
                        }
                    }
                    // A business item falls into one of three cases. With a null circle id it
                    // stands for the whole area: areaId comes back from leftAreaId unless the left
                    // item was named '附近', in which case no area is sent. An id above 11000 is a
                    // circle, sent as businessAreaId with areaId kept from the left pick, unless
                    // its name contains '附近', which clears all three. Example: left area 5 and
                    // circle 20000 give areaId 5, businessAreaId 20000 and scope null.
                    if (businessList2.get(position).getBusinessCircleId()==null){
                        scope=null;
                        businessAreaId=null;
                        if (leftArea.equals("附近")){
                            areaId=null;
                        }else{
                            areaId=leftAreaId;
                        }
                    }else if (businessList2.get(position).getBusinessCircleId()<=11000){
                        // 小于等于 11000 的 id 表示距离范围
                        scope=businessList2.get(position).getBusinessCircleId();
                        businessAreaId=null; areaId=null;
                    }else {
                        if (businessList2.get(position).getBusinessCircle().contains("附近")){
                            scope=null;
                            businessAreaId=null;
                            areaId=null;
                        }else {
                            scope=null;
                            businessAreaId=businessList2.get(position).getBusinessCircleId();
                        }
                    }
                    // Every business pick drops the station filter.
                    buildingId=null;
                    tv_nearby.setText(businessList2.get(position).getBusinessCircle());
                }
                // The popup is dismissed and the progress dialog shown before page code 2 is
                // requested; hideLoad closes the dialog when the presenter reports back.
                popNearbyWindow.dismiss();
                showProgressDialog("加载中...");
                Log.d("筛选","--areaId-->"+String.valueOf(areaId)+",--businessAreaId-->"+String.valueOf(businessAreaId)+",-buildingId->"+String.valueOf(buildingId)+",companyName-->"+companyName+",scope-->"+String.valueOf(scope));
                mvpPresenter.localLivingServiceListContent(2,nextCategoryTagId,areaId,businessAreaId,buildingId,companyName,scope,longitude,latitude,orderType,null,null,null,null);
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
        // The empty state is shown on the shop list itself, while the load and content states go
        // through the base-class layouts.
        recycler_shop.showEmpty();
    }

    @Override
    public void showLayoutError(int error) {
        commFailResult(error);
    }

    @Override
    public void showLoad() {

    }

    /**
     * Closes the dialog opened by the filter and sort handlers; showLoad opens nothing.
     */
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
        // stopMore ends paging for this list, while the failure path below only pauses it.
        cityBuyShopAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        cityBuyShopAdapter.pauseMore();
    }

    @Override
    public void addMemberReceiveCompanyInfoSucceed(boolean addMember, String message) {
        // The message dialog is shown whether addMember is true or false.
        DialogUtils.showGetCodeStatedDialog(this,message);
    }

    /**
     * Requests a company's member code; the result comes back through
     * addMemberReceiveCompanyInfoSucceed.
     */
    public void getMemberCode(long companyProfileId){
        mvpPresenter.addMemberReceiveCompanyInfoJSON(companyProfileId);
    }
    private PopupWindow popWindow;
    private CustomFilterPopAdapter customFilterPopAdapter;
    List<ItemData> orderTypeList = new ArrayList<>();
    /**
     * Rebuilt on each tap from the passed list, which is orderTypeList, changed in place so its
     * checked flags remember the pick. A pick sets orderType to the item id, shows the item's name
     * on tv_sort and reloads with page code 2, keeping every location filter. Example: tapping the
     * third item sets orderType to 2.
     */
    private void setSelectedPopView(final List<ItemData> filterList ){
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_custom_order, null);
        RecyclerView recycler_pop_filter = (RecyclerView)view.findViewById(R.id.recycle_pop_filter);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popWindow.setBackgroundDrawable(dw);
        popWindow.setOutsideTouchable(true);//设置PopupWindow外部可触摸
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);//获取焦点 PopupWndow是否响应类似于BACK键这样的事件
        popWindow.showAsDropDown(ll_filter);
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        recycler_pop_filter.setLayoutManager(manager);
        customFilterPopAdapter = new CustomFilterPopAdapter(this);
        customFilterPopAdapter.addAll(filterList);
        recycler_pop_filter.setAdapter(customFilterPopAdapter);
        customFilterPopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for (int i = 0; i < filterList.size(); i++) {
                    if (i==position){
                        filterList.get(i).setChecked(true);
                    }else {
                        filterList.get(i).setChecked(false);
                    }
                }
                orderType=filterList.get(position).getId();
                tv_sort.setText(filterList.get(position).getName());
                popWindow.dismiss();
                showProgressDialog("加载中...");
                mvpPresenter.localLivingServiceListContent(2,nextCategoryTagId,areaId,businessAreaId,buildingId,companyName,scope,longitude,latitude,orderType,null,null,null,null);
            }
        });
    }




}
