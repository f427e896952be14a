/*
 * Loads a substation home page in two stages. getData asks the presenter for the page data of the
 * id from forumId, and the getShowSearchAppSubstationData callback fills the banner, the category
 * grid and the tab strip, checks the first tab and requests its products. Products arrive in
 * getListProductsByLayoutTagId, which replaces the list for any type but 3 and appends for 3, the
 * type sent by load-more. The banner and both inner lists sit in one header view that the product
 * adapter shows above a two-column grid, so they scroll with the products. layoutTagId is the
 * state they share: selectTab sets it, and tab taps, the first-tab load and load-more all read it.
 */
package com.fenberen.ui.fragment.substation;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.newHome.SubstationData;
import com.fenberen.entity.substation.SubstationInfo;
import com.fenberen.entity.substation.TitleInfo;
import com.fenberen.presenter.substation.SubstationPresenter;
import com.fenberen.ui.adapter.substation.SubstationCategoryAdapter;
import com.fenberen.ui.adapter.substation.SubstationProductAdapter;
import com.fenberen.ui.adapter.substation.SubstationTabAdapter;
import com.fenberen.ui.base.BaseLoadFragment;
import com.fenberen.ui.widget.banner.DesignImageBanner;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.newHome.SubstationView;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分站首页: a banner, the substation's category entries (each opens its market) and product tabs
 * above the chosen tab's products, with pull-to-refresh and load-more. The substation is the
 * label id (labelId, else newLabelId) of its SubstationData.
 */
public class NewSubstationFragment extends BaseLoadFragment<SubstationPresenter> implements SubstationView {

    private int index;
    /**
     * May be null, in which case forumId gives 0.
     */
    private SubstationData substationData;
    private EasyRecyclerView recyclerView;
    private SubstationProductAdapter productAdapter;
    private SubstationCategoryAdapter categoryAdapter;
    private SubstationTabAdapter tabAdapter;
    private DesignImageBanner banner;
    /**
     * Holds the banner's items in the same order as the pictures handed to the banner, so a
     * clicked banner position indexes straight into it.
     */
    private List<AdvertisingItem> advertisingItems = new ArrayList<>();
    /**
     * Layout tag of the checked tab; it stays 0 until a tab is first selected.
     */
    private long layoutTagId;

    public static NewSubstationFragment getInstance(int index, SubstationData substationData) {
        NewSubstationFragment fragment = new NewSubstationFragment();
        fragment.index = index;
        fragment.substationData = substationData;
        return fragment;
    }

