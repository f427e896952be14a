/*
 * Shows the city stations from HomeSelectCityPresenter in a sectioned four-column grid, one
 * section per map key with that key's cities under it, plus optional recruitment texts above and
 * below. onCreate sets up the views and the loading state, then requests the stations.
 * getCityStationSuccess rebuilds cityList, letters and nameList in a single pass, because the
 * index bar listener scrolls to positions in nameList. Taps from HomeCityItemAdapter come back to
 * UpdateCity, which either waits for the server's answer in updateCitySuccess or calls
 * updateCitySuccess at once when nobody is logged in. mHandler only hides the letter overlay and
 * is cleared on destroy.
 */
package com.fenberen.ui.activity.member;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.home.HomeSelectCityData;
import com.fenberen.entity.member.CityItem;
import com.fenberen.entity.member.CityMapInfo;
import com.fenberen.entity.personal.Member;
import com.fenberen.presenter.member.HomeSelectCityPresenter;
import com.fenberen.ui.activity.brand.IndexBar;
import com.fenberen.ui.adapter.home.HomeCityItemAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.HomeSelectCityView;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页选择城市: the city stations grouped under index letters (the index bar jumps to a group). A
 * tap makes the city the home page's: saved on the member's account when logged in, then the home
 * page is told (MainEvent 10) and the screen closes.
 */
public class HomeSelectCityActivity extends BaseLoadMvpActivity<HomeSelectCityPresenter> implements HomeSelectCityView {

    private RecyclerView mRv;
    private IndexBar indexBar;
    private TextView mTvLetter;
    private TextView tvRecruitmentHead;
    private TextView tvRecruitmentFoot;

    /**
     * One CityItem per map key, handed to the adapter as is.
     */
    private List<CityItem> cityList = new ArrayList<>();
    // group keys and city names in list order, the anchors of the index bar
    private ArrayList<String> nameList = new ArrayList<>();
    /**
     * Only the group keys, in list order; this is what the index bar shows.
     */
    private ArrayList<String> letters = new ArrayList<>();
    /**
     * Created with the activity, so it posts to the main thread where the overlay view may be
     * changed.
     */
    private Handler mHandler = new Handler();

    @Override
    protected HomeSelectCityPresenter createPresenter() {
        return new HomeSelectCityPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_select_city);
        initUI();
        initStateLayout();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("选择城市", true);
        mRv = (RecyclerView) findViewById(R.id.rv);
        indexBar = (IndexBar) findViewById(R.id.index_bar);
        mTvLetter = (TextView) findViewById(R.id.tv_letter);
        tvRecruitmentHead = (TextView) findViewById(R.id.tv_recruitment_head);
        tvRecruitmentFoot = (TextView) findViewById(R.id.tv_recruitment_foot);
        // A non-empty "city" extra wins. Without it, for example when the screen opens with no
        // extras, HomeApp.city is shown.
        String city = getIntent().getExtras() != null ? getIntent().getExtras().getString("city") : null;
        ((TextView) findViewById(R.id.tv_current_city)).setText("当前城市：" + (TextUtils.isEmpty(city) ? HomeApp.city : city));
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getCityStationData();
    }

    @Override
    public void getCityStationSuccess(HomeSelectCityData data) {
        // The lists are cleared first so that repeated answers don't pile up. On an empty answer
        // they stay empty and only the empty layout is shown.
        cityList.clear();
        nameList.clear();
        letters.clear();
        Map<String, List<CityMapInfo>> map = data == null ? null : data.getCity();
        if (map == null || map.isEmpty()) {
            showEmptyLayout();
            return;
        }
        // Groups follow the map's own iteration order. Letters and list positions come from this
        // same loop, so they agree whatever that order is.
        for (Map.Entry<String, List<CityMapInfo>> entry : map.entrySet()) {
            CityItem cityItem = new CityItem();
            cityItem.setText(entry.getKey());
            // A null city list becomes an empty one, so the group still gets its header and
            // nothing under it.
            cityItem.setCityList(entry.getValue() == null ? new ArrayList<CityMapInfo>() : entry.getValue());
            cityList.add(cityItem);
            letters.add(entry.getKey());
            // Key A with cities a1 and a2 and key B with city b1 give [A, a1, a2, B, b1], so
            // picking B scrolls to row 3.
            nameList.add(entry.getKey());
            for (CityMapInfo info : cityItem.getCityList()) {
                nameList.add(info.getWarehouseName());
            }
        }
        setRecruitment(tvRecruitmentHead, data.getRecruitment_head());
        setRecruitment(tvRecruitmentFoot, data.getRecruitment_foot());
        HomeCityItemAdapter adapter = new HomeCityItemAdapter(cityList, this, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        // SectionedSpanSizeLookup makes the section headers span the whole row, while each city
        // takes one of the four cells.
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, layoutManager));
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(adapter);
        setLetters();
    }

    private void setRecruitment(TextView textView, String text) {
        // A null or empty text hides the view, so an answer without recruitment text leaves no
        // blank gap.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        textView.setText(text);
    }

    private void setLetters() {
        indexBar.setLetters(letters);
        indexBar.setOnLetterChangeListener(new IndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(int index, String letter) {
                showTextView(letter);
                // the rows of the list are the group headers and cities in nameList order
                for (int i = 0; i < nameList.size(); i++) {
                    // Matching ignores case and stops at the first hit. The cast to
                    // LinearLayoutManager holds because GridLayoutManager extends it, and offset 0
                    // puts the row at the top.
                    if (nameList.get(i).equalsIgnoreCase(letter)) {
                        ((LinearLayoutManager) mRv.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Shows the picked letter until 600 ms after the last change.
     */
    private void showTextView(String letter) {
        mTvLetter.setVisibility(View.VISIBLE);
        mTvLetter.setText(letter);
        // Pending hides are dropped so that each change restarts the 600 ms: letters picked at 0
        // and at 400 ms keep the overlay until 1000 ms. INVISIBLE keeps the view's space.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvLetter.setVisibility(View.INVISIBLE);
            }
        }, 600);
    }

    /**
     * 选择城市 (HomeCityItemAdapter): a member's city is changed on the server first.
     */
    public void UpdateCity(CityMapInfo cityMapInfo) {
        // A logged-in member gets a progress dialog while the presenter saves the city. A guest
        // skips the server and goes straight on with a null member.
        if (HomeApp.hasLogin) {
            showProgressDialog("切换中...");
            mvpPresenter.updateCityData(cityMapInfo);
        } else {
            updateCitySuccess(null, cityMapInfo);
        }
    }

    @Override
    public void updateCitySuccess(Member member, CityMapInfo cityMapInfo) {
        // This also closes the dialog opened in UpdateCity before the home page is told and the
        // screen closes.
        dismissProgressDialog();
        IntentUtils.notifyUpdateHomeCity(cityMapInfo);
        finish();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutContent() {
        // Showing content also ends any open progress dialog.
        dismissProgressDialog();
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
        // The pending hide is removed so it doesn't run after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
