/*
 * Activates a voucher for a phone number: the voucherId comes from the launching intent, and the
 * number is either typed or picked from the contacts app. While the user types, a TextWatcher
 * rewrites the field into 3-4-4 groups. The OK button strips the spaces, checks for 11 characters
 * and hands both values to the presenter. Picking a contact first asks for READ_CONTACTS under
 * request code 113. onSucceed then starts the contact picker, and a result with request code 114
 * is read back into the same field.
 */
package com.fenberen.ui.activity.personal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.presenter.vip.OfflineActivePresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.OfflineView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

/**
 * 激活优惠券
 */
public class OfflineActiveActivity extends BaseLoadMvpActivity<OfflineActivePresenter> implements OfflineView,
        View.OnClickListener, PermissionListener {

    private EditText et_active_phone;
    private TextView tv_active_contact;
    private TextView tv_active_ok;
    private long voucherId;
    /**
     * Lets AndPermission show its own rationale dialog when the system reports that the contacts
     * request needs an explanation before asking again.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            AndPermission.rationaleDialog(OfflineActiveActivity.this, rationale).show();
        }
    };
    /**
     * Holds the last number read from a picked contact and starts as "". A later pick that finds
     * no row keeps the previous value.
     */
    private String phone = "";

    @Override
    protected OfflineActivePresenter createPresenter() {
        return new OfflineActivePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_offline);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            // getLong gives 0 when the extras lack the "voucherId" key, so the presenter is then
            // called with 0.
            voucherId = getIntent().getExtras().getLong("voucherId");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("乐居家会员卡", true);
        et_active_phone = (EditText) findViewById(R.id.et_active_phone);
        tv_active_contact = (TextView) findViewById(R.id.tv_active_contact);
        tv_active_ok = (TextView) findViewById(R.id.tv_active_ok);
        tv_active_contact.setOnClickListener(this);
        tv_active_ok.setOnClickListener(this);
        // 输入时按 3-4-4 格式在手机号中插入空格
        et_active_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field is left as it is, so clearing all the text never triggers a
                // rewrite.
                if (s != null && s.length() != 0) {
                    String str = s.toString().replace(" ", "");
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        // Spaces survive only at positions 3 and 8 of the old text, the places the
                        // formatter itself puts them. Any other space the user types or pastes is
                        // dropped.
                        if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                            continue;
                        } else {
                            stringBuilder.append(s.charAt(i));
                            // When a digit lands at builder length 4 or 9, a space is inserted
                            // before it. For example, typing the fourth digit of "1381" gives "138
                            // 1", and the ninth digit gets a space in the same way.
                            if ((stringBuilder.length() == 4 || stringBuilder.length() == 9)
                                    && stringBuilder.charAt(stringBuilder.length() - 1) != ' ') {
                                stringBuilder.insert(stringBuilder.length() - 1, ' ');
                            }
                        }
                    }
                    // setText below fires this listener again. On that second pass the rebuilt
                    // text equals the input, which stops the recursion.
                    if (!stringBuilder.toString().equals(s.toString())) {
                        // The cursor normally goes just after the changed character. Typing onto a
                        // space position moves it one further, past the space. Deleting there
                        // moves it back before the space. Deleting a digit moves it back one.
                        int index = start + 1;
                        if (start < stringBuilder.length() && stringBuilder.charAt(start) == ' ') {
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
                        et_active_phone.setText(stringBuilder.toString());
                        // Math.min keeps the selection inside the rewritten text when the rebuilt
                        // string is shorter than the computed index.
                        et_active_phone.setSelection(Math.min(index, stringBuilder.length()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_active_contact:
                requestContactPermission();
                break;
            case R.id.tv_active_ok:
                // The formatter's spaces are removed before validating, so "138 0000 0000" becomes
                // the 11-character value sent to the presenter.
                String inputPhone = et_active_phone.getText().toString().replace(" ", "");
                if (inputPhone.isEmpty()) {
                    MyToast.showCustomCenterToast(this, "请先输入手机号");
                    // Each validation failure shows a toast, then reopens the keyboard on the
                    // phone field through the delayed call.
                    setEditTextSoft();
                    return;
                }
                if (inputPhone.length() != 11) {
                    MyToast.showCustomCenterToast(this, "请输入11位的手机号");
                    setEditTextSoft();
                    return;
                }
                showProgressDialog("激活中...");
                mvpPresenter.getActiveSuperManByVoucherJSON(voucherId, inputPhone);
                break;

        }
    }

    /**
     * 延迟弹出输入框的软键盘
     */
    private void setEditTextSoft() {
        // The runnable runs on the app-wide handler after 2000 ms and asks the input method to
        // show the keyboard for et_active_phone.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) et_active_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_active_phone, 0);
            }
        }, 2000L);
    }

    /**
     * 请求读取通讯录权限
     */
    private void requestContactPermission() {
        // Code 113 links this request to onSucceed, onFailed and the return from the settings
        // screen in onActivityResult.
        AndPermission.with(this)
                .requestCode(113)
                .permission(Manifest.permission.READ_CONTACTS)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    @Override
    public void getVoucherSucceed() {
        // Clears the field when the presenter reports success. Because the text is empty, the
        // formatting watcher does nothing.
        et_active_phone.setText("");
    }

    @Override
    public void getOfflineSucceed() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutLoad() {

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

    /**
     * 权限获取成功
     */
    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        switch (requestCode) {
            case 113:
                IntentUtils.redirectContact(this);
                break;
        }
    }

    /**
     * 权限获取失败
     */
    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        switch (requestCode) {
            case 113:
                MyToast.showCustomCenterToast(this, "获取通讯录权限失败");
                // The settings dialog is offered only when a permission was denied for good. Its
                // result comes back as 113 in onActivityResult.
                if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                    AndPermission.defaultSettingDialog(this, 113).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from settings with code 113 asks for the permission again. If it is now
        // granted, onSucceed opens the contact picker.
        if (requestCode == 113) {
            requestContactPermission();
        } else if (requestCode == 114) {
            if (resultCode == RESULT_OK) {
                Uri contactData = data.getData();  //返回intent中所选联系人的Uri
                // Queries the selected contact's row; the phone is read only when moveToFirst
                // finds one.
                Cursor cursor = managedQuery(contactData, null, null, null, null);
                if (cursor.moveToFirst()) {
                    this.phone = AppUtil.getContactPhone(this, cursor);
                    Log.d("通讯录", "----通讯录---->" + phone);
                }
                if (phone != null) {
                    // Spaces and dashes are stripped, so "138-0000-0000" becomes "13800000000".
                    // setText then runs the watcher, which displays it as "138 0000 0000".
                    String replace = phone.replace(" ", "");
                    if (replace.contains("-")) {
                        String newPhone = replace.replace("-", "");
                        et_active_phone.setText(newPhone);
                    } else {
                        et_active_phone.setText(replace);
                    }
                }
            }
        }
    }
}
