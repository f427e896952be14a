/*
 * Lets the user pick a recharge option and enter an 11-digit number, then creates an order and
 * opens the wallet payment screen. onCreate builds the UI and asks PhoneRechargePresenter for the
 * option list. getPhoneListSucceed preselects the first entry and fills a three-column grid, and
 * getSelectAdapterData can change the selection later. Both store voucherRechargeId, which submit
 * sends along with the space-stripped number. A contact-picker path, gated by a READ_CONTACTS
 * permission flow, can fill the number field.
 */
package com.fenberen.ui.activity.recharge;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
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
import com.fenberen.entity.recharge.VoucherRechargeInfo;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.presenter.recharge.PhoneRechargePresenter;
import com.fenberen.ui.adapter.recharge.PhoneTypeSelectListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.PhoneRechargeView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class PhoneRechargeActivity extends BaseLoadMvpActivity<PhoneRechargePresenter> implements PhoneRechargeView, PermissionListener, View.OnClickListener {
    private RecyclerView recycleView_type;
    private EditText et_recharge_phone;
    private TextView tv_recharge_jf;
    private TextView tv_recharge_total;
    private TextView tv_recharge_next;
    private TextView tv_recharge_back;
    PhoneTypeSelectListAdapter phoneTypeSelectListAdapter;
    /*****Data*****/
    List<VoucherRechargeInfo> typeList;
    /**
     * The option shown when the list first arrives. voucherRechargeId tracks the current pick and
     * stays 0 until a list with at least one entry comes back.
     */
    VoucherRechargeInfo voucherRechargeInfo;
    private long voucherRechargeId;
    /*************************************************申请读取联系人权限************************************************/
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            AndPermission.rationaleDialog(PhoneRechargeActivity.this, rationale).show();
        }
    };

    @Override
    protected PhoneRechargePresenter createPresenter() {
        return new PhoneRechargePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_phone);
        initUI();
        mvpPresenter.listPhoneBillsJSON();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("话费充值", true);
        initStateLayout();
        String telephone = AppUtil.getAccount().getTelephone();
        recycleView_type = (RecyclerView) findViewById(R.id.recycleView_type);
        et_recharge_phone = (EditText) findViewById(R.id.et_recharge_phone);
        tv_recharge_jf = (TextView) findViewById(R.id.tv_recharge_jf);
        tv_recharge_total = (TextView) findViewById(R.id.tv_recharge_total);
        tv_recharge_next = (TextView) findViewById(R.id.tv_recharge_next);
        tv_recharge_back = (TextView) findViewById(R.id.tv_recharge_back);
        // tv_delete and tv_right1 are inherited toolbar views, reused here as a link to
        // PhoneRechargeReportActivity and as a share button.
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setText("查看明细");
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(PhoneRechargeActivity.this, PhoneRechargeReportActivity.class, null);
            }
        });
        tv_right1.setVisibility(View.VISIBLE);
        tv_right1.setText("分享");
        tv_right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toPosterSharingActivity(PhoneRechargeActivity.this, 1);
            }
        });
        tv_recharge_next.setOnClickListener(this);
        tv_recharge_back.setOnClickListener(this);
        // This runs before the TextWatcher is attached, so the account number appears without
        // grouping spaces until the user edits it.
        et_recharge_phone.setText("" + telephone);
        // Format the number as "xxx xxxx xxxx" while typing
        et_recharge_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Rebuilds the text into groups of 3, 4 and 4 digits. Spaces are dropped except at
                // indexes 3 and 8, and when the builder reaches length 4 or 9 with a digit in the
                // last slot, a space goes in before that digit. Typing a fourth digit after "138"
                // gives "1381", which becomes "138 1".
                if (charSequence != null && charSequence.length() != 0) {
                    int curIdx = start + 1;

                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < charSequence.length(); i++) {
                        if (i == 3 || i == 8 || charSequence.charAt(i) != ' ') {
                            sb.append(charSequence.charAt(i));
                            if ((sb.length() == 4 || sb.length() == 9)
                                    && sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }

                    // setText below fires this watcher again, but the second pass rebuilds the
                    // same string, so this check ends the recursion.
                    if (!sb.toString().equals(charSequence.toString())) {

                        // Moves the cursor past inserted or removed spaces. When typing "1381",
                        // start is 3 and before is 0, so curIdx starts at 4; sb has a space at
                        // index 3, so it becomes 5, after "138 1". A deletion (before 1) landing
                        // on a digit steps back one, and Math.min keeps the index inside the new
                        // text.
                        if (start < sb.length() && sb.charAt(start) == ' ') {
                            if (before == 0) {
                                curIdx = curIdx + 1;
                            } else {
                                curIdx = curIdx - 1;
                            }
                        } else {
                            if (before == 1) {
                                curIdx = curIdx - 1;
                            }
                        }
                        et_recharge_phone.setText(sb.toString());
                        et_recharge_phone.setSelection(Math.min(curIdx, sb.length()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Taps that DoubleClickUtil.isFastDoubleClick reports as fast repeats are dropped before
        // the switch.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_recharge_next:
                submit();
                break;
            case R.id.tv_recharge_back:
                finish();
                break;
        }
    }

    private void submit() {
        // The formatter's spaces are removed first, so "138 1234 5678" is checked and sent as 11
        // digits. An empty field or any other length is rejected with a toast, and the keyboard is
        // reopened.
        String voucherCode = et_recharge_phone.getText().toString().replace(" ", "");
        if (voucherCode.isEmpty()) {
            MyToast.showCustomCenterToast(this, "请输入手机号码！");
            setEditTextSoft();
            return;
        }
        if (voucherCode.length() != 11) {
            MyToast.showCustomCenterToast(this, "请输入正确的手机号！");
            setEditTextSoft();
            return;
        }
        showProgressDialog("请稍等...");
        // The first argument 1000 is fixed and is the same value PhoneRechargeReportActivity
        // queries. voucherRechargeId is whichever option was set last.
        mvpPresenter.insertYakoolCoinOrder2Json(1000, voucherRechargeId, voucherCode);
    }

    /**
     * 申请读取通讯录权限
     */
    private void requestContactPermission() {
        // Request code 113 is also the code checked by onSucceed, onFailed and onActivityResult.
        AndPermission.with(this)
                .requestCode(113)
                .permission(Manifest.permission.READ_CONTACTS)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    private void setEditTextSoft() {
        // Opens the soft keyboard on the number field after 2000 ms, posted on HomeApp's shared
        // handler.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et_recharge_phone.getContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_recharge_phone, 0);
            }
        }, 2000);
    }


    @Override
    public void getPhoneListSucceed(List<VoucherRechargeInfo> mList) {
        // An empty list leaves the labels and grid untouched. Otherwise the first entry becomes
        // the default, and its activity and pay amounts are shown after "￥ " once passed through
        // AppUtil.subZeroAndDot.
        if (mList.size() > 0) {
            typeList = mList;
            voucherRechargeInfo = typeList.get(0);
            voucherRechargeId = voucherRechargeInfo.getVoucherRechargeId();
            tv_recharge_jf.setText("￥ " + AppUtil.subZeroAndDot("" + voucherRechargeInfo.getActivityAmount()));
            tv_recharge_total.setText("￥ " + AppUtil.subZeroAndDot("" + voucherRechargeInfo.getPayAmount()));
            setRecycle();
        }
    }

    @Override
    public void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean yakoolCoinOrderBean) {
        // Passes the created order to IntentUtils.toWalletPayWay with the fixed arguments 3, false
        // and false.
        IntentUtils.toWalletPayWay(PhoneRechargeActivity.this, 3, yakoolCoinOrderBean, false, false);
    }

    private void setRecycle() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        recycleView_type.setLayoutManager(mLayoutManager);
        phoneTypeSelectListAdapter = new PhoneTypeSelectListAdapter(this, typeList);
        recycleView_type.setAdapter(phoneTypeSelectListAdapter);
    }

    /**
     * Updates voucherRechargeId and both amount labels the same way as the default in
     * getPhoneListSucceed, without rebuilding the grid.
     */
    public void getSelectAdapterData(VoucherRechargeInfo rechargeInfo) {
        voucherRechargeId = rechargeInfo.getVoucherRechargeId();
        tv_recharge_jf.setText("￥ " + AppUtil.subZeroAndDot("" + rechargeInfo.getActivityAmount()));
        tv_recharge_total.setText("￥ " + AppUtil.subZeroAndDot("" + rechargeInfo.getPayAmount()));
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
    public void showLayoutError(int errorTag) {
        commFailResult(errorTag);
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
        // When request 113 is granted, the contact screen opens through
        // IntentUtils.redirectContact.
        if (requestCode == 113) {
            IntentUtils.redirectContact(this);
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (requestCode == 113) {
            MyToast.showCustomCenterToast(this, "获取通讯录权限失败");
            // After a denial the library marks as permanent, its settings dialog is shown with the
            // same code 113. Returning from it lands in onActivityResult, which asks for the
            // permission again.
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(this, 113).show();
            }
        }
    }

    /**
     * The last number read from a picked contact. It keeps its old value when the cursor has no
     * first row.
     */
    private String phone = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 113 means a return from the settings screen and re-runs the permission request.
        // Code 114 brings back a picked contact, read from the first row of a cursor on data's
        // URI.
        if (requestCode == 113) {
            requestContactPermission();
        } else if (requestCode == 114) {
            // Any other result leaves the field unchanged.
            if (resultCode == RESULT_OK) {
                Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                if (cursor.moveToFirst()) {
                    //联系人的电话号码
                    phone = AppUtil.getContactPhone(this, cursor);
                }
                if (phone != null) {
                    // Spaces and dashes are stripped before setText, and setText fires the
                    // formatter, so "138-1234 5678" ends up as "138 1234 5678".
                    String numberRight = phone.replace(" ", "");
                    if (numberRight.contains("-")) {
                        numberRight = numberRight.replace("-", "");
                        et_recharge_phone.setText(numberRight);
                    } else {
                        et_recharge_phone.setText(numberRight);
                    }
                }
            }
        }
    }
}
