/*
 * Shows the products of one combination package, received as a serialized list in the launching
 * intent, lets the user tick items, and adds the ticked ones to the cart. The activity is passed
 * to ProductGroupDetailAdapter, which reports tick changes through onCheckedChange. The select-all
 * box and the buy button reach onViewClicked through the view binding. Both paths end in
 * computeSum, which refreshes the total and the item count on the button. Buying checks the login
 * flag in HomeApp, then hands the package id and the selection to BuildingDetailPresenter.
 */
package com.fenberen.ui.activity.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.building.BuildingModel;
import com.fenberen.entity.building.BuildingTitle;
import com.fenberen.entity.combine.PackageProductItem;
import com.fenberen.entity.filter.FilterItem;
import com.fenberen.presenter.building.BuildingDetailPresenter;
import com.fenberen.ui.adapter.listener.OnCheckListener;
import com.fenberen.ui.adapter.product.ProductGroupDetailAdapter;
import com.fenberen.ui.base.BaseMvpActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.BuildingDetailView;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupDetailActivity extends BaseMvpActivity<BuildingDetailPresenter> implements BuildingDetailView, OnCheckListener {

    /**
     * These are package-private so that GroupDetailActivity_ViewBinding can assign all four views
     * during ButterKnife.bind.
     */
    RecyclerView recyclerProductGroup;
    SmoothCheckBox checkboxAll;
    TextView textPriceSum;
    RoundTextView btnBuy;

    private ProductGroupDetailAdapter adapter;
    private List<PackageProductItem> packageProductItems;
    private Set<PackageProductItem> selectPackages;
    /**
     * isAllChecked mirrors the select-all box, sum holds the last total shown, and packageId is
     * taken from the selection when buying.
     */
    private boolean isAllChecked;
    private int sum;
    private long packageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        // Binding must come before initUI, which writes initial text into textPriceSum and btnBuy.
        // setRecy must follow initData so that the adapter receives the list read from the intent.
        ButterKnife.bind(this);
        initData();
        initUI();
        setRecy();
    }

    @Override
    protected BuildingDetailPresenter createPresenter() {
        return new BuildingDetailPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Stays null when the intent carries no extras.
            packageProductItems = (List<PackageProductItem>) bundle.getSerializable("packageProductItem");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("组合列表套餐", true);
        textPriceSum.setText("¥ 0");
        btnBuy.setText("加入购物车(0)");
    }

    private void setRecy() {
        recyclerProductGroup.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductGroupDetailAdapter(this, this);
        recyclerProductGroup.setAdapter(adapter);
        adapter.addAll(packageProductItems);
    }

    @Override
    public void getDataSuccess(Map<String, List<FilterItem>> itemFilterMap, Map<String, List<PackageProductItem>> packageProductItemMap, List<BuildingTitle> titleItems, BuildingModel buildingModel) {
        
    }

    @Override
    public void onCheckedChange(boolean isChecked) {
        // The select-all box turns on only when every adapter item is selected. With 3 items,
        // selecting the third gives 3 == 3 and checks the box, while 2 of 3 leaves it off. Any
        // untick clears it.
        if (isChecked) {
            if (adapter.getSelectCollectionList().size() == adapter.getAllData().size()) {
                isAllChecked = true;
                checkboxAll.setChecked(true);
            } else {
                isAllChecked = false;
                checkboxAll.setChecked(false);
            }
        } else {
            isAllChecked = false;
            checkboxAll.setChecked(false);
        }
        computeSum(adapter.getSelectCollectionList());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                selectPackages = adapter.getSelectCollectionList();
                // all selected items share one package, so the first one gives the package id
                for (PackageProductItem collectionItem : selectPackages) {
                    packageId = collectionItem.getPackageId();
                    break;
                }
                // The size check runs after the loop, so with nothing selected packageId keeps its
                // earlier value but is never sent.
                if (selectPackages.size() > 0) {
                    if (HomeApp.hasLogin) {
                        addCar();
                    } else {
                        MyToast.showCustomCenterToast(this, "请先登录");
                        IntentUtils.redirectToThirdLogin(this, false);
                    }
                } else {
                    MyToast.showCustomCenterToast(this, "请选择至少一件商品");
                }
                break;
            case R.id.checkbox_all:
                // The new state is the opposite of what the box currently shows. The adapter
                // selection is changed to match before the total is recomputed.
                if (checkboxAll.isChecked()) {
                    checkboxAll.setChecked(false);
                    isAllChecked = false;
                    adapter.unSelectAll();

                } else {
                    checkboxAll.setChecked(true);
                    isAllChecked = true;
                    adapter.selectAll();
                }
                computeSum(adapter.getSelectCollectionList());
                break;
        }
    }

    /**
     * The total is the sum of price times quantity over the selected items, while the button shows
     * the number of selected entries, not units. For example, price 50 with quantity 2 plus price
     * 30 with quantity 1 shows "¥ 130" and a count of 2.
     */
    private void computeSum(Set<PackageProductItem> packageProductItems) {
        sum = 0;
        if (packageProductItems.size() > 0) {
            for (PackageProductItem collectionItem : packageProductItems) {
                sum = sum + collectionItem.getProductPrice() * collectionItem.getProductNum();
            }
        } else {
            sum = 0;
        }
        textPriceSum.setText("¥ " + sum);
        btnBuy.setText("加入购物车(" + packageProductItems.size() + ")");
    }

    @Override
    public void addCartSuccess() {

    }

    @Override
    public void judgeCollectSuccess(HttpResult httpResult) {

    }

    @Override
    public void addCollectSuccess(HttpResult httpResult) {

    }

    @Override
    public void cancelCollectSuccess(HttpResult httpResult) {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int statusCode) {

    }

    @Override
    public void showLayoutLoad() {

    }

    /**
     * Relies on onViewClicked having just set packageId and selectPackages. The progress dialog
     * opened here is dismissed by hideLoad.
     */
    private void addCar() {
        showLoad();
        mvpPresenter.groupAddCarReq(packageId, selectPackages);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加入购物车中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
