/*
 * Binds GoodItem products into the home page's new-product list, using the same row layout and
 * binding as the hot list. A row shows the picture, the name with its spaces removed, the retail
 * price and an optional member price, and a tap opens the product page. BannerViewHolder does the
 * work in setData and sets a new click listener on each bind, so taps follow whichever product the
 * recycled row now shows.
 */
package com.fenberen.ui.adapter.newHome;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class NewHomeNewProductAdapter extends RecyclerArrayAdapter<GoodItem> {

    public NewHomeNewProductAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used. The layout item_home_new_hot is shared with the hot list, so the
        // ids looked up below must stay in it.
        return new BannerViewHolder(parent, R.layout.item_home_new_hot);
    }

    class BannerViewHolder extends BaseViewHolder<GoodItem> {

        ImageView iv_home_product_pic;
        TextView tv_home_product_name;
        TextView tv_home_product_price;
        LinearLayout ll_home_product_vipPrice;
        TextView tv_home_product_vipPrice;

        public BannerViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            iv_home_product_pic = (ImageView) $(R.id.iv_home_product_pic);
            tv_home_product_name = (TextView) $(R.id.tv_home_product_name);
            tv_home_product_price = (TextView) $(R.id.tv_home_product_price);
            ll_home_product_vipPrice = (LinearLayout) $(R.id.ll_home_product_vipPrice);
            tv_home_product_vipPrice = (TextView) $(R.id.tv_home_product_vipPrice);
        }

        @Override
        public void setData(GoodItem data) {
            super.setData(data);

            // An empty picture path clears the image rather than leaving the prior product's
            // picture on a reused row.
            if (!TextUtils.isEmpty(data.getProductPic())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceListImageUrl(data.getProductPic()), iv_home_product_pic, getContext());
            } else {
                iv_home_product_pic.setImageDrawable(null);
            }
            // Spaces are removed throughout the name, not just trimmed: "New Tea Set" becomes
            // "NewTeaSet".
            tv_home_product_name.setText(data.getProductName().replace(" ",""));
            //零售价
            tv_home_product_price.setText("零售价 ¥ " + data.getProductPrice());

            //葵花会员价
            if (data.getVoucherDiscountPrice() > 0) {
                // The block shows only for a voucher price above 0; with 0 it is GONE. Both
                // branches set visibility because the row may be reused.
                ll_home_product_vipPrice.setVisibility(View.VISIBLE);
                tv_home_product_vipPrice.setText("" + data.getVoucherDiscountPrice());
            } else {
                ll_home_product_vipPrice.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The product is opened by id, with the same fixed -1 and true as the hot
                    // list.
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1, true);
                }
            });
        }
    }

}
