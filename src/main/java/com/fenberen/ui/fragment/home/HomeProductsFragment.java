/*
 * Shows the tagged products of one ForumItemData in a two-column grid. getInstance stores the data
 * on the new instance, onCreateView binds the views with ButterKnife, and onViewCreated fills the
 * adapter. onDestroyView releases the binding.
 */
package com.fenberen.ui.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenberen.R;
import com.fenberen.entity.home.ForumItemData;
import com.fenberen.ui.adapter.home.HomeProductAdapter;

/**
 * 精选商品
 */
public class HomeProductsFragment extends Fragment {

    RecyclerView recyclerHomeProducts;
    Unbinder unbinder;

    private HomeProductAdapter homeProductAdapter;
    private ForumItemData forumItemData;

    public HomeProductsFragment() {
        // Required empty public constructor
    }

    public static HomeProductsFragment getInstance(ForumItemData forumItemData){
        HomeProductsFragment productsFragment = new HomeProductsFragment();
        // Stored directly on the instance, so it does not pass through the arguments Bundle.
        productsFragment.forumItemData = forumItemData;
        return productsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_products, container, false);
        // Binding fills recyclerHomeProducts before onViewCreated uses it; the Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRecyclerHomeProducts();
    }

    private void setRecyclerHomeProducts() {
        // Stops the list from taking focus when touched.
        recyclerHomeProducts.setFocusableInTouchMode(false);
        recyclerHomeProducts.setLayoutManager(new GridLayoutManager(getActivity(),2));
        homeProductAdapter = new HomeProductAdapter(getActivity());
        recyclerHomeProducts.setAdapter(homeProductAdapter);

        // With no data or a null product list, the grid stays empty instead of failing.
        if(forumItemData != null && forumItemData.getLayoutTagProducts() != null){
            homeProductAdapter.addAll(forumItemData.getLayoutTagProducts());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view field once the view is gone.
        unbinder.unbind();
    }
}
