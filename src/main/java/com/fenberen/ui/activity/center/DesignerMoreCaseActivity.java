/*
 * Lists a designer's other cases through the shared paged list. onCreate reads both ids before
 * initList, because initList calls request(1) at once and that call sends them. Each request
 * passes the paging type, the designer id and the current design id to the presenter.
 */
package com.fenberen.ui.activity.center;

import android.os.Bundle;

import com.fenberen.R;
import com.fenberen.presenter.center.DesignerMoreCasePresenter;
import com.fenberen.view.base.CaseMoreView;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * 设计师的其他案例 (extras "designerId", "modelHomeApartmentDesignId").
 */
public class DesignerMoreCaseActivity extends CaseListActivity<DesignerMoreCasePresenter> implements CaseMoreView {

    /**
     * Read from the intent, or -1 when the extra is missing.
     */
    private long designerId;
    /**
     * The case the user came from; DesignerDetailsActivity opens this screen with 0.
     */
    private long designId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_list);
        designerId = getIntent().getLongExtra("designerId", -1);
        designId = getIntent().getLongExtra("modelHomeApartmentDesignId", -1);
        initToolBar("设计师更多案例", true);
        initList((EasyRecyclerView) findViewById(R.id.recycler_case));
    }

    @Override
    protected DesignerMoreCasePresenter createPresenter() {
        return new DesignerMoreCasePresenter(this, this);
    }

    @Override
    protected void request(int type) {
        mvpPresenter.getWapSearchAppDesignListJSON2(type, designerId, designId);
    }
}
