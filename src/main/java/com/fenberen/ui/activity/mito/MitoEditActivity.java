/*
 * Renames or deletes one collection group, given as a CollectionLabelsInfo in the "labelsInfo"
 * intent extra. The name field is prefilled from that object. Rename and delete each open a
 * progress dialog before calling MitoEditPresenter. The presenter answers through the MitoEditView
 * callbacks: success shows the server message and closes the screen, and hideLoad dismisses the
 * dialog. initData must run before initUI, because initUI reads labelsInfo.
 */
package com.fenberen.ui.activity.mito;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.mito.CollectionLabelsInfo;
import com.fenberen.presenter.mito.MitoEditPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.MyToast;
import com.fenberen.view.MitoEditView;

/**
 * 编辑界面
 */

public class MitoEditActivity extends BaseLoadMvpActivity<MitoEditPresenter> implements MitoEditView, View.OnClickListener {
    /**
     * Copied from labelsInfo in initData; both presenter requests are keyed by it.
     */
    private long labelId;
    private CollectionLabelsInfo labelsInfo;
    private EditText et_mito_edit_name;
    private TextView tv_mito_edit_delete,tv_mito_edit_ok;
    @Override
    protected MitoEditPresenter createPresenter() {
        // The activity is passed twice; since it implements MitoEditView, it is the object that
        // receives the presenter's result callbacks.
        return new MitoEditPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mito_edit);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        // The intent must carry a CollectionLabelsInfo under "labelsInfo"; if the value is null,
        // the getLabelId call on the next line throws.
        labelsInfo= (CollectionLabelsInfo) getIntent().getExtras().getSerializable("labelsInfo");
        labelId=labelsInfo.getLabelId();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("编辑分组",true);
        et_mito_edit_name= (EditText) findViewById(R.id.et_mito_edit_name);
        tv_mito_edit_delete= (TextView) findViewById(R.id.tv_mito_edit_delete);
        tv_mito_edit_ok= (TextView) findViewById(R.id.tv_mito_edit_ok);
        tv_mito_edit_delete.setOnClickListener(this);
        tv_mito_edit_ok.setOnClickListener(this);
        // A null name leaves the field empty rather than showing the text "null".
        if(labelsInfo.getLabelName()!=null){
            et_mito_edit_name.setText(labelsInfo.getLabelName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_mito_edit_delete:
                showDeleteDialog();
                break;
            case R.id.tv_mito_edit_ok:
                // Whitespace-only input such as "   " trims to empty, so nothing is sent and no
                // dialog opens.
                String s=et_mito_edit_name.getText().toString().trim();
                if(!s.isEmpty()){
                    showProgressDialog("正在修改中...");
                    mvpPresenter.wapModefyCollectionLabelNameJSON(labelId,s);
                }
                break;
        }
    }
    /**
     * The delete request is sent only from the positive button; the negative button has no
     * listener and just closes the dialog.
     */
    private void showDeleteDialog(){
        new AlertDialog.Builder(this)
                .setTitle("您确定要删除该组吗？")
                .setMessage("删除后这个组内的所有收藏都会被删除")
                .setCancelable(true)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressDialog("正在删除中...");
                        mvpPresenter.wapDelLabelJSON(labelId);
                    }
                })
                .setNegativeButton("取消",null)
                .show();
    }

    @Override
    public void wapDelLabelSucceed(String msg) {
        MyToast.showCustomCenterToast(this,msg);
        finish();
    }

    @Override
    public void wapModefyCollectionLabelNameSucceed(String msg) {
        MyToast.showCustomCenterToast(this,msg);
        finish();
    }

    @Override
    public void showLayoutError(int errorType) {
        commFailResult(errorType);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLoad() {

    }
}
