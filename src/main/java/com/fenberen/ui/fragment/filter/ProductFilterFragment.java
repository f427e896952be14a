/*
 * Acts as a drawer panel that lists product filter properties in a RecyclerView through
 * ProductFilterAdapter. The adapter reports the price range, price star and shop type back through
 * the three listener interfaces. On confirm, those values, the adapter's selected and category
 * attributes are sent to the activity through SingleFilterCallBack and the drawer closes. The host
 * activity must implement SingleFilterCallBack and SingleResetCallBack and contain drawer_layout
 * and drawer_content. filterLoadComplete may only be called after onViewCreated, because
 * filterAdapter is created there.
 */
package com.fenberen.ui.fragment.filter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.callback.SingleFilterCallBack;
import com.fenberen.callback.SingleResetCallBack;
import com.fenberen.entity.filter.Attribute;
import com.fenberen.entity.filter.PropItem;
import com.fenberen.ui.adapter.filter.ProductFilterAdapter;
import com.fenberen.ui.adapter.listener.filter.PriceFilterListener;
import com.fenberen.ui.adapter.listener.filter.PriceStarFilterListener;
import com.fenberen.ui.adapter.listener.filter.ShopTypeFilterListener;
import com.fenberen.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProductFilterFragment extends BaseFragment implements View.OnClickListener, PriceFilterListener, ShopTypeFilterListener, PriceStarFilterListener {
    private RecyclerView filterRecyclerView;
    private RoundTextView confirmFilterButton;
    private RoundTextView resetFilterButton;
    private DrawerLayout mDrawerLayout;
    private RelativeLayout drawerContent;
    /**
     * After filterLoadComplete this is the caller's own list, so removeCategory edits that list in
     * place.
     */
    private List<PropItem> propItems = new ArrayList<>();
    private ProductFilterAdapter filterAdapter;
    private Set<Attribute> selectAttributes = new HashSet<>();
    /**
     * Price, star and shop type are held here until confirm; reset clears only the two prices.
     */
    private String minPrice = "";
    private String maxPrice = "";
    private int priceStar = 0;
    private int shopType = 0;
    private int type;
    public static final int FROM_PRODUCT = 1;
    public static final int FROM_CHANNEL = 2;
    protected FragmentActivity activity;
    private static ProductFilterFragment productFilterFragment;
    SingleFilterCallBack productFilterCallBack;
    SingleResetCallBack productResetCallBack;

    /**
     * type decides whether category items are dropped in filterLoadComplete. It is written
     * straight onto the new instance and kept in its arguments, which onViewCreated reads back.
     */
    public static ProductFilterFragment getInstance(int type) {
        productFilterFragment = new ProductFilterFragment();
        productFilterFragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        productFilterFragment.setArguments(args);
        return productFilterFragment;
    }

    public ProductFilterFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_filter, container, false);
        return view;
    }

    private void setFilterRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        filterRecyclerView.setLayoutManager(linearLayoutManager);
        filterAdapter = new ProductFilterAdapter(getActivity());
        filterAdapter.setPriceFilterListener(this);
        filterAdapter.setShopTypeFilterListener(this);
        filterAdapter.setPriceStarFilterListener(this);//价格星级过滤
        filterRecyclerView.setAdapter(filterAdapter);
    }

    /**
     * Items are filtered before the list is handed to the adapter, so in FROM_CHANNEL mode the
     * adapter never receives category items.
     */
    public void filterLoadComplete(List<PropItem> propItems) {
        this.propItems = propItems;
        if (type == FROM_CHANNEL)
            removeCategory();
        filterAdapter.setPropItemList(propItems);
    }

    public void clearSelectAttributes() {
        filterAdapter.clearSelectAttributes();
    }

    /**
     * Worked example: for [A(category), B(category), C], at i=0 A is removed and i becomes -1,
     * then 0 after the increment. B now sits at 0 and is removed the same way, and C is kept.
     */
    private void removeCategory() {
        for (int i = 0; i < propItems.size(); i++) {
            PropItem propItem = propItems.get(i);
            if (propItem.getIsCategory() == 1) {
                propItems.remove(propItem);
                // stay on this index, the next item has moved into it
                i--;
            }
        }
    }


    @Override
    public void onAttach(Activity activity) {
        // Both casts come before super, so the activity must implement both interfaces or
        // attaching throws ClassCastException.
        productFilterCallBack = (SingleFilterCallBack) activity;
        productResetCallBack = (SingleResetCallBack) activity;
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the system re-creates the fragment through the empty constructor, type starts at 0,
        // so the value is restored from the arguments; the current type is used as the default
        // when the key is absent.
        if (getArguments() != null)
            type = getArguments().getInt("type", type);
        initView(view);
        // initView must run first, because setFilterRecyclerView uses filterRecyclerView.
        setFilterRecyclerView();
    }

    private void initView(View view) {
        // The drawer views are looked up in the activity's layout, not in the fragment's own view.
        mDrawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        drawerContent = (RelativeLayout) getActivity().findViewById(R.id.drawer_content);
        confirmFilterButton = (RoundTextView) view.findViewById(R.id.btn_confirm_filter);
        resetFilterButton = (RoundTextView) view.findViewById(R.id.btn_reset_filter);
        filterRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_product_filter);
        confirmFilterButton.setOnClickListener(this);
        resetFilterButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_filter:
                // The field is replaced with the adapter's current selection before the callback
                // runs.
                selectAttributes = filterAdapter.getSelectAttributes();
                productFilterCallBack.filterByAttribute(minPrice, maxPrice, selectAttributes, filterAdapter.getCategoryAttribute(), shopType,priceStar);
                mDrawerLayout.closeDrawer(drawerContent);
                break;
            case R.id.btn_reset_filter:
                minPrice = "";
                maxPrice = "";
                filterAdapter.resetData();
                // Returns the list to its top after the adapter restores its data, and then the
                // activity is notified.
                filterRecyclerView.scrollToPosition(0);
                productResetCallBack.Reset();
                break;
        }
    }

    @Override
    public void onPriceFilter(String minPrice, String maxPrice) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    @Override
    public void onPriceStarFilter(String priceStar) {
        // Integer.valueOf throws NumberFormatException on non-numeric text, and the result is
        // unboxed into the int field.
        this.priceStar = Integer.valueOf(priceStar);
    }

    @Override
    public void onShopTypeFilter(String shopType) {
        this.shopType = Integer.valueOf(shopType);
    }
}
