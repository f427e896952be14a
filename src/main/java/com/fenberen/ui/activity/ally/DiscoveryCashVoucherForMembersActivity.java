/*
 * Lets the user send a cash amount from the wallet balance to a member identified by phone number.
 * onCreate builds the views and asks the presenter for the balance. getWalletBalanceSucceed fills
 * the balance, the tips and the amount field, and sets the balance that submit() checks against.
 * The phone field formats its digits as 3-4-4 while the user types, or fills from a contact chosen
 * through a permission flow that uses request codes 113 and 114. After getDataSuccessed, the form
 * is reset and the balance is fetched again.
 */
package com.fenberen.ui.activity.ally;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.wallet.WalletBalanceBean;
import com.fenberen.presenter.ally.DiscoveryCahsVoucherForMembersPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.AllyInviteView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class DiscoveryCashVoucherForMembersActivity extends BaseLoadMvpActivity<DiscoveryCahsVoucherForMembersPresenter> implements AllyInviteView, PermissionListener, View.OnClickListener {

    private EditText et_cashForMembers_phone, et_cashForMembers_price;
    private TextView tv_cashForMembers_balance, tv_cashForMembers_contact, tv_cashForMembers_ok, tv_cashForMembers_tips;
    /**
     * Last balance response; getDataSuccessed reads it to prefill the amount, so a balance
     * response must arrive before that callback.
     */
    private WalletBalanceBean balanceBean;
    /**
     * Whole-unit balance from getBalanceString(); it keeps its default 0 until the first response,
     * so until then every amount of 1 or more fails the balance check in submit().
     */
    private long balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_for_members);
        initUI();
        // Runs after initUI() because getWalletBalanceSucceed writes into the views found there.
        mvpPresenter.walletbalanceForMainJSON(3);
    }

    @Override
    protected DiscoveryCahsVoucherForMembersPresenter createPresenter() {
        return new DiscoveryCahsVoucherForMembersPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("给会员发现金", true);
        // tv_delete comes from the base toolbar and is reused here as the link to the record
        // screen.
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setText("查看记录");
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(DiscoveryCashVoucherForMembersActivity.this, CashVoucherForMembersReportActivity.class, null);
            }
        });

        initStateLayout();

        et_cashForMembers_phone = (EditText) findViewById(R.id.et_cashForMembers_phone);
        et_cashForMembers_price = (EditText) findViewById(R.id.et_cashForMembers_price);
        tv_cashForMembers_balance = (TextView) findViewById(R.id.tv_cashForMembers_balance);
        tv_cashForMembers_contact = (TextView) findViewById(R.id.tv_cashForMembers_contact);
        tv_cashForMembers_ok = (TextView) findViewById(R.id.tv_cashForMembers_ok);
        tv_cashForMembers_tips = (TextView) findViewById(R.id.tv_cashForMembers_tips);

        tv_cashForMembers_contact.setOnClickListener(this);
        tv_cashForMembers_ok.setOnClickListener(this);

        // Reformats the phone text on every change into groups of 3-4-4 with a space at positions
        // 3 and 8, and moves the cursor so typing continues naturally.
        et_cashForMembers_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) {
                    return;
                }

                // Keeps every non-space char, plus whatever sits at index 3 or 8, and inserts a
                // space when the builder reaches length 4 or 9; e.g. typing "1381" yields "138 1".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // setText re-enters this watcher, and this comparison ends that loop: on the
                // second pass "138 1" rebuilds to itself, so nothing is set again.
                if (!sb.toString().equals(s.toString())) {
                    // Cursor goes one past the edit; landing on a space skips forward on insert or
                    // back on delete. E.g. typing the 4th digit gives start 3, before 0, and sb[3]
                    // is a space, so index becomes 5, the end of "138 1".
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    et_cashForMembers_phone.setText(sb.toString());
                    // The clamp keeps the selection inside the new text when the computed index
                    // runs past its end.
                    et_cashForMembers_phone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that the helper reports as too close to the previous one are dropped, so one tap
        // cannot submit twice.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cashForMembers_contact:
                requestContactPermission();
                break;
            case R.id.tv_cashForMembers_ok:
                submit();
                break;
        }
    }

    private void submit() {
        // Spaces added by the watcher are removed, so "138 1234 5678" becomes 11 digits for the
        // length check.
        String phone = et_cashForMembers_phone.getText().toString().replace(" ", "");
        String price = et_cashForMembers_price.getText().toString().replace(" ", "");
        // An empty amount stays 0 and is then caught by the amount-below-1 check.
        long _price = 0l;
        if (!price.isEmpty()) {
            _price = Long.valueOf(price);
        }
        // Checks run in this order and stop at the first failure: phone present, 11 digits, amount
        // present and above 0, amount within balance. E.g. with a balance of 500, an amount of 600
        // is refused.
        if (phone.isEmpty()) {
            MyToast.showCustomCenterToast(this, "请输入手机号码！");
            setEditTextSoft();
        } else if (phone.length() != 11) {
            MyToast.showCustomCenterToast(this, "请输入完整的手机号！");
            setEditTextSoft();
        } else if (_price < 1) {
            MyToast.showCustomCenterToast(this, "请填写发放金额！");
        } else if (_price > balance) {
            MyToast.showCustomCenterToast(this, "盟友账户余额不够！");
        } else {

            showProgressDialog("请稍等...");
            // The dialog shown here is expected to be closed through hideLoad by the presenter.
            mvpPresenter.transferToExperienceMemberFoVoucherMainJSON(_price, phone);
        }
    }

    /**
     * Code 113 tags both this permission request and the settings screen opened on permanent
     * denial, so onActivityResult can ask again on return.
     */
    private void requestContactPermission() {
        AndPermission.with(this)
                .requestCode(113)
                .permission(Manifest.permission.READ_CONTACTS)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            AndPermission.rationaleDialog(DiscoveryCashVoucherForMembersActivity.this, rationale).show();
        }
    };

    /**
     * Opens the keyboard on the phone field 2 seconds after a validation failure.
     */
    private void setEditTextSoft() {
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et_cashForMembers_phone.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_cashForMembers_phone, 0);
            }
        }, 2000);
    }

    @Override
    public void getDataSuccessed() {
        // Clears the phone and prefills the amount from the stored response, defaulting to "100"
        // when its amount is not positive; the balance request that follows may overwrite and lock
        // the field again.
        et_cashForMembers_phone.setText("");
        if (balanceBean.getWalletActiveSuperManAmount() > 0) {
            et_cashForMembers_price.setText(balanceBean.getWalletActiveSuperManAmount() + "");
        } else {
            et_cashForMembers_price.setText("100");
        }
        mvpPresenter.walletbalanceForMainJSON(1);
    }

    @Override
    public void getWalletBalanceSucceed(WalletBalanceBean data) {
        balanceBean = data;
        tv_cashForMembers_balance.setText(data.getBalanceString() + " 元");
        // Long.valueOf needs a plain integer string here; the same string is shown with " 元"
        // appended.
        balance = Long.valueOf(data.getBalanceString());
        if (data.getRemark() != null && !data.getRemark().isEmpty()) {
            tv_cashForMembers_tips.setVisibility(View.VISIBLE);
            tv_cashForMembers_tips.setText("备注：" + data.getRemark());
        } else {
            tv_cashForMembers_tips.setVisibility(View.GONE);
        }
        // A positive amount from this getter is forced into the field and editing is disabled;
        // otherwise the user may type any amount.
        if (data.getWalletActiveNewSuperManAmount() > 0) {
            et_cashForMembers_price.setText(data.getWalletActiveNewSuperManAmount() + "");
            et_cashForMembers_price.setEnabled(false);
        } else {
            et_cashForMembers_price.setEnabled(true);
        }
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
    public void showLayoutError(int code) {
        commFailResult(code);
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
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        // Only a grant for code 113 opens the contact picker.
        if (requestCode == 113) {
            IntentUtils.redirectContact(this);
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (requestCode == 113) {
            MyToast.showCustomCenterToast(this, "获取通讯录权限失败");
            // When the user has checked "don't ask again", the settings dialog is opened under
            // code 113.
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                // 用AndPermission默认的提示语。
                AndPermission.defaultSettingDialog(this, 113).show();
            }
        }
    }

    /**
     * Holds the last picked number; if the cursor has no first row, the previous value is reused.
     */
    private String phone = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from settings with code 113 re-runs the permission request, which opens the
        // picker if access is now granted.
        if (requestCode == 113) {
            requestContactPermission();
        } else if (requestCode == 114) {
            if (resultCode == RESULT_OK) {
                Uri contactData = data.getData();

                // managedQuery leaves closing the cursor to the activity; the cursor is read only
                // for its first row.
                Cursor cursor = managedQuery(contactData, null, null, null, null);
                if (cursor.moveToFirst()) {
                    phone = AppUtil.getContactPhone(DiscoveryCashVoucherForMembersActivity.this, cursor);
                }

                // Spaces and dashes are removed before setText, and the watcher then regroups the
                // digits, e.g. "138-1234-5678" is shown as "138 1234 5678".
                if (phone != null) {
                    phone = phone.replace(" ", "");
                    if (phone.contains("-")) {
                        String topNum = phone.replace("-", "");
                        et_cashForMembers_phone.setText(topNum);
                    } else {
                        et_cashForMembers_phone.setText(phone);
                    }
                }


            }
        }
    }
}
