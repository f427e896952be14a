/*
 * Lets a user send friends-and-family red packets to a member chosen by phone number, paid from a
 * wallet balance loaded through the presenter. onCreate builds the views, asks for the balance and
 * fills a list of preset amounts. The balance response stores the spendable balance and selects
 * the first voucher type, which decides whether the amount and count are fixed or typed in. The
 * phone can be typed, with live 3-4-4 grouping, or taken from a contact once the contacts
 * permission is granted. submit validates the inputs against the stored balance and sends them; on
 * success the form is reset and the balance reloaded.
 */
package com.fenberen.ui.activity.ally;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.wallet.WalletBalanceBean;
import com.fenberen.entity.wallet.WalletBalanceTypeInfo;
import com.fenberen.presenter.ally.GiveRedToMembersPresenter;
import com.fenberen.ui.adapter.ally.AllyAmountSelectListAdapter;
import com.fenberen.ui.adapter.ally.TypeSelectListAdapter4;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.AllyInviteView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 给会员发送亲友红包
 */

public class GiveRedToMembersActivity extends BaseLoadMvpActivity<GiveRedToMembersPresenter> implements AllyInviteView, PermissionListener, View.OnClickListener {
    private EditText et_redToMembers_phone;
    private EditText et_redToMembers_price;
    private EditText et_redToMembers_num;
    private TextView tv_redToMembers_balance;
    private TextView tv_redToMembers_contact;
    private TextView tv_redToMembers_ok;
    private TextView tv_redToMembers_tips;
    private RecyclerView rv_redToMembers;
    private AllyAmountSelectListAdapter listAdapter;
    /**
     * Preset amounts shown in the horizontal list; filled in onCreate before setRecycle hands this
     * list to the adapter.
     */
    private List<String> moneyList = new ArrayList<>();

