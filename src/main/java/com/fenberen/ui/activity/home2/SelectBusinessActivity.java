/*
 * Shows business circles grouped under letter headings and lets the user follow one, optionally
 * after picking a province, city and area. Startup binds the views, resolves the account's area
 * and the device location, then asks the presenter for the circles of that area and for the full
 * address tree. The presenter answers through getBusinessStationSuccess, which fills the header
 * and rebuilds the sectioned grid and letter index, and through getAddressAllSuccess, which fills
 * the picker's lists. Picking an area reloads the circles, and choosing a circle goes through the
 * presenter to updateMyFollowingCircle, which passes it to IntentUtils and closes the screen.
 */
package com.fenberen.ui.activity.home2;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.address.AreaInfo;
import com.fenberen.entity.address.CityInfo;
import com.fenberen.entity.address.ProvinceInfo;
import com.fenberen.entity.newHome2.BusinessItem;
import com.fenberen.entity.newHome2.BusinessMapInfo;
import com.fenberen.entity.newHome2.SelectBusinessData;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.entity.personal.Member;
import com.fenberen.presenter.home.SelectBusinessPresenter;
import com.fenberen.ui.activity.brand.IndexBar;
import com.fenberen.ui.adapter.newHome2.BusinessItemAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.newHome.SelectBusinessView;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectBusinessActivity extends BaseLoadMvpActivity<SelectBusinessPresenter> implements SelectBusinessView {

    private RecyclerView mRv;
    private TextView mTvLetter;
    private IndexBar indexBar;
    GridLayoutManager layoutManager;
    private TextView tv_business_currentArea, tv_business_currentBusiness;
    private LinearLayout ll_business_location;
    /**
     * Holds "longitude,latitude" from HomeApp and is sent with every circle request.
     */
    private String location;
    private Handler mHander = new Handler();

    /**
     * Maps each letter heading to its circles; setData flattens it, and each server answer
     * replaces it entirely.
     */
    private Map<String, List<BusinessMapInfo>> map = new HashMap<>();
    /**
     * Reassigned inside setData's loop, so after a rebuild it refers to the last entry's list
     * rather than to this initial list.
     */
    private List<BusinessMapInfo> items = new ArrayList<>();
    private List<BusinessItem> businessItemList = new ArrayList<>();
    private BusinessItemAdapter businessItemAdapter;
    private ArrayList<String> nameList = new ArrayList<>();//用来关联滑动
    private ArrayList<String> letters = new ArrayList<>();//字母表

    //地址选择器
    private String province = "", city = "", area = "";
    private long provinceId, cityId;
    /**
     * Boxed so it can be null, which the request at startup uses when the account has no area.
     */
    private Long areaId;
    private List<ProvinceInfo> options1Items = new ArrayList<>();//省
    /**
     * The object lists and the matching string lists share their indexes: the picker shows the
     * strings, and the indexes it returns are read back from the object lists to get IDs.
     */
    private ArrayList<ArrayList<CityInfo>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaInfo>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items2 = new ArrayList<>();

    /**
     * Set from the server answer and handed to each new adapter, so it must be set before the grid
     * is rebuilt.
     */
    private long followingCircleId;
    private AddressEntity addressEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_select);
        // initView runs first because setData and the picker use the views it looks up.
        initView();
        initUI();
        getFirstData();
    }

    @Override
    protected SelectBusinessPresenter createPresenter() {
        return new SelectBusinessPresenter(this,this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("选择商圈", true);
        // An area ID of zero or below counts as no area, so null is sent instead.
        if (AppUtil.getAccount().getAreaId()>0){
            areaId = AppUtil.getAccount().getAreaId();
        }else {
            areaId = null;
        }
        // For example, longitude 116.4 and latitude 39.9 give "116.4,39.9".
        location = HomeApp.longitude+","+HomeApp.latitude;
    }

    private void initView() {
        mRv = findViewById(R.id.rv);
        indexBar = (IndexBar) findViewById(R.id.index_bar);
        mTvLetter = (TextView) findViewById(R.id.tv_letter);
        tv_business_currentArea = findViewById(R.id.tv_business_currentArea);
        tv_business_currentBusiness = findViewById(R.id.tv_business_currentBusiness);
        ll_business_location = findViewById(R.id.ll_business_location);
        ll_business_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickerView();
            }
        });
    }

    @Override
    protected void getFirstData() {
        showProgressDialog();
        // Both requests are issued together; their answers arrive separately through the two
        // success callbacks.
        mvpPresenter.localLivingServiceListBusinessCircleByAreaId(areaId,location);
        mvpPresenter.getProvinceCityAreaData();
    }

    @Override
    public void getBusinessStationSuccess(SelectBusinessData data) {
        tv_business_currentArea.setText(""+data.getAddress());
        tv_business_currentBusiness.setText(" "+data.getFollowingCircle());
        followingCircleId = data.getFollowingCircleId();
        // The old map is emptied before the new one replaces it; the new one may be null, which
        // setData handles.
        map.clear();
        map = data.getBusinessCircle();
        setData();
    }

    @Override
    public void getAddressAllSuccess(AddressAllData addressAllData) {
        options1Items.clear();
        options1Items.addAll(addressAllData.getProvince());
        // For each province, one list of cities and, per city, one list of areas is built, once as
        // objects and once as names, keeping the four nested lists index-aligned.
        for (int i = 0; i<options1Items.size(); i++){
            ArrayList<CityInfo> option2List = new ArrayList<>();
            ArrayList<String> option2String = new ArrayList<>();
            ArrayList<ArrayList<AreaInfo>> option3List = new ArrayList<>();
            ArrayList<ArrayList<String>> option3String = new ArrayList<>();
            for (int j = 0; j<options1Items.get(i).getCities().size();j++){
                String city = options1Items.get(i).getCities().get(j).getCity();
                option2List.add(options1Items.get(i).getCities().get(j));
                option2String.add(city);
                ArrayList<AreaInfo> list = new ArrayList<>();
                ArrayList<String> area = new ArrayList<>();
                for (int k = 0; k<options1Items.get(i).getCities().get(j).getAreas().size();k++){
                    list.add(options1Items.get(i).getCities().get(j).getAreas().get(k));
                    area.add(options1Items.get(i).getCities().get(j).getAreas().get(k).getArea());
                }
                option3List.add(list);
                option3String.add(area);
            }

            options2Items.add(option2List);
            options2Items2.add(option2String);
            options3Items.add(option3List);
            options3Items2.add(option3String);

        }
    }

    private void setData() {
        // The lists are emptied first, so a null or empty new map shows no circles.
        items.clear();
        businessItemList.clear();
        nameList.clear();
        letters.clear();
        if (map != null && map.size()>0){
            //map转list
            for (Map.Entry<String, List<BusinessMapInfo>> entry : map.entrySet()) {//获取所有值
                // For example, {"A":[a1,a2],"B":[b1]} gives two sections, letters [A,B] and
                // nameList [A,a1,a2,B,b1], in the HashMap's iteration order, which is not sorted.
                items = entry.getValue();
                String letter = entry.getKey();
                BusinessItem item = new BusinessItem();
                item.setBusinessList(items);
                item.setText(letter);
                businessItemList.add(item);
                nameList.add(entry.getKey());
                letters.add(entry.getKey());
                for (int i = 0; i < items.size(); i++) {
                    nameList.add(items.get(i).getBusinessCircle());
                }
            }
        }
        setRecyclerBrandItem();
        setLettersItem();
    }

    /**
     * Only forwards the choice; the result arrives in updateMyFollowingCircle.
     */
    public void UpdateBusiness(BusinessMapInfo selectedBusiness) {
        mvpPresenter.updateMyFollowingCircle(selectedBusiness);
    }

    @Override
    public void updateMyFollowingCircle(Member member,BusinessMapInfo businessMapInfo) {
        // The new ID is stored, then the choice is passed on, before the screen closes.
        followingCircleId = businessMapInfo.getBusinessCircleId();
        IntentUtils.notifyUpdateBusinessCircle(businessMapInfo);
        finish();
    }

    //设置RecyclerView
    private void setRecyclerBrandItem() {

         // A new adapter is built on every rebuild so it gets the current list and following ID.
         businessItemAdapter = new BusinessItemAdapter(businessItemList, this, this,followingCircleId);
        mRv.setAdapter(businessItemAdapter);
         // Three columns, with the section lookup choosing each position's span so headers can
         // take a different width from the circle cells.
         layoutManager = new GridLayoutManager(this, 3);
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(businessItemAdapter, layoutManager);
        layoutManager.setSpanSizeLookup(lookup);
        mRv.setLayoutManager(layoutManager);
    }

    private void setLettersItem() {
        indexBar.setLetters(letters);
        indexBar.setOnLetterChangeListener(new IndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(int position, String letter) {
                // 根据字母滚动当前位置
                showTextView(letter);
                // The first letter always scrolls to the top; other letters scroll to the first
                // nameList entry equal to the letter, ignoring case, for example "B" lands on
                // index 3 in the list [A,a1,a2,B,b1].
                if (letters.get(0).equals(letter)){
                    mRv.scrollToPosition(0);
                }else {
                    for (int i = 0; i < nameList.size(); i++) {
                        if (nameList.get(i).compareToIgnoreCase(letter)==0){
                            ((LinearLayoutManager) mRv.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Any pending hide is cancelled before a new one is posted, so quick letter changes keep the
     * overlay visible until 600 ms after the last one.
     */
    protected void showTextView(String letter) {
        mTvLetter.setVisibility(View.VISIBLE);
        mTvLetter.setText(letter);
        mHander.removeCallbacksAndMessages(null);
        mHander.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvLetter.setVisibility(View.INVISIBLE);
            }
        }, 600);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog still open when the screen goes away.
        dismissProgressDialog();
    }

    /**
     * The layout state callbacks do nothing here; loading is shown only through the progress
     * dialog.
     */
    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int code) {

    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    //    条件选择器，选择省市
    private void showPickerView() {// 弹出选择器
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String sh = options1Items.size() > 0 ?
                        options1Items.get(options1).getProvince()
                        : "";
                // Each level falls back to an empty name or zero ID when its list is empty, so a
                // city without areas reloads with areaId 0L rather than null.
                provinceId = options1Items.size() > 0 ? options1Items.get(options1).getProvinceId() : 0;
                city = options2Items.size() > 0 && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(option2).getCity() : "";
                cityId = options2Items.size() > 0 && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(option2).getCityId() : 0;
                area = options2Items.size() > 0 && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0
                        ? options3Items.get(options1).get(option2).get(options3).getArea() : "";
                areaId = options2Items.size() > 0 && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0
                        ? options3Items.get(options1).get(option2).get(options3).getAreaId() : 0L;
                // The label joins the city and area names with no separator; the later server
                // answer overwrites it with its own address.
                String addressText = city + area;
                String addressId = provinceId+" "+ cityId + " " + areaId;
                tv_business_currentArea.setText(addressText);
                showProgressDialog();
                // Reloads the circles for the picked area; the answer returns through
                // getBusinessStationSuccess and rebuilds the grid.
                mvpPresenter.localLivingServiceListBusinessCircleByAreaId(areaId,location);
                // Keeps the latest pick; both branches write the same six fields, one into a new
                // entity and one into the existing one.
                if (addressEntity == null) {
                    addressEntity = new AddressEntity();
                    addressEntity.setProvince(sh);
                    addressEntity.setProvinceId(provinceId);
                    addressEntity.setCity(city);
                    addressEntity.setCityId(cityId);
                    addressEntity.setArea(area);
                    addressEntity.setAreaId(areaId);
                } else {
                    addressEntity.setProvince(sh);
                    addressEntity.setProvinceId(provinceId);
                    addressEntity.setCity(city);
                    addressEntity.setCityId(cityId);
                    addressEntity.setArea(area);
                    addressEntity.setAreaId(areaId);
                }
            }
        }).setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The picker shows only the name lists; the indexes it returns are read against the object
        // lists above.
        pvOptions.setPicker(options1Items, options2Items2, options3Items2);//三级选择器
        pvOptions.show();
    }
}
