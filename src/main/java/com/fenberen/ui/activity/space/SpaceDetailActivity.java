/*
 * Shows a space or a package of spaces, chosen by the intent's type, and lets a logged-in user
 * collect it or add picked products to the cart. getFirstData sends the matching detail request
 * and, when logged in, a query for the collect state. The detail callbacks set the title and
 * pictures through showHeader and give the adapter its product groups, while judgeCollectSuccess
 * sets the star. onViewClicked handles share, collect and add-to-cart, and setCollect keeps
 * isCollect and the star in step.
 */
package com.fenberen.ui.activity.space;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.building.TotalProduct;
import com.fenberen.entity.combine.PackageProductItem;
import com.fenberen.entity.space.Packages;
import com.fenberen.entity.space.SpaceModelItem;
import com.fenberen.presenter.space.SpaceDetailPresenter;
import com.fenberen.ui.adapter.building.TotalDetailAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.widget.banner.DesignImageBanner;
import com.fenberen.ui.widget.product.StarView;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.utils.ShareUtil;
import com.fenberen.view.SpaceDetailView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 空间详情 (extras "spaceId", "type": 1 a space, 2 a package of spaces): pictures, name and the
 * products grouped as 软装 / 硬装; the chosen products go to the cart together, and the space or
 * package can be collected and shared.
 */
public class SpaceDetailActivity extends BaseLoadMvpActivity<SpaceDetailPresenter> implements SpaceDetailView {

    // 收藏类型: 空间 3, 套餐 4
    private static final int COLLECT_SPACE = 3;
    /**
     * Sent with the collect-state query; the add requests are chosen by separate presenter methods
     * instead.
     */
    private static final int COLLECT_PACKAGE = 4;

    RecyclerView recyclerSpaceDetail;
    StarView starCollect;
    RoundTextView btnAddCart;
    LinearLayout btnToShare;

