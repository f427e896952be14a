/*
 * Shows a paged list of building designs for the given design id, filtered by four cascading
 * drop-down menus for province, city, district and community. Each menu is a ListView whose
 * ArrayAdapter sits in menuAdapters at its level's index. onMenuItem maps a tapped row back to the
 * matching entry in provinces, cities, areas or communities. A choice clears the lower levels,
 * asks the presenter for the next level's list, which fillMenu then shows, and refreshes the
 * designs. Every list request passes the same filter fields, so refresh and load more keep the
 * current filter.
 */
package com.fenberen.ui.activity.building;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bdhome.bdsdk.widget.dropdown.DropDownMenu;
import com.fenberen.R;
import com.fenberen.entity.building.BuildingDesign;
import com.fenberen.entity.building.BuildingHomeApartments;
import com.fenberen.entity.filter.FilterSection;
import com.fenberen.entity.warehouse.Area;
import com.fenberen.entity.warehouse.City;
import com.fenberen.entity.warehouse.Province;
import com.fenberen.presenter.building.BuildingListPresenter;
import com.fenberen.ui.adapter.building.BuildingListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.BuildingListView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 楼盘方案列表 (extra "modelHomeApartmentDesignId"): the designs, narrowed by province, city,
 * district and community chosen in the drop-down menu; the first row of each menu (全部) drops
 * that level and the ones below it.
 */
public class NewBuildingListActivity extends PullAndMoreActivity<BuildingListPresenter> implements BuildingListView {

    /**
     * A title's index here is the level number used by the menus, adapters and onMenuItem.
     */
    private static final String[] HEADERS = {"省份", "城市", "区域", "楼盘"};

    private DropDownMenu dropDownMenu;
    private EasyRecyclerView recyclerView;
    private BuildingListAdapter adapter;

    private List<Province> provinces = new ArrayList<>();
    private List<City> cities = new ArrayList<>();
    private List<Area> areas = new ArrayList<>();
    private List<BuildingHomeApartments> communities = new ArrayList<>();
    /**
     * Adapters are added in the order newMenu is called, so an adapter's index equals its level.
     */
    private List<ArrayAdapter<String>> menuAdapters = new ArrayList<>();

