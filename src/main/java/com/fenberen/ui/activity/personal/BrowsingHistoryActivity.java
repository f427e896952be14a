/*
 * Shows the user's browsing history as a pull-to-refresh list, with a menu action that clears it.
 * onCreate builds the list, shows the loading layout and asks the presenter for data with argument
 * 1; a pull asks with argument 2. The presenter answers through BrowsingHistoryView.
 * getDataSuccess replaces the list contents, and the state callbacks switch between the loading,
 * content, empty and error layouts. Clearing goes through a confirmation dialog and a progress
 * dialog. After deleteSuccess, the list refreshes itself and the personal center is notified.
 */
package com.fenberen.ui.activity.personal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.entity.personal.BrowsingHistoryData;
import com.fenberen.presenter.personal.BrowsingHistoryPresenter;
import com.fenberen.ui.adapter.personal.BrowsingHistoryListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.BrowsingHistoryView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 浏览记录
 */
public class BrowsingHistoryActivity extends PullAndMoreActivity<BrowsingHistoryPresenter> implements BrowsingHistoryView {
    private EasyRecyclerView recyclerBrowsing;
    private BrowsingHistoryListAdapter historyListAdapter;

    @Override
    protected BrowsingHistoryPresenter createPresenter() {
        return new BrowsingHistoryPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browsinghistory);
        initUI();
        // initUI runs first so the recycler and adapter exist before any presenter callback
        // arrives.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("浏览记录", true);
        recyclerBrowsing = (EasyRecyclerView) findViewById(R.id.recycler_browsing);

        initStateLayout();
        setRecyclerAddress();
    }

    private void setRecyclerAddress() {
        // Pull-to-refresh is set up, then this activity becomes the listener, so a pull calls
        // onRefresh.
        setSwipeToRefresh(recyclerBrowsing);
        recyclerBrowsing.setRefreshListener(this);
        recyclerBrowsing.setLayoutManager(new LinearLayoutManager(this));
        historyListAdapter = new BrowsingHistoryListAdapter(this);
        recyclerBrowsing.setAdapter(historyListAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A second tap in quick succession returns false without reaching super.
        if (DoubleClickUtil.isFastDoubleClick()) { // 屏蔽快速点击
            return false;
        }

        int id = item.getItemId();

        if (id == R.id.nav_clean) { // 清空
            // The clear request is sent only if the user confirms in the dialog.
            DialogUtils.showActionDialog(this, "提醒", "您确定要清空浏览历史吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showProgressDialog("清空中...");
                    mvpPresenter.cleanHistoryData();
                }
            });
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Argument 1 is used for the first load and 2 for refreshes, so the presenter can tell the
        // two apart.
        mvpPresenter.getBrowsingHistoryDataReq(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getBrowsingHistoryDataReq(2);
    }

    /**
     * 返回历史记录数据
     */
    @Override
    public void getDataSuccess(List<BrowsingHistoryData> entities) {
        // Clearing before addAll replaces the whole list, so repeated refreshes do not stack
        // duplicate entries.
        historyListAdapter.clear();
        historyListAdapter.addAll(entities);
    }

    /**
     * 删除成功
     */
    @Override
    public void deleteSuccess() {
        // Shows the refresh spinner, because this refresh was not started by a pull; stopRefresh
        // hides it again.
        recyclerBrowsing.setRefreshing(true);
        onRefresh();
        IntentUtils.notifyPersonalUpdate(); // 通知会员中心更新
    }

    @Override
    public void stopRefresh() {
        recyclerBrowsing.setRefreshing(false);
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
        // Uses the recycler's own empty view rather than the shared state layout.
        recyclerBrowsing.showEmpty();
    }

    @Override
    public void showLayoutError(int errorPosition) {
        commFailResult(errorPosition);
    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // Closes the "清空中..." dialog opened when a clear is confirmed.
        dismissProgressDialog();
    }

}
