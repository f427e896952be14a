/*
 * Shows a list of shops for a category tag or for a shop-name search. Above the list is a header
 * of category tags, and below the filter bar are two drop-down filters: an area/metro picker and a
 * sort order. onCreate reads the intent extras and builds the views. It then asks CityBuyPresenter
 * for the header, the first page of shops and the filter data, and the presenter answers through
 * the CityBuyView callbacks below. The current filter state lives in the fields areaId,
 * businessAreaId, buildingId, scope and orderType. Every content request (first load, refresh,
 * load more, area pick, sort pick) sends those values with a mode code of 1, 2 or 3, and
 * getListProductsByLayoutTagId uses that code to decide whether to replace or append rows.
 */
package com.fenberen.ui.activity.home2;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.fenberen.ui.adapter.newHome2.CityBuyShopAdapter;
import com.fenberen.ui.adapter.newHome2.CityBuyTopAdapter;
import com.fenberen.ui.adapter.newHome2.CustomFilterPopAdapter;
import com.fenberen.ui.adapter.newHome2.MetroLinesLeftPopAdapter;
import com.fenberen.ui.adapter.newHome2.MetroLinesRightPopAdapter;
import com.fenberen.ui.adapter.newHome2.MyViewPagerAdapter;
import com.fenberen.ui.adapter.newHome2.TopAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.DialogUtils;
import com.fenberen.view.newHome.CityBuyView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 城市逛逛列表界面
 */
public class CityBuyListActivity extends PullAndMoreActivity<CityBuyPresenter> implements CityBuyView, View.OnClickListener {

    /**
     * Kept as a float so the page count in getLocalLivingServiceListHeaderSucceed uses float
     * division before Math.ceil.
     */
    private static final float APP_PAGE_SIZE = 10.0f;
    /**
     * A null value means that filter is not applied. All of these are passed unchanged to every
     * localLivingServiceListContent call, so a value set by one pick stays in force until another
     * pick clears it.
     */
    private Long areaId = null, leftAreaId = null, businessAreaId = null, buildingId = null, scope;
    private ViewPager viewPage_top;
    private RecyclerView recycler_top;
    private EasyRecyclerView recycler_shop;
    private ImageView iv_cityBuy_back;//返回
    private TextView tv_cityBuy_title;//标题
    private LinearLayout ll_cityBuy_search,ll_filter;//搜索
    private TextView tv_nearby, tv_sort, tv_filtrate;
    private ArrayList<GridView> array;
    private MyViewPagerAdapter adapter;
    TopAdapter topAdapter;
    private CityBuyShopAdapter cityBuyShopAdapter;
    /**
     * leftArea starts as an empty string rather than null, so the equals check in the right-column
     * click handler works even before any left-column area has been picked.
     */
    private String categoryTagName, companyName,leftArea="";
    private Long categoryTagId;//筛选用的
    /**
     * Starts at 1. initUI changes it to 2 when no category name was passed, and the sort popup
     * overwrites it with the id of the picked item.
     */
    private Integer orderType = 1;//筛选 最新添加 ，列表数据排序 【0：默认，1：离我最近】2最新添加
    /**
     * Built once in initUI. The same ItemData objects are handed to each new sort popup, so their
     * checked flags carry over from one opening to the next.
     */
    List<ItemData> orderTypeList = new ArrayList<>();
    /**
     * These stay null unless a category name was passed, so shop-name searches send no position to
     * the presenter.
     */
    private String latitude,longitude;
    String titleName;

