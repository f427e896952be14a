/*
 * Shows one shop's brand, its product series and their products. The supplier and brand ids from
 * the intent drive two presenters: the activity's own presenter loads the brands and series, and
 * productPresenter loads product pages into a two-column grid. The series answer fills the brand
 * header and the tabs. Selecting a tab sets seriesId and reloads the products through
 * loadProducts, which swipe-refresh and load-more also call, each with its own request type.
 * Product answers go to the anonymous productView rather than to the activity, and
 * productPresenter is detached in onDestroy.
 */
package com.fenberen.ui.activity.shop;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.shop.ProductSeriesListInfo;
import com.fenberen.entity.shop.ProductsListData;
import com.fenberen.entity.shop.SupplierBrandsInfo;
import com.fenberen.presenter.shop.ShopCenterFragmentPresenter;
import com.fenberen.presenter.shop.ShopCenterPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.ShopCenterView;
import com.fenberen.view.base.ShopCenterFragmentView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家中心 (extras "supplierId", "brandId"): the shop's brand, a tab per product series (所有产品
 * first) and the chosen series' products in pages; a button opens the brand's vouchers.
 */
public class ShopCentreActivity extends BaseLoadMvpActivity<ShopCenterPresenter> implements ShopCenterView {

    /**
     * Read from the intent, 0 when absent; supplierId goes into both requests, while brandId only
     * picks the header brand and is passed to the voucher page.
     */
    private long supplierId;
    private long brandId;
    /**
     * 0 until a tab is picked, and also for a series whose id is empty; every product request
     * sends the current value.
     */
    private long seriesId;
    /**
     * Tab positions index this list, so it is replaced at the same time as the tabs.
     */
    private List<ProductSeriesListInfo> seriesList = new ArrayList<>();
    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<ProductsListData> adapter;
    /**
     * A second presenter with its own view; it is built in initProducts rather than
     * createPresenter, so onDestroy detaches it directly.
     */
    private ShopCenterFragmentPresenter productPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_centre);
        supplierId = getIntent().getLongExtra("supplierId", 0);
        brandId = getIntent().getLongExtra("brandId", 0);
        initToolBar("商家中心", true);
        findViewById(R.id.btn_brand_voucher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.goToBuyBrandVoucherActivity(ShopCentreActivity.this, supplierId, brandId);
            }
        });
        ((TabLayout) findViewById(R.id.tab_shop_series)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes seriesList; the series id is a string parsed to a long,
                // e.g. "12" gives 12.
                String id = seriesList.get(tab.getPosition()).getProductSeriesId();
                seriesId = TextUtils.isEmpty(id) ? 0 : Long.parseLong(id);
                // The spinner is shown before the request so that stopRefresh can end it when the
                // answer arrives.
                recyclerView.setRefreshing(true);
                loadProducts(2);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The grid and adapter are set up before getFirstData, so the first product answer finds
        // them ready.
        initProducts();
        showLoadLayout();
        getFirstData();
    }

    private void initProducts() {
        // Its answers go to productView, not to this activity.
        productPresenter = new ShopCenterFragmentPresenter(this, productView);
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_shop_products);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new RecyclerArrayAdapter<ProductsListData>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder<ProductsListData>(parent, R.layout.item_collect_similar) {
                    @Override
                    public void setData(final ProductsListData data) {
                        ((TextView) itemView.findViewById(R.id.text_product_name)).setText(data.getProductName());
                        ((TextView) itemView.findViewById(R.id.text_product_price)).setText("¥" + AppUtil.subZeroAndDot(data.getProductPrice() + ""));
                        // The image URL is built by ImageUtil from the product picture and loaded
                        // with a default image.
                        ImageLoader.loadImageWithDefault(ImageUtil.spliceLikeImageUrl(data.getProductPic()),
                                (ImageView) itemView.findViewById(R.id.image_product), getContext());
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1L, true);
                            }
                        });
                    }
                };
            }
        };
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh uses type 2, the same as a tab change, for the current seriesId.
                loadProducts(2);
            }
        });
        adapter.setMore(R.layout.layout_base_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more uses type 3 for the current seriesId.
                loadProducts(3);
            }
        });
        adapter.setNoMore(R.layout.layout_base_nomore);
        recyclerView.setAdapter(adapter);
    }

    private void loadProducts(int type) {
        // The last three arguments are always null.
        productPresenter.getSearchProductListReq(type, supplierId, seriesId, null, null, null);
    }

    @Override
    protected ShopCenterPresenter createPresenter() {
        return new ShopCenterPresenter(this, this);
    }

    @Override
    protected void getFirstData() {
        // Brands and series are requested alongside the first product page, which uses type 1 and
        // seriesId 0.
        mvpPresenter.getDealarDataReq(supplierId, 0);
        loadProducts(1);
    }

    @Override
    public void getDataSuccess(List<ProductSeriesListInfo> listInfos, List<SupplierBrandsInfo> brands) {
        // Starts from the first brand and ends on the last one whose id equals brandId, so with no
        // match the first brand is shown.
        SupplierBrandsInfo brand = brands.get(0);
        for (SupplierBrandsInfo info : brands) {
            if (info.getBrandId() == brandId) {
                brand = info;
            }
        }
        ((TextView) findViewById(R.id.text_shop_brand)).setText(brand.getBrandName());
        ImageLoader.loadImageFitCenter(ImageUtil.spliceSmallImageUrl(brand.getBrandLogo()), (ImageView) findViewById(R.id.image_shop_brand), this);
        seriesList = listInfos;
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_shop_series);
        // Old tabs are removed, and each new tab is added unselected, so no tab change fires and
        // the products already loaded stay on screen.
        tabLayout.removeAllTabs();
        for (ProductSeriesListInfo info : listInfos) {
            tabLayout.addTab(tabLayout.newTab().setText(info.getProductSeriesName()), false);
        }
    }

    /**
     * The product pages; a load-more gets every product loaded so far.
     */
    private ShopCenterFragmentView productView = new ShopCenterFragmentView() {
        @Override
        public void getDataSuccess(List<ProductsListData> beans) {
            // Each answer replaces the adapter contents, which works because a load-more answer
            // carries the full list so far.
            adapter.clear();
            adapter.addAll(beans);
        }

        @Override
        public void stopRefresh() {
            recyclerView.setRefreshing(false);
        }

        @Override
        public void loadMoreFail() {
            // A failed page pauses loading more, while reaching the end stops it and shows the
            // no-more footer.
            adapter.pauseMore();
        }

        @Override
        public void loadNoMore() {
            adapter.stopMore();
        }

        @Override
        public void showLayoutLoad() {
        }

        @Override
        public void showLayoutEmpty() {
            // The grid shows its own empty view, leaving the brand header and tabs visible.
            adapter.clear();
            recyclerView.showEmpty();
        }

        @Override
        public void showLayoutContent() {
            showContentLayout();
        }

        @Override
        public void showLayoutError(int code) {
            commFailResult(code);
        }

        @Override
        public void showLoad() {
        }

        @Override
        public void hideLoad() {
            dismissProgressDialog();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity's own presenter is left to the base class; only productPresenter is
        // detached here.
        productPresenter.detachView();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
