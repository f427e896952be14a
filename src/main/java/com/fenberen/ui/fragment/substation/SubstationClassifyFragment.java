/*
 * Shows the categories of HomeApp.substationType as a two-level picker. getData asks
 * ClassifyPresenter for the data; getDataSuccess flattens the tags of every MenuCategory into
 * menuCategories, resets the choice to the first row and calls showCategories, which copies the
 * chosen row's subcategories into categories. Both adapters are built over those two list objects,
 * so each list is cleared and refilled in place and its adapter notified rather than swapped. The
 * chosen row is kept in the static SELECT_POSITION, so it is shared by every instance of this
 * fragment and survives between views until reset.
 */
package com.fenberen.ui.fragment.substation;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bdhome.bdsdk.listener.OnItemClickListener;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.category.Category;
import com.fenberen.entity.category.CategoryData;
import com.fenberen.entity.category.MenuCategory;
import com.fenberen.entity.category.TitleCategory;
import com.fenberen.presenter.home.ClassifyPresenter;
import com.fenberen.ui.adapter.substation.SubstationCategoryItemAdapter;
import com.fenberen.ui.adapter.substation.SubstationCategoryMenuAdapter;
import com.fenberen.ui.base.BaseLoadFragment;
import com.fenberen.view.ClassifyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分站分类: the substation's categories (of HomeApp.substationType) as a menu on the left and, for
 * the chosen one, its subcategories in a three-column grid on the right.
 */
public class SubstationClassifyFragment extends BaseLoadFragment<ClassifyPresenter> implements ClassifyView {

    /**
     * Index of the chosen menu entry; the menu adapter reads it to mark that row.
     */
    public static int SELECT_POSITION;

    /**
     * The menu adapter is given this very list, so it must be changed in place and never
     * reassigned.
     */
    private List<TitleCategory> menuCategories = new ArrayList<>();
    /**
     * Shared the same way with the item adapter.
     */
    private List<Category> categories = new ArrayList<>();
    private SubstationCategoryMenuAdapter menuAdapter;
    private SubstationCategoryItemAdapter itemAdapter;
    private View layoutEmpty;
    private RecyclerView recyclerItems;

    @Override
    protected ClassifyPresenter createPresenter() {
        return new ClassifyPresenter(getActivity(), this);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify, container, false);
        // Reset because the static index may still hold a row chosen on an earlier view.
        SELECT_POSITION = 0;
        layoutEmpty = view.findViewById(R.id.layout_empty);
        RecyclerView recyclerMenu = (RecyclerView) view.findViewById(R.id.recycler_menu_category);
        recyclerMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        menuAdapter = new SubstationCategoryMenuAdapter(menuCategories, getActivity());
        menuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Moves the choice, redraws the menu so the mark follows, then refills the grid.
                SELECT_POSITION = position;
                menuAdapter.notifyDataSetChanged();
                showCategories();
            }
        });
        recyclerMenu.setAdapter(menuAdapter);
        recyclerItems = (RecyclerView) view.findViewById(R.id.recycler_category_item);
        recyclerItems.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        itemAdapter = new SubstationCategoryItemAdapter(categories, getActivity());
        recyclerItems.setAdapter(itemAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLoading();
        getData();
    }

    @Override
    protected void getData() {
        // The type is read from HomeApp.substationType on every load, refresh included.
        mvpPresenter.getCategoryDataReq(HomeApp.substationType);
    }

    @Override
    public void getDataSuccess(CategoryData data) {
        menuCategories.clear();
        if (data != null && data.getCategoryTags() != null) {
            // Example: two groups holding 3 and 2 tags give five menu rows in that order; a group
            // whose tags are null adds none.
            for (MenuCategory menuCategory : data.getCategoryTags()) {
                if (menuCategory.getCategoryTags() != null) {
                    menuCategories.addAll(menuCategory.getCategoryTags());
                }
            }
        }
        // Back to the first row, since the new menu may be shorter than the old one.
        SELECT_POSITION = 0;
        menuAdapter.notifyDataSetChanged();
        showCategories();
    }

    /**
     * The chosen entry's subcategories, or the empty hint when it has none.
     */
    private void showCategories() {
        categories.clear();
        // The size check covers an empty menu: index 0 of no rows leaves categories empty, so the
        // empty hint shows.
        if (SELECT_POSITION < menuCategories.size() && menuCategories.get(SELECT_POSITION).getCategoryTags() != null) {
            categories.addAll(menuCategories.get(SELECT_POSITION).getCategoryTags());
        }
        itemAdapter.notifyDataSetChanged();
        // Each newly chosen row starts its grid at the top.
        recyclerItems.scrollToPosition(0);
        layoutEmpty.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerItems.setVisibility(categories.isEmpty() ? View.GONE : View.VISIBLE);
    }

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
     * This page has no refresh or paging, so these three callbacks do nothing.
     */
    @Override
    public void stopRefresh() {
    }

    @Override
    public void loadMoreFail() {
    }

    @Override
    public void loadNoMore() {
    }
}
