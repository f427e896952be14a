/*
 * Shows the detail of a model home design together with its product list. Callers create the
 * fragment with getInstance, which puts every input into the arguments Bundle. onViewCreated reads
 * those inputs back, and initUI then sets up a non-scrolling list and passes the data to the
 * detail layout and the adapter. Each time a product's check state changes, the adapter calls
 * onCheckedChange, which updates isAllChecked and totalPrice from the adapter's current selection.
 * getSelectProduct lets the host read that selection. The view fields are set by
 * ModelDetailFragment_ViewBinding in onCreateView and cleared in onDestroyView.
 */
package com.fenberen.ui.fragment.design;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bdhome.bdsdk.widget.recyclerview.FullyLinearLayoutManager;
import com.bdhome.bdsdk.widget.recyclerview.MyRecyclerView;
import com.fenberen.R;
import com.fenberen.entity.building.BuildingModel;
import com.fenberen.entity.building.TotalProduct;
import com.fenberen.entity.combine.PackageProductItem;
import com.fenberen.ui.adapter.building.TotalDetailAdapter;
import com.fenberen.ui.adapter.listener.OnCheckListener;
import com.fenberen.ui.base.BaseFragment;
import com.fenberen.ui.widget.detail.SolutionDetailLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 套餐详情
 */

public class ModelDetailFragment extends BaseFragment implements OnCheckListener {
    SolutionDetailLayout itemSolutionDetail;
    CheckBox textProductAll;
    CheckBox textProductSoft;
    CheckBox textProductHard;
    LinearLayout layoutPackageTitle;
    MyRecyclerView recyclerTotalDetail;
    NestedScrollView scrollViewDetail;
    Unbinder unbinder;
    private Long packageId = null;
    private TotalDetailAdapter totalDetailAdapter;//套餐详情适配器
    /**
     * Replaced by the adapter's own selection set whenever getSelectProduct is called.
     */
    private Set<PackageProductItem> selectPackages = new HashSet<>();
    private List<TotalProduct> totalProductList;
    private List<String> productImageUrls;
    private long modelHomeApartmentDesignId;
    private int totalNum;
    /**
     * Sum of price times quantity over the selected products, rebuilt from zero on every check
     * change.
     */
    private int totalPrice;
    /**
     * True only when the number of selected items equals the size of totalProductList.
     */
    private boolean isAllChecked;
    private BuildingModel buildingMode;
    private int sumNum;
    private int sumPrice;

    public ModelDetailFragment() {
    }

