/*
 * Lists the products of one combo design grouped by package, lets the user pick one product per
 * package, and sends the picks to purchase. onCreate reads the design id from the intent, shows
 * the loading layout and asks the presenter for the package contents. getComboDetailsSucceed
 * builds a vertical list with one horizontal product list per package. The checked flags on the
 * ComboProductInfo objects are the state shared by those lists and the buy button. The buy button
 * joins the checked product ids for the presenter's buy request, and getComboBuySucceed then
 * submits the cart request with the ids the server returns.
 */
package com.fenberen.ui.activity.combo;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.combo.ComboBuyData;
import com.fenberen.entity.combo.ComboDetailsData;
import com.fenberen.entity.combo.ComboDetailsInfo;
import com.fenberen.entity.combo.ComboProductInfo;
import com.fenberen.presenter.combo.ComboDetailsPresenter;
import com.fenberen.ui.adapter.combo.ComboDetailsAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.ComboDetailsView;

import java.util.ArrayList;
import java.util.List;

public class ComboDetailsListActivity extends BaseLoadMvpActivity<ComboDetailsPresenter> implements ComboDetailsView {

    private NestedScrollView nested;
    private RecyclerView recycle_combo_details;
    private TextView tv_combo_price, tv_combo_buy;
    /**
     * Read with getLong and a default of 0, so after initData it holds 0 rather than null when the
     * extra is absent.
     */
    private Long modelHomeApartmentDesignId = null;


    /**
     * Comma-joined checked product ids without a trailing comma, for example "12,15", rebuilt on
     * each buy tap.
     */
    private String packageProductIdsStr = "";
    List<String> productIdsList = new ArrayList<>();
    /**
     * Empty until getComboDetailsSucceed replaces it with the server's package list, so a buy tap
     * before loading finds no checked product and does nothing.
     */
    List<ComboDetailsInfo> detailsDataList = new ArrayList<>();

    public ComboDetailsAdapter comboDetailsAdapter;