    private PopupWindow popWindow, popNearbyWindow;
    private MetroLinesLeftPopAdapter metroLinesLeftPopAdapter;
    private MetroLinesRightPopAdapter metroLinesRightPopAdapter;
    /**
     * The left columns of the area popup, filled by getLocalLivingServiceListFilterSucceed.
     */
    List<FilterBean1> metroLinesList = new ArrayList<>(), businessList = new ArrayList<>();
    /**
     * The right-column lists are not copies. Each one is set to the child list of the currently
     * picked left entry, so selection flags set on them are stored inside that parent entry.
     */
    List<FilterBean2> metroLinesList2 = new ArrayList<>(), businessList2 = new ArrayList<>();
    /**
     * Selects which tab the area popup shows. It is reset to false when filter data arrives, and
     * after that it keeps whatever tab the user last chose.
     */
    private boolean isMetro = false;
    private CustomFilterPopAdapter customFilterPopAdapter;

    @Override
    protected CityBuyPresenter createPresenter() {
        CityBuyPresenter presenter = new CityBuyPresenter(this, this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initUI, because initUI reads categoryTagName. Both must run
        // before the presenter calls, so the views and adapters exist when the callbacks arrive.
        // Mode 1 marks the first load of the shop list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_buy);
        initData();
        initUI();
        initStateLayout();
        mvpPresenter.localLivingServiceListHeader(categoryTagId);
        mvpPresenter.localLivingServiceListContent(1,categoryTagId, areaId, businessAreaId, buildingId,companyName,scope,longitude,latitude,orderType,null,null,null,null);
        mvpPresenter.localLivingServiceListFilter();
    }

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry extras; without them, extras is null. Bundle.getLong
        // returns 0 when the key is missing, so categoryTagId is then 0 rather than null.
        Bundle extras = getIntent().getExtras();
        categoryTagId = extras.getLong("categoryTagId");
        categoryTagName = extras.getString("categoryTagName");
        companyName = extras.getString("shopName");
    }

    @Override
    protected void initUI() {
        super.initUI();
        // The presence of a category name chooses between two modes. In category mode the title is
        // the tag name and the app's stored coordinates are sent. In shop-name mode the title is
        // the shop name, no coordinates are sent, and the list starts sorted by orderType 2.
        if (categoryTagName!=null){
            titleName = categoryTagName;
            longitude = HomeApp.longitude+"";
            latitude = HomeApp.latitude+"";
        }else {
            titleName = companyName;
            orderType = 2; //1离我最近，2最新数据
        }
        ll_filter = findViewById(R.id.ll_filter);
        tv_nearby = findViewById(R.id.tv_nearby);
        tv_sort = findViewById(R.id.tv_sort);
        tv_filtrate = findViewById(R.id.tv_filtrate);
        viewPage_top = findViewById(R.id.viewPage_top);
        recycler_top = findViewById(R.id.recycler_top);
        recycler_shop = findViewById(R.id.recycler_product);
        iv_cityBuy_back = findViewById(R.id.iv_cityBuy_back);
        tv_cityBuy_title = findViewById(R.id.tv_cityBuy_title);
        ll_cityBuy_search = findViewById(R.id.ll_cityBuy_search);
        tv_cityBuy_title.setText(titleName);

        setRecycleForum();
        setRecyclerShop();
        iv_cityBuy_back.setOnClickListener(this);
        ll_cityBuy_search.setOnClickListener(this);
        tv_nearby.setOnClickListener(this);
        tv_sort.setOnClickListener(this);
        tv_filtrate.setOnClickListener(this);

        // Ids must match the orderType codes the presenter sends. The item whose id matches the
        // starting orderType starts checked.
        ItemData bean = new ItemData();
        // Because orderType starts at 1 or 2, this id-0 item never starts checked.
        bean.setName("智能选择");
        bean.setId(0);
        ItemData bean1 = new ItemData();
        bean1.setName("离我最近");
        bean1.setId(1);
        bean1.setChecked(orderType == 1);
        ItemData bean2 = new ItemData();
        bean2.setName("最新发布");
        bean2.setId(2);
        bean2.setChecked(orderType == 2);
        orderTypeList.add(bean);
        orderTypeList.add(bean1);
        orderTypeList.add(bean2);
    }