    private long designId;
    /**
     * Null means no filter at that level. The ids are passed to the list requests as they are.
     */
    private Long provinceId;
    private Long cityId;
    private Long areaId;
    private String communityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_building_list);
        designId = getIntent().getLongExtra("modelHomeApartmentDesignId", -1);
        initToolBar("楼盘方案", true);
        dropDownMenu = (DropDownMenu) findViewById(R.id.drop_down_menu_building);
        // The list is inflated on its own because DropDownMenu takes it as its content view.
        recyclerView = (EasyRecyclerView) View.inflate(this, R.layout.layout_building_recycler, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setSwipeToRefresh(recyclerView);
        adapter = new BuildingListAdapter(this);
        initRecyclerArrayAdapter(adapter);
        recyclerView.setAdapter(adapter);
        List<View> menus = new ArrayList<>();
        for (int i = 0; i < HEADERS.length; i++) {
            menus.add(newMenu(i));
        }
        dropDownMenu.setDropDownMenu(Arrays.asList(HEADERS), menus, recyclerView);
        showLoadLayout();
        getFirstData();
    }

    private ListView newMenu(final int level) {
        ListView listView = new ListView(this);
        ArrayAdapter<String> menuAdapter = new ArrayAdapter<>(this, R.layout.item_store_filter, R.id.text_filter, new ArrayList<String>());
        menuAdapters.add(menuAdapter);
        listView.setAdapter(menuAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onMenuItem(level, position);
            }
        });
        return listView;
    }

    /**
     * Row 0 is 全部; a choice resets the levels below it and asks for the next level's list.
     */
    private void onMenuItem(int level, int position) {
        // Example: choosing a city (level 1) empties the district and community menus and resets
        // their tab titles.
        for (int i = level + 1; i < HEADERS.length; i++) {
            menuAdapters.get(i).clear();
            // The menu's tab for level i is addressed at position i * 2.
            dropDownMenu.setTabMenuText(HEADERS[i], i * 2);
        }
        // The community name is cleared on every choice; only level 3 sets it again below.
        communityName = null;
        switch (level) {
            case 0:
                // Row 0 is 全部, so data entry n sits at position n + 1 and is read at position - 1.
                provinceId = position == 0 ? null : provinces.get(position - 1).getProvinceId();
                cityId = null;
                areaId = null;
                if (provinceId != null) {
                    // Choosing 全部 requests nothing, so the lower menus stay empty until a real
                    // choice is made.
                    mvpPresenter.getCityReq(provinceId);
                }
                break;
            case 1:
                cityId = position == 0 ? null : cities.get(position - 1).getModelHomeCityId();
                areaId = null;
                if (cityId != null) {
                    // The area request also needs the province id, which is still set from the
                    // level 0 choice.
                    mvpPresenter.getAreaReq(provinceId, cityId);
                }
                break;
            case 2:
                areaId = position == 0 ? null : areas.get(position - 1).getModelHomeAreaId();
                if (areaId != null) {
                    mvpPresenter.getCompanyReq(areaId);
                }
                break;
            default:
                communityName = position == 0 ? null : communities.get(position - 1).getModelHomeCommunityName();
                break;
        }
        // The tab shows the chosen name, or its header again for 全部.
        dropDownMenu.setTabText(position == 0 ? HEADERS[level] : menuAdapters.get(level).getItem(position));
        dropDownMenu.closeMenu();
        // The spinner is shown by hand because this refresh was not started by a swipe.
        recyclerView.setRefreshing(true);
        onRefresh();
    }

    private void fillMenu(int level, List<String> names) {
        ArrayAdapter<String> menuAdapter = menuAdapters.get(level);
        menuAdapter.clear();
        // fillMenu puts 全部 first, which is why onMenuItem subtracts one from the position.
        menuAdapter.add("全部");
        menuAdapter.addAll(names);
    }

    @Override
    protected BuildingListPresenter createPresenter() {
        return new BuildingListPresenter(this, this);
    }

    @Override
    protected void getFirstData() {
        // Provinces are requested once. Each lower menu fills only after a choice above it.
        mvpPresenter.getProvinceReq();
        // Type 1 is the first load. onRefresh uses 2 and onLoadMore uses 3, with the same filter
        // fields.
        mvpPresenter.getBuildingListReq(1, null, communityName, designId, provinceId, cityId, areaId);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getBuildingListReq(2, null, communityName, designId, provinceId, cityId, areaId);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getBuildingListReq(3, null, communityName, designId, provinceId, cityId, areaId);
    }

    @Override
    public void getDataSuccess(int refreshType, List<BuildingDesign> designs, List<FilterSection> sections,
                               List<BuildingHomeApartments> houses) {
        // Only load more (3) appends. The first load and a refresh replace the rows.
        if (refreshType != 3) {
            adapter.clear();
        }
        adapter.addAll(designs);
    }

    @Override
    public void getProvinceSuccess(List<Province> data) {
        // A null answer becomes an empty list, so onMenuItem never indexes into null.
        provinces = data == null ? new ArrayList<Province>() : data;
        List<String> names = new ArrayList<>();
        for (Province province : provinces) {
            names.add(province.getProvince());
        }
        fillMenu(0, names);
    }

    @Override
    public void getCitySuccess(List<City> data) {
        cities = data == null ? new ArrayList<City>() : data;
        List<String> names = new ArrayList<>();
        for (City city : cities) {
            names.add(city.getModelHomeCityName());
        }
        fillMenu(1, names);
    }

    @Override
    public void getAreaSuccess(List<Area> data) {
        areas = data == null ? new ArrayList<Area>() : data;
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            names.add(area.getModelHomeAreaName());
        }
        fillMenu(2, names);
    }

    @Override
    public void getComanySuccess(List<BuildingHomeApartments> data) {
        communities = data == null ? new ArrayList<BuildingHomeApartments>() : data;
        List<String> names = new ArrayList<>();
        for (BuildingHomeApartments community : communities) {
            names.add(community.getModelHomeCommunityName());
        }
        fillMenu(3, names);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open menu before it leaves the screen.
        if (dropDownMenu != null && dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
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
        // The old rows are cleared, so a filter that finds nothing does not leave the previous
        // designs on screen.
        adapter.clear();
        recyclerView.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void stopRefresh() {
        recyclerView.setRefreshing(false);
    }

    @Override
    public void loadMoreFail() {
        adapter.pauseMore();
    }

    @Override
    public void loadNoMore() {
        adapter.stopMore();
    }
}
