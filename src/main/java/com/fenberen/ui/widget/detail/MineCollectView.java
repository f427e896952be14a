/*
 * Custom personal-centre block for favourites: four category buttons with count badges, a total
 * badge and a three-column grid of collected entries. ButterKnife.bind in the XML constructor
 * fills the view fields, and initData seeds four zero counts and an empty entry list. setContext
 * stores the context and builds the grid adapter, so it must precede setData, which clears or
 * refills that adapter on every call. Each click first passes a fast-double-click check, then
 * opens the favourites screen at a tab, or the login screen when no one is logged in.
 */
package com.fenberen.ui.widget.detail;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.ui.adapter.personal.MineCollectAdapter;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心-收藏
 */
public class MineCollectView extends LinearLayout {

    LinearLayout btnCollectProduct;
    TextView textCollectNum;
    LinearLayout btnCollectBuild;
    LinearLayout btnCollectSpace;
    LinearLayout btnCollectGroup;
    TextView textProductNum;
    TextView textHouseNum;
    TextView textSpaceNum;
    TextView textGroupNum;
    LinearLayout layoutCollectModule;
    RecyclerView recyclerMineCollect;
    private Context context;
    private MineCollectAdapter mineCollectAdapter;
    private List<String> collectProducts;
    private List<Integer> collectNumList;

    public MineCollectView(Context context) {
        super(context);
    }

    public MineCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.personal_collect_view, this);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Public, so calling it again resets the stored counts and entry list, but it touches no views
     * or adapter.
     */
    public void initData() {
        collectNumList = new ArrayList<>();
        collectNumList.add(0);
        collectNumList.add(0);
        collectNumList.add(0);
        collectNumList.add(0);
        collectProducts = new ArrayList<>();
    }

    private void setRecyclerMineCollect() {
        recyclerMineCollect.setLayoutManager(new GridLayoutManager(context, 3));
        mineCollectAdapter = new MineCollectAdapter(context);
        recyclerMineCollect.setAdapter(mineCollectAdapter);
        // Fills the grid with the stored list, which is empty after initData.
        mineCollectAdapter.addAll(collectProducts);
        mineCollectAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                if(DoubleClickUtil.isFastDoubleClick()){
                    return;
                }
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToCollect(context, 0);
                } else {
                    IntentUtils.redirectToThirdLogin(context, false);
                }

            }
        });

    }

    public void setContext(Context context) {
        this.context = context;
        setRecyclerMineCollect();
    }

    public void setData(List<Integer> collectNumList, List<String> collectProducts) {
        // Counts are applied only when the list has at least four entries; a shorter or null list
        // leaves every badge as it was. Entries beyond the fourth are ignored.
        if (collectNumList != null && collectNumList.size() > 0 && collectNumList.size() >= 4) {
            this.collectNumList = collectNumList;

            // Sum of the first four entries, e.g. [2, 0, 1, 3] gives 6. A zero total hides the
            // badge instead of showing 0.
            int totleNum = collectNumList.get(0) + collectNumList.get(1) + collectNumList.get(2) + collectNumList.get(3);

            if (totleNum > 0) {
                textCollectNum.setVisibility(VISIBLE);
                textCollectNum.setText(totleNum + "");
            } else {
                textCollectNum.setVisibility(GONE);
            }

            // Each badge shows its count only when positive. Index 0 feeds the product badge, 2
            // the house badge, 1 the space badge and 3 the group badge, so [2, 0, 1, 3] shows
            // product 2, house 1, group 3 and hides space.
            if (collectNumList.get(0) > 0) {
                textProductNum.setVisibility(VISIBLE);
                textProductNum.setText(collectNumList.get(0) + "");
            } else {
                textProductNum.setVisibility(GONE);
            }

            if (collectNumList.get(2) > 0) {
                textHouseNum.setVisibility(VISIBLE);
                textHouseNum.setText(collectNumList.get(2) + "");
            } else {
                textHouseNum.setVisibility(GONE);
            }


            if (collectNumList.get(1) > 0) {
                textSpaceNum.setVisibility(VISIBLE);
                textSpaceNum.setText(collectNumList.get(1) + "");
            } else {
                textSpaceNum.setVisibility(GONE);
            }


            if (collectNumList.get(3) > 0) {
                textGroupNum.setVisibility(VISIBLE);
                textGroupNum.setText(collectNumList.get(3) + "");
            } else {
                textGroupNum.setVisibility(GONE);
            }


        }
        // A non-empty list replaces the grid contents. A null or empty list just clears the grid
        // and leaves the stored list as it was.
        if (collectProducts != null && collectProducts.size() > 0) {
            this.collectProducts = collectProducts;
            mineCollectAdapter.clear();
            mineCollectAdapter.addAll(collectProducts);
        } else {
            mineCollectAdapter.clear();
        }
    }

    public void onViewClicked(View view) {
        // The double-click check runs before the login check, so a fast second tap is dropped even
        // when it would lead to login.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // The buttons map to favourites tabs 0 to 3 in the order product, build, space, group;
            // the module header also opens tab 0.
            case R.id.btn_collect_product:
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToCollect(context, 0);
                } else {
                    IntentUtils.redirectToThirdLogin(context, false);
                }
                break;
            case R.id.btn_collect_build:
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToCollect(context, 1);
                } else {
                    IntentUtils.redirectToThirdLogin(context, false);

                }
                break;
            case R.id.btn_collect_space:
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToCollect(context, 2);
                } else {
                    IntentUtils.redirectToThirdLogin(context, false);

                }
                break;
            case R.id.btn_collect_group:
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToCollect(context, 3);
                } else {
                    IntentUtils.redirectToThirdLogin(context, false);

                }
                break;
            case R.id.layout_collect_module:
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToCollect(context, 0);
                } else {
                    IntentUtils.redirectToThirdLogin(context, false);
                }
                break;
            default:
                break;
        }
    }
}
