/*
 * Lists offline stores filtered by a province, city and area chosen from a three-tab drop-down
 * menu, with pull-to-refresh and load-more paging. Each level's list gets an extra first entry
 * with a null ID. Picking that entry clears the level's ID, while picking a real entry clears the
 * levels below and asks the presenter for their lists. Every selection then reloads the store list
 * with the current three IDs. At start the province list is requested; when it arrives the first
 * entry is selected and cities are requested, and the city result does the same for areas.
 */
package com.fenberen.ui.activity.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bdhome.bdsdk.widget.dropdown.DropDownMenu;
import com.fenberen.R;
import com.fenberen.entity.warehouse.AreaData;
import com.fenberen.entity.warehouse.CityData;
import com.fenberen.entity.warehouse.ProvinceData;
import com.fenberen.entity.warehouse.WareHouse;
import com.fenberen.presenter.other.StoreListPresenter;
import com.fenberen.ui.adapter.other.StoreAreaAdapter;
import com.fenberen.ui.adapter.other.StoreCityAdapter;
import com.fenberen.ui.adapter.other.StoreProvinceAdapter;
import com.fenberen.ui.adapter.other.WareHouseAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.StoreListView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//线下体验列表
public class StoreListActivity extends PullAndMoreActivity<StoreListPresenter> implements StoreListView {

    DropDownMenu dropDownMenuStore;

    /**
     * Default tab titles in province, city, area order; a tab shows its title again whenever that
     * level is reset or its first entry is picked.
     */
    private String headers[] = new String[]{"选择省", "选择市", "选择区"};




    /**
     * Filled by addProvinceView, addCityView and addAreaView in that order, which must match the
     * order of headers when both are passed to setDropDownMenu.
     */
    private List<View> popupViews = new ArrayList<>();


    private List<ProvinceData>provinceDataList=new ArrayList<> ();
    private StoreProvinceAdapter provinceAdapter;//省级别列表
    private List<CityData>cityDataList=new ArrayList<> ();
    private StoreCityAdapter cityAdapter;//市级别列表
    private List<AreaData> areaDataList=new ArrayList<> ();
    private StoreAreaAdapter areaAdapter;//区级别列表
    /**
     * A null ID means no filter at that level. Each ID is set from the chosen entry, or cleared
     * when the first entry is picked.
     */
    private Long selectAreaId;
    private Long selectCityId;
    private Long selectProvinceId;
    private EasyRecyclerView recyclerViewWarehouse;
    private WareHouseAdapter wareHouseAdapter;
    /**
     * Positions in the matching data lists; setDefaultCity acts only while the province index is
     * 0.
     */
    private Integer selectProvinceIndex=0;//当前选择的省下标
    private Integer selectCityIndex = 0;//当前选择的市下标
    private Integer selectAreaIndex = 0;//当前选择的县下标

    /**
     * Never changed in this class, so every store request passes 0.
     */
    private long productId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        ButterKnife.bind(this);

