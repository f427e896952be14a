/*
 * Binds GoodItem products into a product grid. Each cell shows a half-screen-width square picture,
 * a space-free name with an optional free-shipping tag, badges for sample, import and promotion,
 * the non-member price and, when one applies, either a promotion price or a voucher price.
 * ProductViewHolder reads all of this in setData, using the promotion flag to choose which
 * discount line to fill. It then sets a click listener that opens the product page.
 */
package com.fenberen.ui.adapter.newHome;

import android.content.Context;
import android.text.TextUtils;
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

public class NewHomeProductAdapter extends RecyclerArrayAdapter<GoodItem> {

    public NewHomeProductAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the product_grid_item layout.
        return new ProductViewHolder(parent, R.layout.product_grid_item);
    }

    class ProductViewHolder extends BaseViewHolder<GoodItem> {
        /**
         * The tag list belongs to the holder and is reused across binds; setData clears it before
         * adding, so a previous product's tag does not carry over.
         */
        List<String> tags=new ArrayList<>();

        ImageView imageProduct;
        ImageView iv_sample;//试用
        ImageView iv_import;//进口
        ImageView iv_promotion;//促销
        TagTextView textProductName;
        TextView textProductPrice;
        TextView textUnmemberPrice;
        LinearLayout ll_discounted_price;
        TextView tv_discounted_price;
        TextView tv_discounted_priceName;


        public ProductViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            imageProduct = (ImageView) $(R.id.image_product);

            iv_sample = (ImageView) $(R.id.iv_sample);
            iv_import = (ImageView) $(R.id.iv_import);
            iv_promotion = (ImageView) $(R.id.iv_promotion);

            textProductName = (TagTextView) $(R.id.text_product_name);
            textProductPrice = (TextView) $(R.id.text_product_price);
            textUnmemberPrice = (TextView) $(R.id.text_product_unmemberprice);
            ll_discounted_price = (LinearLayout) $(R.id.ll_discounted_price);
            tv_discounted_price = (TextView) $(R.id.tv_discounted_price);
            tv_discounted_priceName = (TextView) $(R.id.tv_discounted_priceName);
        }

        @Override
        public void setData(GoodItem data) {
            super.setData(data);

            // The member price is written here, but the view is set GONE just after, so only the
            // non-member price below is visible.
            textProductPrice.setText(getContext().getResources().getString(
                    R.string.rmb_text_string)
                    + data.getMemberShipPrice());

            textProductPrice.setVisibility(View.GONE);

            textUnmemberPrice.setText(getContext().getResources().getString(
                    R.string.rmb_text_string)
                    + data.getProductPrice());

            // The sample badge shows when the sample flag is above zero; 0 or less hides it.
            if(data.getIsDisplaySampleNum()>0){
                iv_sample.setVisibility(View.VISIBLE);
            }else{
                iv_sample.setVisibility(View.GONE);
            }

            tags.clear();
            // Only a free-shipping value of exactly 1 adds the tag. Any other value leaves the
            // list empty, and the name is set with no tag.
            if(data.getFreeShipping()==1){
                tags.add("包邮");
            }

            // The name, with every space removed, is handed to TagTextView together with the tag
            // list built just above.
            textProductName.setContentAndTag(data.getProductName().replace(" ",""),tags);

            // Both the import badge and the promotion badge below show only for the value 2; 0, 1
            // or anything else hides them.
            if(data.getIsImport()==2){
                iv_import.setVisibility(View.VISIBLE);
            }else{
                iv_import.setVisibility(View.GONE);
            }

            if(data.getPromoteSales()==2){
                iv_promotion.setVisibility(View.VISIBLE);
            }else{
                iv_promotion.setVisibility(View.GONE);
            }

            // The promotion takes priority over the voucher. With promoteSales 2, only the
            // promotion price can show, so a promotion price of 0 with a voucher price of 30 shows
            // no discount line. Otherwise, a voucher price above 0 shows with the voucher label.
            // The label is rewritten on each bind because one block serves both prices.
            if(data.getPromoteSales()==2){
                if(data.getPromotionPrice()>0){
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("促销价");
                    tv_discounted_price.setText(""+data.getPromotionPrice());
                }else{
                    ll_discounted_price.setVisibility(View.GONE);
                }
            }else{
                if(data.getVoucherDiscountPrice()>0){
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("券后价");
                    tv_discounted_price.setText(""+data.getVoucherDiscountPrice());
                }else{
                    ll_discounted_price.setVisibility(View.GONE);
                }
            }

            if (!TextUtils.isEmpty(data.getProductPic())) {
                // The image side is half the screen width: 1080 px gives a 540 × 540 square. The
                // size is set only when a picture exists; without one the image is cleared.
                RelativeLayout.LayoutParams pams = new RelativeLayout.LayoutParams(getContext().getResources()
                        .getDisplayMetrics().widthPixels / 2, getContext()
                        .getResources().getDisplayMetrics().widthPixels / 2);
                imageProduct.setLayoutParams(pams);
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getProductPic()), imageProduct, getContext());
            } else {
                imageProduct.setImageDrawable(null);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every cell opens the product by id, with -1 and true passed unchanged.
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1, true);
                }
            });
        }
    }

}