    //设置点击的二级论坛RecyclerView
    private void setRecycleForum() {
        // With a span count of 1 and horizontal orientation, the header tags form a single row
        // that scrolls sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        recycler_top.setLayoutManager(layoutManager);
    }

    @Override
    public void getLocalLivingServiceListHeaderSucceed(List<CategoryTagData> headerData) {
        // There are three cases. An empty list hides both header views, 1 to 5 tags use the
        // single-row recycler, and more than 5 use the paged ViewPager. For example, 23 tags give
        // 23 / 10.0 = 2.3, which rounds up to 3 pages. Each page is a five-column GridView whose
        // adapter receives the full list plus its page index.
        if (headerData.size() > 0) {
            if (headerData.size() > 5) {
                viewPage_top.setVisibility(View.VISIBLE);
                recycler_top.setVisibility(View.GONE);
                int numPage = (int) Math.ceil(headerData.size() / APP_PAGE_SIZE);//计算出有几页
                // 词条页面显示了多少页的值
                array = new ArrayList<>();
                for (int i = 0; i < numPage; i++) {
                    // 每个GridView是一页
                    GridView gv = new GridView(this);
                    gv.setAdapter(new CityBuyTopAdapter(this, headerData, i, true,categoryTagId));
                    gv.setNumColumns(5);
                    array.add(gv);
                }
                adapter = new MyViewPagerAdapter(this, array);
                viewPage_top.setAdapter(adapter);
            } else {
                viewPage_top.setVisibility(View.GONE);
                recycler_top.setVisibility(View.VISIBLE);
                topAdapter = new TopAdapter(this, true,categoryTagId);
                topAdapter.clear();
                topAdapter.addAll(headerData);
                recycler_top.setAdapter(topAdapter);
            }
        } else {
            viewPage_top.setVisibility(View.GONE);
            recycler_top.setVisibility(View.GONE);
        }
    }

    //设置全部的becycle
    private void setRecyclerShop() {
        //保持位置
        int position = 0;
        // On the call from initUI no layout manager has been set yet, so position stays 0 and the
        // final scrollToPosition does nothing.
        if (recycler_shop.getRecyclerView().getLayoutManager() != null) {
            position = ((LinearLayoutManager) recycler_shop.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
        }

        // Pull-to-refresh is wired to this activity, and its onRefresh sends a mode-2 request.
        setSwipeToRefresh(recycler_shop);
        recycler_shop.setRefreshListener(this);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler_shop.setLayoutManager(layoutManager);
        initBtnToTop(recycler_shop.getRecyclerView());

        setScrollEvent(recycler_shop.getRecyclerView(), true);
        // This adapter is created once here and then reused. getListProductsByLayoutTagId clears
        // it or appends to it, and loadNoMore and loadMoreFail drive its footer.
        cityBuyShopAdapter = new CityBuyShopAdapter(this, 1);
        initRecyclerArrayAdapter(cityBuyShopAdapter);
        recycler_shop.setAdapter(cityBuyShopAdapter);
        recycler_shop.scrollToPosition(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cityBuy_back://返回
                onBackPressed();
                break;
            case R.id.ll_cityBuy_search://搜索
                // The search screen is opened with isGoodsTab set to false.
                Bundle isGoodsTab = new Bundle();
                isGoodsTab.putBoolean("isGoodsTab", false);
                ActivityUtil.startActivity(this, SearchActivity.class, isGoodsTab);
                break;
            case R.id.tv_nearby:
                setNearbyPopWindow();
                break;
            case R.id.tv_sort:
                setSelectedPopView(orderTypeList);
                break;
            default:
                break;
        }
    }
    @Override
    public void onRefresh() {
        super.onRefresh();
        // Mode 2 replaces the shop list using the current filter and sort fields.
        mvpPresenter.localLivingServiceListContent(2,categoryTagId, areaId, businessAreaId, buildingId,companyName,scope,longitude,latitude,orderType,null,null,null,null);
    }
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Mode 3 appends the next page using the same filter and sort fields as the rows already
        // shown.
        mvpPresenter.localLivingServiceListContent(3,categoryTagId, areaId, businessAreaId, buildingId,companyName,scope,longitude,latitude,orderType,null,null,null,null);
    }

