/*
 * Feeds a mixed home-feed RecyclerView from one list of plain objects, picking a row layout from
 * the runtime class of each item: advertising data, forum categories, goods, title strings and
 * Integer filter markers. getViewType maps the class to a type constant, OnCreateViewHolder builds
 * the matching holder, and onAttachedToRecyclerView gives each type its grid width. The sort
 * choice lives in the adapter field selectSort. The filter row reads it when bound and writes it
 * when tapped, and setSort can overwrite it from outside before a full rebind. Category taps and
 * the filter group button post ForumDrawEvent on the default EventBus, while sort taps report
 * through the FilterCallBack.
 */
package com.fenberen.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class NewHomeAdapter extends RecyclerArrayAdapter<Object> {
	public static final int TYPE_ADVERTISE = 1;
	public static final int TYPE_CATEGORY = 2;
	public static final int TYPE_PRODUCT = 3;
	public static final int TYPE_TITLE = 4;
	public static final int TYPE_FILTER = 5;
	/**
	 * Current sort, shared by every filter row: 0 for hot-sale, 1 after the price button is set to
	 * SORT_UP, 2 after SORT_DOWN. The starting value 6 matches no case in
	 * FilterViewHolder.setData, so the first bind leaves both controls as the layout draws them.
	 */
	private Integer selectSort = 6;

	/**
	 * Tag id passed to every urlType 3 category redirect, fixed at construction.
	 */
	private long categoryTagId;
	/**
	 * Receives sort taps; it must be set before a sort control in the filter row is tapped, since
	 * setSortTabUI calls it without a null check.
	 */
	private FilterCallBack filterCallBack;

	class BannerViewHolder extends BaseViewHolder<AdvertisingData> {

		HomeAdvertiseBanner bannerAdvertise;

		public BannerViewHolder(ViewGroup parent, int res) {
			super(parent, res);
			bannerAdvertise = $(R.id.home_advertise_banner);
		}

		@Override
		public void setData(AdvertisingData data) {
			super.setData(data);
			// With no items the banner is not touched, so a recycled holder keeps its previous
			// source.
			if (data != null
					&& data.getAdvertisingItems() != null
					&& data.getAdvertisingItems().size() > 0) {
				// A single advert has auto-scroll turned off before startScroll, so it stays
				// still; two or more adverts scroll automatically.
				if (data.getAdvertisingItems().size() == 1) {
					bannerAdvertise.setSource(data.getAdvertisingItems())
							.setAutoScrollEnable(false).startScroll();
				} else {
					bannerAdvertise.setSource(data.getAdvertisingItems())
							.startScroll();
				}
			}
		}
	}

	class CategoryViewHolder extends BaseViewHolder<ForumItemData> {
		private ImageView imagePic;
		private TextView textCategoryName;

		public CategoryViewHolder(ViewGroup parent, int res) {
			super(parent, res);
			imagePic = $(R.id.image_pic);
			textCategoryName = $(R.id.text_category_name);
		}

		@Override
		public void setData(final ForumItemData data) {
			super.setData(data);
			setCategoryData(data);
		}

		private void setCategoryData(final ForumItemData data) {
			textCategoryName.setText(data.getTagName());
			// Square icon a seventh of the screen width, e.g. a 1080 px wide screen gives 1080 / 7
			// = 154 px per side after integer division.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getContext()
					.getResources().getDisplayMetrics().widthPixels / 7,
					getContext().getResources().getDisplayMetrics().widthPixels / 7);
			imagePic.setLayoutParams(layoutParams);
			// A remote icon is used first; otherwise the fixed tag-name literal gets the more
			// drawable and any other tag gets the default logo. getTagName must not be null on the
			// fallback path, because equals is called on it.
			if (data.getLayoutTagPic() != null
					&& !TextUtils.isEmpty(data.getLayoutTagPic())) {
				ImageLoader.loadOriginImage(ImageUtil.spliceCollectSmallImageUrl(data.getLayoutTagPic()),
						imagePic, getContext());
			} else if (data.getTagName().equals("全部")) {
				Glide.with(getContext()).load(R.drawable.ic_more)
						.centerCrop()
						.dontAnimate()
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(imagePic);
			} else {
				Glide.with(getContext())
						.load(R.drawable.logo_default_bg)
						.centerCrop()
						.dontAnimate()
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(imagePic);
			}
			// A new listener is set on every bind, so a tap always uses the item currently bound,
			// not one from before recycling.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					switch (data.getUrlType()) {
						// urlType 3 opens the listing for categoryTagId. The fixed-name tag passes
						// label 0, and other tags pass newLabelId parsed as a long, or 0 when it
						// is null or empty. A non-numeric id makes Long.valueOf throw
						// NumberFormatException.
						case 3:
							if (data.getTagName().equals("全部")) {
								IntentUtils.redirectToJuJiaById(
										getContext(), categoryTagId, 0);
							} else {
								IntentUtils.redirectToJuJiaById(
										getContext(), categoryTagId, (data.getNewLabelId() != null && !data.getNewLabelId().isEmpty()) ? Long.valueOf(data.getNewLabelId()) : 0);
							}
							break;
						// urlType 4 hands the checked tag name to EventBus subscribers; any other
						// urlType ignores the tap.
						case 4:
							EventBus.getDefault().post(new ForumDrawEvent(444, data.getTagNameCheck()));
							break;
						default:
							break;
					}
				}
			});
		}
	}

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
		 * Reused per holder and cleared on each bind, so a recycled row never carries the previous
		 * item's tag.
		 */
		List<String> tags = new ArrayList<>();

		public ProductViewHolder(ViewGroup parent, int res) {
			super(parent, res);
			imageProduct = $(R.id.image_product);
			iv_sample = $(R.id.iv_sample);
			iv_import = $(R.id.iv_import);
			iv_promotion = $(R.id.iv_promotion);
			textProductName = $(R.id.text_product_name);
			textProductPrice = $(R.id.text_product_price);
			textUnmemberPrice = $(R.id.text_product_unmemberprice);
			ll_discounted_price = $(R.id.ll_discounted_price);
			tv_discounted_price = $(R.id.tv_discounted_price);
		}

		@Override
		public void setData(final GoodItem data) {
			super.setData(data);
			textProductPrice.setText(getContext().getResources().getString(
					R.string.rmb_text_string)
					+ data.getMemberShipPrice());
			textProductPrice.setVisibility(View.GONE);
			textUnmemberPrice.setText(getContext().getResources().getString(
					R.string.rmb_text_string)
					+ data.getProductPrice());
			tags.clear();
			// A free-shipping flag of 1 adds one tag; spaces are stripped from the name before
			// TagTextView lays it out with the tags.
			if (1 == data.getFreeShipping()) {
				tags.add("包邮");
			}
			textProductName.setContentAndTag(data.getProductName().replace(" ", ""), tags);
			// The sample badge shows when the count is above 0, and the import and promotion
			// badges only when their flag equals 2. Each branch sets visibility both ways because
			// holders are recycled.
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
			// The product image is forced square at half the screen width, e.g. 540 px on a 1080
			// px screen; the placeholder branch leaves the layout params untouched.
			if (!TextUtils.isEmpty(data.getProductPic())) {
				RelativeLayout.LayoutParams imagesParams = new RelativeLayout.LayoutParams(getContext()
						.getResources().getDisplayMetrics().widthPixels / 2,
						getContext().getResources().getDisplayMetrics().widthPixels / 2);
				imageProduct.setLayoutParams(imagesParams);
				ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getProductPic()),
						imageProduct, getContext());
			} else {
				Glide.with(getContext())
						.load(R.drawable.logo_default_bg)
						.centerCrop()
						.dontAnimate()
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(imageProduct);
			}
			// The voucher value is shown as the raw number with no currency text; zero or below
			// hides the whole block.
			if (data.getVoucherDiscountPrice() > 0) {
				ll_discounted_price.setVisibility(View.VISIBLE);
				tv_discounted_price
						.setText(data.getVoucherDiscountPrice() + "");
			} else {
				ll_discounted_price.setVisibility(View.GONE);
			}
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					IntentUtils
							.redirectToProduct(getContext(),
									data.getProductId(), -1L, true);
				}
			});
		}
	}

	class TitleViewHolder extends BaseViewHolder<String> {
		private TextView textCategoryTitle;

		public TitleViewHolder(ViewGroup parent, int res) {
			super(parent, res);
			textCategoryTitle = $(R.id.text_category_title);
		}

		@Override
		public void setData(String data) {
			super.setData(data);
			if (!TextUtils.isEmpty(data)) {
				textCategoryTitle.setText(data);
			}
		}
	}

	@Override
	public int getViewType(int position) {
		// Classifies by instanceof in this order; an object of any other class falls back to
		// TYPE_ADVERTISE.
		if (getItem(position) instanceof AdvertisingData) {
			return TYPE_ADVERTISE;
		} else if (getItem(position) instanceof GoodItem) {
			return TYPE_PRODUCT;
		} else if (getItem(position) instanceof ForumItemData) {
			return TYPE_CATEGORY;
		} else if (getItem(position) instanceof String) {
			return TYPE_TITLE;
		} else if (getItem(position) instanceof Integer) {
			return TYPE_FILTER;
		}
		return TYPE_ADVERTISE;
	}

	// コンストラクタ
	public NewHomeAdapter(Context context, long categoryTagId) {
		super(context);
		this.categoryTagId = categoryTagId;
	}

	public void setSort(int sort) {
		// Overrides the stored sort and rebinds every row, so the filter row redraws from the new
		// value.
		this.selectSort = sort;
		notifyDataSetChanged();
	}

	public void setFilterCallBack(FilterCallBack filterCallBack) {
		this.filterCallBack = filterCallBack;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		// Widths are set only under a GridLayoutManager; with any other manager, rows use that
		// manager's own layout.
		if (layoutManager instanceof GridLayoutManager) {
			((GridLayoutManager) layoutManager).setSpanSizeLookup(
					new GridLayoutManager.SpanSizeLookup() {

						@Override
						public int getSpanSize(int position) {
							// Asks the attached adapter for the item view type rather than calling
							// getViewType directly, then maps that type to a span size.
							RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
							return getSpanCount(adapter.getItemViewType(position));
						}
					});
		}

	}

	/**
	 * Span size per type: on a 10-span grid, products sit two per row, categories five per row,
	 * and adverts, titles, filters and any other type take the full row.
	 */
	private int getSpanCount(int viewType) {
		int spanCount = 10;
		switch (viewType) {
			case TYPE_PRODUCT:
				spanCount = 5;
				break;
			case TYPE_CATEGORY:
				spanCount = 2;
				break;
			case TYPE_ADVERTISE:
				spanCount = 10;
				break;
			default:
				break;
		}
		return spanCount;
	}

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
				return new TitleViewHolder(parent,
						R.layout.homeforum_title_item);
			case TYPE_FILTER:
				return new FilterViewHolder(parent,
						R.layout.newforum_filter_layout);
			default:
				break;
		}
		// Only reached for a view type outside the five constants.
		throw new InvalidParameterException();
	}

	class FilterViewHolder extends BaseViewHolder<Integer> {
		private LinearLayout layoutFilter;
		private TextView tv_hotsale_filter;
		private SortFilterButton btnPriceFilter;
		private LinearLayout btnGroupFilter;
		private LinearLayout layoutGrid;
		private ImageView imageGrid;


		public FilterViewHolder(ViewGroup parent, int res) {
			super(parent, res);
			layoutFilter = $(R.id.layout_filter);
			tv_hotsale_filter = $(R.id.tv_hotsale_filter);
			btnPriceFilter = $(R.id.btn_price_filter);
			btnGroupFilter = $(R.id.btn_group_filter);
			layoutGrid = $(R.id.layout_grid);
			imageGrid = $(R.id.image_grid);
		}

		@Override
		public void setData(Integer data) {
			super.setData(data);
			// Redraws the controls from the shared selectSort, since the row may be rebound after
			// setSort; values other than 0, 1 and 2 leave the controls as they were.
			switch (selectSort) {
				case 1:
					btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_UP);
					tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.grey700));
					break;
				case 2:
					btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_DOWN);
					tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.grey700));
					break;
				case 0:
					tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
					btnPriceFilter.resetSort(getContext());
					break;
				default:
					break;
			}
			// These listeners change the views directly and do not rebind the adapter.
			tv_hotsale_filter.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					setSortTabUI(R.id.tv_hotsale_filter);
				}
			});
			btnPriceFilter.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					setSortTabUI(R.id.btn_price_filter);
				}
			});
			btnGroupFilter.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The group button only posts a ForumDrawEvent carrying 0 and no tag; what
					// happens next is up to subscribers.
					EventBus.getDefault().post(new ForumDrawEvent(0, null));
				}
			});
		}


		/**
		 * Updates the tapped control, clears the other one, then reports the new selectSort to the
		 * callback, passed twice along with the tapped view id. Ids other than the two sort
		 * controls do nothing.
		 */
		private void setSortTabUI(int viewId) {
			switch (viewId) {
				case R.id.tv_hotsale_filter: {
					checkHotFilter();
					btnPriceFilter.resetSort(getContext());
					filterCallBack.sortData(selectSort, R.id.tv_hotsale_filter, selectSort);
					break;
				}
				case R.id.btn_price_filter: {
					checkPriceFilter();
					tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.grey700));

					filterCallBack.sortData(selectSort, R.id.btn_price_filter, selectSort);
					break;
				}
			}
		}

		// Cycles the price sort state: none -> up, up -> down, down -> up
		protected void checkPriceFilter() {
			// Reads the button's numeric state and stores 1 for SORT_UP and 2 for SORT_DOWN,
			// matching the cases setData uses to redraw; an unrecognised state changes nothing.
			int state = btnPriceFilter.getSortState();
			switch (state) {
				case 0:
					btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_UP);
					selectSort = 1;
					break;
				case 2:
					btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_UP);
					selectSort = 1;
					break;
				case 1:
					btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_DOWN);
					selectSort = 2;
					break;
			}
		}

		protected void checkHotFilter() {
			// Also sets selectSort to 0; clearing the price arrow is left to the caller.
			tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
			selectSort = 0;
		}

	}

}
