/*
 * Shows a city picker built from a serialized map of group keys to city entries passed in the
 * launching intent. initData turns each map entry into one section for the sectioned grid adapter.
 * It also fills two parallel lists: the keys for the side index bar, and a flat list of each key
 * followed by its warehouse names. Touching a letter in the index bar shows that letter in a
 * floating label for a short time and scrolls the grid to the matching row found in the flat list.
 */
package com.fenberen.ui.activity.member;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.member.CityItem;
import com.fenberen.entity.member.CityMapInfo;
import com.fenberen.ui.activity.brand.IndexBar;
import com.fenberen.ui.adapter.member.CityItemAdapter;
import com.fenberen.ui.base.BaseLoadingActivity;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectMemberCityActivity extends BaseLoadingActivity {


    private RecyclerView mRv;
    private IndexBar indexBar;
    private TextView mTvLetter;

    /**
     * Keys are section titles; this empty map stays in place when the intent has no extras.
     */
    private Map<String,List<CityMapInfo>> map = new HashMap<>();
    private List<CityMapInfo> items = new ArrayList<>();

    private List<CityItem> cityList = new ArrayList<>();
    private CityItemAdapter cityItemAdapter;

    /**
     * Flat, row-ordered list in which each key is followed by the warehouse names of its entries,
     * so an index here is used directly as a scroll position.
     */
    private ArrayList<String> nameList = new ArrayList<>();
    private ArrayList<String> letters = new ArrayList<>();

    /**
     * Posts and cancels the delayed hide of the floating letter label.
     */
    private Handler mHander = new Handler();

    GridLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectcity);
        // Views must be bound first, because initData builds the adapter and index bar on them.
        initView();
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing "city" extra makes map null, so the loop below is skipped and empty lists
            // are shown.
            map = (Map<String, List<CityMapInfo>>) bundle.getSerializable("city");
        }

        if(map != null && map.size() > 0){
            // Sections follow the entry-set order of the received map; entries A→[x, y] and B→[z]
            // give nameList [A, x, y, B, z] and letters [A, B], in whatever order the map yields
            // them.
            for(Map.Entry<String,List<CityMapInfo>> entry : map.entrySet()){
                // Reassigned per entry, so after the loop it holds only the last section's list.
                items = entry.getValue();
                /*tab字母*/
                String key = entry.getKey();
                CityItem cityItem = new CityItem();
                cityItem.setCityList(items);
                cityItem.setText(key);
                cityList.add(cityItem);

                /*分组索引，字母和类目,并且用于锚点*/
                nameList.add(entry.getKey());
                letters.add(entry.getKey());

                for(int j = 0; j < items.size(); j++){
                    nameList.add(items.get(j).getWarehouseName());
                }
            }
        }

        // Runs even when nothing was received, leaving an empty grid and index bar.
        setRecyclerBrandItem();
        setLettersItem();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("选择城市", true);

    }

    private void initView() {
        mRv = (RecyclerView) findViewById(R.id.rv);
        indexBar = (IndexBar) findViewById(R.id.index_bar);
        mTvLetter = (TextView) findViewById(R.id.tv_letter);
    }


    private void setRecyclerBrandItem() {
        cityItemAdapter = new CityItemAdapter(cityList, this);
        mRv.setAdapter(cityItemAdapter);
        // Four columns; the lookup decides each position's span from the sectioned adapter, so
        // section header rows can differ from city rows.
        layoutManager = new GridLayoutManager(this,4);
      SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(cityItemAdapter,layoutManager);
        layoutManager.setSpanSizeLookup(lookup);
        mRv.setLayoutManager(layoutManager);
    }

    private void setLettersItem() {
        indexBar.setLetters(letters);
        indexBar.setOnLetterChangeListener(new IndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(int index, String letter) {
                showTextView(letter);
                // The first letter scrolls straight to the top without searching.
                if (letters.get(0).equals(letter)) {
                    mRv.scrollToPosition(0);
                    return;
                }

                /**
                 * 以字母为锚点来跳转
                 */
                for (int i = 0; i < nameList.size(); i++) {
                    String currentLetter = nameList.get(i);
                    int result = currentLetter.compareToIgnoreCase(letter);
                    if (result == 0) {
                        Log.d("555", "======>"+i + ",letter====>"+letter+",name==>"+currentLetter);
                        ((LinearLayoutManager)mRv.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
    }


    protected void showTextView(String letter) {
        mTvLetter.setVisibility(View.VISIBLE);
        mTvLetter.setText(letter);
        /**
         * 取消上一次的延时隐藏
         */
        mHander.removeCallbacksAndMessages(null);
        mHander.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        mTvLetter.setVisibility(View.INVISIBLE);
                    }
                }
                , 600);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
