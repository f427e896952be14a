/*
 * Shows a four-column grid of OEM brand activities for the ids string passed as the "activityIds"
 * extra. onCreate reads the extra, sets up the views, shows the loading layout and calls
 * getFirstData, which hands the ids to the presenter. The success callback replaces the grid's
 * contents. The other view callbacks map to the base class's content, empty, failure and
 * progress-dialog helpers, and a back image closes the screen.
 */
package com.fenberen.ui.activity.home2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenberen.R;
import com.fenberen.entity.home.BrandOemBean;
import com.fenberen.presenter.home.BrandOEMPresenter;
import com.fenberen.ui.adapter.home.BrandOemListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.view.newHome.BrandOemView;

import java.util.List;

/*
OEM
*/

public class BrandOEMAListActivity extends BaseLoadMvpActivity<BrandOEMPresenter> implements BrandOemView {

    private RecyclerView recycleView_oem;
    private BrandOemListAdapter brandOemListAdapter;
    /**
     * Passed unchanged to the presenter, and read only once, in initData.
     */
    private String activityIds;
    private ImageView iv_back;
    private LinearLayout ll_oem;

    @Override
    protected BrandOEMPresenter createPresenter() {
        return new BrandOEMPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_oem);
        initData();
        // initData must come first so activityIds is set before getFirstData sends it.
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        activityIds = getIntent().getExtras().getString("activityIds");
    }

    @Override
    protected void initUI() {
        super.initUI();
        recycleView_oem = (RecyclerView) findViewById(R.id.recycleView_oem);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        // The state layouts are set up here, before the recycler and before onCreate shows the
        // loading layout.
        initStateLayout();
        initRecycler();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.listActivitiesBySupplierJSON(activityIds);
    }


    private void initRecycler() {
        // Four columns per row. The adapter starts empty and is filled by the success callback.
        GridLayoutManager mManager = new GridLayoutManager(this, 4);
        recycleView_oem.setLayoutManager(mManager);
        brandOemListAdapter = new BrandOemListAdapter(this);
        recycleView_oem.setAdapter(brandOemListAdapter);
    }

    @Override
    public void listActivitiesBySupplierSucceed(List<BrandOemBean> data) {
        // Clearing first makes each result replace the list rather than extend it; an empty result
        // leaves the grid empty.
        brandOemListAdapter.clear();
        brandOemListAdapter.addAll(data);
    }


    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * No-op, since onCreate shows the loading layout directly.
     */
    @Override
    public void showLayoutLoad() {

    }
}
