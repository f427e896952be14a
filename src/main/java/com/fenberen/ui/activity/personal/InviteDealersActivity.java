/*
 * Collects a phone number, typed in or picked from contacts, and sends it as a dealer invitation
 * through InviteDealersPresenter. A text watcher regroups the input as 3-4-4 digits with spaces.
 * submit strips those spaces, checks for 11 digits, calls recruitPartnerJSON, and getDataSuccessed
 * closes the screen. The contact button requests READ_CONTACTS through AndPermission under code
 * 113, and a grant opens IntentUtils.redirectContact. onActivityResult treats code 114 as a picked
 * contact and code 113 as a return from the permission settings screen.
 */
package com.fenberen.ui.activity.personal;

import android.Manifest;
import android.app.Activity;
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

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.presenter.personal.InviteDealersPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.InviteDealersView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

/**
 * 发起分销商邀请
 *
 */

public class InviteDealersActivity extends BaseLoadMvpActivity<InviteDealersPresenter> implements InviteDealersView, PermissionListener,View.OnClickListener{

    private TextView tv_invite_contact,tv_invite_submit;
    private EditText et_invite_phone;
    /**
     * Handed to AndPermission, which calls it when a rationale is due; it shows the library's
     * rationale dialog so the request can go on from there.
     */
    private RationaleListener rationaleListener = new RationaleListener() {// 提示权限申请
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AndPermission.rationaleDialog(InviteDealersActivity.this, rationale).show();
        }
    };

    /**
     * Holds the number read from the last picked contact; if a later pick's cursor has no row,
     * this keeps the earlier value.
     */
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_dealers);
        initUI();
    }

    @Override
    protected InviteDealersPresenter createPresenter() {
        return new InviteDealersPresenter(this,this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("发起分销商邀请", true);
        initStateLayout();

        et_invite_phone = (EditText) findViewById(R.id.et_invite_phone);
        tv_invite_contact = (TextView) findViewById(R.id.tv_invite_contact);
        tv_invite_submit = (TextView) findViewById(R.id.tv_invite_submit);
        tv_invite_submit.setOnClickListener(this);
        tv_invite_contact.setOnClickListener(this);


        et_invite_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field, for example after deleting everything, needs no grouping.
                if (s == null || s.length() == 0){
                    return;
                }
                // 格式化为 3-4-4 的分组显示
                StringBuilder sb = new StringBuilder();
                // Rebuilds the text, keeping a space only at index 3 or 8 and dropping every other
                // space. For example "13812345678" becomes "138 1234 5678".
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        // When the rebuilt text reaches 4 or 9 characters, the last one should be
                        // a separator. If it is a digit, a space goes in before it. Example:
                        // "1381" becomes "138 1".
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            if (sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // Rewrites only when the text changed, since setText fires onTextChanged again and
                // equal text ends that loop.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor starts just after the edited character. If a separator now sits
                    // at start, it moves past it on insertion (before == 0) or back before it on
                    // deletion. Otherwise a one-character deletion moves it back by one. Example:
                    // typing "1" after "138" gives "138 1", with a space at index 3 and before 0,
                    // so the index becomes 5.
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
                    et_invite_phone.setText(sb.toString());
                    // Math.min keeps the cursor inside the rebuilt text.
                    et_invite_phone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that follow too quickly after the previous one are ignored.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()){
            case R.id.tv_invite_submit:
                submit();
                break;
            case  R.id.tv_invite_contact:
                requestContactPermission();
                break;
        }
    }

    private void submit() {
        // Removing the grouping spaces lets the length check count digits only: "138 1234 5678"
        // has 11.
        String inputPhone = et_invite_phone.getText().toString().replace(" ", "");
        if (inputPhone.isEmpty()){
            MyToast.showTopToast(this,R.id.layout_content,"请填写被邀请人电话");
            // Both validation failures bring the keyboard back to the phone field.
            setEditTextSoft();
        }else if (inputPhone.length() != 11){
            MyToast.showTopToast(this,R.id.layout_content,"请输入完整的手机号");
            setEditTextSoft();
        } else {
            showProgressDialog("正在发起分销商邀请...");
            mvpPresenter.recruitPartnerJSON(inputPhone);
        }
    }

    private void requestContactPermission() {
        // Request code 113 links this request to onSucceed, onFailed and the settings dialog's
        // result in onActivityResult.
        AndPermission.with(this)
                .requestCode(113)
                .permission(Manifest.permission.READ_CONTACTS)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    private void setEditTextSoft(){
        // Posted on the app handler with a 2000 ms delay, then it asks the input method service to
        // show the keyboard for the phone field.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) et_invite_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_invite_phone, 0);
            }
        }, 2000);
    }

    @Override
    public void getDataSuccessed() {
        // Called once the invitation request succeeds; finishing returns to the previous screen.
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
    public void showLayoutLoad() {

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
        if (requestCode == 113){
            IntentUtils.redirectContact(InviteDealersActivity.this);
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (requestCode == 113){
            MyToast.showCustomCenterToast(this,"获取通讯录权限失败");
            // When the user has chosen never to be asked again, only system settings can grant it.
            // This dialog uses code 113, so coming back triggers onActivityResult and a fresh
            // request.
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(this, 113).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 113) {
            // Returning from settings repeats the request, which either opens the contact picker
            // or reports the denial again.
            requestContactPermission();
        } else if (requestCode == 114) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                // managedQuery returns a cursor that the activity manages.
                Cursor cursor = managedQuery(contactData, null, null, null, null);
                if (cursor.moveToFirst()) {
                    phone = AppUtil.getContactPhone(InviteDealersActivity.this,cursor);
                }
                // Spaces and dashes are removed before the number goes into the field, where the
                // text watcher regroups it. For example "138-1234 5678" becomes "13812345678" and
                // then "138 1234 5678".
                if (phone != null){
                    phone = phone.replace(" ","");
                    if (phone.contains("-")) {
                        phone = phone.replace("-","");
                        et_invite_phone.setText(phone);
                    } else {
                        et_invite_phone.setText(phone);
                    }
                }
            }
        }
    }
}
