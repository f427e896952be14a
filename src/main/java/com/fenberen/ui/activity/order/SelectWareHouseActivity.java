/*
 * Lists pickup stores returned by a warehouse search for the app's stored longitude and latitude.
 * onCreate sets up the toolbar and reads the previously chosen store name, then asks the presenter
 * to search. The presenter reports back through getWareHouseSuccess, which fills houseList and
 * only then creates the adapter, passing the name along with the list.
 */
package com.fenberen.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.order.WareHouseBean;
import com.fenberen.entity.order.WareHousesListBean;
import com.fenberen.presenter.order.WareHousePresenter;
import com.fenberen.ui.adapter.order.WareHouseAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.view.WareHouseView;

import java.util.ArrayList;
import java.util.List;

public class SelectWareHouseActivity extends BaseLoadMvpActivity<WareHousePresenter>
        implements WareHouseView {
    private RecyclerView recycler_select;
    private WareHouseAdapter adapter;
    List<WareHouseBean> houseList = new ArrayList<>();
    private String houseName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_selectwarehouse);
        initUI();
        mvpPresenter.searchWarehouseForApp(HomeApp.longitude, HomeApp.latitude);
    }

    @Override
    protected WareHousePresenter createPresenter() {
        return new WareHousePresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("可选自提门店列表",true);
        recycler_select = (RecyclerView) findViewById(R.id.recycler_select);
        // houseName keeps its empty default when the intent carries no such extra.
        if (getIntent().getStringExtra("houseName") != null) {
            houseName = getIntent().getStringExtra("houseName");
        }
    }

    private void setRecycler() {
        recycler_select.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WareHouseAdapter(this, houseList,houseName);
        recycler_select.setAdapter(adapter);
    }

    @Override
    public void getWareHouseSuccess(WareHousesListBean warehousesBean) {
        // An empty result adds nothing and creates no adapter. Each non-empty result appends to
        // houseList and builds a fresh adapter over the whole accumulated list.
        if (warehousesBean.getWarehouses().size() > 0) {
            houseList.addAll(warehousesBean.getWarehouses());
            setRecycler();
        }

    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutError(int errorType) {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {

    }
}