    /**
     * All data goes into the arguments Bundle, so a fragment the system recreates still has it.
     * loadModelSpaceData reads it when the view is created.
     */
    public static ModelDetailFragment getInstance(long modelHomeApartmentDesignId, List<String> productImageUrls
            , List<TotalProduct> totalProductList, BuildingModel buildingMode, int sumNum, int sumPrice) {
        ModelDetailFragment modelDetailFragment = new ModelDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("modelHomeApartmentDesignId", modelHomeApartmentDesignId);
        // The cast needs the list passed in to be Serializable; an ArrayList is, and another list
        // type that isn't would throw ClassCastException here.
        bundle.putSerializable("productImageUrls", (Serializable) productImageUrls);
        bundle.putSerializable("totalProductList", (Serializable) totalProductList);
        bundle.putSerializable("buildingMode", buildingMode);
        bundle.putInt("sumNum", sumNum);
        bundle.putInt("sumPrice", sumPrice);
        modelDetailFragment.setArguments(bundle);
        return modelDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_model_detail, container, false);
        // Fills the view fields through ModelDetailFragment_ViewBinding; initUI relies on
        // recyclerTotalDetail and itemSolutionDetail being set by this call.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects the fragment to come from getInstance; otherwise there is no Bundle and the
        // reads below fail.
        Bundle bundle = getArguments();
        modelHomeApartmentDesignId = bundle.getLong("modelHomeApartmentDesignId");
        // Unchecked casts, so these keys and types must match what getInstance stored.
        productImageUrls = (List<String>) bundle.getSerializable("productImageUrls");
        totalProductList = (List<TotalProduct>) bundle.getSerializable("totalProductList");
        buildingMode = (BuildingModel) bundle.getSerializable("buildingMode");
        sumNum = bundle.getInt("sumNum");
        sumPrice = bundle.getInt("sumPrice");
        initUI(view);
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        setRecyclerTotalDetail();
        // Must run after setRecyclerTotalDetail, because it hands data to totalDetailAdapter.
        loadModelSpaceData();
    }


    private void setRecyclerTotalDetail() {
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getContext());
        // The list sits inside the NestedScrollView, so its own nested scrolling is turned off and
        // the outer view does all the scrolling.
        recyclerTotalDetail.setNestedScrollingEnabled(false);//禁止滑动
        // Auto-measure lets the list take the full height of its items instead of a scrolling
        // window.
        manager.setAutoMeasureEnabled(true);
        recyclerTotalDetail.setLayoutManager(manager);
        totalDetailAdapter = new TotalDetailAdapter(getActivity());
        // Registers this fragment so each check change in a row calls onCheckedChange.
        totalDetailAdapter.setOnCheckedChange(this);
        recyclerTotalDetail.setAdapter(totalDetailAdapter);
    }

    /**
     * 加载所有套餐详情
     */
    private void loadModelSpaceData() {
        // The detail layout receives the images, model, product list and the totals passed in
        // through the arguments.
        itemSolutionDetail.loadDetailData(getActivity(), productImageUrls, buildingMode, totalProductList, sumNum, sumPrice);
        totalDetailAdapter.updateData(totalProductList);
    }

    @Override
    public void onCheckedChange(boolean isChecked) {
        if (isChecked) {
            // Example: with 3 products, selecting the third of 3 sets the flag to true, while 2 of
            // 3 leaves it false; any uncheck sets it to false without counting.
            if (totalDetailAdapter.getSelectedProducts().size() == totalProductList.size()) {
                isAllChecked = true;
            } else {
                isAllChecked = false;
            }
        } else {
            isAllChecked = false;
        }
        // Recomputed for both checks and unchecks, so totalPrice always follows the adapter's
        // current selection.
        computeSum(totalDetailAdapter.getSelectedProducts());
    }

    /**
     * 计算价格
     */
    private void computeSum(Set<PackageProductItem> selectedProducts) {
        totalPrice = 0;
        if (selectedProducts.size() > 0) {
            for (PackageProductItem packageProductItem : selectedProducts) {
                // Example: a selection of price 100 with quantity 2 plus price 50 with quantity 1
                // gives totalPrice 250.
                totalPrice += packageProductItem.getProductPrice() * packageProductItem.getProductNum();
            }
        } else {
            totalPrice = 0;
        }
    }

    private void setButtonUI(int id) {
        // Checks only the box whose id matches and unchecks the other two; any other id leaves all
        // three unchanged.
        switch (id) {
            case R.id.text_product_all:
                textProductAll.setChecked(true);
                textProductSoft.setChecked(false);
                textProductHard.setChecked(false);
                break;
            case R.id.text_product_soft:
                textProductAll.setChecked(false);
                textProductSoft.setChecked(true);
                textProductHard.setChecked(false);
                break;
            case R.id.text_product_hard:
                textProductAll.setChecked(false);
                textProductSoft.setChecked(false);
                textProductHard.setChecked(true);
                break;
        }
    }

    /**
     * State 1 keeps products whose id is 1 and state 2 keeps those whose id is 2; any other state
     * returns an empty list, and the source list is never changed.
     */
    private List<TotalProduct> parseSoftAndMain(int state) {
        List<TotalProduct> newTotalProductList = new ArrayList<>();
        for (TotalProduct totalProduct : totalProductList) {
            if (state == 1) {
                if (totalProduct.getId() == 1) {
                    newTotalProductList.add(totalProduct);
                }
            }
            if (state == 2) {
                if (totalProduct.getId() == 2) {
                    newTotalProductList.add(totalProduct);
                }
            }
        }
        return newTotalProductList;

    }

    public Set<PackageProductItem> getSelectProduct() {
        // Returns the set the adapter holds right now and keeps it in selectPackages.
        selectPackages = totalDetailAdapter.getSelectedProducts();
        return selectPackages;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling unbind a second time on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }


}