        initData();
        initUI();
        // The load layout is shown before getFirstData starts the first requests.
        showLoadLayout();
        getFirstData();

    }

    @Override
    protected StoreListPresenter createPresenter() {
        return new StoreListPresenter(this,this);
    }

    @Override
    protected void initData() {
        getIntent().getExtras();
    }

    @Override
    protected void initUI() {
        initToolBar("线下体验店列表", true);

        initStateLayout();

        addProvinceView();

        addCityView();

        addAreaView();

        // The store list is inflated on its own and handed to the drop-down menu as the content
        // below the tabs.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.warehouse_list_layout, null);

        recyclerViewWarehouse = (EasyRecyclerView) contentView
                .findViewById(R.id.recyclerView_warehouse);

        setRecyclerViewWarehouse();

        //init dropdownview
        dropDownMenuStore.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);

    }

    /**仓库列表适配 **/
    private void setRecyclerViewWarehouse(){
        // The refresh, load-more, back-to-top and scroll hooks come from PullAndMoreActivity and
        // work on the inner RecyclerView.
        setSwipeToRefresh (recyclerViewWarehouse);
        recyclerViewWarehouse.setLayoutManager (new LinearLayoutManager (this));
        wareHouseAdapter=new WareHouseAdapter (this);
        initRecyclerArrayAdapter (wareHouseAdapter);
        recyclerViewWarehouse.setAdapter (wareHouseAdapter);
        initBtnToTop (recyclerViewWarehouse.getRecyclerView ());
        setScrollEvent (recyclerViewWarehouse.getRecyclerView (),false);
    }

    private void addProvinceView(){
        final ListView provinceView = new ListView(this);
        provinceView.setDividerHeight(0);
        provinceAdapter = new StoreProvinceAdapter(this, provinceDataList);

        provinceView.setAdapter(provinceAdapter);
        provinceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //当点击全部时，选择集合里第一个号为id为null
                selectProvinceIndex=position;
                // A new province resets the city and area positions to 0.
                selectCityIndex=(selectProvinceIndex==0?0:0);
                selectAreaIndex=0;
                ProvinceData provinceData = provinceDataList.get(position);
                selectProvinceId=provinceData.getProvinceId();
                //重置市和县
                cityAdapter.clear ();
                areaAdapter.clear ();
                selectCityId=null;
                selectAreaId=null;
                // A real province requests its cities. Position 0 is the null-ID entry, so the
                // province filter is dropped and no city list is loaded.
                if(position!=0){
                    getCityListReq();
                    cityAdapter.setCheckItem(0);
                }else{
                    selectProvinceId=null;
                }
                provinceAdapter.setCheckItem(position);
                dropDownMenuStore.setTabText(position == 0 ? headers[0] : provinceData.getProvince());
                // The city and area tabs go back to their default titles, at indexes 2 and 4,
                // which this class uses for those tabs alongside 0 for the province.
                dropDownMenuStore.setTabMenuText(headers[1], 2);
                dropDownMenuStore.setTabMenuText(headers[2], 4);
                dropDownMenuStore.closeMenu();
                // The spinner is turned on here because onRefresh is called directly rather than
                // by a swipe.
                recyclerViewWarehouse.setRefreshing(true);
                onRefresh();
            }
        });
        popupViews.add(provinceView);
    }

    private void addCityView(){
        final ListView cityView = new ListView(this);
        cityView.setDividerHeight(0);
        cityAdapter = new StoreCityAdapter(this, cityDataList);

        cityView.setAdapter(cityAdapter);
        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCityIndex=position;
                selectAreaIndex=0;
                CityData cityData = cityDataList.get(position);
                selectCityId=cityData.getCityId();
                //重置县
                areaAdapter.clear();
                selectAreaId=null;
                // Position 0 drops the city filter and leaves the area list empty; a real city
                // requests its areas.
                if(position==0){
                    selectCityId=null;
                }
                else{
                    //获取县级集合
                    getAreaListReq();
                    areaAdapter.setCheckItem(0);
                }
                cityAdapter.setCheckItem(position);
                dropDownMenuStore.setTabText(position == 0 ? headers[1] : cityData.getCity());
                dropDownMenuStore.setTabMenuText(headers[2], 4);
                dropDownMenuStore.closeMenu();
                recyclerViewWarehouse.setRefreshing(true);
                onRefresh();
            }
        });
        popupViews.add(cityView);
    }

    private void addAreaView(){
        final ListView areaView = new ListView(this);
        areaView.setDividerHeight(0);
        areaAdapter = new StoreAreaAdapter(this, areaDataList);

        areaView.setAdapter(areaAdapter);
        areaView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectAreaIndex=position;
                AreaData areaData = areaDataList.get(position);
                selectAreaId=areaData.getAreaId();
                // Picking the first entry removes only the area filter; the province and city
                // filters stay.
                if(position==0){
                    selectAreaId=null;
                }
                areaAdapter.setCheckItem(position);
                dropDownMenuStore.setTabText(position == 0 ? headers[2] : areaData.getArea());
                dropDownMenuStore.closeMenu();
                recyclerViewWarehouse.setRefreshing(true);
                onRefresh();
            }
        });
        popupViews.add(areaView);
    }

    /**
     * Runs when the province list arrives. Index 0 is the null-ID entry, so selectProvinceId
     * becomes null and getCityListReq passes null to the presenter.
     */
    private void setDefaultProvince(){
        selectProvinceIndex=0;
        provinceAdapter.setCheckItem(selectProvinceIndex);
        ProvinceData provinceData=provinceDataList.get(selectProvinceIndex);
        selectProvinceId=provinceData.getProvinceId();
        dropDownMenuStore.setTabMenuText(selectProvinceIndex == 0 ? headers[0] : provinceData.getProvince(), 0);
        getCityListReq();
    }
    private void setDefaultCity(){
        // This runs only while the province index is 0. After the user picks a real province,
        // getCitySuccess fills the list but nothing is selected or requested here.
        if(selectProvinceIndex==0){
            selectCityIndex=0;
            cityAdapter.setCheckItem(selectCityIndex);
            CityData cityData=cityDataList.get(selectCityIndex);
            selectCityId=cityData.getCityId();
            dropDownMenuStore.setTabMenuText(selectProvinceIndex == 0 ? headers[1] : cityData.getCity(), 2);
            getAreaListReq();
        }
    }

    //获取省级列表 直辖市 自治区 特别行政区
    private void getProvinceListReq(){
        mvpPresenter.getProvinceDataReq();
    }
    //获取市级列表
    private void getCityListReq(){
        mvpPresenter.getCityDataReq(selectProvinceId);
    }
    //获取县级列表
    private void getAreaListReq(){
        mvpPresenter.getAreaDataReq(selectCityId);
    }

    /**
     * Starts the province chain and then requests the first store page with all three IDs still
     * null; load type 1 tells getDataSuccess to replace the list.
     */
    @Override
    protected void getFirstData() {
        //获取仓库列表数据  获取省级数据
        getProvinceListReq();

        mvpPresenter.getWareHouseDataReq (selectProvinceId,selectCityId,selectAreaId,productId,1);
    }

    @Override
    public void onRefresh() {
        // Load type 2 is a refresh with the current filters, and onLoadMore uses 3 to fetch the
        // next page with the same filters.
        mvpPresenter.getWareHouseDataReq (selectProvinceId,selectCityId,selectAreaId,productId,2);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getWareHouseDataReq (selectProvinceId,selectCityId,selectAreaId,productId,3);
    }

    @Override
    public void getDataSuccess(int loadType, List<WareHouse> data) {
        // Types 1 and 2 replace the adapter contents, and type 3 appends. For example, after two
        // pages a refresh clears both and shows only the new first page.
        if (loadType == 1 || loadType == 2) {
            wareHouseAdapter.clear();
        }
        wareHouseAdapter.addAll (data);
    }

    @Override
    public void getProvinceSuccess(List<ProvinceData> data) {
        // Null data leaves the previous list and selection untouched.
        if(data!=null){
            provinceDataList.clear();
            // The caller's list is changed in place. A first entry with a null ID is inserted, so
            // real provinces start at index 1 and position 0 always means no filter.
            data.add(0, new ProvinceData(null, "全部"));
            provinceDataList.addAll(data);
            provinceAdapter.setList(provinceDataList);
            setDefaultProvince();
        }
    }

    @Override
    public void getCitySuccess(List<CityData> data) {
        if (data != null) {
            cityDataList.clear();
            // Same null-ID first entry as for provinces, so real cities start at index 1.
            data.add(0, new CityData(null, "全部"));
            cityDataList.addAll(data);
            cityAdapter.setList(cityDataList);
            setDefaultCity();
        }
    }

    @Override
    public void getAreaSuccess(List<AreaData> data) {
        if (data != null) {
            areaDataList.clear();
            data.add(0, new AreaData(null, "全部"));
            areaDataList.addAll(data);
            areaAdapter.setList(areaDataList);
        }
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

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
        // An empty result shows the recycler's own empty view, not the activity's state layout.
        recyclerViewWarehouse.showEmpty();
    }

    @Override
    public void showLayoutError(int errorType) {
        commFailResult(errorType);
    }

    @Override
    public void stopRefresh() {
        recyclerViewWarehouse.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // loadNoMore and loadMoreFail turn the presenter's paging outcome into the adapter's
        // footer states.
        wareHouseAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        wareHouseAdapter.pauseMore();
    }

}