    private RecyclerView recycleView_type;
    private List<WalletBalanceTypeInfo> typeList;
    private LinearLayout ll_redToMembers_type;
    private TextView tv_redToMembers_title, tv_redToMembers_line1;
    /**
     * Values of the selected voucher type, taken from the first entry of the balance response and
     * replaced when a type is picked. payAmount 0 means the user types the amount and num 0 means
     * the user types the count; voucherType goes with every send request and stays 0 if no type
     * was ever set.
     */
    private int voucherType;
    private long payAmount;
    private int num;
    private WalletBalanceBean balanceBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_to_members);

        initUI();
        // Until getWalletBalanceSucceed runs, balance stays 0, so submit rejects every amount.
        mvpPresenter.walletbalanceForMainJSON(2);

        //预设金额
        moneyList.add("50");
        moneyList.add("100");
        moneyList.add("150");

        //设置列表样式
        setRecycle();
    }

    @Override
    protected GiveRedToMembersPresenter createPresenter() {
        return new GiveRedToMembersPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();

        initToolBar("给会员发亲友红包", true);
        // tv_delete is inherited from the base activity and reused here as a link to the
        // send-records screen.
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setText("查看记录");
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.startActivity(GiveRedToMembersActivity.this, RedToMembersReportActivity.class, null);
            }
        });
        initStateLayout();

        et_redToMembers_phone = (EditText) findViewById(R.id.et_redToMembers_phone);
        et_redToMembers_price = (EditText) findViewById(R.id.et_redToMembers_price);
        et_redToMembers_num = (EditText) findViewById(R.id.et_redToMembers_num);
        tv_redToMembers_balance = (TextView) findViewById(R.id.tv_redToMembers_balance);
        tv_redToMembers_contact = (TextView) findViewById(R.id.tv_redToMembers_contact);
        tv_redToMembers_ok = (TextView) findViewById(R.id.tv_redToMembers_ok);
        tv_redToMembers_tips = (TextView) findViewById(R.id.tv_redToMembers_tips);
        rv_redToMembers = (RecyclerView) findViewById(R.id.rv_redToMembers);
        ll_redToMembers_type = (LinearLayout) findViewById(R.id.ll_redToMembers_type);
        tv_redToMembers_title = (TextView) findViewById(R.id.tv_redToMembers_title);
        tv_redToMembers_line1 = (TextView) findViewById(R.id.tv_redToMembers_line1);
        recycleView_type = (RecyclerView) findViewById(R.id.recycleView_type);

        tv_redToMembers_contact.setOnClickListener(this);
        tv_redToMembers_ok.setOnClickListener(this);

        et_redToMembers_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Regroups the number as 3-4-4 digits with spaces, so typing 13812345678 gives
                // "138 1234 5678". Spaces are dropped except at original positions 3 and 8, and a
                // space is inserted when the builder reaches its 4th or 9th character.
                if (s == null || s.length() == 0) return;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        // The space goes in front of the character just added: "1381" becomes "138
                        // 1", and "138 12345" becomes "138 1234 5".
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // The equality check ends the recursion: setText below fires this watcher again,
                // and the second pass yields the same string and changes nothing.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor goes one past the edit start. If a space now sits at that start,
                    // typing (before 0) skips over it and deleting steps back before it; otherwise
                    // a one-character delete moves it back one. Math.min keeps it within the new
                    // text.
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

                    et_redToMembers_phone.setText(sb.toString());
                    et_redToMembers_phone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setRecycle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setInitialPrefetchItemCount(4);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_redToMembers.setLayoutManager(linearLayoutManager);

        listAdapter = new AllyAmountSelectListAdapter(this, moneyList);
        rv_redToMembers.setAdapter(listAdapter);
    }

    /**
     * Puts the chosen preset amount into the amount field; it is parsed only when submit runs.
     */
    public void getSelectAdapterData(String price) {
        et_redToMembers_price.setText(price);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped, so submit and the permission request do not run twice.
        if (DoubleClickUtil.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.tv_redToMembers_contact:
                requestContactPermission();
                break;
            case R.id.tv_redToMembers_ok:
                submit();
                break;
        }
    }

    private void submit() {
        // Spaces from the phone formatter are stripped, so a grouped 11-digit number passes the
        // length check. The local num shadows the num field: the count sent is whatever the count
        // field shows.
        String phone = et_redToMembers_phone.getText().toString().replace(" ", "");
        String price = et_redToMembers_price.getText().toString().replace(" ", "");
        String num = et_redToMembers_num.getText().toString().replace(" ", "");

        long payPrice;
        int payNum;

        // An empty amount or count becomes 0, so it fails the "fill in" checks below.
        if (!price.isEmpty()) {
            payPrice = Long.valueOf(price);
        } else payPrice = 0;

        if (!num.isEmpty()) {
            payNum = Integer.valueOf(num);
        } else payNum = 0;

        // Checks run in order: phone present, phone 11 digits, count at least 1, amount at least
        // 1, amount not above balance. Only the two phone failures reopen the keyboard, after a
        // delay.
        if (phone.isEmpty()) {
            MyToast.showCustomCenterToast(this, "请输入手机号码！");
            setEditTextSoft();
            return;
        }

        if (phone.length() != 11) {
            MyToast.showCustomCenterToast(this, "请输入完整的手机号！");
            setEditTextSoft();
            return;
        }

        if (payNum < 1) {
            MyToast.showCustomCenterToast(this, "请填写红包个数！");
            return;
        }

        if (payPrice < 1) {
            MyToast.showCustomCenterToast(this, "请填写红包金额！");
            return;
        }

        // Example: with a balance of 100, an amount of 150 is refused and 100 is accepted.
        if (payPrice > balance) {
            MyToast.showCustomCenterToast(this, "盟友账户余额不够！");
            return;
        }

        showProgressDialog("请稍等...");
        mvpPresenter.transferToExperienceMemberForFriendsJSON(payPrice, payNum, voucherType, phone);
    }

    /**
     * Last number read from a picked contact; it is overwritten only when the returned cursor has
     * a first row.
     */
    private String phone = "";
    //设置提示权限信息
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            AndPermission.rationaleDialog(GiveRedToMembersActivity.this, rationale).show();
        }
    };

    //获取权限
    private void requestContactPermission() {
        // Request code 113 links this request to onSucceed, onFailed, the settings dialog and
        // onActivityResult; changing it means changing every one of those checks.
        AndPermission.with(this)
                .requestCode(113)
                .permission(Manifest.permission.READ_CONTACTS)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        // On grant, IntentUtils opens the contacts screen; onActivityResult handles code 114 with
        // RESULT_OK as the picked contact.
        if (requestCode == 113)
            //跳转到通讯录
            IntentUtils.redirectContact(this);
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (requestCode == 113) {
            MyToast.showCustomCenterToast(this, "获取通讯录权限失败");

            // 用户勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(this, 113).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 113 is the return from the settings dialog opened in onFailed, so the permission is
        // requested again; if it is now granted, onSucceed opens the contacts.
        if (requestCode == 113) {
            requestContactPermission();

        } else if (requestCode == 114 && resultCode == RESULT_OK) {
            // The returned URI is queried, and AppUtil reads the number from the cursor's first
            // row.
            Cursor cursor = managedQuery(data.getData(), null, null, null, null);
            //判断是否取到了联系人
            if (cursor.moveToFirst()) {
                phone = AppUtil.getContactPhone(this, cursor);
            }
            if (phone != null) {
                // Spaces and hyphens are stripped before setText; the phone TextWatcher then
                // regroups the digits as 3-4-4.
                String phoneNum = phone.replace(" ", "");
                if (phoneNum.contains("-")) {
                    phoneNum = phoneNum.replace("-", "");
                    et_redToMembers_phone.setText(phoneNum);
                } else {
                    et_redToMembers_phone.setText(phoneNum);
                }
            }
        }
    }

    /**
     * Spendable balance that submit compares against the amount; parsed with Long.valueOf from the
     * balance string, which therefore has to hold a whole number.
     */
    private long balance;

    @Override
    public void getWalletBalanceSucceed(WalletBalanceBean walletBalanceBean) {
        this.balanceBean = walletBalanceBean;
        tv_redToMembers_balance.setText(walletBalanceBean.getBalanceString() + " 元");
        balance = Long.valueOf(walletBalanceBean.getBalanceString());
        if (walletBalanceBean.getRemark() == null || walletBalanceBean.getRemark().isEmpty())
            tv_redToMembers_tips.setVisibility(View.GONE);
        else {
            tv_redToMembers_tips.setVisibility(View.VISIBLE);
            tv_redToMembers_tips.setText("备注：" + walletBalanceBean.getRemark());
        }

        // With at least one voucher type, the first is selected by default. payAmount 0 shows the
        // type section and leaves the amount editable, while any other value fills and locks the
        // amount. num 0 puts an editable 1 in the count, while any other value fills and locks it.
        // With no types, the earlier type values and form state are left as they were.
        if (walletBalanceBean.getVrs().size() > 0) {
            typeList = walletBalanceBean.getVrs();
            voucherType = typeList.get(0).getVoucherType();
            payAmount = typeList.get(0).getPayAmount();
            num = typeList.get(0).getNum();
            setTypeRecycle();

            if (payAmount == 0) {
                tv_redToMembers_line1.setVisibility(View.VISIBLE);
                ll_redToMembers_type.setVisibility(View.VISIBLE);
                tv_redToMembers_title.setVisibility(View.INVISIBLE);
                et_redToMembers_price.setEnabled(true);
            } else {
                ll_redToMembers_type.setVisibility(View.GONE);
                tv_redToMembers_line1.setVisibility(View.GONE);
                tv_redToMembers_title.setVisibility(View.VISIBLE);
                et_redToMembers_price.setText("" + payAmount);
                et_redToMembers_price.setEnabled(false);
            }

            if (num == 0) {
                et_redToMembers_num.setText("1");
                et_redToMembers_num.setEnabled(true);
            } else {
                et_redToMembers_num.setText("" + num);
                et_redToMembers_num.setEnabled(false);
            }
        }
    }

    private void setTypeRecycle() {
        // Two-column grid of voucher types; a new adapter is built on every balance response, so
        // the reload after a send replaces the list.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recycleView_type.setLayoutManager(linearLayoutManager);

        typeSelectListAdapter4 = new TypeSelectListAdapter4(this, typeList);
        recycleView_type.setAdapter(typeSelectListAdapter4);
    }

    TypeSelectListAdapter4 typeSelectListAdapter4;

    /**
     * Applies a picked voucher type by the same rules as the default branch in
     * getWalletBalanceSucceed, so the two blocks must stay in step. Example: a type with payAmount
     * 200 and num 2 locks the fields at 200 and 2, and submit sends those values.
     */
    public void getSelectAdapterData(WalletBalanceTypeInfo info) {
        payAmount = info.getPayAmount();
        voucherType = info.getVoucherType();
        num = info.getNum();

        if (payAmount == 0) {
            tv_redToMembers_line1.setVisibility(View.VISIBLE);
            ll_redToMembers_type.setVisibility(View.VISIBLE);
            tv_redToMembers_title.setVisibility(View.INVISIBLE);
            et_redToMembers_price.setEnabled(true);
        } else {
            ll_redToMembers_type.setVisibility(View.GONE);
            tv_redToMembers_line1.setVisibility(View.GONE);
            tv_redToMembers_title.setVisibility(View.VISIBLE);
            et_redToMembers_price.setText("" + payAmount);
            et_redToMembers_price.setEnabled(false);
        }

        if (num == 0) {
            et_redToMembers_num.setText("1");
            et_redToMembers_num.setEnabled(true);
        } else {
            et_redToMembers_num.setText("" + num);
            et_redToMembers_num.setEnabled(false);
        }
    }

    private void setEditTextSoft() {
        // Waits 2000 ms on the app's shared handler before showing the keyboard on the phone
        // field.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_redToMembers_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_redToMembers_phone, 0);
            }
        }, 2000);
    }

    @Override
    public void getDataSuccessed() {//发送红包成功
        // After a send, clears the phone, resets the preset list through updateAdapter and reloads
        // the balance, which also reselects the first voucher type when types are returned.
        et_redToMembers_phone.setText("");
        listAdapter.updateAdapter();
        mvpPresenter.walletbalanceForMainJSON(2);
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

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