    @Override
    public void getListProductsByLayoutTagId(int mode, List<CompanyInfo> listStore) {
        // Modes 1 and 2 (first load, refresh, area pick, sort pick) replace the rows, and any
        // other mode appends. For example, a mode-3 page of 10 shops added to 10 shown rows gives
        // 20 rows.
        if (mode == 1 || mode == 2) {
            cityBuyShopAdapter.clear();
        }
        cityBuyShopAdapter.addAll(listStore);

    }

    @Override
    public void getLocalLivingServiceListFilterSucceed(List<FilterBean1> list1, List<FilterBean1> list2) {
        // The tab resets to business areas. New entries are appended to the stored lists rather
        // than replacing them, and the first entry of each list, plus the first child of that
        // entry, is marked as the default pick.
        isMetro = false;
        if (list1.size()>0){
            metroLinesList.addAll(list1);
            // The first metro line must have at least one station, or the get(0) on the next line
            // but one throws.
            metroLinesList2 = metroLinesList.get(0).getpBuildings();
            metroLinesList.get(0).setMetroSelected(true);//默认第一个选中
            metroLinesList2.get(0).setMetroStationSelected(true);//默认第一个选中

        }
        if (list2.size()>0){
            businessList.addAll(list2);
            // The first area must have at least one business circle, or the get(0) on the next
            // line but one throws.
            businessList2 = businessList.get(0).getBusinessCircles();
            businessList.get(0).setBusinessSelected(true);//默认第一个选中
            businessList2.get(0).setBusinessAreaSelected(true);//默认第一个选中
        }
    }

