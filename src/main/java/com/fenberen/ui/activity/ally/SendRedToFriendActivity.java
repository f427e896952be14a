/*
 * Lets the user give the voucher passed in through the intent extras to a friend's phone number.
 * onCreate reads voucherId and amount first and only then binds the views, so the amount can be
 * shown. The phone can be typed, where a watcher keeps it in 3-4-4 groups, or picked from contacts
 * once the READ_CONTACTS request (code 113) succeeds; a contact result arriving with code 114
 * fills the field. submit strips the spaces, requires 11 digits and hands voucherId and the number
 * to the presenter, whose getDataSuccessed callback closes the screen.
 */
package com.fenberen.ui.activity.ally;

import android.Manifest;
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
import com.fenberen.entity.wallet.WalletBalanceBean;
import com.fenberen.presenter.ally.SendRedToFriendPresenter;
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
 * 赠送优惠券
 */

public class SendRedToFriendActivity extends BaseLoadMvpActivity<SendRedToFriendPresenter> implements AllyInviteView,PermissionListener, View.OnClickListener{
    private EditText et_toFriend_phone;
    private TextView tv_toFriend_contact;
    private TextView tv_toFriend_balance;
    private TextView tv_toFriend_ok;
    private TextView tv_toFriend_finish;
    /**
     * Voucher to give and its amount, both read from the extras in initData before any view uses
     * them.
     */
    private long voucherId;
    private int amount;
    /**
     * Called when the permission library says an explanation is due before asking again; it shows
     * the library's own rationale dialog.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            AndPermission.rationaleDialog(SendRedToFriendActivity.this, rationale).show();
        }
    };
    /**
     * Holds the number from the last contact pick; submit reads the field's text through its own
     * local variable instead.
     */
    private String phone = "";
    @Override
    protected SendRedToFriendPresenter createPresenter() {
        return new SendRedToFriendPresenter(this, this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_to_friend);
        initData();
        initUI();
        // Must run after initUI, because tv_toFriend_balance is still null until findViewById has
        // run.
        tv_toFriend_balance.setText(""+amount);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        voucherId = extras.getLong("voucherId");
        amount = extras.getInt("amount");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("送亲友红包", true);
        initStateLayout();
        et_toFriend_phone = (EditText) findViewById(R.id.et_toFriend_phone);
        tv_toFriend_balance = (TextView) findViewById(R.id.tv_toFriend_balance);
        tv_toFriend_contact = (TextView) findViewById(R.id.tv_toFriend_contact);
        tv_toFriend_ok = (TextView) findViewById(R.id.tv_toFriend_ok);
        tv_toFriend_finish = (TextView) findViewById(R.id.tv_toFriend_finish);
        tv_toFriend_contact.setOnClickListener(this);
        tv_toFriend_ok.setOnClickListener(this);
        tv_toFriend_finish.setOnClickListener(this);
        //按 3-4-4 的格式在手机号中插入空格
        et_toFriend_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the text, keeping spaces only at indexes 3 and 8 and adding a space
                // whenever the builder reaches length 4 or 9 without one. Typing "1381" gives
                // "138" and then "1381" at length 4, so a space goes in before the last digit,
                // giving "138 1".
                if (s == null || s.length() == 0) return;

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)
                                && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // setText below fires this watcher again, but the already formatted text then
                // equals sb and nothing more happens, so this check is what stops the loop.
                if (!sb.toString().equals(s.toString())) {
                    // Cursor goes one past the edited character, moved further when a space sits
                    // there. Typing '1' at start 3 of "138" gives "138 1", where position 3 is a
                    // space and before is 0, so index becomes 5, the end. A deletion (before 1)
                    // steps back instead.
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
                    et_toFriend_phone.setText(sb.toString());
                    // Math.min keeps the cursor inside the text when the rebuilt string is
                    // shorter.
                    et_toFriend_phone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }
    @Override
    public void onClick(View v) {
        // Taps that come too soon after the last one are dropped, so a quick double tap on confirm
        // cannot send the voucher twice.
        if (DoubleClickUtil.isFastDoubleClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.tv_toFriend_contact:
                requestContactPermission();
                break;
            case R.id.tv_toFriend_ok:
                submit();
                break;
            case R.id.tv_toFriend_finish:
                finish();
                break;
        }
    }
    private void submit() {
        // Spaces were only added for display and are removed before checking; "138 1234 5678"
        // becomes 11 digits and passes.
        String phone = et_toFriend_phone.getText().toString().replace(" ", "");
         if (phone.isEmpty()) {
            MyToast.showCustomCenterToast(this, "请输入手机号码");
             // Shows the keyboard again after a delay so the user can correct the number.
             setEditTextSoft();
            return;
        }else if(phone.length()!=11){
             MyToast.showCustomCenterToast(this, "请输入完整的手机号");
             setEditTextSoft();
             return;
         }
        showProgressDialog("正在稍等...");
        mvpPresenter.activeSuperManByFriendVoucherJSON(voucherId,phone);
    }
    @Override
    public void showLayoutContent() {
        showContentLayout();
    }
    @Override
    public void showLayoutLoad() {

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
    public void getWalletBalanceSucceed(WalletBalanceBean balanceBean) {

    }
    @Override
    public void getDataSuccessed() {
        finish();
    }
    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        // Request code 113 belongs to the contacts permission; only a grant for it opens the
        // contact picker.
        if (requestCode == 113) {
            IntentUtils.redirectContact(SendRedToFriendActivity.this);
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (requestCode == 113) {
            MyToast.showCustomCenterToast(this, "获取通讯录权限失败");
            // When the user has chosen never to be asked again, the library's dialog to open
            // settings is shown with the same code 113, so the return from settings is handled in
            // onActivityResult.
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions))
                AndPermission.defaultSettingDialog(this, 113).show();
        }
    }
    private void requestContactPermission() {
            AndPermission.with(SendRedToFriendActivity.this)
                    .requestCode(113)
                    .permission(Manifest.permission.READ_CONTACTS)
                    .callback(this)
                    .rationale(rationaleListener)
                    .start();

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Coming back from the settings dialog asks for the permission again, so a grant made
        // there opens the picker right away.
        if (requestCode == 113) {
            requestContactPermission();
        }
        else if (requestCode == 114 && resultCode == RESULT_OK) {
            Uri uri = intent.getData();
            // Reads the picked contact from the returned URI; the number is only updated when the
            // cursor has a first row.
            Cursor managedCursor = managedQuery(uri, null, null, null, null);
            if (managedCursor.moveToFirst()) {
                phone = AppUtil.getContactPhone(this, managedCursor);
            }
            if (phone != null) {
                // Spaces and hyphens are removed before the number is written into the field,
                // where the text watcher groups it again as 3-4-4.
                String number = phone.replace(" ", "");
                if (number.contains("-")) {
                    number = number.replace("-", "");
                    et_toFriend_phone.setText(number);
                } else
                    et_toFriend_phone.setText(number);
            }
        }
    }
    private void setEditTextSoft() {
        // Posted 2000 ms later so the keyboard appears after the toast instead of covering it.
        HomeApp.getHandler().postDelayed(new Runnable() {  //延迟弹出软键盘
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_toFriend_phone.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_toFriend_phone, 0);
            }
        }, 2000);
    }
}
