/*
 * Binds product entries into grid cards. OnCreateViewHolder inflates product_grid_item for every
 * position, and the holder's setData does the rest: it sizes and loads the picture, writes the
 * prices, fills the name with an optional free-shipping tag, and sets the badge visibility. It
 * also picks a single discounted-price line and makes the whole card open the product. The holder
 * keeps the picture's layout size from inflation, so a recycled card can be shrunk back when the
 * next product has no picture.
 */
package com.fenberen.ui.adapter.substation;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.ui.widget.TagTextView;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubstationProductAdapter extends RecyclerArrayAdapter<GoodItem> {
    /**
     * Read in setData for the display metrics that give the picture its half-screen width.
     */
    private Context context;
    public SubstationProductAdapter(Context context) {
        super(context);
        this.context =context;
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseCenterListViewHolder(parent,R.layout.product_grid_item) ;
    }
    /**
     * One card per product. Views are looked up once here, and each setData overwrites every view
     * it touches, so nothing from a previously bound product is left showing.
     */
    class CaseCenterListViewHolder extends BaseViewHolder<GoodItem> {
        ImageView imageProduct, iv_sample, iv_import, iv_promotion;
        TagTextView textProductName;
        TextView textProductPrice, textUnmemberPrice, tv_discounted_price, tv_discounted_priceName;
        LinearLayout ll_discounted_price;
        /**
         * Reused on every bind and cleared first, so a free-shipping tag from the last bound
         * product never carries over.
         */
        List<String> tags = new ArrayList<>();
        // the picture's size in the layout, given back to a product without a picture
        final int imageWidth, imageHeight;

        public CaseCenterListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            imageProduct = $(R.id.image_product);
            // Read once at construction, before any setData changes the params, so these hold the
            // size given in the layout file.
            imageWidth = imageProduct.getLayoutParams().width;
            imageHeight = imageProduct.getLayoutParams().height;
            iv_sample = $(R.id.iv_sample);
            iv_import = $(R.id.iv_import);
            iv_promotion = $(R.id.iv_promotion);
            textProductName = $(R.id.text_product_name);
            textProductPrice = $(R.id.text_product_price);
            textUnmemberPrice = $(R.id.text_product_unmemberprice);
            ll_discounted_price = $(R.id.ll_discounted_price);
            tv_discounted_price = $(R.id.tv_discounted_price);
            tv_discounted_priceName = $(R.id.tv_discounted_priceName);
        }

        @Override
        public void setData(final GoodItem data) {
            super.setData(data);
            if (!TextUtils.isEmpty(data.getPicAddress())) {
                // The cast requires the picture's parent in product_grid_item to be a
                // RelativeLayout, or a ClassCastException is thrown.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageProduct.getLayoutParams();
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                //半屏宽，按原图比例计算高度
                long waterfallWidth = (metrics.widthPixels )/2;
                layoutParams.width = (int)waterfallWidth;
                // Adding 0.0f makes this a float division, so the ratio isn't truncated. For
                // example, a 1080-pixel screen gives a width of 540, and a 270 by 400 source gives
                // a scale of 2.0 and a height of 800.
                float scale = (0.0f+waterfallWidth) / data.getWaterfallWidth();
                layoutParams.height = (int)(data.getWaterfallHeight()*scale);
                imageProduct.setLayoutParams(layoutParams);
                // The URL passed to the loader is built from picAddress by
                // ImageUtil.spliceFlowImageUrl, not used as is.
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getPicAddress()), imageProduct, getContext());
            } else {
                // The params are edited in place rather than set again, so requestLayout is needed
                // for the size change to apply. Clearing the drawable keeps the previous product's
                // picture from showing.
                imageProduct.getLayoutParams().width = imageWidth;
                imageProduct.getLayoutParams().height = imageHeight;
                imageProduct.requestLayout();
                imageProduct.setImageDrawable(null);
            }
            // The member price is written but hidden right below, so only the regular price from
            // getProductPrice is visible.
            textProductPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getMemberShipPrice());
            //会员价显示
            textProductPrice.setVisibility(View.GONE);
            textUnmemberPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getProductPrice());
            tags.clear();
            // Only a value of exactly 1 adds the "包邮" (free shipping) tag, which TagTextView draws
            // together with the name.
            if (data.getFreeShipping()==1){
                tags.add("包邮");
            }
            textProductName.setContentAndTag(data.getTargetName(),tags);
            // Any positive sample count shows the sample badge. Zero or a negative count hides it.
            if (data.getIsDisplaySampleNum()>0){
                iv_sample.setVisibility(View.VISIBLE);
            }else{
                iv_sample.setVisibility(View.GONE);
            }
            if(data.getIsDisplaySampleNum()>0){
                iv_sample.setVisibility(View.VISIBLE);
            }else{
                iv_sample.setVisibility(View.GONE);
            }
            // Only a promoteSales value of 2 shows the promotion badge. The same value decides the
            // discounted-price line below.
            if(data.getPromoteSales() == 2) {
                //促销
                iv_promotion.setVisibility(View.VISIBLE);
            }else{
                iv_promotion.setVisibility(View.GONE);
            }
            // Only an isImport value of 2 shows the import badge.
            if(data.getIsImport()==2) {
                //进口
                iv_import.setVisibility(View.VISIBLE);
            }else{
                iv_import.setVisibility(View.GONE);
            }
            // At most one discounted line shows. When promoteSales is 2, only the promotion price
            // counts, so a promotion price of 0 hides the row even if a voucher price is set.
            // Otherwise a positive voucher price shows "券后价" (price after voucher).
            if(data.getPromoteSales() == 2) {
                //促销
                if(data.getPromotionPrice()>0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("促销价");
                    // Appending "" turns the number into text before it is shown.
                    tv_discounted_price.setText(data.getPromotionPrice()+"");
                }else {
                    //没有cu销售和优惠都隐藏
                    ll_discounted_price.setVisibility(View.GONE);
                }
            }else {
                if(data.getVoucherDiscountPrice()>0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("券后价");
                    tv_discounted_price.setText(data.getVoucherDiscountPrice() + "");
                }else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
            }
            // The listener is set again on every bind, so it captures the product now shown rather
            // than one from an earlier bind. The values -1L and true are passed to
            // IntentUtils.redirectToProduct as fixed arguments.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToProduct(getContext(),data.getTargetId(),-1L,true);
                }
            });
        }
    }
}
