/*
 * Lets the user send money from a wallet to a phone number. When the view is created it asks the
 * presenter for the wallet balance, and the phone field is regrouped as the user types. On
 * confirm, the number and amount are checked before the presenter's transfer call. The contacts
 * button requests READ_CONTACTS under code 113, opens the contact picker under code 114 and fills
 * the phone field from the chosen contact; coming back from the settings screen under code 113
 * asks for the permission again. After a successful transfer the balance is reloaded and the phone
 * field is cleared.
 */
package com.fenberen.ui.fragment.vip;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.presenter.vip.CashRechargePresenter;
import com.fenberen.ui.base.BaseLoadFragment;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.CashRechargeView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

/**
 * @包名 com.fenberen.ui.fragment.vip
 * @描述 营销现金充值class
 */
public class CashRechargeFragment extends BaseLoadFragment<CashRechargePresenter> implements CashRechargeView,View.OnClickListener,PermissionListener {

    private TextView tv_cash_balance;
    private TextView tv_cash_contact;
    private EditText et_cash_phone;
    private EditText et_cash_price;
    private TextView tv_cash_ok;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recharge_cash,container,false);
    }

    @Override
    protected CashRechargePresenter createPresenter() {
        return new CashRechargePresenter(this,getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        // The balance request is sent only after initUI has bound tv_cash_balance, because the
        // success callback writes into that view.
        mvpPresenter.getWalletBalanceData();
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        tv_cash_balance = view.findViewById(R.id.tv_cash_balance);
        tv_cash_contact = view.findViewById(R.id.tv_cash_contact);
        et_cash_phone = view.findViewById(R.id.et_cash_phone);
        et_cash_price = view.findViewById(R.id.et_cash_price);
        tv_cash_ok = view.findViewById(R.id.tv_cash_ok);
        tv_cash_contact.setOnClickListener(this);
        tv_cash_ok.setOnClickListener(this);
        et_cash_phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the text in 3-4-4 groups: a space at index 3 or 8 is kept, any other
                // space is dropped, and a space is inserted before the 4th and 9th kept
                // characters, so typing 13812345678 ends as 138 1234 5678.
                if(s!=null && s.length()!=0){
                    String contentStr = s.toString().replace(" ","");
                    StringBuilder sb = new StringBuilder();
                    for(int i=0; i<s.length(); i++){
                        if((i==3||i==8)||(s.charAt(i) != ' ')){
                            sb.append(s.charAt(i));
                            if((sb.length()==4||sb.length()==9)){
                                if(sb.charAt(sb.length() - 1) != ' '){
                                    sb.insert(sb.length() - 1, ' ');
                                }
                            }
                        }
                    }
                    // setText below fires this watcher again, and the rebuilt text then equals s,
                    // so this check is what ends the recursion.
                    if(!sb.toString().equals(s.toString())){
                        // The cursor target starts one past the edit start and is then corrected
                        // for an inserted or removed separator.
                        int index = start + 1;
                        // For multi-character insertions such as a paste, the digits up to the end
                        // of the insertion are counted and one is added per separator before them:
                        // pasting 11 digits at 0 gives n=11 and index 11+1+1=13, the end of 138
                        // 1234 5678.
                        if(count > 1){
                            int n = s.subSequence(0, start + count).toString().replace(" ","").length();
                            index = Math.min(n + (n > 3 ? 1 : 0) + (n > 7 ? 1 : 0), sb.length());
                        }else if(start < sb.length() && sb.charAt(start) == ' '){
                            if(before == 0){
                                index ++;
                            } else {
                                index --;
                            }
                        }else{
                            // Any other one-character deletion puts the cursor back at start.
                            if(before == 1){
                                index --;
                            }
                        }
                        et_cash_phone.setText(sb.toString());
                        // The corrected index can run past the rebuilt text, so it is capped at
                        // sb's length.
                        et_cash_phone.setSelection(Math.min(index, sb.length()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showLayoutLoad() {
        showLoad();
    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {
        showEmpty("","暂无数据");
    }

    @Override
    public void showLayoutError(int in) {
        commFailResult(in);
    }

    @Override
    public void showLoad() {
        showLoading();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {
        String strPhone;
        switch (v.getId()){
            case R.id.tv_cash_contact:
                //通讯录
                requestContactPermission();
                break;
            case R.id.tv_cash_ok:
                //确定
                strPhone = et_cash_phone.getText().toString().replace(" ","");
                if(strPhone.isEmpty()){
                    MyToast.showCustomCenterToast(getActivity(),"请先输入手机号");
                    setEditTextSoft();
                }else if(strPhone.length() != 11){
                    MyToast.showCustomCenterToast(getActivity(),"请输入11位的手机号");
                    setEditTextSoft();
                }else{
                    if(et_cash_price.getText().toString().isEmpty()){
                        MyToast.showCustomCenterToast(getActivity(),"请填写充值金额!");
                    }else{
                        // The amount text is parsed as a whole number of type long; the progress
                        // dialog shown next is dismissed through hideLoad.
                        long amount = Long.valueOf(et_cash_price.getText().toString());
                        showProgressDialog("充值中...");
                        mvpPresenter.getTransferToExperienceMemberJSON(amount,strPhone);
                    }
                }
                break;
        }
    }

    //软键盘在两秒后自动弹出
    private void setEditTextSoft(){
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et_cash_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_cash_phone, 0);
            }
        }, 2000);
    }

    // 获取通讯录权限
    private void requestContactPermission(){
        // Code 113 ties this request to the cases in onSucceed and onFailed, and the settings
        // dialog reuses it so onActivityResult can recognise a return from settings.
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
            // Shows the library's rationale dialog for the pending request.
            AndPermission.rationaleDialog(getActivity(), rationale).show();
        }
    };
    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        //成功
        switch (requestCode) {
            case 113:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setData(ContactsContract.Contacts.CONTENT_URI);
                // Code 114 routes the picked contact back to onActivityResult.
                startActivityForResult(intent, 114);
                break;
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        //失败
        switch (requestCode) {
            case 113:
                MyToast.showCustomCenterToast(getActivity(),"获取通讯录权限失败");
                // The settings dialog is offered only when the denial is permanent, and it reuses
                // code 113 so the return triggers a new request.
                if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                    AndPermission.defaultSettingDialog(this, 113)
                            .show();
                }
                break;
        }
    }

    /**
     * Holds the number read from the last picked contact; since it is a field, a pick whose cursor
     * has no row sets the previous value again.
     */
    private String phone = "";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 113) {//从设置页返回，重新请求通讯录权限
            requestContactPermission();
        } else if (requestCode == 114 && resultCode == Activity.RESULT_OK) {//选择通讯录联系人
            Uri uri = data.getData();
            String phoneNumber;
            // managedQuery ties the cursor's lifetime to the activity; the picked URI selects the
            // contact row that AppUtil.getContactPhone reads.
            Cursor cursor = getActivity().managedQuery(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                phone = AppUtil.getContactPhone(getActivity(), cursor);
            }
            if (phone != null) {
                // Spaces and dashes are removed here, and setText then runs the watcher, which
                // regroups the digits into 3-4-4.
                phoneNumber = phone.replace(" ", "");//去除空格
                if (phoneNumber.contains("-")) {            //去除短横线
                    phoneNumber = phoneNumber.replace("-", "");
                    et_cash_phone.setText(phoneNumber);
                } else {
                    et_cash_phone.setText(phoneNumber);
                }
            }
        }
    }

    @Override
    public void getWalletBalanceSucceed(String amout) {
        // Concatenating with an empty string turns the argument into a string for setText.
        tv_cash_balance.setText(""+amout);
    }

    @Override
    public void transferToExperienceMemberSucceed() {
        // Reloads the balance so it reflects the transfer; only the phone field is cleared, and
        // the amount stays as entered.
        mvpPresenter.getWalletBalanceData();
        et_cash_phone.setText("");
    }

}
