/*
 * Lets the user send a cash voucher to a member identified by phone number, paid from the account
 * balance. onCreate builds the views and asks the presenter for the wallet balance, and
 * getWalletBalanceSucceed fills in the balance, the remark, the voucher type grid and the amount
 * field. Picking a type in the grid goes through getSelectAdapterData, and submit checks the input
 * before asking the presenter to transfer. Once the transfer succeeds, getDataSuccessed clears the
 * phone and reloads the balance. The contacts button requests the contacts permission with code
 * 113, opens the contact picker when it is granted, and onActivityResult writes the picked number
 * into the phone field.
 */
package com.fenberen.ui.activity.ally;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.fenberen.entity.wallet.WalletBalanceTypeInfo;
import com.fenberen.presenter.ally.DiscoveryMoneyForMembersPresenter;
import com.fenberen.ui.adapter.ally.TypeSelectListAdapter2;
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

/**
 * 盟友计划 给会员发现金券
 */

public class DiscoveryMoneyForMembersActivity extends BaseLoadMvpActivity<DiscoveryMoneyForMembersPresenter>
        implements AllyInviteView, PermissionListener, View.OnClickListener {
    private RecyclerView recycleView_type;
    private EditText et_cashForMembers_phone;
    private EditText et_cashForMembers_price;
    private TextView tv_cashForMembers_balance;
    private TextView tv_cashForMembers_contact;
    private TextView tv_cashForMembers_ok;
    private TextView tv_cashForMembers_tips;
    private WalletBalanceBean balanceBean;
    /**
     * Created again by setRecycle on every balance load, so any selection in the old adapter is
     * dropped.
     */
    TypeSelectListAdapter2 typeSelectListAdapter2;
    private List<WalletBalanceTypeInfo> typeList;
    private double balance;//总余额
    private long payAmount;//单价
    private int voucherType;//金券类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_for_members);
        initUI();
        mvpPresenter.walletbalanceForMainJSON(1);
    }

    @Override
    protected DiscoveryMoneyForMembersPresenter createPresenter() {
        return new DiscoveryMoneyForMembersPresenter(this, this);
    }


    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("给会员发现金券", true);
        // tv_delete is the toolbar's right-hand text; here it opens the voucher history screen
        // instead of deleting anything.
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setText("查看记录");
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(DiscoveryMoneyForMembersActivity.this, CashForMembersReportActivity.class, null);
            }
        });

        initStateLayout();
        recycleView_type = findViewById(R.id.recycleView_type);
        et_cashForMembers_phone = findViewById(R.id.et_cashForMembers_phone);
        et_cashForMembers_price = findViewById(R.id.et_cashForMembers_price);
        tv_cashForMembers_balance = findViewById(R.id.tv_cashForMembers_balance);
        tv_cashForMembers_contact = findViewById(R.id.tv_cashForMembers_contact);
        tv_cashForMembers_ok = findViewById(R.id.tv_cashForMembers_ok);
        tv_cashForMembers_tips = findViewById(R.id.tv_cashForMembers_tips);
        tv_cashForMembers_ok.setText("发现金券");

        tv_cashForMembers_contact.setOnClickListener(this);
        tv_cashForMembers_ok.setOnClickListener(this);

        et_cashForMembers_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Formats the phone as 3-4-4 digit groups, e.g. "13812345678" shows as "138 1234
            // 5678". Calling setText runs this watcher again, but the second pass builds the same
            // string, so the equals check ends the recursion.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //此处是改变字符的长度，并重新赋值给editText

                if (s == null || s.length() == 0)
                    return;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // Index 3 and index 8 are the separator slots, so a space there is kept; a
                    // space anywhere else is dropped.
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        // When the builder reaches length 4 or 9 with a digit as its last char, a
                        // space goes in before that digit. Typing the fourth digit turns "1381"
                        // into "138 1".
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                if (!sb.toString().equals(s.toString())) {
                    // Puts the cursor after the edited char and steps over an inserted separator.
                    // Typing at start=3 into "138" gives "138 1" with a space at 3 and before=0,
                    // so index becomes 5, the end of the text. A deletion instead moves it back
                    // before the space.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else if (before == 1) {
                        index--;
                    }
                    et_cashForMembers_phone.setText(sb.toString());
                    // Math.min keeps the selection inside the new text when the reformatted string
                    // is shorter than the computed index.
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
        // Ignores a fast repeat tap, so one double tap can't send two transfer requests or two
        // permission prompts.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_cashForMembers_contact:
                requestContactPermission();//获取通讯权限
                break;
            case R.id.tv_cashForMembers_ok:
                submit();
                break;
        }
    }

    private void submit() {
        String mobilePhone = et_cashForMembers_phone.getText().toString();
        // Removes the separators the watcher added, so a full number is counted as 11 digits.
        mobilePhone = mobilePhone.replace(" ", "");

        String payAmountPay = et_cashForMembers_price.getText().toString();
        payAmountPay = payAmountPay.replace(" ", "");

        long payAmountPayLong = 0;
        if (!payAmountPay.isEmpty()) {
            payAmountPayLong = Long.valueOf(payAmountPay);
        }

        // The checks run in order: phone empty, phone not 11 digits, amount empty or 0, amount
        // over balance. Only the first failure is shown, and the request is sent only when all pass.
        if (mobilePhone.isEmpty()) {
            MyToast.showCustomCenterToast(this, "请输入手机号码！");
            // The keyboard opens on the phone field two seconds later, after the toast has shown.
            setEditTextSoft();
        } else if (mobilePhone.length() != 11) {
            MyToast.showCustomCenterToast(this, "请输入完整的手机号！");
            setEditTextSoft();
        } else if (payAmountPayLong < 1) {
            MyToast.showCustomCenterToast(this, "请填写发放金额！");
        } else if (payAmountPayLong > balance) {
            MyToast.showCustomCenterToast(this, "盟友账户余额不够！");
        } else {
            showProgressDialog("请稍等...");
            mvpPresenter.transferToExperienceMemberForMainJSON(payAmountPayLong, voucherType, mobilePhone);
        }
    }

    /**
     * 申请联系人权限
     */
    private void requestContactPermission() {
        // Request code 113 is also used for the settings dialog in onFailed, so onActivityResult
        // can tell a return from settings and ask again.
        AndPermission.with(this)
                .requestCode(113)
                .permission(Manifest.permission.READ_CONTACTS)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }


    /**
     * Rationale支持，显示权限说明对话框。
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AndPermission.rationaleDialog(DiscoveryMoneyForMembersActivity.this, rationale).show();
        }
    };

    /**
     * Keeps the last number read from a picked contact. If a later pick's cursor has no rows, this
     * old value is written into the field again.
     */
    private String phone = "";

    private void setEditTextSoft() {
        // Posted through the app-wide handler with a 2000 ms delay, rather than shown right away.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager manager = ((InputMethodManager) et_cashForMembers_phone.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE));
                manager.showSoftInput(et_cashForMembers_phone, 0);
            }
        }, 2000);
    }

    @Override
    public void getDataSuccessed() {
        // Clearing the phone lets the next recipient be entered. Reloading the balance means the
        // next over-balance check uses the reduced amount.
        et_cashForMembers_phone.setText("");
        mvpPresenter.walletbalanceForMainJSON(1);
    }

    @Override
    public void getWalletBalanceSucceed(WalletBalanceBean wallet) {
        this.balanceBean = wallet;
        // The formatted string is only for display; the numeric getBalance value is what submit
        // compares against.
        tv_cashForMembers_balance.setText(wallet.getBalanceString() + " 元");
        balance = wallet.getBalance();

        if (wallet.getRemark() == null || wallet.getRemark().isEmpty()) {
            tv_cashForMembers_tips.setVisibility(View.GONE);
        } else {
            tv_cashForMembers_tips.setVisibility(View.VISIBLE);
            tv_cashForMembers_tips.setText("备注：" + wallet.getRemark());
        }

        // With an empty type list, typeList, voucherType and the amount field keep their earlier
        // values.
        if (wallet.getVrs().size() > 0) {
            typeList = wallet.getVrs();
            voucherType = typeList.get(0).getVoucherType();
            payAmount = typeList.get(0).getPayAmount();//默认属性
            setRecycle();

            // A pay amount of 0 means the amount is free: it starts at 100 and can be edited. Any
            // other value fixes the amount and locks the field.
            if (payAmount == 0) {
                et_cashForMembers_price.setText("100");
                et_cashForMembers_price.setEnabled(true);
            } else {
                et_cashForMembers_price.setText("" + payAmount);
                et_cashForMembers_price.setEnabled(false);
            }
        }
    }

    private void setRecycle() {
        // Two-column grid of voucher types; the first type is already applied as the default
        // before the adapter is built.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recycleView_type.setLayoutManager(manager);
        typeSelectListAdapter2 = new TypeSelectListAdapter2(this, typeList);

        recycleView_type.setAdapter(typeSelectListAdapter2);
    }

    /**
     * Applies a chosen type with the same rule as the default in getWalletBalanceSucceed: 0 means
     * an editable amount that starts at 100, anything else a fixed and locked amount.
     */
    public void getSelectAdapterData(WalletBalanceTypeInfo wallet) {
        payAmount = wallet.getPayAmount();
        voucherType = wallet.getVoucherType();
        if (payAmount == 0) {
            et_cashForMembers_price.setText("100");
            et_cashForMembers_price.setEnabled(true);
        } else {
            et_cashForMembers_price.setText("" + payAmount);
            et_cashForMembers_price.setEnabled(false);
        }
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    /**
     * Left empty, so a content-area loading state shows nothing here; showLoad's progress dialog
     * covers requests instead.
     */
    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutError(int errorCode) {
        // Error codes are handled by the base activity's common failure handling.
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

    /**
     * 许可成功回调
     *
     * @param requestCode 请求码
     */

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        switch (requestCode) {
            case 113: {
                // Runs only for the contacts request; the picked contact comes back through
                // onActivityResult.
                IntentUtils.redirectContact(this);
                break;
            }
        }
    }

    /**
     * 许可失败回调
     *
     * @param requestCode       请求码
     * @param deniedPermissions 失败的权限名称
     */
    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        switch (requestCode) {
            case 113: {
                MyToast.showCustomCenterToast(this, "获取通讯录权限失败");
                // A plain denial shows only the toast. A permanent denial also offers the system
                // settings dialog, which returns with code 113.
                if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                    AndPermission.defaultSettingDialog(this, 113).show();
                }
                break;
            }
        }
    }

    /*************************回调获取手机联系号码********************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 113) {
            // Coming back from the settings screen checks the permission again, which leads to
            // onSucceed or onFailed once more.
            requestContactPermission();//重新请求权限
        } else if (requestCode == 114) {
            // A cancelled pick leaves the phone field unchanged.
            if (resultCode == RESULT_OK) {
                //获得手机通讯录信息
                Uri contactData = data.getData();
                Cursor cursor = managedQuery(contactData, null, null, null, null);
                if (cursor.moveToFirst()) {
                    phone = AppUtil.getContactPhone(this, cursor);
                }

                if (phone != null) {
                    // Spaces and dashes are removed before setText, and the watcher then regroups
                    // the digits into the 3-4-4 layout.
                    String phoneString = phone.replace(" ", "");
                    if (phoneString.contains("-")) {
                        String phoneString2 = phoneString.replace("-", "");
                        et_cashForMembers_phone.setText(phoneString2);
                    } else {
                        et_cashForMembers_phone.setText(phoneString);
                    }
                }
            }
        }
    }
}
