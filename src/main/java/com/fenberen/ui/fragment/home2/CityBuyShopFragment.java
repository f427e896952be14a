/*
 * Shows a paged list of shops for one category and lets the user narrow it by area, business
 * circle, distance or metro station, or reorder it. The fields areaId, businessAreaId, buildingId,
 * scope and orderType make up the current query. Every request to CityBuyPresenter sends them with
 * categoryId, the stored coordinates and a load type: 1 for the first load, 2 for a refresh or
 * filter change, 3 for the next page. The presenter answers through the CityBuyView callbacks.
 * Result pages go to the shop adapter, and the filter tree is stored in the metro and business
 * lists that the nearby popup reads each time it opens. Each popup rewrites query fields and fires
 * a type 2 reload, which replaces the list contents.
 */
package com.fenberen.ui.fragment.home2;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.fenberen.ui.base.BaseLoadFragment;
import com.fenberen.view.newHome.CityBuyView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityBuyShopFragment extends BaseLoadFragment<CityBuyPresenter> implements CityBuyView, View.OnClickListener {

    private long categoryId;
    private String companyName;
    private Long areaId = null;
    /**
     * leftAreaId and leftArea record the left-column business entry last tapped. The right
     * column's unrestricted entry later falls back to them.
     */
    private Long leftAreaId = null;
    private String leftArea = "";
    private Long businessAreaId = null;
    private Long buildingId = null;
    private String latitude;
    private String longitude;
    /**
     * Holds a right-column id of 11000 or less when such an entry is chosen, and is null for every
     * other choice.
     */
    private Long scope;
    /**
     * Starts at 1, matching the sort entry with id 1 that initUI marks as checked.
     */
    private Integer orderType = 1;
    private CityBuyShopAdapter cityBuyShopAdapter;
    private PopupWindow popNearbyWindow, popWindow;
    private EasyRecyclerView recyclerShop;
    private LinearLayout ll_filter;
    private TextView tv_nearby, tv_sort, tv_filtrate;
    /**
     * Sort options given to the sort popup on each opening, so the checked flags set by a tap are
     * still there the next time it opens.
     */
    List<ItemData> orderTypeList = new ArrayList<>();

    /**
     * categoryId is set on the new instance's field and also kept in fragment arguments, so it
     * is restored when the fragment is recreated.
     */
    public static CityBuyShopFragment getInstance(long categoryId) {
        CityBuyShopFragment fragment = new CityBuyShopFragment();
        fragment.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putLong("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CityBuyPresenter createPresenter() {
        return new CityBuyPresenter(getContext(), this);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shoplist,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The field itself is the default, so a missing key keeps the value getInstance
            // assigned.
            categoryId = getArguments().getLong("categoryId", categoryId);
        }
        // initUI must run before getData: it sets the coordinates that getData sends and creates
        // the adapter the presenter's callbacks write into.
        initUI(view);
        showLayoutLoad();
        getData();
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);

        // The coordinates are copied as strings once per view creation, and every later request
        // sends these copies.
        longitude = HomeApp.longitude+"";
        latitude = HomeApp.latitude+"";
        recyclerShop = (EasyRecyclerView) view.findViewById(R.id.recycler_shop);
        ll_filter = (LinearLayout) view.findViewById(R.id.ll_filter);
        tv_nearby = (TextView) view.findViewById(R.id.tv_nearby);
        tv_sort = (TextView) view.findViewById(R.id.tv_sort);
        tv_filtrate = (TextView) view.findViewById(R.id.tv_filtrate);
        setRecycler(view);
        tv_nearby.setOnClickListener(this);
        tv_sort.setOnClickListener(this);
        tv_filtrate.setOnClickListener(this);

        ItemData itemData0 = new ItemData();
        itemData0.setName("智能选择");
        itemData0.setId(0);
        ItemData itemData1 = new ItemData();
        itemData1.setName("离我最近");
        itemData1.setId(1);
        itemData1.setChecked(true);
        ItemData itemData2 = new ItemData();
        itemData2.setName("最新发布");
        itemData2.setId(2);
        // The list field outlives the view, so this guard keeps it at three entries when initUI
        // runs again for a recreated view.
        if (orderTypeList.isEmpty()) {
            orderTypeList.add(itemData0);
            orderTypeList.add(itemData1);
            orderTypeList.add(itemData2);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_nearby:
                setNearbyPopWindow();
                break;
            case R.id.tv_sort:
                setSelectedPopView(orderTypeList);
                break;
        }
    }

    private void setRecycler(View v) {
        setSwipeRefreshLayout(recyclerShop);
        // A one-column grid, so shops are laid out as a vertical list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        recyclerShop.setLayoutManager(manager);
        cityBuyShopAdapter = new CityBuyShopAdapter(getActivity(), 5);
        initRecyclerArrayAdapter(cityBuyShopAdapter);
        recyclerShop.setAdapter(cityBuyShopAdapter);
        // A swipe-down calls onRefresh on this fragment, which requests with load type 2.
        recyclerShop.setRefreshListener(this);
    }

    @Override
    protected void getData() {
        super.getData();
        // First page with load type 1. The filter tree is requested separately and arrives in
        // getLocalLivingServiceListFilterSucceed. The last four arguments are null in every
        // request this class makes.
        mvpPresenter.localLivingServiceListContent(1, categoryId, areaId, businessAreaId,buildingId,companyName, scope,longitude,latitude,orderType,null,null,null,null);
        mvpPresenter.localLivingServiceListFilter();
    }

    @Override
    public void onRefresh() {
        // Load type 2 makes getListProductsByLayoutTagId clear the adapter before adding the
        // returned page.
        mvpPresenter.localLivingServiceListContent(2, categoryId, areaId, businessAreaId,buildingId,companyName, scope,longitude,latitude,orderType,null,null,null,null);
    }

    @Override
    public void onLoadMore() {
        // Load type 3 appends. The presenter ends paging through loadNoMore, or pauses it through
        // loadMoreFail.
        mvpPresenter.localLivingServiceListContent(3, categoryId, areaId, businessAreaId,buildingId,companyName, scope,longitude,latitude,orderType,null,null,null,null);
    }

    @Override
    public void getListProductsByLayoutTagId(int loadType, List<CompanyInfo> productInfoList) {
        // Types 1 and 2 replace the contents and type 3 adds to them. For example, 10 shops shown
        // plus a type 3 page of 10 gives 20, while a type 2 page of 10 leaves 10.
        if (loadType == 1 || loadType == 2) {
            cityBuyShopAdapter.clear();
        }
        cityBuyShopAdapter.addAll(productInfoList);
    }

    //获取地铁线|商圈信息
    @Override
    public void getLocalLivingServiceListFilterSucceed(List<FilterBean1> metroLinesList, List<FilterBean1> businessList) {
        // Resetting isMetro makes the next nearby popup fill both columns from the business lists.
        isMetro = false;
        // Each non-empty result replaces the stored list and marks its first entry and that
        // entry's first sub-item as selected. The first entry's sub-list must therefore hold at
        // least one item.
        if (metroLinesList.size() > 0) {
            this.metroLinesList.clear();
            this.metroLinesList.addAll(metroLinesList);
            metroLinesList2 = this.metroLinesList.get(0).getpBuildings();
            this.metroLinesList.get(0).setMetroSelected(true);
            metroLinesList2.get(0).setMetroStationSelected(true);
        }
        if (businessList.size() > 0) {
            this.businessList.clear();
            this.businessList.addAll(businessList);
            businessList2 = this.businessList.get(0).getBusinessCircles();
            this.businessList.get(0).setBusinessSelected(true);
            businessList2.get(0).setBusinessAreaSelected(true);
        }
    }

    @Override
    public void stopRefresh() {
        recyclerShop.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        cityBuyShopAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        cityBuyShopAdapter.pauseMore();
    }


    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutEmpty() {
        recyclerShop.showEmpty();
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
    public void getLocalLivingServiceListHeaderSucceed(List<CategoryTagData> categoryTagDataList) { }

    @Override
    public void addMemberReceiveCompanyInfoSucceed(boolean enable, String shopName) { }

    @Override
    public void showLoad() { }








    /**
     * The first two lists feed the popup's left column. The two lists ending in 2 hold the
     * sub-items of the selected left entry, shown in the right column.
     */
    List<FilterBean1> metroLinesList = new ArrayList<>();
    List<FilterBean1> businessList = new ArrayList<>();
    List<FilterBean2> metroLinesList2 = new ArrayList<>();
    List<FilterBean2> businessList2 = new ArrayList<>();
    /**
     * Chooses which pair of lists the popup shows. It stays set between openings, so the popup
     * reopens on the last tab used.
     */
    private boolean isMetro = false;
    private MetroLinesLeftPopAdapter metroLinesLeftPopAdapter;
    private MetroLinesRightPopAdapter metroLinesRightPopAdapter;

    //附近弹窗
    private void setNearbyPopWindow() {
        // The popup and both adapters are built anew on each opening. Selection state is kept only
        // in the selected flags on the bean objects, which the fragment's lists retain.
        View customViews = LayoutInflater.from(getActivity()).inflate(R.layout.pop_filter_nearby, null);
        LinearLayout ll_filter_1 = (LinearLayout) customViews.findViewById(R.id.ll_filter_1);
        TextView tv_filter_1 = (TextView) customViews.findViewById(R.id.tv_filter_1);
        TextView tv_filter_12 = (TextView) customViews.findViewById(R.id.tv_filter_12);
        LinearLayout ll_filter_2 = (LinearLayout) customViews.findViewById(R.id.ll_filter_2);
        TextView tv_filter_2 = (TextView) customViews.findViewById(R.id.tv_filter_2);
        TextView tv_filter_22 = (TextView) customViews.findViewById(R.id.tv_filter_22);
        RecyclerView recycle_filter_left = (RecyclerView) customViews.findViewById(R.id.recycle_filter_left);
        RecyclerView recycle_filter_right = (RecyclerView) customViews.findViewById(R.id.recycle_filter_right);

        // 创建PopupWindow对象
        popNearbyWindow = new PopupWindow(customViews, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置一个半透明的背景，不然无法实现点击弹框外，弹框消失
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        popNearbyWindow.setBackgroundDrawable(dw);
        // 设置点击窗口外边窗口消失
        popNearbyWindow.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        popNearbyWindow.setTouchable(true);
        popNearbyWindow.setFocusable(true);
        // Anchored directly below the filter bar.
        popNearbyWindow.showAsDropDown(ll_filter);

        GridLayoutManager manager_left = new GridLayoutManager(getActivity(), 1);
        GridLayoutManager manager_right = new GridLayoutManager(getActivity(), 1);
        recycle_filter_left.setLayoutManager(manager_left);
        recycle_filter_right.setLayoutManager(manager_right);
        // The adapter is told which kind of data it holds, and that flag is passed again on each
        // tab switch or left tap.
        metroLinesLeftPopAdapter = new MetroLinesLeftPopAdapter(getActivity(), isMetro);
        if (isMetro) {
            metroLinesLeftPopAdapter.addAll(metroLinesList);
        } else {
            metroLinesLeftPopAdapter.addAll(businessList);
        }
        recycle_filter_left.setAdapter(metroLinesLeftPopAdapter);

        metroLinesRightPopAdapter = new MetroLinesRightPopAdapter(getActivity(), isMetro);
        if (isMetro) {
            metroLinesRightPopAdapter.addAll(metroLinesList2);
        } else {
            metroLinesRightPopAdapter.addAll(businessList2);
        }
        recycle_filter_right.setAdapter(metroLinesRightPopAdapter);

        // A tab tap swaps the contents of both columns without touching any query field. Only a
        // right-column tap changes the query and reloads.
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
                // A left tap marks only the tapped row, loads that row's sub-list into the right
                // column and keeps the popup open without reloading.
                if (isMetro) {
                    for (int i = 0; i < metroLinesList.size(); i++) {
                        if (i == position) {
                            metroLinesList.get(i).setMetroSelected(true);
                        } else {
                            metroLinesList.get(i).setMetroSelected(false);
                        }
                    }
                    // Choosing a metro line drops any area restriction right away, even before a
                    // station is picked.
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
                    // Choosing a business entry sets areaId at once, and remembers its id and name
                    // for the right column's unrestricted entry.
                    areaId = businessList.get(position).getAreaId();
                    leftAreaId =  businessList.get(position).getAreaId();
                    leftArea =  businessList.get(position).getArea();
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
                // A right tap commits the choice: it marks the row, rewrites the query fields,
                // relabels tv_nearby, closes the popup and reloads with type 2.
                if (isMetro) {
                    for (int i = 0; i < metroLinesList2.size(); i++) {
                        if (i == position) {
                            metroLinesList2.get(i).setMetroStationSelected(true);
                        } else {
                            metroLinesList2.get(i).setMetroStationSelected(false);
                        }
                    }
                    // A station filters by buildingId, and any business area, area or distance
                    // range is dropped.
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

                    // An entry with a null id is unrestricted. It clears scope and businessAreaId,
                    // then uses the remembered left area unless the left entry's name equals the
                    // literal compared here. If no left entry was tapped, leftAreaId is still
                    // null, so areaId becomes null.
                    if (businessList2.get(position).getBusinessCircleId() == null) {//不限
                        scope = null;
                        businessAreaId = null;
                        if(leftArea.equals("附近")){
                            areaId = null;
                        }else{
                            areaId = leftAreaId;
                        }
                    }else{
                        // The id itself becomes the distance scope, and both area fields are
                        // cleared. For example, id 3000 gives scope 3000, businessAreaId null and
                        // areaId null.
                        if (businessList2.get(position).getBusinessCircleId() <= 11000) {//附近
                            scope = businessList2.get(position).getBusinessCircleId();
                            businessAreaId = null;
                            areaId = null;
                        } else {
                            // For ids above 11000, a name containing the literal clears all three
                            // fields. Otherwise, id 20000 gives businessAreaId 20000, scope null,
                            // and areaId keeps the value set by the left tap.
                            if(businessList2.get(position).getBusinessCircle().contains("附近")){//不限
                                scope = null;
                                businessAreaId = null;
                                areaId = null;
                            }else{
                                scope = null;
                                businessAreaId = businessList2.get(position).getBusinessCircleId();
                            }
                        }
                    }

                    // A business-side choice clears buildingId, and a station choice clears the
                    // area, business-area and scope fields, so a station is never combined with an
                    // area filter.
                    buildingId = null;
                    tv_nearby.setText(businessList2.get(position).getBusinessCircle());
                }
                popNearbyWindow.dismiss();
                showProgressDialog("加载中...");
                Log.d("筛选","--areaId-->"+areaId+",--businessAreaId-->"+businessAreaId+",-buildingId->"+buildingId+",companyName-->"+companyName+",scope-->"+scope);
                // Type 2 clears the list when results arrive. The progress dialog shown above is
                // closed through hideLoad.
                mvpPresenter.localLivingServiceListContent(2, categoryId, areaId, businessAreaId,buildingId,companyName, scope,longitude,latitude,orderType,null,null,null,null);
            }
        });
    }

    private CustomFilterPopAdapter customFilterPopAdapter;

    //排序弹窗
    private void setSelectedPopView(List<ItemData> filterList) {
        View customViews = LayoutInflater.from(getActivity()).inflate(R.layout.pop_custom_order, null);
        RecyclerView recycle_pop_filter = (RecyclerView) customViews.findViewById(R.id.recycle_pop_filter);

        // 创建PopupWindow对象
        popWindow = new PopupWindow(customViews, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置一个半透明的背景，不然无法实现点击弹框外，弹框消失
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        popWindow.setBackgroundDrawable(dw);
        // 设置点击窗口外边窗口消失
        popWindow.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        popWindow.showAsDropDown(ll_filter);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        recycle_pop_filter.setLayoutManager(manager);
        customFilterPopAdapter = new CustomFilterPopAdapter(getActivity());

        customFilterPopAdapter.addAll(filterList);
        recycle_pop_filter.setAdapter(customFilterPopAdapter);
        customFilterPopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Exactly one entry stays checked: the tapped one.
                for (int i = 0; i < filterList.size(); i++) {
                    if (i == position) {
                        filterList.get(i).setChecked(true);
                    } else {
                        filterList.get(i).setChecked(false);
                    }
                }
                // The entry's id becomes the sort type. For example, tapping the third entry sets
                // orderType to 2, and the list reloads sorted that way while keeping the current
                // area filters.
                orderType =  filterList.get(position).getId();
                tv_sort.setText(filterList.get(position).getName());
                popWindow.dismiss();
                showProgressDialog("加载中...");
                mvpPresenter.localLivingServiceListContent(2, categoryId, areaId, businessAreaId,buildingId,companyName, scope,longitude,latitude,orderType,null,null,null,null);
            }
        });
    }
}