    private void setNearbyPopWindow() {
        // A new popup and new adapters are built on each opening. Selection flags live in the data
        // beans, so the previous picks show again.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_filter_nearby, null);
        LinearLayout ll_filter_1 = contentView.findViewById(R.id.ll_filter_1);
        TextView tv_filter_1 = contentView.findViewById(R.id.tv_filter_1);
        TextView tv_filter_12 = contentView.findViewById(R.id.tv_filter_12);
        LinearLayout ll_filter_2 = contentView.findViewById(R.id.ll_filter_2);
        TextView tv_filter_2 = contentView.findViewById(R.id.tv_filter_2);
        TextView tv_filter_22 = contentView.findViewById(R.id.tv_filter_22);
        RecyclerView recycle_filter_left = contentView.findViewById(R.id.recycle_filter_left);
        RecyclerView recycle_filter_right = contentView.findViewById(R.id.recycle_filter_right);
        popNearbyWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ColorDrawable cd = new ColorDrawable(0xB0000000);
        popNearbyWindow.setBackgroundDrawable(cd);
        // 设置可以获取焦点  // 设置可以触摸弹出框以外的区域
        popNearbyWindow.setOutsideTouchable(true);
        popNearbyWindow.setTouchable(true);
        popNearbyWindow.setFocusable(true);
        // The popup drops down under the filter bar ll_filter, not under the tapped tab.
        popNearbyWindow.showAsDropDown(ll_filter);
        GridLayoutManager g = new GridLayoutManager(this, 1);
        GridLayoutManager g1 = new GridLayoutManager(this, 1);
        recycle_filter_left.setLayoutManager(g);
        recycle_filter_right.setLayoutManager(g1);

        // Both columns start on the tab held in isMetro. The right column shows the child list of
        // the last left pick, stored in metroLinesList2 or businessList2.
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

        // The first tab is the business-area view. Switching tabs only swaps the adapter contents
        // and does not change any filter field.
        ll_filter_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_filter_1.setTextColor(getResources().getColor(R.color.blue));
                tv_filter_2.setTextColor(getResources().getColor(R.color.grey700));
                tv_filter_12.setVisibility(View.VISIBLE);
                tv_filter_22.setVisibility(View.INVISIBLE);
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
        // The second tab is the metro view. It shows the lines on the left and the stations of the
        // last chosen line on the right.
        ll_filter_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_filter_2.setTextColor(getResources().getColor(R.color.blue));
                tv_filter_1.setTextColor(getResources().getColor(R.color.grey700));
                tv_filter_12.setVisibility(View.INVISIBLE);
                tv_filter_22.setVisibility(View.VISIBLE);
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

        metroLinesLeftPopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A left-column pick only selects one entry and refills the right column. It does
                // not dismiss the popup or reload the list; that happens only on a right-column
                // pick.
                if (isMetro) {
                    for (int i = 0; i < metroLinesList.size(); i++) {
                        if (i == position) {
                            metroLinesList.get(i).setMetroSelected(true);
                        } else {
                            metroLinesList.get(i).setMetroSelected(false);
                        }
                    }
                    // On the metro side, a line pick clears the area filter.
                    areaId = null;
                    metroLinesLeftPopAdapter.notifyDataSetChanged();
                    metroLinesList2 = metroLinesList.get(position).getpBuildings();
                    metroLinesRightPopAdapter.clear();
                    metroLinesRightPopAdapter.addAll(metroLinesList2);
                    metroLinesRightPopAdapter.setAdapterIsMetro(isMetro);
                    metroLinesRightPopAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < businessList.size(); i++) {
                        if (i == position) {
                            businessList.get(i).setBusinessSelected(true);
                        } else {
                            businessList.get(i).setBusinessSelected(false);
                        }
                    }
                    // The area id is applied at once and also saved in leftAreaId and leftArea.
                    // The right-column handler falls back to these when the user picks an entry
                    // with no business-circle id.
                    areaId = businessList.get(position).getAreaId();
                    leftAreaId = businessList.get(position).getAreaId();//暂存区域id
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

        metroLinesRightPopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (isMetro) {
                    // The right-column selection is exclusive: only the tapped entry stays
                    // selected.
                    for (int i = 0; i < metroLinesList2.size(); i++) {
                        if (i == position) {
                            metroLinesList2.get(i).setMetroStationSelected(true);
                        } else {
                            metroLinesList2.get(i).setMetroStationSelected(false);
                        }
                    }
                    // A metro station filters by buildingId only. The business-circle id, scope
                    // and areaId are dropped.
                    businessAreaId = null;
                    scope = null;
                    areaId = null;
                    buildingId = metroLinesList2.get(position).getBuildingId();
                    tv_nearby.setText(metroLinesList2.get(position).getBuildingName());
                } else {
                    for (int i = 0; i < businessList2.size(); i++) {
                        if (i == position) {
                            businessList2.get(i).setBusinessAreaSelected(true);
                        } else {
                            businessList2.get(i).setBusinessAreaSelected(false);
                        }
                    }
                    // A business-circle pick has three branches. A null id means the whole area:
                    // areaId becomes leftAreaId, unless the left area's name equals 附近, in which
                    // case no area is sent. An id of 11000 or less is sent as scope and clears the
                    // area, so id 3000 gives scope 3000 with areaId null. A larger id whose name
                    // contains 附近 clears every location filter. Any other larger id becomes
                    // businessAreaId while areaId keeps the left pick.
                    if (businessList2.get(position).getBusinessCircleId()==null){
                        scope = null;
                        businessAreaId = null;

                        if (leftArea.equals("附近")){
                            areaId = null;
                        }else {
                            areaId = leftAreaId;
                        }
                    }else if (businessList2.get(position).getBusinessCircleId()<=11000){//all/附近 的scope
                        scope = businessList2.get(position).getBusinessCircleId();
                        businessAreaId = null;
                        areaId = null;
                    }else {
                        if (businessList2.get(position).getBusinessCircle().contains("附近")){
                            scope = null;
                            businessAreaId = null;
                            areaId = null;
                        }else {
                            scope = null;
                            businessAreaId = businessList2.get(position).getBusinessCircleId();
                        }
                    }

                    // A business-side pick drops any metro station filter, so station and business
                    // filters are never sent together.
                    buildingId = null;
                    tv_nearby.setText(businessList2.get(position).getBusinessCircle());
                }
                // The popup closes and a progress dialog shows. Mode 2 then replaces the shop list
                // using the new location fields and the current orderType.
                popNearbyWindow.dismiss();
                showProgressDialog("加载中...");

                Log.d("筛选","--areaId-->"+areaId+",--businessAreaId-->"+businessAreaId+",-buildingId->"+buildingId+",companyName-->"+ companyName+",scope-->"+ scope);
                mvpPresenter.localLivingServiceListContent(2,categoryTagId, areaId, businessAreaId, buildingId, companyName,scope,longitude,latitude,orderType,null,null,null,null);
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
        // The empty view belongs to the shop recycler, so the header and filter bar stay visible.
        recycler_shop.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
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
        // No further pages exist, so the adapter stops asking for more.
        cityBuyShopAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // A load-more request failed, so the adapter pauses paging.
        cityBuyShopAdapter.pauseMore();
    }

