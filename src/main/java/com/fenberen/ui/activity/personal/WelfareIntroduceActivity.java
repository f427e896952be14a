/*
 * Shows the distributor welfare image and a button that accepts a partner invitation for the
 * messageId received in the intent. A click is ignored if it follows too quickly after the
 * previous one. Otherwise it opens a progress dialog and calls acceptTobePartnerJSON(messageId,
 * 1). On success getDataSuccessed notifies the personal center and closes the screen.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.presenter.personal.WelfareIntroducePresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.widget.ResizableImageView;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.WelfareIntroduceView;

/**
 * 分销商福利介绍页
 */
public class WelfareIntroduceActivity extends BaseLoadMvpActivity<WelfareIntroducePresenter> implements WelfareIntroduceView, View.OnClickListener {
    /**
     * Stays 0 when the intent carries no extras.
     */
    private long messageId;
    private ResizableImageView iv_introduce_pic;
    private TextView tv_introduce_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_introduce);
        initData();
        initUI();
    }

    @Override
    protected WelfareIntroducePresenter createPresenter() {
        return new WelfareIntroducePresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getLong returns 0 when the key is missing, so the request would then use 0.
            messageId = bundle.getLong("messageId");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("分销商福利介绍", true);
        iv_introduce_pic = (ResizableImageView) findViewById(R.id.iv_introduce_pic);
        tv_introduce_next = (TextView) findViewById(R.id.tv_introduce_next);
        tv_introduce_next.setOnClickListener(this);
        ImageLoader.loadOriginImage("https://images.shop.example/html/distributor-welfare.png", iv_introduce_pic, this);
    }

    @Override
    public void onClick(View v) {
        // Dropping fast repeat taps keeps one tap from sending the invitation twice.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.tv_introduce_next) {
            showProgressDialog("正在发起分销商邀请...");
            mvpPresenter.acceptTobePartnerJSON(messageId, 1);
        }
    }

    /**
     * Left empty because this screen has no initial load layout to show.
     */
    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void getDataSuccessed() {
        // The personal center is notified before finish, so it can refresh after this screen
        // closes.
        IntentUtils.notifyToPersonalCenter();
        finish();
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

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
