/*
 * Activates a voucher for a phone number offline. The voucher options arrive as a serializable
 * list in the fragment arguments and are shown in a two-column grid, and the chosen option's
 * denomination is kept in kind. The phone field is regrouped into 3-4-4 form while typing. The
 * confirm button checks the digits before sending kind and the number to the presenter. A contacts
 * button requests READ_CONTACTS under code 113, opens the picker under code 114 and fills the
 * phone field from the chosen contact, and a successful activation clears that field.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.ally.VoucherRechargeData;
import com.fenberen.presenter.vip.OfflineActivePresenter;
import com.fenberen.ui.adapter.ally.TypeSelectListAdapter;
import com.fenberen.ui.base.BaseLoadFragment;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.OfflineView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @包名 com.fenberen.ui.fragment.vip
 * @描述 营销卷线下激活
 */
public class OfflineActiveFragment extends BaseLoadFragment<OfflineActivePresenter> implements OfflineView, View.OnClickListener, PermissionListener {

    private EditText et_active_phone;
    private TextView tv_active_contact;
    private TextView tv_active_ok;
    private RecyclerView recycleView_type;

    private TypeSelectListAdapter typeSelectListAdapter;
    /**
     * Replaced in onViewCreated by the list from the arguments; this empty list only exists until
     * then.
     */
    private List<VoucherRechargeData> dataList = new ArrayList<>();
    /**
     * Denomination sent on confirm; only the first list item or a later selection sets it, so it
     * stays null when the list is empty.
     */
    private Integer kind;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_active_offline,container,false);
    }

    @Override
    protected OfflineActivePresenter createPresenter() {
        return new OfflineActivePresenter(this,getContext());
    }

    /**
     * The list goes into the arguments Bundle, so an instance the framework recreates still has it.
     * The same list object is handed to the adapter.
     */
    public static OfflineActiveFragment getInstance(List<VoucherRechargeData> list){
        OfflineActiveFragment offlineActiveFragment = new OfflineActiveFragment();
        Bundle bundle = new Bundle();
        // The cast requires the caller's list to be Serializable, as an ArrayList is.
        bundle.putSerializable("dataList", (Serializable) list);
        offlineActiveFragment.setArguments(bundle);
        return offlineActiveFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before initUI because initUI uses dataList for the default kind and for the
        // adapter; getArguments returns null unless the instance came from getInstance.
        dataList = (List<VoucherRechargeData>) getArguments().getSerializable("dataList");
        initUI(view);
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        et_active_phone = view.findViewById(R.id.et_active_phone);
        tv_active_contact = view.findViewById(R.id.tv_active_contact);
        tv_active_ok = view.findViewById(R.id.tv_active_ok);
        recycleView_type = view.findViewById(R.id.recycleView_type);
        tv_active_contact.setOnClickListener(this);
        tv_active_ok.setOnClickListener(this);
        et_active_phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Regroups the text as 3-4-4: spaces at index 3 and 8 are kept, other spaces are
                // dropped, and a space goes before the 4th and 9th kept characters, so 13812345678
                // becomes 138 1234 5678.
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
                    // setText re-enters this method with text that already equals the rebuilt
                    // form, and this check stops it there.
                    if(!sb.toString().equals(s.toString())){
                        // The cursor is placed as if exactly one character changed: for a paste of
                        // 11 digits at position 0, sb starts with a digit, so the cursor lands at
                        // 1.
                        int index = start + 1;
                        // Typing the fourth digit (start 3) finds a space at sb[3], so the cursor
                        // moves past it to 5; a deletion at a separator steps back instead.
                        if(start < sb.length() && sb.charAt(start) == ' '){
                            if(before == 0){
                                index ++;
                            } else {
                                index --;
                            }
                        }else{
                            // A one-character deletion elsewhere returns the cursor to start.
                            if(before == 1){
                                index --;
                            }
                        }
                        et_active_phone.setText(sb.toString());
                        et_active_phone.setSelection(Math.min(index, sb.length()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Preselects the first option's denomination so confirm has a value before any tap.
        if(dataList.size()>0){
            kind = dataList.get(0).getDenomination();
        }
        setRecycle();
    }

    private void setRecycle() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        // Two-column grid; auto-measure lets the RecyclerView size itself to its rows.
        gridLayoutManager.setAutoMeasureEnabled(true);
        recycleView_type.setLayoutManager(gridLayoutManager);
        // The adapter receives this fragment and the same list object that came from the
        // arguments.
        typeSelectListAdapter = new TypeSelectListAdapter(this, dataList);
        recycleView_type.setAdapter(typeSelectListAdapter);
    }

    /**
     * Replaces kind with the given option's denomination, which the next confirm sends.
     */
    public void getSelectAdapterData(VoucherRechargeData data){
        kind = data.getDenomination();
    }

    @Override
    public void getVoucherSucceed() {

    }

    @Override
    public void showLayoutLoad() {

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
            case R.id.tv_active_contact:
                //通讯录
                requestContactPermission();
                break;
            case R.id.tv_active_ok:
                //确定
                strPhone = et_active_phone.getText().toString().replace(" ","");
                if(strPhone.isEmpty()){
                    MyToast.showCustomCenterToast(getActivity(),"请先输入手机号");
                    setEditTextSoft();
                }else if(strPhone.length() != 11){
                    MyToast.showCustomCenterToast(getActivity(),"请输入11位的手机号");
                    setEditTextSoft();
                }else{
                    showProgressDialog("激活中...");
                    // kind is passed as it is, which is null if the argument list was empty.
                    mvpPresenter.getActiveSuperManByOfflineJSON(kind,strPhone);
                }
                break;
        }
    }

    //软键盘在两秒后自动弹出
    private void setEditTextSoft(){
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et_active_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_active_phone, 0);
            }
        }, 2000);
    }

    // 获取通讯录权限
    private void requestContactPermission(){
        // Code 113 matches the cases in onSucceed, onFailed and onActivityResult.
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
                // Code 114 sends the picked contact to onActivityResult.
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
                // The settings dialog is offered only on a permanent denial, and it is opened with
                // code 113.
                if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                    AndPermission.defaultSettingDialog(getActivity(), 113)
                            .show();
                }
                break;
        }
    }

    /**
     * Kept between picks, so if the picked contact's cursor has no row, the number from the
     * previous pick is written again.
     */
    private String phone = "";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from settings starts the request over, so a granted permission leads straight
        // to the picker.
        if (requestCode == 113) {//从设置页返回，重新请求通讯录权限
            requestContactPermission();
        } else if (requestCode == 114 && resultCode == Activity.RESULT_OK) {//选择通讯录联系人
            Uri uri = data.getData();
            String phoneNumber;
            // managedQuery leaves the cursor's lifetime to the activity.
            Cursor cursor = getActivity().managedQuery(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                phone = AppUtil.getContactPhone(getContext(), cursor);
                Log.d("通讯录", "----通讯录---->" + phone);
            }
            if (phone != null) {
                // Spaces and dashes are stripped, and setText then runs the watcher, which
                // regroups the digits into 3-4-4.
                phoneNumber = phone.replace(" ", "");//去除空格
                if (phoneNumber.contains("-")) {            //去除短横线
                    phoneNumber = phoneNumber.replace("-", "");
                    et_active_phone.setText(phoneNumber);
                } else {
                    et_active_phone.setText(phoneNumber);
                }
            }
        }
    }

    @Override
    public void getOfflineSucceed() {
        // Only the phone field is reset; kind keeps the last selection.
        et_active_phone.setText("");
    }

}
