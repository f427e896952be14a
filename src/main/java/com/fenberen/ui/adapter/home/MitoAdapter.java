/*
 * Drives a mixed RecyclerView grid whose items are plain Objects. AdvertisingData becomes a
 * banner, FlterFieldData becomes a one-tab filter bar, and MitoInfo becomes a product card.
 * getViewType picks the type from the item's class. OnCreateViewHolder turns that type into the
 * matching holder and layout, and the span lookup installed on attach turns it into a column
 * width. Banners and filters fill a row of a two-column grid, while products sit two to a row.
 */
package com.fenberen.ui.adapter.home;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.advertise.AdvertisingData;
import com.fenberen.entity.mito.FlterFieldData;
import com.fenberen.entity.mito.MitoInfo;
import com.fenberen.ui.widget.TagTextView;
import com.fenberen.ui.widget.banner.HomeAdvertiseBanner;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class MitoAdapter extends RecyclerArrayAdapter<Object> {

    public static final int TYPE_ADVERTISE = 1;
    public static final int TYPE_FILTER = 2;
    public static final int TYPE_PRODUCT = 3;

    /**
     * Holds the span last computed by getSpanCount. Each call overwrites it before returning it.
     */
    int spanCount = 2;
    private long categoryTagId;

    public MitoAdapter(Context context, long categoryTagId) {
        super(context);
        this.categoryTagId = categoryTagId;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        // The span lookup is attached only when a GridLayoutManager is already set at attach time.
        // Set the layout manager before the adapter.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    //根据布局的类型设置不同的合并列显示
                    return getSpanCount(adapter.getItemViewType(position));
                }
            });
        }
    }

    /**
     * Example in a two-column grid with items [AdvertisingData, FlterFieldData, MitoInfo,
     * MitoInfo]: the spans are 2, 2, 1 and 1. The banner and the filter each fill a row, and the
     * two products share the third row.
     */
    private int getSpanCount(int viewType) {
        switch (viewType) {
            //Product占1列
            case MitoAdapter.TYPE_PRODUCT: {
                spanCount = 1;
                break;
            }
            //Filter占2列
            case MitoAdapter.TYPE_FILTER:
            case MitoAdapter.TYPE_ADVERTISE:
                spanCount = 2;
                break;
            default:
                spanCount = 2;
                break;
        }
        return spanCount;
    }

    @Override
    public int getViewType(int position) {
        // The checks run in this order and the first match wins. An object of none of the three
        // classes is reported as TYPE_ADVERTISE.
        if (getItem(position) instanceof AdvertisingData) {
            return TYPE_ADVERTISE;
        } else if (getItem(position) instanceof MitoInfo) {
            return TYPE_PRODUCT;
        } else if (getItem(position) instanceof FlterFieldData) {
            return TYPE_FILTER;
        }
        return TYPE_ADVERTISE;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ADVERTISE:
                // Each type constant has its own layout: the banner module, the filter tab bar, or
                // the shared product grid card.
                return new BannerViewHolder(parent, R.layout.home_banner_module);
            case TYPE_FILTER:
                return new FilterViewHolder(parent, R.layout.layout_mito_filter);
            case TYPE_PRODUCT:
                return new ProductViewHolder(parent, R.layout.product_grid_item);
            default:
                // Any view type outside the three constants throws InvalidParameterException
                // instead of returning a holder.
                throw new InvalidParameterException();
        }
    }

    class FilterViewHolder extends BaseViewHolder<FlterFieldData> {

        private TabLayout tabLayout = $(R.id.tab_layout_moti);

        public FilterViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(FlterFieldData data) {
            super.setData(data);
            // Existing tabs are removed on each bind, so binding the same holder again
            // leaves only this item's tab.
            tabLayout.removeAllTabs();
            tabLayout.addTab(tabLayout.newTab().setText(data.getFieldName()));
        }
    }

    class ProductViewHolder extends BaseViewHolder<MitoInfo> {
        List<String> tags = new ArrayList<>();
        ImageView imageProduct = $(R.id.image_product);
        ImageView iv_sample = $(R.id.iv_sample);
        ImageView iv_import = $(R.id.iv_import);
        ImageView iv_promotion = $(R.id.iv_promotion);
        TagTextView textProductName = $(R.id.text_product_name);
        TextView textProductPrice = $(R.id.text_product_price);
        TextView textUnmemberPrice = $(R.id.text_product_unmemberprice);
        LinearLayout ll_discounted_price = $(R.id.ll_discounted_price);
        TextView tv_discounted_price = $(R.id.tv_discounted_price);

        public ProductViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final MitoInfo data) {
            super.setData(data);
        }
    }

    class BannerViewHolder extends BaseViewHolder<AdvertisingData> {
        /**
         * The cast expects home_banner_module to hold a HomeAdvertiseBanner under this id.
         */
        HomeAdvertiseBanner bannerAdvertise = (HomeAdvertiseBanner) $(R.id.home_advertise_banner);

        public BannerViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

        }

        @Override
        public void setData(final AdvertisingData data) {
            super.setData(data);
            // Null data, a null list or an empty list leaves the banner as it was. Otherwise the
            // banner is given the list and started.
            if (data != null && data.getAdvertisingItems() != null && data.getAdvertisingItems().size() > 0) {
                // Auto-scrolling is turned off for a single advertisement and turned on for two or
                // more.
                if (data.getAdvertisingItems().size() == 1) {
                    bannerAdvertise.setSource(data.getAdvertisingItems()).setAutoScrollEnable(false).startScroll();
                } else {
                    bannerAdvertise.setSource(data.getAdvertisingItems()).setAutoScrollEnable(true).startScroll();
                }
            }
        }
    }
}
