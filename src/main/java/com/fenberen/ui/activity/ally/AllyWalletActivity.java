/*
 * Shows the ally wallet: the balance, a recharge entry and a transaction history that can be
 * switched between a recent tab and an earlier tab. onCreate registers with EventBus, builds the
 * views and calls getFirstData, which asks the presenter for the balance and for the history of
 * the tab held in num. The presenter replies through getWalletBalanceSucceed and
 * getWalletHistotySucceed. A WalletEvent whose what is 1 runs getFirstData again, and onDestroy
 * unregisters from EventBus.
 */
package com.fenberen.ui.activity.ally;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.entity.wallet.WalletBalanceBean;
import com.fenberen.entity.wallet.WalletHistoryBean;
import com.fenberen.event.WalletEvent;
import com.fenberen.presenter.ally.AllyWalletPresenter;
import com.fenberen.ui.activity.wallet.WalletRechargeActivity;
import com.fenberen.ui.adapter.wallet.WalletHistoryAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.view.AllyWalletView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 盟友钱包
 */

public class AllyWalletActivity extends BaseLoadMvpActivity<AllyWalletPresenter> implements AllyWalletView, View.OnClickListener {

    private TextView tv_wallet_balance; //余额
    private LinearLayout ll_wallet_recharge; //充值
    private TextView tv_wallet_recently; //近期
    private LinearLayout ll_wallet_recently;
    private TextView tv_wallet_before; //往期
    private LinearLayout ll_wallet_before;
    private RecyclerView recycle_record;
    private LinearLayout ll_wallet_recharge_all;
    private WalletHistoryAdapter recordAdapter;
    /**
     * History tab sent to the presenter: 1 for the recent tab, 2 for the earlier tab. It starts at
     * 1 and keeps its value across reloads.
     */
    private int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_ally);
        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeated register call from failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected AllyWalletPresenter createPresenter() {
        return new AllyWalletPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();

        initToolBar("盟友钱包", true);

        tv_wallet_balance = findViewById(R.id.tv_wallet_balance);
        ll_wallet_recharge = findViewById(R.id.ll_wallet_recharge);
        tv_wallet_recently = findViewById(R.id.tv_wallet_recently);
        ll_wallet_recently = findViewById(R.id.ll_wallet_recently);
        tv_wallet_before = findViewById(R.id.tv_wallet_before);
        ll_wallet_before = findViewById(R.id.ll_wallet_before);
        recycle_record = findViewById(R.id.recycle_record);
        ll_wallet_recharge_all = findViewById(R.id.ll_wallet_recharge_all);

        initStateLayout();
        initRecyclerRecord();

        ll_wallet_recharge.setOnClickListener(this);
        ll_wallet_recently.setOnClickListener(this);
        ll_wallet_before.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped, so one tap cannot fire two
        // history requests or open the recharge screen twice.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_wallet_before:
                // INVISIBLE rather than GONE keeps the hidden tab label's space, so the tab row
                // does not shift when the user switches tabs.
                tv_wallet_before.setVisibility(View.VISIBLE);
                tv_wallet_recently.setVisibility(View.INVISIBLE);
                num = 2;
                mvpPresenter.walletHistoryListForMainJSON(num);
                break;
            case R.id.ll_wallet_recently:
                tv_wallet_recently.setVisibility(View.VISIBLE);
                tv_wallet_before.setVisibility(View.INVISIBLE);
                num = 1;
                mvpPresenter.walletHistoryListForMainJSON(num);
                break;
            case R.id.ll_wallet_recharge:
                // Opens the recharge screen with no extras.
                ActivityUtil.startActivity(this, WalletRechargeActivity.class, null);
                break;
        }
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    private void initRecyclerRecord() {
        recycle_record.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new WalletHistoryAdapter(this);
        recycle_record.setAdapter(recordAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Balance and history are requested separately, and each callback updates only its own
        // views, so neither depends on the other arriving first.
        mvpPresenter.walletbalanceForMainJSON(1);
        mvpPresenter.walletHistoryListForMainJSON(num);
    }

    //收到钱包事件(what==1)时，重新加载数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent event) {
        if (event.getWhat() == 1) {
            // Reloads with the current num, so the selected tab is kept.
            getFirstData();
        }
    }

    @Override
    public void getWalletBalanceSucceed(WalletBalanceBean walletBalanceBean) {
        tv_wallet_balance.setText(walletBalanceBean.getBalanceString());
        // Only the value 1 shows the recharge area; any other value hides it.
        if (walletBalanceBean.getIsCanRecharge() == 1) {
            ll_wallet_recharge_all.setVisibility(View.VISIBLE);
        } else {
            ll_wallet_recharge_all.setVisibility(View.GONE);
        }
    }

    @Override
    public void getWalletHistotySucceed(List<WalletHistoryBean> walletHistoryBeans) {
        // An empty list hides the RecyclerView without clearing the adapter. A non-empty list
        // replaces all rows, so switching tabs never mixes entries from both tabs.
        if(walletHistoryBeans.size() > 0){
            recycle_record.setVisibility(View.VISIBLE);
            recordAdapter.clear();
            recordAdapter.addAll(walletHistoryBeans);
        } else {
            recycle_record.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps events from reaching a destroyed activity.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The loading layout is already shown directly in onCreate, so this callback does nothing.
     */
    @Override
    public void showLayoutLoad() {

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
}
