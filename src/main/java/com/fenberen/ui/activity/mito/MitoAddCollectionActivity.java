/*
 * Lets the user pick a collection group for a picture, or create a new group first, then files the
 * picture id received in the intent under the chosen group. Labels arrive through
 * getWapListLabelsSucceed, which marks the matching label as selected and records its id in
 * labelId; tapping a label moves that selection. Creating a group goes through
 * addWapLabelsSucceed, which reloads the list so the new group becomes the selection. Confirm
 * sends the picture id and labelId to the presenter; success toasts, closes and notifies the
 * collection list to refresh.
 */
package com.fenberen.ui.activity.mito;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.fenberen.R;
import com.fenberen.entity.mito.CollectionLabelsInfo;
import com.fenberen.presenter.mito.MitoAddCollectionPresenter;
import com.fenberen.ui.adapter.mito.MitoAddCollectionAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.MitoAddCollectionView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class MitoAddCollectionActivity extends BaseLoadMvpActivity<MitoAddCollectionPresenter> implements MitoAddCollectionView, View.OnClickListener{

    private TextView tv_mito_collection_save;
    private EditText et_mito_collection_name;
    private TextView tv_mito_collection_ok;

    /**
     * Id of the selected group; 0 means nothing chosen yet and blocks confirming.
     */
    private long labelId;
    /**
     * Replaced by every label list result; item clicks index into whichever list is current.
     */
    List<CollectionLabelsInfo> collectionLabelsInfoList = new ArrayList<>();

    private RecyclerView rv_mito_collection;
    private MitoAddCollectionAdapter mitoAddCollectionAdapter;


    /**
     * 真实图片Id 采集需要
     */
    private long tumallPicId = 0;

    @Override
    protected MitoAddCollectionPresenter createPresenter() {
        return new MitoAddCollectionPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mito_collection);
        // Extras are read before the UI is built, and the state layout is set up before the first
        // request.
        initData();
        initUI();

        initStateLayout();
        // Type 1 with id 0 is the initial load, which selects the default group.
        mvpPresenter.getWapListLabelsJSON(1,0);

    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();

        tumallPicId = bundle.getLong("tumallPicId");
    }

    @Override
    protected void initUI() {
        super.initUI();

        rv_mito_collection = (RecyclerView) findViewById(R.id.rv_mito_collection);
        tv_mito_collection_save = (TextView) findViewById(R.id.tv_mito_collection_save);
        tv_mito_collection_ok = (TextView) findViewById(R.id.tv_mito_collection_ok);
        et_mito_collection_name = (EditText) findViewById(R.id.et_mito_collection_name);

        initRecycleLabels();

        tv_mito_collection_save.setOnClickListener(this);
        tv_mito_collection_ok.setOnClickListener(this);
        initToolBar("", true);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_mito_collection_ok:
                // Only a positive group id is accepted; otherwise a toast asks the user to choose
                // a group.
                if (labelId > 0) {
                    mvpPresenter.wapAddCollectionJSON(tumallPicId, labelId);
                } else {
                    MyToast.showTopToast(this, R.id.layout_content, "请选择分组！");
                }
                break;
            case R.id.tv_mito_collection_save:
                if (et_mito_collection_name.getText().toString().trim().isEmpty()) {
                    MyToast.showCustomCenterToast(this, "请输入新分组名称");
                } else {
                    // The trimmed name is sent; success arrives in addWapLabelsSucceed.
                    mvpPresenter.getWapAddNewLabelJSON(et_mito_collection_name.getText().toString().trim());
                }
                break;
        }
    }

    private void initRecycleLabels() {

        // Labels flow left to right, wrap onto new lines, are vertically centred within a line and
        // packed toward the start.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        //设置布局方向：值为FlexDirection.ROW(水平方向排列，默认值)、FlexDirection.COLUMN（垂直方向上排列）
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        // 设置Item，在垂直于布局方向上的当前Line上的对齐方式
        layoutManager.setAlignItems(AlignItems.CENTER);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_mito_collection.setLayoutManager(layoutManager);

        mitoAddCollectionAdapter = new MitoAddCollectionAdapter(this);
        rv_mito_collection.setAdapter(mitoAddCollectionAdapter);
        mitoAddCollectionAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Single selection: the tapped item is set, every other item cleared, then the
                // whole list is redrawn.
                for (int i = 0; i < collectionLabelsInfoList.size(); i++) {
                    if (i == position) {
                        collectionLabelsInfoList.get(i).setItemSelected(true);
                    } else {
                        collectionLabelsInfoList.get(i).setItemSelected(false);
                    }
                }
                labelId = collectionLabelsInfoList.get(position).getLabelId();
                mitoAddCollectionAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void getWapListLabelsSucceed(int type, long id, List<CollectionLabelsInfo> collectionLabelsInfoList) {

        // The adapter is emptied first so the new list replaces the old rows instead of appending
        // to them.
        mitoAddCollectionAdapter.clear();
        this.collectionLabelsInfoList = collectionLabelsInfoList;
        // Type 1 selects labels whose default flag is 1; other types select the label whose id
        // equals the given id. Labels 5 (default) and 8 with type 1 give labelId 5; after creating
        // label 12, the reload with type 2 and id 12 selects 12. If none match, labelId keeps its
        // previous value; if several match, the last one wins.
        if (type == 1) {
            //刚进来默认选中默认分组
            for (int i = 0; i < this.collectionLabelsInfoList.size(); i++) {
                if (this.collectionLabelsInfoList.get(i).getDefaultLabel() == 1) {
                    this.collectionLabelsInfoList.get(i).setItemSelected(true);
                    labelId = this.collectionLabelsInfoList.get(i).getLabelId();
                } else {
                    this.collectionLabelsInfoList.get(i).setItemSelected(false);
                }
            }
        } else {
            //添加成功，选中新添加项
            for (int i = 0; i < this.collectionLabelsInfoList.size(); i++) {
                if (this.collectionLabelsInfoList.get(i).getLabelId() == id) {
                    this.collectionLabelsInfoList.get(i).setItemSelected(true);
                    labelId = this.collectionLabelsInfoList.get(i).getLabelId();
                } else {
                    this.collectionLabelsInfoList.get(i).setItemSelected(false);
                }
            }
        }

        // An empty list hides the label area instead of showing an empty grid.
        if ( this.collectionLabelsInfoList.size() > 0) {
            rv_mito_collection.setVisibility(View.VISIBLE);
            mitoAddCollectionAdapter.addAll( this.collectionLabelsInfoList);
        } else {
            rv_mito_collection.setVisibility(View.GONE);
        }

    }

    @Override
    public void addWapLabelsSucceed(CollectionLabelsInfo collectionLabelsInfo) {
        // Set right away, so confirming works even before the reload finishes.
        labelId = collectionLabelsInfo.getLabelId();
        et_mito_collection_name.setText("");

        // Type 2 with the new id makes the reload select the freshly created group.
        mvpPresenter.getWapListLabelsJSON(2, labelId);

    }

    @Override
    public void addCollectionSucceed(String msg) {
        MyToast.showCustomCenterToast(this,msg);
        // The screen closes before the list page is told to refresh.
        finish();
        //通知采集服务列表页面刷新数据
        IntentUtils.notifyPictureMito();
    }


    @Override
    public void showLayoutLoad() {
        showLoadLayout();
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
        // Shows a blocking dialog while a request runs; hideLoad removes it.
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
