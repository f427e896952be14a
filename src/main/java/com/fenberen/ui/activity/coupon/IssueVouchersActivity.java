/*
 * Lists voucher batches for the kind given in the launch extras, fetching them through the
 * presenter and showing them in a pull-to-refresh list. Every load asks for page 1 with the
 * current kind: on each resume, on each pull-to-refresh and on each edit of the brand search box,
 * where the typed text is sent as the search term. Each successful result replaces the adapter's
 * contents. The view callbacks switch between the base class's loading, content, empty and error
 * states.
 */
package com.fenberen.ui.activity.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenberen.R;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.coupon.VoucherAddressInfo;
import com.fenberen.entity.coupon.VoucherBatchInfo;
import com.fenberen.presenter.coupon.IssueVouchersPresenter;
import com.fenberen.ui.adapter.coupon.IssueVoucherAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.IssueVouchersView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class IssueVouchersActivity extends PullAndMoreActivity<IssueVouchersPresenter> implements IssueVouchersView {
    private int kind;
    private EasyRecyclerView recyclerVoucher;
    private IssueVoucherAdapter issueVoucherAdapter;
    private LinearLayout ll_issue_search;
    private EditText et_issue_voucherBrand;
    private String titleName;

    @Override
    protected IssueVouchersPresenter createPresenter() {
        return new IssueVouchersPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_issue_voucher);
        // initData must run before initUI, because the toolbar title and the search box visibility
        // are read from the extras it stores.
        initData();
        initUI();
        // The loading layout stays up until a view callback switches it; the first fetch itself
        // starts from onResume, which follows onCreate.
        showLoadLayout();
    }

    @Override
    protected void initData() {
        super.initData();
        // Expects the launching intent to carry extras with an int "kind" and a String
        // "titleName"; a missing "kind" reads as 0, which hides the search box.
        Bundle bundle = getIntent().getExtras();
        kind = bundle.getInt("kind");
        titleName = bundle.getString("titleName");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate means page 1 is reloaded each time the activity
        // returns to the foreground, not only on first open.
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar(titleName, true);
        recyclerVoucher = (EasyRecyclerView) findViewById(R.id.recycler_issue_voucher);
        ll_issue_search = (LinearLayout) findViewById(R.id.ll_issue_search);
        et_issue_voucherBrand = (EditText) findViewById(R.id.et_issue_voucherBrand);
        initStateLayout();
        setRecycler();

        // only kind 28 offers the brand search box
        if (kind == 28) {
            ll_issue_search.setVisibility(View.VISIBLE);
        } else {
            ll_issue_search.setVisibility(View.GONE);
        }

        et_issue_voucherBrand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every character change, so each keystroke starts a new page-1 query;
                // clearing the box sends an empty string rather than the null that getFirstData
                // and onRefresh send.
                String title = s.toString();
                mvpPresenter.getListVoucherBatchs(1, kind, null, title);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setRecycler() {
        setSwipeToRefresh(recyclerVoucher);
        recyclerVoucher.setRefreshListener(this);

        recyclerVoucher.setLayoutManager(new LinearLayoutManager(this));
        issueVoucherAdapter = new IssueVoucherAdapter(this);
        recyclerVoucher.setAdapter(issueVoucherAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getListVoucherBatchs(1, kind, null, null);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getListVoucherBatchs(1, kind, null, null);
    }

    @Override
    public void getAddIssuingVoucherOrdersSuccess() {

    }

    @Override
    public void getListVoucherBatchsSuccess(List<VoucherBatchInfo> infos) {
        recyclerVoucher.setRefreshing(false);
        // Clearing before adding makes each result replace the list instead of appending to it,
        // which matches every request here being for page 1.
        issueVoucherAdapter.clear();
        issueVoucherAdapter.addAll(infos);
    }

    @Override
    public void getVoucherInfoSuccess(VoucherBatchInfo info) {

    }

    @Override
    public void stopRefresh() {
        recyclerVoucher.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Tells the adapter's load-more footer that no further pages exist; loadMoreFail instead
        // pauses the footer after a failed page.
        issueVoucherAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        issueVoucherAdapter.pauseMore();
    }

    @Override
    public void showLoad() {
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
        recyclerVoucher.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void getVoucherAddressSuccess(VoucherAddressInfo info) {

    }

    @Override
    public void getAddressAllSuccess(AddressAllData info) {

    }
}