    @Override
    protected ComboDetailsPresenter createPresenter() {
        return new ComboDetailsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combo_details);
        // initData must run before getFirstData, because the request needs the design id it reads.
        initData();
        initUI();
        showLoadLayout();
        getFirstData();

    }

    @Override
    protected void initData() {
        super.initData();
        modelHomeApartmentDesignId = getIntent().getExtras().getLong("modelHomeApartmentDesignId", 0);

    }

    @Override
    protected void initUI() {
        super.initUI();
        nested = (NestedScrollView) findViewById(R.id.nested);
        recycle_combo_details = (RecyclerView) findViewById(R.id.recycle_combo_details);
        // With nested scrolling off, the outer NestedScrollView scrolls the package list as one
        // piece.
        recycle_combo_details.setNestedScrollingEnabled(false);
        tv_combo_price = (TextView) findViewById(R.id.tv_combo_price);
        tv_combo_buy = (TextView) findViewById(R.id.tv_combo_buy);
        initStateLayout();

        tv_combo_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in are sent to login and no ids are collected.
                if (!HomeApp.hasLogin) {
                    IntentUtils.redirectToThirdLogin(ComboDetailsListActivity.this, false);
                } else {
                    // Cleared first so repeated taps do not pile up ids from earlier taps.
                    productIdsList.clear();
                    for (int i = 0; i < detailsDataList.size(); i++) {
                        for (int j = 0; j < detailsDataList.get(i).getPackageProductList().size(); j++) {
                            if (detailsDataList.get(i).getPackageProductList().get(j).checked) {
                                productIdsList.add(detailsDataList.get(i).getPackageProductList().get(j).getPackageProductId() + "");
                            }
                        }
                    }
                    String packageProductIds = "";
                    for (int i = 0; i < productIdsList.size(); i++) {
                        packageProductIds += productIdsList.get(i) + ",";
                    }
                    // This return must stay before the substring call: with no checked product the
                    // string is empty and length() - 1 would be -1.
                    if (productIdsList.isEmpty()) {
                        return;
                    }
                    packageProductIdsStr = packageProductIds.substring(0, packageProductIds.length() - 1);
                    showProgressDialog("加载中...");
                    // The reply arrives in getComboBuySucceed.
                    mvpPresenter.buyPackageProductsJSON(modelHomeApartmentDesignId, packageProductIdsStr);
                }

            }
        });

    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getPlatterCotainProductJSON(modelHomeApartmentDesignId);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void getComboDetailsSucceed(ComboDetailsData combodetailsData) {
        initToolBar(combodetailsData.getModelHomeApartmentDesignName(), true);

        tv_combo_price.setText("套餐价：￥" + combodetailsData.getCombinationBudget());
        // The list object from the response replaces the field, so the buy button reads the same
        // ComboProductInfo objects the adapters change.
        detailsDataList = combodetailsData.getPackagesList();
        // the first product of each package is selected by default
        for (int i = 0; i < detailsDataList.size(); i++) {
            detailsDataList.get(i).getPackageProductList().get(0).checked = true;
        }

        // Each bind of a package row creates a fresh product adapter over that package's own
        // product list, so the checked flags live in the data and survive rebinding.
        BaseQuickAdapter packagesAdapter = new BaseQuickAdapter<ComboDetailsInfo, BaseViewHolder>(R.layout.item_combo_father1, detailsDataList) {
            @Override
            protected void convert(final BaseViewHolder helper, final ComboDetailsInfo item) {
                helper.setText(R.id.tvType, item.getPackageName());

                final RecyclerView rcv = helper.getView(R.id.rcv1);

                final BaseQuickAdapter<ComboProductInfo, BaseViewHolder> productAdapter = new BaseQuickAdapter<ComboProductInfo, BaseViewHolder>(R.layout.item_combo_child, item.getPackageProductList()) {
                    @Override
                    protected void convert(final BaseViewHolder helper, ComboProductInfo item) {

                        // The picture box is two thirds of the screen width wide and half of it
                        // high, for example 720 by 540 pixels on a 1080-pixel-wide screen.
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 2 / 3), (getResources().getDisplayMetrics().widthPixels / 2));
                        (helper.getView(R.id.iv_combo_child_pic)).setLayoutParams(lp);
                        if (!TextUtils.isEmpty(item.getProductPic())) {
                            // Loads the space-sized image URL; with an empty picture path the view
                            // keeps whatever it showed before.
                            ImageLoader.loadOriginImage(ImageUtil.spliceSpaceImageUrl(item.getProductPic()), (ImageView) helper.getView(R.id.iv_combo_child_pic), mContext);
                        }

                        helper.setText(R.id.tv_combo_child_num, item.getProductNum() + item.getUnit());
                        helper.setText(R.id.tv_combo_child_name, item.getProductName());
                        helper.setText(R.id.tv_combo_child_detail, item.getSkuBrief());

                        // The check icon is drawn from the item's flag on every bind, so changing
                        // the flag and notifying the row is enough to redraw it.
                        if (item.checked) {
                            helper.getView(R.id.iv_combo_child).setBackgroundResource(R.mipmap.check_ok);
                        } else {
                            helper.getView(R.id.iv_combo_child).setBackgroundResource(R.mipmap.check_no);
                        }
                        // Registering both child views routes their taps to onItemChildClick
                        // below.
                        helper.addOnClickListener(R.id.iv_combo_child);
                        helper.addOnClickListener(R.id.ll_combo_all);
                    }
                };

                rcv.addOnItemTouchListener(new SimpleClickListener() {
                    @Override
                    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // single choice within a package: check the tapped product, uncheck the others
                        if (view.getId() == R.id.iv_combo_child) {
                            for (int i = 0; i < productAdapter.getData().size(); i++) {
                                if (i == position) {
                                    if (productAdapter.getData().get(i).checked == false) {
                                        productAdapter.getData().get(i).checked = !productAdapter.getData().get(i).checked;
                                        productAdapter.notifyItemChanged(position);
                                    }
                                } else {
                                    if (productAdapter.getData().get(i).checked) {
                                        productAdapter.getData().get(i).checked = false;
                                        productAdapter.notifyItemChanged(i);
                                    }

                                }
                            }
                        }
                        // A tap on the whole card opens the detail view for that product.
                        if (view.getId() == R.id.ll_combo_all) {
                            IntentUtils.toComboDialog(mContext, productAdapter.getData().get(position));
                        }

                    }

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }

                    @Override
                    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });

                // Products of one package scroll sideways inside the vertical package list.
                rcv.setLayoutManager(new LinearLayoutManager(ComboDetailsListActivity.this, LinearLayoutManager.HORIZONTAL, false));
                rcv.setAdapter(productAdapter);
            }
        };

        recycle_combo_details.setLayoutManager(new LinearLayoutManager(this));
        recycle_combo_details.setAdapter(packagesAdapter);

    }

    @Override
    public void getComboBuySucceed(ComboBuyData comboBuyData) {
        if (comboBuyData != null) {
            showProgressDialog("加载中...");
            // Sends the design id and ids returned by the buy response, not the ones built
            // locally, with the three remaining arguments null.
            mvpPresenter.cartSubmitReq(comboBuyData.getModelHomeApartmentDesignId(), comboBuyData.getOipIds(), null, null, null);
        }
    }

    @Override
    public void showLayoutLoad() {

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
    public void showLayoutError(int error) {
        // The error code is handed to the base class's shared failure handling.
        commFailResult(error);
    }

}
