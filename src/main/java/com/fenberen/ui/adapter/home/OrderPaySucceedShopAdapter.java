/*
 * Shows shops as coloured cards, each with a picture, a name, and the first product's price with
 * and without any voucher. Every item uses the same layout. A tap opens the shop detail screen for
 * the shop's member id, using the Context kept at construction.
 */
package com.fenberen.ui.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.ui.widget.RoundAngleImageView;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class OrderPaySucceedShopAdapter extends RecyclerArrayAdapter<CompanyInfo> {

	private Context context;
	public OrderPaySucceedShopAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new NewsDetailsListViewHolder(parent,
				R.layout.layout_order_succeed_shop);
	}

	class NewsDetailsListViewHolder extends BaseViewHolder<CompanyInfo> {
		private CardView cardView;
		private RoundAngleImageView pic_shop;
		private TextView tv_shop_shopName;
		private TextView tv_shop_distance;
		private TextView tv_shop_project;
		private TextView tv_shop_price;
		private TextView tv_shop_price2;

		public NewsDetailsListViewHolder(ViewGroup parent, int res) {
			super(parent, res);
			cardView = $(R.id.cardView);
			pic_shop = $(R.id.pic_shop);
			tv_shop_shopName = $(R.id.tv_shop_shopName);
			tv_shop_distance = $(R.id.tv_shop_distance);
			tv_shop_project = $(R.id.tv_shop_project);
			tv_shop_price = $(R.id.tv_shop_price);
			tv_shop_price2 = $(R.id.tv_shop_price2);
			// setFlags replaces the paint's flags, so the original price is drawn struck through
			// and anti-aliased; this runs once per holder, not once per bind.
			tv_shop_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		}

		@Override
		public void setData(final CompanyInfo data) {
			super.setData(data);
			// Card colour cycles every four positions, e.g. positions 1 and 5 share a colour, and
			// 0, 4 and 8 share another. If getAdapterPosition returns -1, Java gives a remainder
			// of -1, no branch matches, and the card keeps its previous colour.
			if (getAdapterPosition() % 4 == 1) {
				cardView.setCardBackgroundColor(Color.parseColor("#aacaf5"));
			} else if (getAdapterPosition() % 4 == 2) {
				cardView.setCardBackgroundColor(Color.parseColor("#cce198"));
			} else if (getAdapterPosition() % 4 == 3) {
				cardView.setCardBackgroundColor(Color.parseColor("#fcd8a0"));
			} else if (getAdapterPosition() % 4 == 0) {
				cardView.setCardBackgroundColor(Color.parseColor("#e5c1ea"));
			}
			if (!TextUtils.isEmpty(data.getCompanyPicPath())) {
				ImageLoader.loadOriginImage(ImageUtil.spliceHomeProductImageUrl(data.getCompanyPicPath()),
						pic_shop, getContext());
			}
			tv_shop_shopName.setText(data.getCompanyName());
			// Only the first product is shown. Prices are divided by 100.0 and turned into strings
			// before AppUtil.subZeroAndDot, e.g. 1990 becomes "19.9" and 2000 becomes "20.0". The
			// voucher price is shown when above 0, else the product price, and the struck-through
			// line always carries the product price with a currency sign.
			if (data.getProducts() != null && data.getProducts().size() > 0) {
				tv_shop_project.setText(data.getProducts().get(0).getProductName());
				if(data.getProducts().get(0).getVoucherDiscountPrice()>0){
					tv_shop_price.setText(AppUtil.subZeroAndDot(data.getProducts().get(0).getVoucherDiscountPrice()/100.0+""));
				}else{
					tv_shop_price.setText(AppUtil.subZeroAndDot(data.getProducts().get(0).getProductPrice()/100.0+""));
				}
				tv_shop_price2.setText("￥"+AppUtil.subZeroAndDot(data.getProducts().get(0).getProductPrice()/100.0+""));
			}
			if (data.getDistanceStr() != null
					&& !data.getDistanceStr().isEmpty()) {
				tv_shop_distance.setText(data.getDistanceStr());
				tv_shop_distance.setVisibility(View.GONE);
			} else {
				tv_shop_distance.setVisibility(View.GONE);
			}
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					IntentUtils.goToCityShopDetailsActivity(context,data.getMemberId());
				}
			});
		}
	}


}
