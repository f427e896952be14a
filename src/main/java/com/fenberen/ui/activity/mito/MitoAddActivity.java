/*
 * Screen that creates a new collection group from a typed name. Tapping confirm with a non-blank
 * name shows a progress dialog and hands the trimmed name to the presenter. The presenter's
 * success callback toasts its message and closes the screen, hideLoad dismisses the dialog, and
 * errors go to the shared failure handler.
 */
package com.fenberen.ui.activity.mito;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.mito.CollectionLabelsInfo;
import com.fenberen.presenter.mito.MitoAddPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.MyToast;
import com.fenberen.view.MitoAddView;

/**
 * 采集分类新增页面
 */
public class MitoAddActivity extends BaseLoadMvpActivity<MitoAddPresenter> implements MitoAddView, View.OnClickListener {

    private EditText et_mito_add_name;
    private TextView tv_mito_add_ok;

    private long labelId;
    private CollectionLabelsInfo labelsInfo;

    @Override
    protected MitoAddPresenter createPresenter() {
        // The presenter gets this activity both as context and as the view it reports back to.
        return new MitoAddPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mito_add);
        initUI();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("新建分组",true);
        et_mito_add_name = (EditText) findViewById(R.id.et_mito_add_name);
        tv_mito_add_ok = (TextView) findViewById(R.id.tv_mito_add_ok);
        tv_mito_add_ok.setOnClickListener(this);
    }

    @Override
    public void wapAddNewLabelJSON(CollectionLabelsInfo info, String msg) {

        MyToast.showCustomCenterToast(this,msg);

        finish();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_mito_add_ok:
                // Blank or whitespace-only input is ignored without feedback, so neither a request
                // nor a dialog happens.
                if(!et_mito_add_name.getText().toString().trim().isEmpty()){
                    showProgressDialog("正在新建中...");
                    mvpPresenter.getWapAddNewLabelJSON(et_mito_add_name.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // Closes the dialog opened in onClick.
        dismissProgressDialog();
    }
}
