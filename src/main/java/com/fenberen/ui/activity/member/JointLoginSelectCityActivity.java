/*
 * Builds the station list for the joint-login screens. onCreate loads the layout, runs initUI,
 * shows the loading state and asks HomeSelectCityPresenter for the stations. getCityStationSuccess
 * fills cityList, letters and nameList in one pass and ties the index bar to positions in
 * nameList. JointLogin2SelectCityActivity overrides just createCityAdapter and UpdateCity, so its
 * adapter gets the same grid and span lookup, and only the place the choice is sent changes.
 */
package com.fenberen.ui.activity.member;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.home.HomeSelectCityData;
import com.fenberen.entity.member.CityItem;
import com.fenberen.entity.member.CityMapInfo;
import com.fenberen.entity.personal.Member;
import com.fenberen.presenter.member.HomeSelectCityPresenter;
import com.fenberen.ui.activity.brand.IndexBar;
import com.fenberen.ui.adapter.home.JointLoginCityItemAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.HomeSelectCityView;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择城市站 of the joint (WeChat) login: lists the city stations of the server grouped by letter,
 * with an index bar. The extra "city" is the current city, shown above the list. The chosen
 * station goes back to the login screen as MainEvent 10010 (UpdateCity); the register and second
 * joint login screens pick theirs the same way (RegisterSelectCityActivity,
 * JointLogin2SelectCityActivity).
 */
public class JointLoginSelectCityActivity extends BaseLoadMvpActivity<HomeSelectCityPresenter> implements HomeSelectCityView {

    private RecyclerView mRv;
    private IndexBar indexBar;
    private TextView mTvLetter;

    /**
     * One CityItem per map key; this same list object is passed to createCityAdapter.
     */
    private List<CityItem> cityList = new ArrayList<>();
    /**
     * Letters and city names in list order; a letter's index here is its header's position.
     */
    private ArrayList<String> nameList = new ArrayList<>();
    /**
     * The group keys in list order, as shown on the index bar.
     */
    private ArrayList<String> letters = new ArrayList<>();
    private Handler mHandler = new Handler();

    @Override
    protected HomeSelectCityPresenter createPresenter() {
        return new HomeSelectCityPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city_station);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        initToolBar("选择城市站", true);
        mRv = (RecyclerView) findViewById(R.id.rv);
        indexBar = (IndexBar) findViewById(R.id.index_bar);
        mTvLetter = (TextView) findViewById(R.id.tv_letter);
        Bundle bundle = getIntent().getExtras();
        // With no extras or no "city" extra, an empty string is put into the select_city_current
        // text.
        String city = bundle == null ? null : bundle.getString("city");
        TextView textCurrentCity = (TextView) findViewById(R.id.text_current_city);
        textCurrentCity.setText(getString(R.string.select_city_current, TextUtils.isEmpty(city) ? "" : city));
    }

    @Override
    protected void getFirstData() {
        mvpPresenter.getCityStationData();
    }

    /**
     * The adapter that shows the stations and calls UpdateCity on a tap.
     */
    protected SectionedRecyclerViewAdapter createCityAdapter(List<CityItem> cityItems) {
        // Called once per successful answer, with cityList itself. An override only swaps the
        // adapter; the four-column grid and span lookup are still applied around it.
        return new JointLoginCityItemAdapter(cityItems, this, this);
    }

    /**
     * 选中城市站
     */
    public void UpdateCity(CityMapInfo cityMapInfo) {
        // No server call is made; the event is sent and the screen closes at once.
        IntentUtils.notifyUpdateJointCity(cityMapInfo);
        finish();
    }

    @Override
    public void getCityStationSuccess(HomeSelectCityData data) {
        cityList.clear();
        nameList.clear();
        letters.clear();
        // Any of null data, a null map or an empty map ends here, with all three lists left empty
        // and the "暂无城市站" empty text shown.
        if (data == null || data.getCity() == null || data.getCity().isEmpty()) {
            showLayoutEmpty();
            return;
        }
        for (Map.Entry<String, List<CityMapInfo>> entry : data.getCity().entrySet()) {
            CityItem cityItem = new CityItem();
            cityItem.setText(entry.getKey());
            // A null city list becomes empty, so the group shows as a header with no stations.
            cityItem.setCityList(entry.getValue() == null ? new ArrayList<CityMapInfo>() : entry.getValue());
            cityList.add(cityItem);
            letters.add(entry.getKey());
            // Key A with a1 and a2 and key B with b1 give [A, a1, a2, B, b1], so letter B maps to
            // row 3.
            nameList.add(entry.getKey());
            for (CityMapInfo cityMapInfo : cityItem.getCityList()) {
                nameList.add(cityMapInfo.getWarehouseName());
            }
        }
        SectionedRecyclerViewAdapter adapter = createCityAdapter(cityList);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, layoutManager));
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(adapter);
        setLettersItem();
    }

    private void setLettersItem() {
        indexBar.setLetters(letters);
        indexBar.setOnLetterChangeListener(new IndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(int index, String letter) {
                showTextView(letter);
                // indexOf needs an exact, case-sensitive match and returns -1 when there is none,
                // in which case the list doesn't move.
                int position = nameList.indexOf(letter);
                if (position >= 0) {
                    ((GridLayoutManager) mRv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    /**
     * Shows the touched letter until 600 ms after the last change.
     */
    private void showTextView(String letter) {
        mTvLetter.setVisibility(View.VISIBLE);
        mTvLetter.setText(letter);
        // Each change cancels the previous hide, so the letter stays until 600 ms after the last
        // touch. GONE frees its space.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvLetter.setVisibility(View.GONE);
            }
        }, 600);
    }

    @Override
    public void updateCitySuccess(Member member, CityMapInfo cityMapInfo) {
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutEmpty() {
        // A fixed text replaces the default empty view content.
        setEmptyLayout("暂无城市站");
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // The delayed hide is cancelled so it can't touch the view after destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
