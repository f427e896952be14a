/*
 * Lists the creator's saved phrases with pull-to-refresh, and offers adding a phrase or deleting
 * one after confirmation. The list is fetched in onResume, on pull refresh and after a delete
 * succeeds. getUsefulExpressionsSuccess replaces the adapter contents and writes the count into
 * the title against a fixed 15. setOnLongDelete asks for confirmation and only then calls the
 * presenter's delete.
 */
package com.fenberen.ui.activity.useful;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.fenberen.R;
import com.fenberen.entity.useful.UsefulExpressionInfo;
import com.fenberen.presenter.useful.ManageUsefulExpressionPresenter;
import com.fenberen.ui.adapter.useful.MangeUsefulExpressionsListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.ManageUsefulExpressionView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class ManageUsefulExpressionActivity extends PullAndMoreActivity<ManageUsefulExpressionPresenter> implements ManageUsefulExpressionView, View.OnClickListener {
    private EasyRecyclerView recycler_manger_useful;
    private Button btn_add_useful;

    private MangeUsefulExpressionsListAdapter mangeUsefulListAdapter;
    /**
     * Read from the extras with a default of 0. It is only forwarded to the add screen, since the
     * list and delete calls do not take it.
     */
    private long creatorId;

    @Override
    protected ManageUsefulExpressionPresenter createPresenter() {
        return new ManageUsefulExpressionPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usefulexpression_manger);
        initData();
        initUI();
        // The first fetch happens in onResume, which runs after onCreate, so the adapter created
        // by initRecycler exists before any results arrive.
        showLoadLayout();
        initRecycler();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        creatorId = bundle.getLong("creatorId", 0);
        Log.d("常用语", "---管理常用语-creatorId--->" + creatorId);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initStateLayout();
        recycler_manger_useful = (EasyRecyclerView) findViewById(R.id.recycler_manger_useful);
        btn_add_useful = (Button) findViewById(R.id.btn_add_useful);
        btn_add_useful.setOnClickListener(this);
    }

    private void initRecycler() {
        setSwipeToRefresh(recycler_manger_useful);
        recycler_manger_useful.setRefreshListener(this);
        recycler_manger_useful.setLayoutManager(new LinearLayoutManager(this));
        mangeUsefulListAdapter = new MangeUsefulExpressionsListAdapter(this, this);
        recycler_manger_useful.setAdapter(mangeUsefulListAdapter);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void stopRefresh() {
        recycler_manger_useful.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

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
        // The empty case does not pass through getUsefulExpressionsSuccess, so the title's count
        // is reset to 0 here, giving "管理常用语0/15".
        initToolBar("管理常用语" + 0 + "/" + 15, true);
        recycler_manger_useful.showEmpty();
    }

    @Override
    public void showLayoutError(int error) {
        commFailResult(error);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_useful:
                IntentUtils.redirectToAddUsefulExpression(this, creatorId, null);
                break;
        }
    }


    public void setOnLongDelete(final long expressionId) {
        DialogUtils.showActionDialog(this, "提示", "您确定要删除这个常用语吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The delete request is made only from this listener, so nothing is removed unless
                // the dialog invokes it.
                mvpPresenter.delUsefulExpressionById(expressionId);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume also covers coming back from the add screen, which finishes
        // itself after a successful save.
        mvpPresenter.getListUsefulExpressions();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getListUsefulExpressions();
    }

    @Override
    public void getUsefulExpressionsSuccess(List<UsefulExpressionInfo> datas) {
        // Three items give the title "管理常用语3/15". The 15 is only displayed; nothing here stops
        // adding more.
        initToolBar("管理常用语" + datas.size() + "/" + 15, true);
        // Clearing before addAll makes each fetch replace the list, so repeated resumes and
        // refreshes do not duplicate rows.
        mangeUsefulListAdapter.clear();
        mangeUsefulListAdapter.addAll(datas);
    }

    @Override
    public void deleteUsefulExpressionSuccessed() {
        // Going through onRefresh also runs the base class refresh handling before the list is
        // fetched again.
        onRefresh();
    }
}