    /**
     * 下拉菜单
     */
    private void setSelectedPopView(List<ItemData> filterList) {

        // The sort popup takes orderTypeList. A pick changes only orderType and keeps the current
        // area, business circle, building and scope.
        View view_drop_pop = LayoutInflater.from(this).inflate(R.layout.pop_custom_order, null);

        RecyclerView recycle_pop_filter = view_drop_pop.findViewById(R.id.recycle_pop_filter);
        popWindow = new PopupWindow(view_drop_pop, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ColorDrawable cd = new ColorDrawable(0xB0000000);
        popWindow.setBackgroundDrawable(cd);

        // 设置可以获取焦点  // 设置可以触摸弹出框以外的区域
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        popWindow.showAsDropDown(ll_filter);
        recycle_pop_filter.setLayoutManager(new GridLayoutManager(this, 1));
        customFilterPopAdapter = new CustomFilterPopAdapter(this);
        customFilterPopAdapter.addAll(filterList);
        recycle_pop_filter.setAdapter(customFilterPopAdapter);

        customFilterPopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the tapped item stays checked, so reopening the popup shows the current
                // sort.
                for (int i = 0; i < filterList.size(); i++) {
                    if (i == position) {
                        filterList.get(i).setChecked(true);
                    } else {
                        filterList.get(i).setChecked(false);
                    }
                }
                // The item's id becomes the sort code; for example, picking the id-0 item sends
                // orderType 0.
                orderType = filterList.get(position).getId();
                tv_sort.setText(filterList.get(position).getName());
                popWindow.dismiss();
                showProgressDialog("加载中...");
                // Mode 2 replaces the list rather than appending to it, so the results start again
                // from the first page in the new order.
                mvpPresenter.localLivingServiceListContent(2,categoryTagId, areaId, businessAreaId, buildingId, companyName,scope,longitude,latitude,orderType,null,null,null,null);
            }
        });
    }

    @Override
    public void addMemberReceiveCompanyInfoSucceed(boolean hasQr,String code) {
        // Receives the presenter's reply to getMemberCode and shows the returned code in a dialog.
        DialogUtils.showGetCodeStatedDialog(this, code);
    }
    //获取会员码
    public void getMemberCode(long companyId) {
        // Public so code outside this activity can request a member code for a company. The result
        // arrives at addMemberReceiveCompanyInfoSucceed.
        mvpPresenter.addMemberReceiveCompanyInfoJSON(companyId);
    }

    @Override
    public void showLoad() {
    }

}
