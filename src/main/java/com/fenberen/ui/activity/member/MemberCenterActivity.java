/*
 * Shows the member center. initUI binds the views and sets up a one-column list of recharge
 * records and a two-column grid of recommended products, both with nested scrolling turned off.
 * getFirstData sends a logged-out user to third-party login and closes; otherwise it asks for the
 * coin order data. getRechargeRecordSuccess then fills the card, the buy/renew label and both
 * lists from that single answer. A successful activation clears the code, tells the personal page
 * to update and requests the data again, so the card shows the new validity.
 */
package com.fenberen.ui.activity.member;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.DateUtils;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.member.CoinOrderBean;
import com.fenberen.presenter.member.MemberCenterPresenter;
import com.fenberen.ui.activity.personal.VipActivity;
import com.fenberen.ui.adapter.member.RechargeRecordAdapter;
import com.fenberen.ui.adapter.member.RecommendAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.MemberCenterView;

/**
 * 会员中心: the member card (avatar and validity), activation by code, the way to buy or renew
 * membership, the recharge records and the products recommended to members.
 */
public class MemberCenterActivity extends BaseLoadMvpActivity<MemberCenterPresenter> implements MemberCenterView, View.OnClickListener {

    private ImageView iv_member_head;
    private TextView tv_member_validity, tv_member_activate, tv_member_recharge;
    private EditText et_member_code;
    private RecyclerView recycler_member_record, recycler_member_recommend;
    private RechargeRecordAdapter rechargeRecordAdapter;
    private RecommendAdapter recommendAdapter;

    @Override
    protected MemberCenterPresenter createPresenter() {
        return new MemberCenterPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        // The base setup runs before the views here are bound.
        super.initUI();
        initToolBar("会员中心", true);
        iv_member_head = (ImageView) findViewById(R.id.iv_member_head);
        tv_member_validity = (TextView) findViewById(R.id.tv_member_validity);
        tv_member_activate = (TextView) findViewById(R.id.tv_member_activate);
        tv_member_recharge = (TextView) findViewById(R.id.tv_member_recharge);
        et_member_code = (EditText) findViewById(R.id.et_member_code);
        recycler_member_record = (RecyclerView) findViewById(R.id.recycler_member_record);
        recycler_member_recommend = (RecyclerView) findViewById(R.id.recycler_member_recommend);
        initStateLayout();

        recycler_member_record.setNestedScrollingEnabled(false);
        recycler_member_record.setLayoutManager(new LinearLayoutManager(this));
        rechargeRecordAdapter = new RechargeRecordAdapter(this);
        recycler_member_record.setAdapter(rechargeRecordAdapter);

        recycler_member_recommend.setNestedScrollingEnabled(false);
        recycler_member_recommend.setLayoutManager(new GridLayoutManager(this, 2));
        recommendAdapter = new RecommendAdapter(this);
        recycler_member_recommend.setAdapter(recommendAdapter);

        tv_member_activate.setOnClickListener(this);
        tv_member_recharge.setOnClickListener(this);
        findViewById(R.id.ll_member_recruit).setOnClickListener(this);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // The requests need a member id: a logged-out user (redirectToVip does not check) logs in
        // first.
        if (!HomeApp.hasLogin) {
            // finish and return make sure no request is ever sent without a logged-in member.
            IntentUtils.redirectToThirdLogin(this, false);
            finish();
            return;
        }
        mvpPresenter.getCoinOrderData();
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps are dropped, so one tap sends an activation code once.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_member_activate:
                // A code of spaces only trims to empty and gets the prompt instead of a request.
                String code = et_member_code.getText().toString().trim();
                if (code.isEmpty()) {
                    MyToast.showCustomCenterToast(this, "请输入激活码");
                } else {
                    mvpPresenter.activationMember(code);
                }
                break;
            case R.id.tv_member_recharge:
                // Both "开通会员" and "续费会员" open VipActivity; only the label set in
                // getRechargeRecordSuccess differs.
                ActivityUtil.startActivity(this, VipActivity.class, null);
                break;
            case R.id.ll_member_recruit:
                IntentUtils.toMembershipDrive(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void actionMemberSuccess() {
        // The field is emptied once the code is accepted.
        et_member_code.setText("");
        IntentUtils.notifyPersonalUpdate();
        // The record list and validity are fetched again, because activation changes them.
        mvpPresenter.getCoinOrderData();
    }

    @Override
    public void getRechargeRecordSuccess(CoinOrderBean data) {
        // A null answer changes nothing, so whatever was shown before stays.
        if (data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.getHeadImg())) {
            // A head image containing "http" anywhere is used as a full URL. Anything else is
            // treated as a path and joined by spliceAvatarImageUrl. An empty value loads nothing.
            String url = data.getHeadImg().contains("http") ? data.getHeadImg() : ImageUtil.spliceAvatarImageUrl(data.getHeadImg());
            ImageLoader.loadAvatarImage(url, iv_member_head, this);
        }
        // No coin, or no validity, means the member has not joined yet.
        if (data.getYakoolCoin() != null && data.getYakoolCoin().getValidateTimeStamp() > 0) {
            // For example, a coin with timestamp 0 falls into the else branch and reads "您还不是会员".
            tv_member_validity.setText("会员有效期至 " + DateUtils.timestampToString2(data.getYakoolCoin().getValidateTimeStamp()));
            tv_member_recharge.setText("续费会员");
        } else {
            tv_member_validity.setText("您还不是会员");
            tv_member_recharge.setText("开通会员");
        }
        // Clearing before adding keeps a reload from duplicating rows. A missing orders list or
        // missing data leaves the list empty.
        rechargeRecordAdapter.clear();
        if (data.getListYakoolCoinOrders() != null && data.getListYakoolCoinOrders().getData() != null) {
            rechargeRecordAdapter.addAll(data.getListYakoolCoinOrders().getData());
        }
        // The recommendations are emptied and refilled the same way, so products missing from the
        // new answer disappear.
        recommendAdapter.clear();
        if (data.getRecommendProducts() != null) {
            recommendAdapter.addAll(data.getRecommendProducts());
        }
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {
        // Loading uses the progress dialog, and hideLoad closes it.
        showProgressDialog();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
