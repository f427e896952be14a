/*
 * Lists the user's saved addresses for an order being submitted and lets one be picked or a new
 * one added. The extras read in initData go unchanged into every address request, so the presenter
 * sees the same voucher and package on the first load (type 1) and on each refresh (type 2).
 * Picking a row hands the address on through IntentUtils.notifyChangeProvince and finishes. Adding
 * one opens a change screen, and an AddressEvent 2 reloads the list. EventBus registration lasts
 * from onCreate to onDestroy.
 */
package com.fenberen.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.fenberen.R;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.address.CopyAddressData;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.event.AddressEvent;
import com.fenberen.presenter.personal.AddressPresenter;
import com.fenberen.ui.adapter.personal.AddressChooseAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.AddressView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 选择收货地址 for an order being submitted (CartSubmitActivity, ExchangeSubmitActivity). Tapping an
 * address posts it as AddressEvent 4, which the submit screens take as the chosen address, and
 * closes the list. Extras: isSubmitOrder, switchAddr, voucherId, packageId, logisticsWay (as AddressActivity).
 */
public class AddressChooseActivity extends PullAndMoreActivity<AddressPresenter> implements AddressView {

    private EasyRecyclerView recyclerAddress;
    private AddressChooseAdapter addressAdapter;

    private int isSubmitOrder;
    private int switchAddr;
    private long voucherId;
    /**
     * Boxed so that "no package" can be sent as null rather than 0.
     */
    private Long packageId;
    private long logisticsWay;

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        // Checked first because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData runs before initUI because the add button's listener reads logisticsWay,
        // packageId and switchAddr.
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Missing extras are read from an empty bundle, so every value falls back to 0 and
        // packageId to null.
        if (bundle == null) {
            bundle = new Bundle();
        }
        isSubmitOrder = bundle.getInt("isSubmitOrder");
        switchAddr = bundle.getInt("switchAddr");
        voucherId = bundle.getLong("voucherId");
        // 0 or absent means no package.
        packageId = bundle.getLong("packageId") == 0 ? null : bundle.getLong("packageId");
        logisticsWay = bundle.getLong("logisticsWay");
    }

    @Override
    protected void initUI() {
        initToolBar("选择收货地址", true);
        initStateLayout();
        recyclerAddress = (EasyRecyclerView) findViewById(R.id.recycler_address_choose);
        setSwipeToRefresh(recyclerAddress);
        recyclerAddress.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new AddressChooseAdapter(this);
        addressAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The row's address entity is what goes out; the list itself keeps no selection.
                AddressEntity addressEntity = addressAdapter.getItem(position);
                IntentUtils.notifyChangeProvince(addressEntity);
                finish();
            }
        });
        recyclerAddress.setAdapter(addressAdapter);
        findViewById(R.id.btn_add_address_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logistics way 1 adds through the group address screen tied to packageId; any
                // other value uses the ordinary change screen with switchAddr.
                if (logisticsWay == 1) {
                    IntentUtils.toGroupAddressChangeActivity(AddressChooseActivity.this, null, packageId);
                } else {
                    IntentUtils.redirectAddressChange(AddressChooseActivity.this, null, 0, switchAddr);
                }
            }
        });
    }

    @Override
    protected void getFirstData() {
        // Request type 1 is the first load, shown behind the load layout started in onCreate.
        mvpPresenter.getAddressDataReq(1, isSubmitOrder, voucherId, packageId);
    }

    @Override
    public void onRefresh() {
        // Type 2 is a pull-to-refresh; the presenter ends its spinner through stopRefresh.
        mvpPresenter.getAddressDataReq(2, isSubmitOrder, voucherId, packageId);
    }

    /**
     * AddressEvent 2: an address was added or changed, so the list is loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent event) {
        if (event.getWhat() == 2) {
            // The spinner is turned on by hand here because this reload was not started by a pull.
            recyclerAddress.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void getDataSuccess(List<AddressEntity> list) {
        // Each result replaces the whole list; this screen does not page.
        addressAdapter.clear();
        addressAdapter.addAll(list);
    }

    @Override
    public void getAddressAllSuccess(AddressAllData data) {
    }

    @Override
    public void getCopyAddressAllSuccess(CopyAddressData allData) {
    }

    @Override
    public void hggUpdatePurchaseOrderAddressSucceed() {
    }

    @Override
    public void stopRefresh() {
        recyclerAddress.setRefreshing(false);
    }

    @Override
    public void loadMoreFail() {
    }

    @Override
    public void loadNoMore() {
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
        // Cleared first so that rows from an earlier load do not stay under the empty view.
        addressAdapter.clear();
        recyclerAddress.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        // Only closes a progress dialog; showLoad opens none on this screen.
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus delivery begun in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
