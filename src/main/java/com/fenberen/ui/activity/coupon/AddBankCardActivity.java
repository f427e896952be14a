/*
 * Collects a card holder name, a bank and a card number, and submits them through
 * AddBankCardPresenter in one of two modes. If the launching intent carries a serializable
 * "member" extra, the form is prefilled from it and gets a different toolbar title. Without that
 * extra, the screen adds a new card. Input is checked locally, and only the request goes through
 * the presenter. The presenter gets this activity as its view, and getDataSuccessed then picks the
 * next screen using the same mode.
 */
package com.fenberen.ui.activity.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.entity.personal.Member;
import com.fenberen.presenter.coupon.AddBankCardPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.MyToast;
import com.fenberen.view.AddBankCardView;

public class AddBankCardActivity extends BaseLoadMvpActivity<AddBankCardPresenter> implements AddBankCardView, View.OnClickListener {
    private EditText et_recruit_name, et_recruit_bank, et_recruit_cardNo;
    private TextView tv_recruit_submit;
    /**
     * Null means add mode and non-null means edit mode; submit's outcome in getDataSuccessed and
     * the title in initUI both branch on it.
     */
    private Member member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bankcard);
        // initData must run before initUI, because initUI reads member to choose the title and
        // prefill the fields.
        initData();
        initUI();
    }

    @Override
    protected AddBankCardPresenter createPresenter() {
        return new AddBankCardPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            member = (Member) bundle.getSerializable("member");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        et_recruit_name = (EditText) findViewById(R.id.et_recruit_name);
        et_recruit_bank = (EditText) findViewById(R.id.et_recruit_bank);
        et_recruit_cardNo = (EditText) findViewById(R.id.et_recruit_cardNo);
        tv_recruit_submit = (TextView) findViewById(R.id.tv_recruit_submit);
        tv_recruit_submit.setOnClickListener(this);

        initStateLayout();

        if (member == null) {
            initToolBar("添加银行卡", true);
        } else {
            initToolBar("更改银行卡", true);
            et_recruit_bank.setText(member.getBankAddress());
            et_recruit_name.setText(member.getBankAccountName());
            et_recruit_cardNo.setText(member.getBankAccount());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_recruit_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Trimming means a field that holds only spaces counts as empty.
        String name = et_recruit_name.getText().toString().trim();
        String bank = et_recruit_bank.getText().toString().trim();
        String cardNo = et_recruit_cardNo.getText().toString().trim();

        // The checks run in field order and stop at the first empty one, so each tap shows at most
        // one toast; for example, an empty name and an empty bank report only the name.
        if (name.isEmpty()) {
            MyToast.showTopToast(AddBankCardActivity.this, R.id.layout_content, "请填写持卡人姓名");
        } else if (bank.isEmpty()) {
            MyToast.showTopToast(AddBankCardActivity.this, R.id.layout_content, "请填写开户行");
        } else if (cardNo.isEmpty()) {
            MyToast.showTopToast(AddBankCardActivity.this, R.id.layout_content, "请填写银行卡账号");
        } else {
            // The progress dialog opens before the request; hideLoad is the view method that
            // dismisses it.
            showProgressDialog("正在提交...");
            mvpPresenter.modifyBankMessageJSONData(name, bank, cardNo);
        }
    }

    @Override
    public void getDataSuccessed() {
        // A new card leads to the success screen, opened with no extras, and this form closes
        // behind it; an edited card just closes the form.
        if (member == null) {
            ActivityUtil.startActivity(AddBankCardActivity.this, AddCardSucceedActivity.class, null);
            finish();
        } else {
            finish();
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