    @Override
    protected SubstationPresenter createPresenter() {
        return new SubstationPresenter(getActivity(), this);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (EasyRecyclerView) inflater.inflate(R.layout.layout_building_recycler, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        setSwipeRefreshLayout(recyclerView);
        productAdapter = new SubstationProductAdapter(getActivity());
        // Inflated against the list for its layout params but not attached; the header ItemView
        // below hands back this same instance.
        final View header = inflater.inflate(R.layout.header_new_substation, recyclerView, false);
        banner = (DesignImageBanner) header.findViewById(R.id.banner_substation);
        banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                IntentUtils.redirectByAdvertisingItem(getActivity(), advertisingItems.get(position));
            }
        });
        RecyclerView recyclerCategory = (RecyclerView) header.findViewById(R.id.recycler_substation_category);
        // Five category entries per row.
        recyclerCategory.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        categoryAdapter = new SubstationCategoryAdapter(getActivity());
        recyclerCategory.setAdapter(categoryAdapter);
        RecyclerView recyclerTab = (RecyclerView) header.findViewById(R.id.recycler_substation_tab);
        recyclerTab.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new SubstationTabAdapter(getActivity());
        recyclerTab.setAdapter(tabAdapter);
        // A tap checks the tab and moves layoutTagId to it, opens the progress dialog that
        // hideLoad closes, and requests with type 2, so the product list is replaced rather than
        // appended.
        tabAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectTab(position);
                showProgressDialog();
                mvpPresenter.getListProductsByLayoutTagId(2, layoutTagId);
            }
        });
        productAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return header;
            }

            // Left empty because the data callback fills the header's adapters and banner directly
            // rather than on bind.
            @Override
            public void onBindView(View headerView) {
            }
        });
        initRecyclerArrayAdapter(productAdapter);
        recyclerView.setAdapter(productAdapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLoading();
        getData();
    }

    /**
     * labelId wins when not empty, else newLabelId; a missing or unparsable id gives 0. Example:
     * labelId "" and newLabelId " 42 " gives 42 after trimming, while a labelId of " " is not
     * empty, trims to "" and fails to parse, giving 0.
     */
    private long forumId() {
        if (substationData == null) {
            return 0;
        }
        String id = !TextUtils.isEmpty(substationData.getLabelId()) ? substationData.getLabelId() : substationData.getNewLabelId();
        try {
            return TextUtils.isEmpty(id) ? 0 : Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void getData() {
        mvpPresenter.getShowSearchAppSubstationData(forumId());
    }

    /**
     * Pull-to-refresh reloads the whole page, which checks the first tab again.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onLoadMore() {
        // Type 3 with the current tab's id, so the callback appends instead of clearing.
        mvpPresenter.getListProductsByLayoutTagId(3, layoutTagId);
    }

    /**
     * Leaves exactly one tab checked; position must lie inside the tab list, or get throws.
     */
    private void selectTab(int position) {
        List<TitleInfo> tabs = tabAdapter.getAllData();
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setChecked(i == position);
        }
        tabAdapter.notifyDataSetChanged();
        layoutTagId = tabs.get(position).getLayoutTagId();
    }

    @Override
    public void getShowSearchAppSubstationData(SubstationInfo info) {
        // Cleared first so that banner positions from an earlier load never index into stale
        // items; a null info leaves both lists empty and the banner hidden.
        advertisingItems.clear();
        List<String> pics = new ArrayList<>();
        if (info != null && info.getAdvertisingItems() != null) {
            advertisingItems.addAll(info.getAdvertisingItems());
            for (AdvertisingItem item : advertisingItems) {
                pics.add(ImageUtil.spliceOriginImageUrl(item.getAdvertisingItemPic()));
            }
        }
        banner.setVisibility(pics.isEmpty() ? View.GONE : View.VISIBLE);
        if (!pics.isEmpty()) {
            banner.setSource(pics).startScroll();
        }
        categoryAdapter.clear();
        if (info != null && info.getCategoryTags() != null) {
            categoryAdapter.addAll(info.getCategoryTags());
        }
        tabAdapter.clear();
        // Products are requested only when there is at least one tab; otherwise the list is
        // cleared here, as no product callback will follow.
        if (info != null && info.getLayoutTags() != null && !info.getLayoutTags().isEmpty()) {
            tabAdapter.addAll(info.getLayoutTags());
            selectTab(0);
            mvpPresenter.getListProductsByLayoutTagId(2, layoutTagId);
        } else {
            productAdapter.clear();
        }
    }

    @Override
    public void getListProductsByLayoutTagId(int type, List<GoodItem> goodItems) {
        // Any type but 3 is a fresh load and clears the list. An empty page ends load-more;
        // goodItems must not be null.
        if (type != 3) {
            productAdapter.clear();
        }
        if (goodItems.isEmpty()) {
            productAdapter.stopMore();
        } else {
            productAdapter.addAll(goodItems);
        }
    }

    /**
     * Nothing to show here: the tab tap opens the progress dialog itself.
     */
    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutEmpty() {
        showEmpty(getStringById(R.string.no_data_hint), "");
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    /**
     * Ends the swipe-refresh spinner of the list.
     */
    @Override
    public void stopRefresh() {
        recyclerView.setRefreshing(false);
    }

    /**
     * A failed page pauses load-more instead of ending it, unlike loadNoMore.
     */
    @Override
    public void loadMoreFail() {
        productAdapter.pauseMore();
    }

    @Override
    public void loadNoMore() {
        productAdapter.stopMore();
    }
}
