/*
 * Shows a two-pane category browser: a vertical menu of top-level categories beside a sectioned
 * three-column grid holding the selected entry's sub-categories. The presenter's result arrives in
 * getDataSuccess. It keeps the menu list, picks the entry at the static SELECT_POSITION, copies
 * that entry's tags into the lists the grid adapter was built with, builds the menu adapter, and
 * switches between the grid and an empty placeholder. Tapping a menu entry changes SELECT_POSITION
 * and repeats the same rebuild. Data is reloaded on sticky MainEvent codes 0 and 11 and on login,
 * and the EventBus subscription lasts from onCreateView to onDestroy.
 */
package com.fenberen.ui.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bdhome.bdsdk.listener.OnItemClickListener;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.category.CategoryBrand;
import com.fenberen.entity.category.CategoryData;
import com.fenberen.entity.category.MenuCategory;
import com.fenberen.entity.category.TitleCategory;
import com.fenberen.event.MainEvent;
import com.fenberen.presenter.home.ClassifyPresenter;
import com.fenberen.ui.adapter.category.CategoryItemAdapter;
import com.fenberen.ui.adapter.category.CategoryMenuAdapter;
import com.fenberen.ui.base.BaseHomeFragment;
import com.fenberen.view.ClassifyView;
import com.malinskiy.materialicons.IconDrawable;
import com.malinskiy.materialicons.Iconify;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifyFragment extends BaseHomeFragment<ClassifyPresenter> implements ClassifyView {

    @BindView(R.id.recycler_menu_category)
    RecyclerView recyclerMenuCategory;
    @BindView(R.id.image_empty_item)
    ImageView imageEmptyItem;
    @BindView(R.id.text_empty_item)
    TextView textEmptyItem;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.recycler_category_item)
    RecyclerView recyclerCategoryItem;

    private List<MenuCategory> menuCategories = new ArrayList<>();
    private List<TitleCategory> titleCategories = new ArrayList<>();
    /**
     * Refilled with the same tags as titleCategories on every rebuild. Both lists are passed to
     * CategoryItemAdapter.
     */
    private List<TitleCategory> cjfCategories = new ArrayList<>();
    private Map<String, List<CategoryBrand>> categoryBrandMap = new HashMap<>();
    private CategoryMenuAdapter categoryMenuAdapter;
    private CategoryItemAdapter categoryItemAdapter;
    /**
     * Static, so every instance shares it and it outlives a recreated fragment. initUI resets it
     * to 0, and getDataSuccess clamps it to the size of the new menu.
     */
    public static int SELECT_POSITION;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_classify, container, false);
    }

    @Override
    protected ClassifyPresenter createPresenter() {
        return new ClassifyPresenter(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The guard avoids a double registration, which EventBus rejects with an exception. That
        // case arises, for example, if the view is created again while the fragment still exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        getData();
        showLoading();
    }


    @Override
    protected void initUI(View view) {
        super.initUI(view);
        // Each newly created view starts with the first menu entry selected.
        SELECT_POSITION = 0;
        setEmptyLayout();
        setRecyclerView();
        setRecyclerCategoryItem();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent mainEvent) {
        switch (mainEvent.getWhat()) {
        case 0:
            showLoading();
            getData();
            break;
        case 11:
            showLoading();
            getData();
            break;
        }
    }

    @Override
    public void hasLogin() {
        // Refetches only when the app-wide login flag is set.
        if (HomeApp.hasLogin) {
            showLoading();
            getData();
        }

    }

    private void setRecyclerView() {
        recyclerMenuCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    private void setRecyclerCategoryItem() {
        // The adapter gets the fragment's own list objects. buildTitleCategories refills those
        // same objects in place instead of assigning new lists, so the lists passed here remain
        // the ones being updated.
        categoryItemAdapter = new CategoryItemAdapter(titleCategories, cjfCategories, getActivity());
        recyclerCategoryItem.setAdapter(categoryItemAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // SectionedSpanSizeLookup lets section headers span all three columns while item cells
        // take one.
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(categoryItemAdapter, layoutManager));
        recyclerCategoryItem.setLayoutManager(layoutManager);
    }

    private void setEmptyLayout() {
        IconDrawable emptyIcon = new IconDrawable(getContext(), Iconify.IconValue.zmdi_coffee)
                .colorRes(R.color.grey300);
        imageEmptyItem.setImageDrawable(emptyIcon);
        textEmptyItem.setText(R.string.no_category_items);
    }

    private void loadMenuAdapter() {
        // A fresh menu adapter is built on every successful load, over the list just received.
        categoryMenuAdapter = new CategoryMenuAdapter(menuCategories, getActivity());
        recyclerMenuCategory.setAdapter(categoryMenuAdapter);
        categoryMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The order matters. The position is stored first so buildTitleCategories reads
                // the new entry. The grid then scrolls back to its top and the menu is redrawn,
                // and last loadItemAdapter shows either the grid or the empty placeholder.
                SELECT_POSITION = position;
                Log.d("class", "==SELECT_POSITION==>" + SELECT_POSITION);
                buildTitleCategories();
                recyclerCategoryItem.scrollToPosition(0);
                categoryMenuAdapter.notifyDataSetChanged();
                loadItemAdapter();
            }
        });
    }

    private void loadItemAdapter() {
        // An empty selection, such as a menu entry with no tags, hides the grid and shows the
        // placeholder prepared in setEmptyLayout. The grid adapter is notified only when there is
        // something to show.
        if (titleCategories.size() > 0) {
            layoutEmpty.setVisibility(View.GONE);
            recyclerCategoryItem.setVisibility(View.VISIBLE);
            categoryItemAdapter.notifyDataSetChanged();
        } else {
            layoutEmpty.setVisibility(View.VISIBLE);
            recyclerCategoryItem.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getData() {
        // Passes null where CategoryFragment passes HomeApp.substationType.
        mvpPresenter.getCategoryDataReq(null);
    }

    @Override
    public void getDataSuccess(CategoryData data) {
        menuCategories = data.getCategoryTags();
        // Keeps the stored selection valid when the new menu is shorter. With SELECT_POSITION 5
        // and 3 entries it falls back to 0, while 2 with 3 entries stays 2.
        if (SELECT_POSITION >= menuCategories.size()) SELECT_POSITION = 0;
        buildTitleCategories();
        loadMenuAdapter();
        loadItemAdapter();
    }

    private void buildTitleCategories() {
        // Does nothing when the menu is empty or the selected entry is null, which leaves the
        // previous grid contents in place. Both lists are cleared and refilled from the same
        // entry, so afterwards they hold the same tags.
        if (menuCategories.size() > 0 && menuCategories.get(SELECT_POSITION) != null) {
            MenuCategory menuCategory = menuCategories.get(SELECT_POSITION);
            cjfCategories.clear();
            titleCategories.clear();
            cjfCategories.addAll(menuCategory.getCategoryTags());
            titleCategories.addAll(menuCategory.getCategoryTags());
        }
    }


    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadNoMore() {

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
        showEmpty("", "暂无数据");
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters to match the registration made in onCreateView, so the bus stops delivering
        // events to this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showLoad() {

    }
}
