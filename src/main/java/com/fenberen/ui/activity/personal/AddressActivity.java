/*
 * Lists the user's addresses with pull-to-refresh and lets the user add an address, set one as
 * default or delete one. With logisticsWay 1, the same screen picks a pick-up point instead.
 * onCreate registers with EventBus, binds views, reads the extras and requests the first load.
 * AddressEvent posts handled in onEvent become presenter requests, and the presenter answers
 * through the AddressView methods, which fill the list or switch layouts. onDestroy undoes the
 * registration.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenberen.R;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.address.CopyAddressData;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.event.AddressEvent;
import com.fenberen.presenter.personal.AddressPresenter;
import com.fenberen.ui.adapter.personal.AddressListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.AddressView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.socks.library.KLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends PullAndMoreActivity<AddressPresenter> implements AddressView {

    @BindView(R.id.recycler_address)
    EasyRecyclerView recyclerAddress;
    @BindView(R.id.btn_add_address)
    Button btnAddAddress;
    private AddressListAdapter addressAdapter;

    private int fromType;//用于区别从哪个页面进入收货地址修改
    private int isSubmitOrder;



    private int switchAddr = 0;//跳转方式判断
    /**
     * logisticsWay, packageId and purchaseOrderId are null when their extra is 0 or absent, so the
     * checks below can tell "not given" apart from a value.
     */
    private Long logisticsWay;
    private Long packageId;
    private long voucherId;
    private Long purchaseOrderId;
    // 团购
    public void setHggUpdatePurchaseOrderAddress(AddressEntity entity) {
        // Runs only when a purchaseOrderId was given. Without one, no dialog is shown and no
        // request is sent.
        if (purchaseOrderId != null) {
            showProgressDialog();
            mvpPresenter.hggUpdatePurchaseOrderAddress(entity, purchaseOrderId);
        }
    }

    @Override
   public void hggUpdatePurchaseOrderAddressSucceed() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //绑定view
        ButterKnife.bind(this);
        //获取页面跳转传过来的指定值
        initData();
        //页面初始化
        initUI();
        //页面数据请求
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this, this);
    }


    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        fromType = bundle.getInt("fromType");
        isSubmitOrder = bundle.getInt("isSubmitOrder");
        switchAddr = bundle.getInt("switchAddr");
        voucherId = bundle.getLong("voucherId");
        purchaseOrderId = bundle.getLong("purchaseOrderId");
        // Bundle.getLong returns 0 for a missing key, so 0 is read as "not given". For example,
        // with no logisticsWay extra the field stays null and the screen shows normal address
        // management.
        if (bundle.getLong("logisticsWay") == 0) {
            logisticsWay = null;
        } else {
            logisticsWay = bundle.getLong("logisticsWay");
        }
        if (bundle.getLong("packageId") == 0) {
            packageId = null;
        } else {
            packageId = bundle.getLong("packageId");
        }

        // This read overrides the assignment above, so purchaseOrderId also ends up null for 0.
        if(bundle.getLong("purchaseOrderId") == 0){
            purchaseOrderId = null;
        }else {
            purchaseOrderId = bundle.getLong("purchaseOrderId");
        }
        Log.d("团购", "--logisticsWay-->" + logisticsWay + ",--packageId-->" + packageId);
    }

    @Override
    protected void initUI() {
        // Pick-up mode means exactly logisticsWay == 1. The null check is needed because unboxing
        // a null Long would throw.
        if (logisticsWay != null && logisticsWay == 1) {
            initToolBar("选择自提点", true);
        } else {
            initToolBar("收货地址管理", true);
        }
        //初始化加载状态view
        initStateLayout();
        //初始化列表recycler
        setRecyclerAddress();

    }

    private void setRecyclerAddress() {
        setSwipeToRefresh(recyclerAddress);
        recyclerAddress.setRefreshListener(this);
        recyclerAddress.setLayoutManager(new LinearLayoutManager(this));
        // Built after initData, since the adapter receives switchAddr, packageId and logisticsWay
        // as read from the extras.
        addressAdapter = new AddressListAdapter(this, switchAddr,packageId,logisticsWay);
        recyclerAddress.setAdapter(addressAdapter);
    }

    @OnClick(R.id.btn_add_address)
    public void onViewClicked() {
        //新建地址
        if (logisticsWay != null && logisticsWay == 1) {
            // In pick-up mode a new entry goes to the group address editor with packageId.
            // Otherwise it goes to the normal editor with fromType and switchAddr.
            IntentUtils.toGroupAddressChangeActivity(this, null, packageId);
        } else {
            IntentUtils.redirectAddressChange(this, null, fromType, switchAddr);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent event) {
        // what selects the action: 0 sets the address with id obj as default, 1 deletes it, and 2
        // reloads the list. obj must be a String id for 0 and 1, and other values are ignored.
        int what = event.getWhat();
        switch (what) {
            case 0:
                //设置为默认地址
                String receiveAddressID0 = (String) event.getObj();
                showProgressDialog("设置默认中...");
                mvpPresenter.setDefaultAddressReq(receiveAddressID0);
                break;
            case 1:
                //删除地址
                String receiveAddressID = (String) event.getObj();
                KLog.e("receiveAddressId---" + receiveAddressID);
                showProgressDialog("删除中...");
                mvpPresenter.deleteAddressReq(receiveAddressID);
                break;
            case 2:
                //刷新页面
                recyclerAddress.setRefreshing(true);//加载框
                // The spinner is shown first, then the same request as a pull-down refresh is
                // sent.
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void getFirstData() {
        // The first load and onRefresh send the same request and differ only in the leading
        // argument, 1 here and 2 there.
        mvpPresenter.getAddressDataReq(1, isSubmitOrder, voucherId, packageId);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getAddressDataReq(2, isSubmitOrder, voucherId, packageId);
    }


    @Override
    public void loadNoMore() {
    }

    @Override
    public void loadMoreFail() {
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void getDataSuccess(List<AddressEntity> addressEntityList) {
        // Each result replaces the whole list instead of appending, so a refresh does not
        // duplicate rows.
        addressAdapter.clear();
        addressAdapter.addAll(addressEntityList);
    }

    @Override
    public void getAddressAllSuccess(AddressAllData equipmentList) {

    }

    @Override
    public void getCopyAddressAllSuccess(CopyAddressData copyAddressData) {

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
    public void showLayoutError(int con) {
        commFailResult(con);
    }

    @Override
    public void stopRefresh() {
        recyclerAddress.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate, so the bus stops delivering
        // events to this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
