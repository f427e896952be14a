/*
 * Lists a product's offline stores, received in the intent as a serializable list under "list",
 * showing each store's warehouse name and navigation address. onCreate builds a
 * RecyclerArrayAdapter inline, attaches it, then adds the list from the intent. Nothing is
 * fetched, so the rows are fixed for the life of the screen.
 */
package com.fenberen.ui.activity.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.product.OfflineWarehouseData;
import com.fenberen.ui.base.BaseActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 线下门店 of a product (extra "list" of OfflineWarehouseData): each store's name and address.
 */
public class StoreAddressListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_store_address);
        initToolBar("门店地址", true);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_store_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The anonymous adapter's OnCreateViewHolder returns a holder for item_warehouse. Its
        // setData looks up both TextViews on every bind instead of keeping references to them.
        RecyclerArrayAdapter<OfflineWarehouseData> adapter = new RecyclerArrayAdapter<OfflineWarehouseData>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder<OfflineWarehouseData>(parent, R.layout.item_warehouse) {
                    @Override
                    public void setData(OfflineWarehouseData data) {
                        ((TextView) itemView.findViewById(R.id.text_warehouse_name)).setText(data.getWarehouseName());
                        ((TextView) itemView.findViewById(R.id.text_warehouse_address)).setText(data.getNavigationAddress());
                    }
                };
            }
        };
        recyclerView.setAdapter(adapter);
        // Missing extras give a null list instead of a crash. The cast is unchecked, so the
        // element type is not verified here.
        List<OfflineWarehouseData> list = getIntent().getExtras() == null ? null
                : (List<OfflineWarehouseData>) getIntent().getExtras().getSerializable("list");
        // With no list the adapter stays empty and no rows are drawn.
        if (list != null) {
            adapter.addAll(list);
        }
    }
}
