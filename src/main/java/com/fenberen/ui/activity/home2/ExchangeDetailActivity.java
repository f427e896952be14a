/*
 * Shows one exchange product's details and lets the user put it into the cart for exchange.
 * onCreate reads the product id from the launching intent, builds the two-column list, then asks
 * the presenter for the detail. getDataSuccess hands the promotion info, activity name and picture
 * list to the adapter, and keeps the promotion info and its id. The bottom button sends that id to
 * the presenter. Its success callback opens the submit screen, and its failure callback shows a
 * popup with the message.
 */
package com.fenberen.ui.activity.home2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome2.ExchangeDetail;
import com.fenberen.entity.newHome2.ProductInPromotionInfo;
import com.fenberen.presenter.home.ExchangeDetailPresenter;
import com.fenberen.ui.adapter.newHome2.ExchangeDetailAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.widget.product.ExchangeFailedPopWindow;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.newHome.ExchangeDetailView;

/**
 * 换购详情界面
 */
public class ExchangeDetailActivity extends BaseLoadMvpActivity<ExchangeDetailPresenter> implements ExchangeDetailView {

    private GridLayoutManager mGridLayoutManager;
    private RecyclerView recycler_exchange_detail;
    private ExchangeDetailAdapter exchangeDetailAdapter;
    private TextView tv_exchange_next;

    /**
     * Cached from the detail response so that a later cart success can forward it to the submit
     * screen. It is null until getDataSuccess runs.
     */
    private ProductInPromotionInfo productInPromotionInfo;
    private long productId;
    /**
     * Set by getDataSuccess. It stays 0 until the detail response arrives, so a click on the
     * button before then sends 0.
     */
    private long productInPromotionId;
    ExchangeFailedPopWindow exchangeFailedPopWindow;

    @Override
    protected ExchangeDetailPresenter createPresenter() {
        return new ExchangeDetailPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_detail);
        // Order matters here: initData must fill productId before getFirstData requests it, and
        // initUI must create the adapter before getDataSuccess can write into it.
        initData();
        initUI();
        initStateLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Bundle.getLong returns 0 when the extra is missing, so the detail request would then be
        // made for id 0.
        productId = getIntent().getExtras().getLong("productId");


    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("兑换详情页", true);
        tv_exchange_next = (TextView) findViewById(R.id.tv_exchange_next);
        recycler_exchange_detail = (RecyclerView) findViewById(R.id.recycler_exchange_detail);
        setRecyclerProductDetail();
        tv_exchange_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog is shown before the cart request and stays up until hideLoad
                // is called.
                showLoad();
                mvpPresenter.exchangeProductPutInShoppingCart(1, productInPromotionId);
            }
        });

    }

    /**
     * 商品详情布局
     */
    private void setRecyclerProductDetail() {
        mGridLayoutManager = new GridLayoutManager(this, 2);
        recycler_exchange_detail.setLayoutManager(mGridLayoutManager);
        initBtnToTop_Visibility(recycler_exchange_detail);
        exchangeDetailAdapter = new ExchangeDetailAdapter(this);
        recycler_exchange_detail.setAdapter(exchangeDetailAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        showLoadLayout();
        mvpPresenter.getProductDetail2(productId);
    }

    @Override
    public void getDataSuccess(ExchangeDetail exchangeDetail) {
        productInPromotionInfo = exchangeDetail.getProductInPromotion();
        // The adapter renders the promotion info together with the activity name. The picture list
        // is passed to it separately on the next line.
        exchangeDetailAdapter.setProductInPromotionInfo(exchangeDetail.getProductInPromotion(), exchangeDetail.getActivityName());
        exchangeDetailAdapter.setProductForPicList(exchangeDetail.getProductDetailforPics());
        productInPromotionId = exchangeDetail.getProductInPromotion().getProductInPromotionId();
    }

    @Override
    public void getExchangeProductPutInShoppingCart(long exchangeSucceed) {
        // Forwards the long returned by the cart call together with the cached promotion info.
        // That info is only non-null if the detail response arrived first.
        IntentUtils.goToExchangeSubmitActivity(this, exchangeSucceed,productInPromotionInfo);
    }

    @Override
    public void setExchangeProductPutInShoppingCartFailed(String failed) {
        // A new popup is built on each failure and shown with cancelling and outside-touch
        // dismissal turned off.
        exchangeFailedPopWindow = new ExchangeFailedPopWindow(this,failed);
        exchangeFailedPopWindow.builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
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
    public void showLayoutError(int state) {
        commFailResult(state);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