    private TotalDetailAdapter adapter;
    private long spaceId;
    /**
     * 2 means a package, and any other value, including the default 1, is handled as a space.
     */
    private int type;
    /**
     * Title of the loaded space or package, used as the share title; null until a detail answer
     * arrives.
     */
    private String name;
    /**
     * Decides whether a star tap cancels or adds.
     */
    private boolean isCollect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_detail);
        ButterKnife.bind(this);
        // The star stays uncollected until the state query answers, or for good when logged out.
        starCollect.setCollectState(false);
        // -1 is sent as the id when the extra is missing.
        spaceId = getIntent().getLongExtra("spaceId", -1);
        type = getIntent().getIntExtra("type", 1);
        initToolBar(isPackage() ? "套餐详情" : "空间详情", true);
        recyclerSpaceDetail.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list moves with the page around it.
        recyclerSpaceDetail.setNestedScrollingEnabled(false);
        adapter = new TotalDetailAdapter(this);
        recyclerSpaceDetail.setAdapter(adapter);
        showLoadLayout();
        getFirstData();
    }

    private boolean isPackage() {
        return type == 2;
    }

    @Override
    protected SpaceDetailPresenter createPresenter() {
        return new SpaceDetailPresenter(this, this);
    }

    @Override
    protected void getFirstData() {
        if (isPackage()) {
            mvpPresenter.getSpaceGroupDetailReq(spaceId);
        } else {
            mvpPresenter.getSpaceDetailReq(spaceId);
        }
        if (HomeApp.hasLogin) {
            mvpPresenter.judgeDesignCollectReq(spaceId, isPackage() ? COLLECT_PACKAGE : COLLECT_SPACE);
        }
    }

    private void showHeader(List<String> pics, String title) {
        name = title;
        ((TextView) findViewById(R.id.text_space_name)).setText(title);
        DesignImageBanner banner = (DesignImageBanner) findViewById(R.id.banner_space);
        // With no pictures the banner is hidden rather than given an empty source.
        if (pics != null && pics.size() > 0) {
            banner.setSource(pics).startScroll();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDataSuccess(List<String> cardItems, List<PackageProductItem> softItems, List<PackageProductItem> mainItems,
                               SpaceModelItem spaceModelItem) {
        // A null model gives an empty title.
        showHeader(cardItems, spaceModelItem == null ? "" : spaceModelItem.getModelHomeApartmentSpaceName());
        List<TotalProduct> groups = new ArrayList<>();
        // 软装 (id 1) and 硬装 (id 2) are added only when non-empty, so a space shows two, one or no
        // groups.
        if (softItems != null && softItems.size() > 0) {
            groups.add(new TotalProduct(1, "软装", softItems));
        }
        if (mainItems != null && mainItems.size() > 0) {
            groups.add(new TotalProduct(2, "硬装", mainItems));
        }
        adapter.updateData(groups);
    }

    @Override
    public void getGroupDataSuccess(List<String> cardItems, List<PackageProductItem> items, Packages packages) {
        showHeader(cardItems, packages == null ? "" : packages.getPackageName());
        List<TotalProduct> groups = new ArrayList<>();
        // A package always shows one group with id 0, holding an empty list when items is null.
        groups.add(new TotalProduct(0, "套餐商品", items == null ? new ArrayList<PackageProductItem>() : items));
        adapter.updateData(groups);
    }

    public void onViewClicked(View view) {
        // Sharing is handled before the login check, so it works when logged out; the link is
        // built from spaceId as a package or a space URL.
        if (view.getId() == R.id.btn_to_share) {
            UMWeb web = new UMWeb(isPackage() ? ShareUtil.splicePackageUrl(spaceId) : ShareUtil.spliceSpaceUrl(spaceId));
            web.setTitle(name);
            new ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).share();
            return;
        }
        // Collect and cart both need a login: a logged-out tap shows a toast and opens the login
        // page.
        if (!HomeApp.hasLogin) {
            MyToast.showCustomCenterToast(this, "请先登录");
            IntentUtils.redirectToThirdLogin(this, false);
            return;
        }
        switch (view.getId()) {
            case R.id.star_collect:
                showLoad();
                // Cancel takes only the id, for spaces and packages alike.
                if (isCollect) {
                    mvpPresenter.cancelCollectReq(spaceId);
                } else if (isPackage()) {
                    mvpPresenter.packageAddCollectReq(spaceId);
                } else {
                    mvpPresenter.spaceAddCollectReq(spaceId);
                }
                break;
            case R.id.btn_add_cart:
                Set<PackageProductItem> selected = adapter.getSelectedProducts();
                if (selected.isEmpty()) {
                    MyToast.showCustomCenterToast(this, "请选择至少一件商品");
                    return;
                }
                // A package uses its own id; a space uses the package id of whichever selected
                // product the set's iterator returns first.
                long packageId = isPackage() ? spaceId : selected.iterator().next().getPackageId();
                showLoad();
                mvpPresenter.groupAddCarReq(packageId, selected);
                break;
        }
    }

    private void setCollect(boolean collect) {
        // The field and the star change together so they always agree.
        isCollect = collect;
        starCollect.setCollectState(collect);
    }

    @Override
    public void addCartSuccess() {
    }

    @Override
    public void addCollectSuccess(HttpResult httpResult) {
        setCollect(true);
    }

    @Override
    public void cancelCollectSuccess(HttpResult httpResult) {
        setCollect(false);
    }

    /**
     * Collected when the answer has no error and its data is true (or 1).
     */
    @Override
    public void judgeCollectSuccess(HttpResult result) {
        Object data = result.getData();
        // Strings and numbers both pass through toString, e.g. data 1 or "1" counts as collected
        // and "0" does not; an error result is never collected.
        setCollect(!result.isError() && data != null && (data.equals(Boolean.TRUE) || data.toString().startsWith("1")));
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
        showProgressDialog();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
