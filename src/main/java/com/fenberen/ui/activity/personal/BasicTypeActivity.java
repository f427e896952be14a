/*
 * Shows a single-choice list whose options depend on the "type" extra. Four keys get fixed option
 * lists: company type, employee count, designer count and delivery method. The "membership" key
 * instead uses a list the caller passes in. onCreate runs initView, then initData, then initUI.
 * initData sets the toolbar title and fills typeList, and setRecycler reads typeList only once, so
 * the list must be complete before initUI runs.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.personal.BasicTypeEntity;
import com.fenberen.ui.adapter.personal.BasicTypeAdapter;
import com.fenberen.ui.base.BaseLoadingActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础类别选择（公司类别、员工人数、设计师人数等）
 */
public class BasicTypeActivity extends BaseLoadingActivity {

    private EasyRecyclerView recycler_basic_type;

    /**
     * Stays empty when no "type" extra is given, and the adapter then receives this empty key.
     */
    private String type = "";
    private BasicTypeAdapter basicTypeAdapter;
    /**
     * Starts empty; only the "membership" branch replaces the whole list, while the other branches
     * append to it.
     */
    private List<BasicTypeEntity> typeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_type);
        initView();
        initData();
        initUI();
    }

    private void initView() {
        recycler_basic_type = (EasyRecyclerView) findViewById(R.id.recycler_basic_type);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without a "type" extra, no toolbar title is set and the list stays empty.
        if (bundle.getString("type") != null){
            type = bundle.getString("type");
            switch (type) {
                case "companyType": // 公司类别
                    initToolBar("选择公司类别", true);
                    // Ids count from 1 within each category, so the same id, such as 3, means
                    // different options under different keys.
                    typeList.add(new BasicTypeEntity(1, "设计公司"));
                    typeList.add(new BasicTypeEntity(2, "装修公司"));
                    typeList.add(new BasicTypeEntity(3, "软装公司"));
                    typeList.add(new BasicTypeEntity(4, "建材代理商"));
                    typeList.add(new BasicTypeEntity(5, "家具代理商"));
                    typeList.add(new BasicTypeEntity(6, "建材制作商"));
                    typeList.add(new BasicTypeEntity(7, "家具制造商"));
                    typeList.add(new BasicTypeEntity(8, "开发商"));
                    typeList.add(new BasicTypeEntity(9, "其他类别"));
                    break;
                case "employeeNum": // 员工人数
                    initToolBar("选择员工人数", true);
                    typeList.add(new BasicTypeEntity(1, "10-50人"));
                    typeList.add(new BasicTypeEntity(2, "50-99人"));
                    typeList.add(new BasicTypeEntity(3, "100-150人"));
                    typeList.add(new BasicTypeEntity(4, "150人以上"));
                    break;
                case "stylistNum":
                    initToolBar("选择设计师人数", true);
                    typeList.add(new BasicTypeEntity(1, "0-5人"));
                    typeList.add(new BasicTypeEntity(2, "5-10人"));
                    typeList.add(new BasicTypeEntity(3, "10-20人"));
                    typeList.add(new BasicTypeEntity(4, "20人以上"));
                    break;
                case "deliverType":
                    initToolBar("选择配送方式", true);
                    typeList.add(new BasicTypeEntity(1, "使用系统指定物流"));
                    typeList.add(new BasicTypeEntity(2, "自行处理(会员自行选择物流提货)"));
                    break;
                case "membership":
                    initToolBar("请选择类别", true);
                    // When the caller sends no "typeList", the screen shows only the title and an
                    // empty list.
                    if (bundle.getSerializable("typeList") != null){
                        // Unchecked cast: the caller must put a Serializable list holding
                        // BasicTypeEntity items under "typeList".
                        List<BasicTypeEntity> list = (List<BasicTypeEntity>) bundle.getSerializable("typeList");
                        typeList = list;
                    }
                    break;
                // Unknown keys leave the list empty and the toolbar without a title.
                default:
                    break;
            }
        }
    }

    @Override
    protected void initUI() {
        initStateLayout();
        setRecycler();
    }

    private void setRecycler() {
        recycler_basic_type.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same key that initData switched on.
        basicTypeAdapter = new BasicTypeAdapter(this, type);
        basicTypeAdapter.addAll(typeList);
        recycler_basic_type.setAdapter(basicTypeAdapter);
    }
}
