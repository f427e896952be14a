/*
 * Feeds one RecyclerView with a mixed list of banners, category tiles, product cards, section
 * titles and a sort bar, choosing each row's layout from the runtime class of its item.
 * getViewType maps the item class to a type constant, and OnCreateViewHolder turns that constant
 * into one of five inner holders. getSpanCount turns the same constant into a grid width for the
 * span lookup installed when the adapter is attached. The holders are inner classes, so they read
 * and write the adapter's categoryTagId, selectSort and filterCallBack directly. The filter holder
 * writes selectSort on taps and reports it through filterCallBack, while setSort lets the host
 * push a value back in and rebind.
 */
package com.fenberen.ui.adapter.substation;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenberen.R;
import com.fenberen.callback.FilterCallBack;
import com.fenberen.entity.advertise.AdvertisingData;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.home.ForumItemData;
import com.fenberen.event.ForumDrawEvent;
import com.fenberen.ui.widget.TagTextView;
import com.fenberen.ui.widget.banner.HomeAdvertiseBanner;
import com.fenberen.ui.widget.product.SortFilterButton;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubstationAdapter extends RecyclerArrayAdapter<Object> {
    /**
     * Each constant is both a view type returned by getViewType and a key for getSpanCount. A new
     * type needs a case in getViewType and OnCreateViewHolder, and also in getSpanCount unless it
     * should take the default width of 10.
     */
    public static final int TYPE_ADVERTISE = 1;
    public static final int TYPE_CATEGORY = 2;
    public static final int TYPE_PRODUCT = 3;
    public static final int TYPE_TITLE = 4;
    public static final int TYPE_FILTER = 5;

    /**
     * Receives sort changes from the filter row. It must be set before the user taps either sort
     * tab, because setSortTabUI calls it without a null check.
     */
    private FilterCallBack filterCallBack;
    /**
     * Current sort code shared with FilterViewHolder: 0 is the hot-sale tab, and 1 and 2 are the
     * price tab set to SORT_UP and SORT_DOWN. The initial 6 matches no case in
     * FilterViewHolder.setData, so the filter row keeps its layout's default look until setSort or
     * a tap changes it.
     */
    private Integer selectSort = 6;
    /**
     * Tag id passed with every category-tile click to IntentUtils.redirectToJuJiaById, both for
     * the tile named "全部" and for labelled tiles.
     */
    private long categoryTagId;

    public SubstationAdapter(Context context, long categoryTagId) {
        super(context);
        this.categoryTagId = categoryTagId;
    }

    /**
     * Stores a sort code chosen outside the adapter and rebinds all rows so the filter bar redraws
     * to match. For example, setSort(2) shows the price button as SORT_DOWN and greys the hot-sale
     * text.
     */
    public void setSort(int selectSort) {
        this.selectSort = selectSort;
        notifyDataSetChanged();
    }

    public void setFilterCallBack(FilterCallBack filterCallBack) {
        this.filterCallBack = filterCallBack;
    }

    /**
     * Installs a span lookup only when the RecyclerView already has a GridLayoutManager, so the
     * layout manager must be set before the adapter is attached. With any other manager,
     * getSpanCount is never consulted.
     */
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The type comes from the attached adapter's getItemViewType for the grid
                    // position, and getSpanCount then converts it to a width.
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    int spanCount = getSpanCount(adapter.getItemViewType(position));
                    return spanCount;
                }
            });
        }
    }

        /**
         * Classifies items by class in a fixed order. Anything unrecognised, including a null
         * item, falls through to TYPE_ADVERTISE and is bound by BannerViewHolder.
         */
        @Override
        public int getViewType(int position) {
            if (getItem(position) instanceof AdvertisingData) {
                return TYPE_ADVERTISE;
            } else if (getItem(position) instanceof GoodItem) {
                return TYPE_PRODUCT;
            } else if (getItem(position) instanceof ForumItemData) {
                return TYPE_CATEGORY;
            } else if (getItem(position) instanceof String) {
                // A plain String becomes a section title, and an Integer marks the filter bar;
                // FilterViewHolder never reads the Integer's value.
                return TYPE_TITLE;
            } else if (getItem(position) instanceof Integer) {
                return TYPE_FILTER;
            } else {
                return TYPE_ADVERTISE;
            }
        }

        /**
         * Maps each type constant to its holder and layout. A type outside 1 to 5 throws
         * InvalidParameterException.
         */
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_ADVERTISE:
                    return new BannerViewHolder(parent, R.layout.home_banner_module);
                case TYPE_CATEGORY:
                    return new CategoryViewHolder(parent, R.layout.forum_categor_item);
                case TYPE_PRODUCT:
                    return new ProductViewHolder(parent, R.layout.product_grid_item);
                case TYPE_TITLE:
                    return new TitleViewHolder(parent, R.layout.homeforum_title_item);
                case TYPE_FILTER:
                    return new FilterViewHolder(parent, R.layout.newforum_filter_layout);
                default:
                    throw new InvalidParameterException();
            }
        }

        /**
         * Width in grid spans per type: category tiles take 2, products take 5, and banners and
         * every other type, including titles and the filter bar, take 10. On a 10-span grid, that
         * places five category tiles or two products in each row.
         */
        private int getSpanCount(int spanType) {
            switch (spanType) {
                case TYPE_ADVERTISE:
                    return 10;
                case TYPE_CATEGORY:
                    return 2;
                case TYPE_PRODUCT:
                    return 5;
            }
            return 10;
        }

        /**
         * 生活区域分类
         */
        class CategoryViewHolder extends BaseViewHolder<ForumItemData> {
            private ImageView imagePic;
            private TextView textCategoryName;

            public CategoryViewHolder(ViewGroup parent, int res) {
                super(parent, res);
                imagePic = (ImageView) $(R.id.image_pic);
                textCategoryName = (TextView) $(R.id.text_category_name);
            }

            @Override
            public void setData(ForumItemData data) {
                super.setData(data);
                setCategoryData(data);
            }

            /**
             * Sizes the icon to a square one seventh of the screen width, using integer division;
             * for example, a 1080 px wide screen gives 154 px. It then picks the icon's image.
             */
            private void setCategoryData(final ForumItemData data) {
                textCategoryName.setText(data.getTagName());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels / 7,
                        getContext().getResources().getDisplayMetrics().widthPixels / 7);
                imagePic.setLayoutParams(params);
                // A remote picture is used only when getLayoutTagPic is non-null and
                // getLayoutTagPic1 is non-empty. Otherwise a local drawable is chosen by tag name,
                // so the tag name must not be null.
                if (data.getLayoutTagPic() != null && !TextUtils.isEmpty(data.getLayoutTagPic1())) {
                    ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(data.getLayoutTagPic1()),
                            imagePic, getContext());
                } else {
                    // The tile named "全部" gets the more icon here. On click it opens the listing
                    // with label 0 instead of a parsed label.
                    if (data.getTagName().equals("全部")) {
                        Glide.with(getContext()).load(R.drawable.ic_more).centerCrop()
                                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(imagePic);
                    } else {
                        Glide.with(getContext()).load(R.drawable.logo_default_bg)
                                .centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(imagePic);
                    }
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.getTagName().equals("全部")) {
                            IntentUtils.redirectToJuJiaById(getContext(), categoryTagId, 0);
                        } else {
                            // The label id defaults to 0 when getNewLabelId is null or empty. A
                            // non-numeric string makes Long.valueOf throw NumberFormatException
                            // inside the click handler.
                            long labelId = 0;
                            if (data.getNewLabelId() != null && !data.getNewLabelId().isEmpty()) {
                                labelId =  Long.valueOf(data.getNewLabelId());
                            }
                            IntentUtils.redirectToJuJiaById(getContext(), categoryTagId, labelId);
                        }
                    }
                });
            }
        }

        /**
         * Binds a GoodItem into a product card with price, name tags, badges, optional voucher
         * discount and a tap that opens the product page.
         */
        class ProductViewHolder extends BaseViewHolder<GoodItem> {
            ImageView imageProduct;
            ImageView iv_sample;
            ImageView iv_import;
            ImageView iv_promotion;
            TagTextView textProductName;
            TextView textProductPrice;
            TextView textUnmemberPrice;
            LinearLayout ll_discounted_price;
            TextView tv_discounted_price;
            /**
             * Tag list kept with the holder and cleared on every bind, so a free-shipping tag from
             * an item bound earlier does not carry over to the next one.
             */
            List<String> tags;

            public ProductViewHolder(ViewGroup parent, int res) {
                super(parent, res);
                tags = new ArrayList<>();
                imageProduct = (ImageView) $(R.id.image_product);
                iv_sample = (ImageView) $(R.id.iv_sample);
                iv_import = (ImageView) $(R.id.iv_import);
                iv_promotion = (ImageView) $(R.id.iv_promotion);
                textProductName = (TagTextView) $(R.id.text_product_name);
                textProductPrice = (TextView) $(R.id.text_product_price);
                textUnmemberPrice = (TextView) $(R.id.text_product_unmemberprice);
                ll_discounted_price = (LinearLayout) $(R.id.ll_discounted_price);
                tv_discounted_price = (TextView) $(R.id.tv_discounted_price);
            }

            @Override
            public void setData(final GoodItem data) {
                super.setData(data);
                // The member price is formatted and then hidden, so the visible price is the
                // non-member one in textUnmemberPrice.
                textProductPrice.setText(getContext().getResources().getString(R.string.rmb_text_string)
                        + data.getMemberShipPrice());
                textProductPrice.setVisibility(View.GONE);
                textUnmemberPrice.setText(getContext().getResources().getString(R.string.rmb_text_string)
                        + data.getProductPrice());
                tags.clear();
                // Only getFreeShipping() == 1 adds the free-shipping tag. Every space is removed
                // from the name before it is combined with the tags.
                if(data.getFreeShipping() == 1) {
                    tags.add("包邮");
                }
                textProductName.setContentAndTag(data.getProductName().replace(" ", ""), tags);
                // The badges use different tests: the sample badge shows for any count above 0,
                // while the import and promotion badges show only when the value is exactly 2.
                if (data.getIsDisplaySampleNum() > 0) {
                    iv_sample.setVisibility(View.VISIBLE);
                } else {
                    iv_sample.setVisibility(View.GONE);
                }
                if (data.getIsImport() == 2) {
                    iv_import.setVisibility(View.VISIBLE);
                } else {
                    iv_import.setVisibility(View.GONE);
                }
                if (data.getPromoteSales() == 2) {
                    iv_promotion.setVisibility(View.VISIBLE);
                } else {
                    iv_promotion.setVisibility(View.GONE);
                }
                // The image is resized to a square half the screen width, for example 540 px on a
                // 1080 px screen. It is resized and loaded only when a picture path is present.
                if (!TextUtils.isEmpty(data.getProductPic())) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels / 2,
                            getContext().getResources().getDisplayMetrics().widthPixels / 2);
                    imageProduct.setLayoutParams(params);
                    ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getProductPic()),
                            imageProduct, getContext());
                }
                // The voucher row shows only for a positive discount, and the number is printed as
                // is through string concatenation.
                if (data.getVoucherDiscountPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_price.setText(data.getVoucherDiscountPrice() + "");
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
                // Each bind replaces the click listener, so a recycled card opens the product it
                // currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1, true);
                    }
                });
            }
        }

        /**
         * 首页的广告条
         */
        class BannerViewHolder extends BaseViewHolder<AdvertisingData> {
            HomeAdvertiseBanner bannerAdvertise;

            public BannerViewHolder(ViewGroup parent, int res) {
                super(parent, res);
                bannerAdvertise = (HomeAdvertiseBanner) $(R.id.home_advertise_banner);
            }

            /**
             * Null data, a null item list or an empty item list leaves the banner untouched. With
             * exactly one item, auto-scroll is switched off before startScroll; with two or more,
             * the auto-scroll setting is not changed.
             */
            @Override
            public void setData(AdvertisingData data) {
                super.setData(data);
                if (data != null && data.getAdvertisingItems() != null
                        && data.getAdvertisingItems().size() > 0) {
                    if (data.getAdvertisingItems().size() == 1) {
                        bannerAdvertise.setSource(data.getAdvertisingItems()).setAutoScrollEnable(false)
                                .startScroll();
                    } else {
                        bannerAdvertise.setSource(data.getAdvertisingItems()).startScroll();
                    }
                }
            }
        }

        class TitleViewHolder extends BaseViewHolder<String> {
            private TextView textCategoryTitle;

            public TitleViewHolder(ViewGroup parent, int res) {
                super(parent, res);
                textCategoryTitle = (TextView) $(R.id.text_category_title);
            }

            /**
             * An empty or null title leaves the text from the previous bind in place.
             */
            @Override
            public void setData(String data) {
                super.setData(data);
                if (!TextUtils.isEmpty(data)) {
                    textCategoryTitle.setText(data);
                }
            }
        }

        /**
         * Sort bar with a hot-sale tab, a price tab that toggles direction and a group button. The
         * Integer it is bound with is not used.
         */
        class FilterViewHolder extends BaseViewHolder<Integer> {
            private LinearLayout layoutFilter;
            private TextView tv_hotsale_filter;
            private SortFilterButton btnPriceFilter;
            private LinearLayout btnGroupFilter;
            private LinearLayout layoutGrid;
            private ImageView imageGrid;

            public FilterViewHolder(ViewGroup parent, int res) {
                super(parent, res);
                layoutFilter = (LinearLayout) $(R.id.layout_filter);
                tv_hotsale_filter = (TextView) $(R.id.tv_hotsale_filter);
                btnPriceFilter = (SortFilterButton) $(R.id.btn_price_filter);
                btnGroupFilter = (LinearLayout) $(R.id.btn_group_filter);
                layoutGrid = (LinearLayout) $(R.id.layout_grid);
                imageGrid = (ImageView) $(R.id.image_grid);
            }

            /**
             * Redraws the tabs from the shared selectSort. A value of 0 highlights hot-sale and
             * resets the price arrow, 1 and 2 set the arrow up or down and grey the hot-sale text,
             * and any other value changes nothing.
             */
            @Override
            public void setData(Integer data) {
                super.setData(data);
                switch (selectSort) {
                    case 0:
                        tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                        btnPriceFilter.resetSort(getContext());
                        break;
                    case 1:
                        btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_UP);
                        tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.grey700));
                        break;
                    case 2:
                        btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_DOWN);
                        tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.grey700));
                        break;
                }
                tv_hotsale_filter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSortTabUI(R.id.tv_hotsale_filter);
                    }
                });
                btnPriceFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSortTabUI(R.id.btn_price_filter);
                    }
                });
                // The group button posts a ForumDrawEvent to the default EventBus for a subscriber
                // elsewhere; nothing in this adapter reacts to it.
                btnGroupFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new ForumDrawEvent(999, null));
                        Log.d("分站", "--------打开了抽屉内容-----2222-------------");
                    }
                });
            }

            /**
             * Updates the tab visuals and selectSort first, then reports to filterCallBack, so the
             * callback sees the value just chosen. The same selectSort is passed as both the first
             * and the third argument.
             */
            private void setSortTabUI(int checkId) {
                switch (checkId) {
                    case R.id.tv_hotsale_filter:
                        checkHotFilter();
                        btnPriceFilter.resetSort(getContext());
                        filterCallBack.sortData(selectSort, R.id.tv_hotsale_filter, selectSort);
                        break;
                    case R.id.btn_price_filter:
                        checkPriceFilter();
                        tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.grey700));
                        filterCallBack.sortData(selectSort, R.id.btn_price_filter, selectSort);
                        break;
                }
            }

            protected void checkHotFilter() {
                tv_hotsale_filter.setTextColor(getContext().getResources()
                        .getColor(R.color.colorAccent));
                selectSort = 0;
            }

            /**
             * Cycles the price direction from the button's current state. State 0 or 2 becomes
             * SORT_UP with selectSort 1, and state 1 becomes SORT_DOWN with selectSort 2, so
             * repeated taps alternate after the first. Any other state leaves both unchanged, and
             * the callback then receives the previous selectSort.
             */
            protected void checkPriceFilter() {
                final int state = btnPriceFilter.getSortState();
                switch (state) {
                    case 0:
                        btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_UP);
                        selectSort = 1;
                        break;
                    case 1:
                        btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_DOWN);
                        selectSort = 2;
                        break;
                    case 2:
                        btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_UP);
                        selectSort = 1;
                        break;
                }
            }
        }
}
