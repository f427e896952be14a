/*
 * Lets the user send a voucher package, chosen from a two-column grid, to a member identified by
 * phone number. onCreate asks the presenter for the balance with isFirst true. That first response
 * fills the grid and preselects the first package. Later responses and getSelectAdapterData only
 * refresh the balance and tips, with isFirst false. The phone field uses the same 3-4-4 formatter
 * and contact-picker flow (request codes 113 and 114) as the cash screen, and getDataSuccessed
 * clears the phone and fetches the balance again.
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
import com.fenberen.presenter.ally.DiscoveryMoneyBagForMembersPresenter;
import com.fenberen.ui.adapter.ally.TypeSelectListAdapter3;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.AllyInviteView2;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class DiscoveryMoneyBagForMembersActivity extends BaseLoadMvpActivity<DiscoveryMoneyBagForMembersPresenter> implements AllyInviteView2, PermissionListener, View.OnClickListener {

    private EditText et_cashBagForMembers_phone;
    private TextView tv_cashBagForMembers_balance, tv_cashBagForMembers_contact, tv_cashBagForMembers_ok,
            tv_cashBagForMembers_tips;

    /**
     * Stored on each balance response and never read back in this class.
     */
    private WalletBalanceBean balanceBean;

    private RecyclerView recycleView_type;
    TypeSelectListAdapter3 typeSelectListAdapter3;
    /**
     * Types taken from the first response's getVps(); they are also the list the grid adapter
     * shows.
     */
    private List<WalletBalanceTypeInfo> typeList;
    /**
     * Package sent by submit(); set to the first type on the first response and replaced by each
     * type choice. It stays 0 if no types arrived.
     */
    private long voucherPackageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_bag_for_members);
        initUI();
        // true marks this as the first load, the only one allowed to build the grid.
        mvpPresenter.walletbalanceForMainJSON(true, 10);
    }

    @Override
    protected DiscoveryMoneyBagForMembersPresenter createPresenter() {
        return new DiscoveryMoneyBagForMembersPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("给会员发现金券包", true);
        // tv_delete is the base toolbar view, repurposed as the link to the package record screen.
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setText("查看记录");
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(DiscoveryMoneyBagForMembersActivity.this, CashBagForMembersReportActivity.class, null);
            }
        });

        initStateLayout();

        recycleView_type = (RecyclerView) findViewById(R.id.recycleView_type);
        et_cashBagForMembers_phone = (EditText) findViewById(R.id.et_cashBagForMembers_phone);
        tv_cashBagForMembers_balance = (TextView) findViewById(R.id.tv_cashBagForMembers_balance);
        tv_cashBagForMembers_contact = (TextView) findViewById(R.id.tv_cashBagForMembers_contact);
        tv_cashBagForMembers_ok = (TextView) findViewById(R.id.tv_cashBagForMembers_ok);
        tv_cashBagForMembers_tips = (TextView) findViewById(R.id.tv_cashBagForMembers_tips);

        tv_cashBagForMembers_contact.setOnClickListener(this);
        tv_cashBagForMembers_ok.setOnClickListener(this);

        // Formats the phone as 3-4-4 with spaces at indexes 3 and 8; e.g. typing "1381" becomes
        // "138 1".
        et_cashBagForMembers_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) {
                    return;
                }

                // Non-space chars are kept, plus anything at index 3 or 8, and a space is inserted
                // before the char that brings the length to 4 or 9.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // Stops the recursion from setText: the formatted text rebuilds to itself on the
                // next pass, so no second update happens.
                if (!sb.toString().equals(s.toString())) {
                    // Cursor lands after the edit, skipping over a space forward on insert or back
                    // on delete; typing the 4th digit gives index 5 in "138 1".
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

                    et_cashBagForMembers_phone.setText(sb.toString());
                    et_cashBagForMembers_phone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Too-fast repeat taps are ignored, so a double tap cannot send the package twice.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cashBagForMembers_ok:
                submit();
                break;
            case R.id.tv_cashBagForMembers_contact:
                requestContactPermission();
                break;
        }
    }

    private void submit() {
        // Spaces are removed, so the formatted 13 chars count as 11 digits; unlike the cash screen
        // there is no amount or balance check.
        String phone = et_cashBagForMembers_phone.getText().toString().replace(" ", "");
        if (phone.isEmpty()) {
            MyToast.showCustomCenterToast(this, "请输入手机号码！");
            setEditTextSoft();
        } else if (phone.length() != 11) {
            MyToast.showCustomCenterToast(this, "请输入完整的手机号！");
            setEditTextSoft();
        } else {

            showProgressDialog("请稍等...");
            // Sends whichever package id is current; nothing here checks that the types have
            // loaded.
            mvpPresenter.transferToExperienceMemberForVoucherPackageJSON(voucherPackageId, phone);
        }
    }

    /**
     * Code 113 is shared by the permission request and the settings dialog, so a return from
     * settings asks again.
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
            AndPermission.rationaleDialog(DiscoveryMoneyBagForMembersActivity.this, rationale).show();
        }
    };

    /**
     * Shows the keyboard on the phone field 2 seconds after a phone check fails.
     */
    private void setEditTextSoft() {
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et_cashBagForMembers_phone.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_cashBagForMembers_phone, 0);
            }
        }, 2000);
    }

    @Override
    public void getDataSuccessed() {
        et_cashBagForMembers_phone.setText("");
        // isFirst false refreshes the balance without rebuilding the grid or resetting the chosen
        // package.
        mvpPresenter.walletbalanceForMainJSON(false, 10);
    }

    @Override
    public void getWalletBalanceSucceed(boolean isFirst, WalletBalanceBean data) {
        balanceBean = data;
        tv_cashBagForMembers_balance.setText(data.getBalanceString() + " 元");
        if (data.getRemark() != null && !data.getRemark().isEmpty()) {
            tv_cashBagForMembers_tips.setVisibility(View.VISIBLE);
            tv_cashBagForMembers_tips.setText("备注：" + data.getRemark());
        } else {
            tv_cashBagForMembers_tips.setVisibility(View.GONE);
        }
        // Only the first response with at least one type builds the grid, so later refreshes keep
        // the user's current choice.
        if (isFirst && data.getVps().size() > 0) {
            typeList = data.getVps();
            voucherPackageId = typeList.get(0).getVoucherPackageId();
            setRecycle();
        }
    }

    private void setRecycle() {
        // Two columns; auto-measure lets the grid size itself to its rows inside the layout.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        recycleView_type.setLayoutManager(gridLayoutManager);
        typeSelectListAdapter3 = new TypeSelectListAdapter3(this, typeList);
        recycleView_type.setAdapter(typeSelectListAdapter3);
    }

    /**
     * Public so a type choice can be reported from outside; it stores the package id and refreshes
     * only the balance and tips.
     */
    public void getSelectAdapterData(WalletBalanceTypeInfo info) {
        voucherPackageId = info.getVoucherPackageId();
        mvpPresenter.walletbalanceForMainJSON(false, 10);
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
        // A grant for code 113 opens the contact picker.
        if (requestCode == 113) {
            IntentUtils.redirectContact(this);
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (requestCode == 113) {
            MyToast.showCustomCenterToast(this, "获取通讯录权限失败");
            // After a permanent denial, the settings dialog is opened under code 113.
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                // 用AndPermission默认的提示语。
                AndPermission.defaultSettingDialog(this, 113).show();
            }
        }
    }

    /**
     * Last picked number; if the cursor has no first row, the previous value is written again.
     */
    private String phone = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 113 here is the return from the settings screen, so permission is requested again.
        if (requestCode == 113) {
            requestContactPermission();
        } else if (requestCode == 114) {
            if (resultCode == RESULT_OK) {
                Uri contactData = data.getData();

                // managedQuery ties the cursor to the activity; only its first row is read.
                Cursor cursor = managedQuery(contactData, null, null, null, null);
                if (cursor.moveToFirst()) {
                    phone = AppUtil.getContactPhone(DiscoveryMoneyBagForMembersActivity.this, cursor);
                }

                // Spaces and dashes are stripped before setText, and the watcher regroups the
                // digits, e.g. "138-1234-5678" is shown as "138 1234 5678".
                if (phone != null) {
                    phone = phone.replace(" ", "");
                    if (phone.contains("-")) {
                        String topNum = phone.replace("-", "");
                        et_cashBagForMembers_phone.setText(topNum);
                    } else {
                        et_cashBagForMembers_phone.setText(phone);
                    }
                }


            }
        }
    }
}
