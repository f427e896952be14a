/*
 * Lists the combination packages passed in the launching intent under "packageData", showing them
 * in a vertical RecyclerView through ProductGroupListAdapter. onCreate binds the view field, reads
 * the list, sets the toolbar, and then fills the adapter, so the list must be read before setRecy
 * runs.
 */
package com.fenberen.ui.activity.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenberen.R;
import com.fenberen.entity.combine.PackageItem;
import com.fenberen.ui.adapter.product.ProductGroupListAdapter;
import com.fenberen.ui.base.SwipeBackActivity;

import java.util.List;

public class GroupListActivity extends SwipeBackActivity {

    RecyclerView recyclerProductGroup;

    private ProductGroupListAdapter adapter;
    private List<PackageItem> packageItems;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        // Must run before setRecy, which uses the recyclerProductGroup field assigned by the
        // binding.
        ButterKnife.bind(this);
        initData();
        initUI();
        setRecy();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Stays null when the intent carries no extras.
            packageItems = (List<PackageItem>) bundle.getSerializable("packageData");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("组合套餐", true);
    }

    private void setRecy() {
        recyclerProductGroup.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductGroupListAdapter(this);
        recyclerProductGroup.setAdapter(adapter);
        adapter.addAll(packageItems);
    }
}
