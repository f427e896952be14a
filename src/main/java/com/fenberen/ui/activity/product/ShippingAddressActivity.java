/*
 * Shows addresses from AddressPresenter in a vertical list with pull-to-refresh. initData reads
 * isSubmitOrder and packageId from the launch extras, and both are sent with the first request and
 * with every refresh. getDataSuccess replaces the whole list each time, so the first load and
 * refreshes take the same path. The add-address button, wired by
 * ShippingAddressActivity_ViewBinding, calls onViewClicked, which hands off to
 * IntentUtils.redirectToShippingProvince.
 */
package com.fenberen.ui.activity.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.address.CopyAddressData;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.presenter.personal.AddressPresenter;
import com.fenberen.ui.adapter.product.ShippingAddressAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.AddressView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 配送至
 */
public class ShippingAddressActivity extends PullAndMoreActivity<AddressPresenter> implements AddressView {

    /**
     * Both views are filled by ShippingAddressActivity_ViewBinding during ButterKnife.bind.
     */
    EasyRecyclerView recyclerAddress;
    RoundTextView btnAddAddress;

    private ShippingAddressAdapter addressAdapter;
    /**
     * Read once in initData and passed unchanged with every address request.
     */
    private int isSubmitOrder;
    /**
     * Null unless the extras carry a positive packageId. For example, 0 or a missing key both give
     * null, while 57 gives 57.
     */
    private Long packageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        ButterKnife.bind(this);

        // initData must run before getFirstData, because the request uses isSubmitOrder and
        // packageId.
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing key reads as 0 from getInt and getLong.
        // IntentUtils.redirectToShippingAddress starts this screen without extras.
        Bundle bundle = getIntent().getExtras() == null ? Bundle.EMPTY : getIntent().getExtras();
        isSubmitOrder = bundle.getInt("isSubmitOrder");
        long pId = bundle.getLong("packageId");
        if (pId > 0) {
            packageId = bundle.getLong("packageId");
        } else {
            packageId = null;
        }
    }

    @Override
    protected void initUI() {
        initToolBar("\u914d\u9001\u81f3", true);
        initStateLayout();
        setRecyclerAddress();
    }

    private void setRecyclerAddress() {
        setSwipeToRefresh(recyclerAddress);
        // Registers this activity's onRefresh as the pull-to-refresh callback.
        recyclerAddress.setRefreshListener(this);
        recyclerAddress.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new ShippingAddressAdapter(this);
        recyclerAddress.setAdapter(addressAdapter);
    }

    /**
     * Called by the binding's listener on btn_add_address; it takes no view because it serves only
     * that one button.
     */
    public void onViewClicked() {
        IntentUtils.redirectToShippingProvince(this);
    }

    @Override
    protected void getFirstData() {
        mvpPresenter.getAddressDataReq(1, isSubmitOrder, null,packageId);
    }

    @Override
    public void onRefresh() {
        // Differs from getFirstData only in the leading argument: 2 instead of 1.
        mvpPresenter.getAddressDataReq(2, isSubmitOrder, null, packageId);
    }

    @Override
    public void getDataSuccess(List<AddressEntity> data) {
        // Clearing before addAll makes each response replace the list; without it, a refresh would
        // duplicate every address. For example, 3 shown and 3 returned stays at 3, not 6.
        addressAdapter.clear();
        addressAdapter.addAll(data);
    }

    @Override
    public void getAddressAllSuccess(AddressAllData data) {
    }

    @Override
    public void getCopyAddressAllSuccess(CopyAddressData data) {
    }

    @Override
    public void hggUpdatePurchaseOrderAddressSucceed() {
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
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
        recyclerAddress.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void stopRefresh() {
        // Hides the pull-to-refresh indicator when the presenter reports that the request has
        // ended.
        recyclerAddress.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
