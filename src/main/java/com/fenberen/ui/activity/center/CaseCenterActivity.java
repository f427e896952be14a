/*
 * Lists every design case and narrows it by a three-level region filter. onCreate builds one
 * ListView menu per header and hands them, with the case list, to the drop-down menu. It then asks
 * the presenter for provinces. The three success callbacks each store the rows they get and fill
 * one menu behind a 全部 row. A tap goes to onMenuItem, which empties the menus below, sets the
 * chosen id (or null), asks for the next level's rows and reloads the list as a refresh through
 * request(2), which sends the three ids.
 */
package com.fenberen.ui.activity.center;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bdhome.bdsdk.widget.dropdown.DropDownMenu;
import com.fenberen.R;
import com.fenberen.entity.center.AllSelectInfo;
import com.fenberen.entity.center.AreaDesignInfo;
import com.fenberen.entity.center.CityDesignInfo;
import com.fenberen.entity.center.DesignsInfo;
import com.fenberen.entity.warehouse.ProvinceData;
import com.fenberen.presenter.center.CaseCenterPresenter;
import com.fenberen.view.CaseCenterView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 案例中心: every design case, narrowed by province, city and district chosen in the drop-down
 * menu; the first row of each menu (全部) drops that level and the ones below it.
 */
public class CaseCenterActivity extends CaseListActivity<CaseCenterPresenter> implements CaseCenterView {

    /**
     * The three filter levels in order. The index of each header is the level number used by
     * menuAdapters, onMenuItem and fillMenu, and the header is also the tab text shown while that
     * level is unset.
     */
    private static final String[] HEADERS = {"省份", "城市", "区域"};

    private DropDownMenu dropDownMenu;
    /**
     * One adapter per level, added by newMenu in header order, so menuAdapters.get(level) is that
     * level's menu.
     */
    private List<ArrayAdapter<String>> menuAdapters = new ArrayList<>();
    /**
     * The last loaded province, city and district rows. Menu row n maps to entry n - 1 because row
     * 0 is 全部.
     */
    private List<ProvinceData> provinces = new ArrayList<>();
    private List<CityDesignInfo> cities = new ArrayList<>();
    private List<AreaDesignInfo> areas = new ArrayList<>();
    /**
     * The chosen region ids sent with every case request. Null means no filter at that level, and
     * choosing a level resets every level below it to null.
     */
    private Long provinceId;
    private Long cityId;
    private Long areaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_center);
        initToolBar("案例中心", true);
        dropDownMenu = (DropDownMenu) findViewById(R.id.drop_down_menu_case);
        EasyRecyclerView recycler = (EasyRecyclerView) View.inflate(this, R.layout.layout_building_recycler, null);
        List<View> menus = new ArrayList<>();
        for (int i = 0; i < HEADERS.length; i++) {
            menus.add(newMenu(i));
        }
        // The recycler becomes the content shown under the menu tabs.
        dropDownMenu.setDropDownMenu(Arrays.asList(HEADERS), menus, recycler);
        // The province menu stays empty until getProvinceSuccess fills it.
        mvpPresenter.toGetProvinceListDataReq();
        // initList asks for the first page at once, with all three ids still null, so the first
        // list is unfiltered.
        initList(recycler);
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

    private void onMenuItem(int level, int position) {
        // Menus below the tapped level are emptied and their tabs reset to the header. Tabs are
        // addressed at level * 2, so a province tap resets tabs 2 and 4.
        for (int i = level + 1; i < HEADERS.length; i++) {
            menuAdapters.get(i).clear();
            dropDownMenu.setTabMenuText(HEADERS[i], i * 2);
        }
        if (level == 0) {
            // Row 0 is 全部; row 3, for example, picks provinces.get(2).
            provinceId = position == 0 ? null : provinces.get(position - 1).getProvinceId();
            cityId = null;
            areaId = null;
            // With 全部 no city request is sent, so the city menu stays empty after the clear above.
            if (provinceId != null) {
                mvpPresenter.toGetCityListDataReq(false, provinceId);
            }
        } else if (level == 1) {
            cityId = position == 0 ? null : cities.get(position - 1).getModelHomeCityId();
            areaId = null;
            // A city request needs a chosen city, but provinceId is passed even when it is null.
            if (cityId != null) {
                // the presenter's first argument goes to the request's provinceId
                mvpPresenter.toGetAreaListDataReq(provinceId, cityId);
            }
        } else {
            areaId = position == 0 ? null : areas.get(position - 1).getModelHomeAreaId();
        }
        // The tab shows the chosen name, or the header again when 全部 was picked.
        dropDownMenu.setTabText(position == 0 ? HEADERS[level] : menuAdapters.get(level).getItem(position));
        dropDownMenu.closeMenu();
        // The list reloads as type 2 with the new ids, so getCaseListSucceed replaces the rows
        // instead of appending them.
        recyclerView.setRefreshing(true);
        request(2);
    }

    /**
     * Puts 全部 first and then the names in response order; this keeps the position - 1 lookups in
     * onMenuItem aligned with the stored lists.
     */
    private void fillMenu(int level, List<String> names) {
        ArrayAdapter<String> menuAdapter = menuAdapters.get(level);
        menuAdapter.clear();
        menuAdapter.add("全部");
        menuAdapter.addAll(names);
    }

    @Override
    protected CaseCenterPresenter createPresenter() {
        return new CaseCenterPresenter(this, this);
    }

    /**
     * The region goes in the request's province, city and district places.
     */
    @Override
    protected void request(int type) {
        // Only the paging type and the three region ids vary; every other filter slot is null.
        mvpPresenter.getWapSearchAppDesignListJSON(type, null, null, null, null, null, null, null,
                provinceId, cityId, areaId, null, null, null, null, null);
    }

    @Override
    public void getCaseListSucceed(int type, List<DesignsInfo> list, List<AllSelectInfo> selects) {
        // The filter options in selects are not used here.
        getCaseListSucceed(type, list);
    }

    @Override
    public void getProvinceSuccess(List<ProvinceData> data) {
        // Kept so that onMenuItem can turn a province row back into its id; cities and areas are
        // stored the same way below.
        provinces = data;
        List<String> names = new ArrayList<>();
        for (ProvinceData province : data) {
            names.add(province.getProvince());
        }
        fillMenu(0, names);
    }

    @Override
    public void getCitySuccess(boolean isAllCity, List<CityDesignInfo> data) {
        cities = data;
        List<String> names = new ArrayList<>();
        for (CityDesignInfo city : data) {
            names.add(city.getModelHomeCityName());
        }
        fillMenu(1, names);
    }

    @Override
    public void getAreaSuccess(List<AreaDesignInfo> data) {
        areas = data;
        List<String> names = new ArrayList<>();
        for (AreaDesignInfo area : data) {
            names.add(area.getModelHomeAreaName());
        }
        fillMenu(2, names);
    }

    @Override
    public void onBackPressed() {
        // While a menu is open, back closes it instead of leaving the screen.
        if (dropDownMenu != null && dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }
}
