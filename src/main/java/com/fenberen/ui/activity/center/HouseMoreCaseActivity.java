/*
 * Lists the other design cases of one apartment layout: onCreate reads the layout id and the
 * current design id from the intent, and each request passes its load type together with both ids
 * to the presenter's search, whose results fill the list set up by initList.
 */
package com.fenberen.ui.activity.center;

import android.os.Bundle;

import com.fenberen.R;
import com.fenberen.presenter.center.HouseMoreCasePresenter;
import com.fenberen.view.base.CaseMoreView;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * 同户型的其他案例 (extras "modelHomeApartmentId", "modelHomeApartmentDesignId").
 */
public class HouseMoreCaseActivity extends CaseListActivity<HouseMoreCasePresenter> implements CaseMoreView {

    private long modelHomeApartmentId;
    private long designId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_list);
        // A missing extra leaves -1, which is passed on to the search unchanged.
        modelHomeApartmentId = getIntent().getLongExtra("modelHomeApartmentId", -1);
        designId = getIntent().getLongExtra("modelHomeApartmentDesignId", -1);
        initToolBar("同户型更多案例", true);
        initList((EasyRecyclerView) findViewById(R.id.recycler_case));
    }

    @Override
    protected HouseMoreCasePresenter createPresenter() {
        return new HouseMoreCasePresenter(this, this);
    }

    @Override
    protected void request(int type) {
        mvpPresenter.getWapSearchAppDesignListJSON3(type, modelHomeApartmentId, designId);
    }
}
