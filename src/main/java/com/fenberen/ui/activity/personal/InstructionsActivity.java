/*
 * Loads the list of user manuals once and shows it in a RecyclerView, with no paging or refresh.
 * onCreate binds the list and attaches the adapter, shows the base loading layout and asks the
 * presenter for the data. getUserManualsSucceed fills the list when it has items and hides it
 * otherwise. showLoad and hideLoad open and close a progress dialog, and the showLayout callbacks
 * switch the base-class state layouts.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberen.R;
import com.fenberen.entity.personal.UserManualsInfo;
import com.fenberen.presenter.personal.InstructionsPresenter;
import com.fenberen.ui.adapter.personal.InstructionsAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.view.InstructionsView;

import java.util.List;

/***
 * 操作指南
 */
public class InstructionsActivity extends BaseLoadMvpActivity<InstructionsPresenter>
        implements InstructionsView {

    private RecyclerView recycler_instructions;
    private InstructionsAdapter instructionsAdapter;

    @Override
    protected InstructionsPresenter createPresenter() {
        return new InstructionsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        // initUI attaches the adapter before getFirstData, so the success callback always has an
        // adapter to fill.
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("操作指南", true);
        recycler_instructions = (RecyclerView) findViewById(R.id.recycler_instructions);
        initStateLayout();
        initRecycler();
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getListUserManualsJSON();
    }

    private void initRecycler() {
        recycler_instructions.setLayoutManager(new LinearLayoutManager(this));
        instructionsAdapter = new InstructionsAdapter(this);
        recycler_instructions.setAdapter(instructionsAdapter);
    }

    @Override
    public void getUserManualsSucceed(List<UserManualsInfo> userManualsInfoList) {
        // A non-empty result replaces the contents. An empty result only hides the list, so items
        // from an earlier load stay in the adapter but are not shown.
        if (userManualsInfoList.size() > 0) {
            recycler_instructions.setVisibility(View.VISIBLE);
            instructionsAdapter.clear();
            instructionsAdapter.addAll(userManualsInfoList);
        } else {
            recycler_instructions.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLayoutLoad() {
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        // Uses the base empty layout rather than an empty view on the list.
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {
        // Paired with hideLoad, which dismisses this dialog.
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
