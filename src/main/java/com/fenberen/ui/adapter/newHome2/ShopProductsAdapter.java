/*
 * Binds the products of one company to item_shop_product rows, and each row opens that product's
 * city detail screen when tapped. Each bind fills the picture, name, category, special-price tag,
 * voucher views and full price from one ProductItem. Every branch either sets or clears its view,
 * so recycled rows never keep an earlier item's values. The company id given to the constructor is
 * kept and passed with every product id on click.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome2.ProductItem;
import com.fenberen.ui.widget.RoundAngleImageView;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ShopProductsAdapter extends RecyclerArrayAdapter<ProductItem> {

    public Context mContext;

    /**
     * Set once by the constructor and sent unchanged with each product's detail launch.
     */
    long companyInfoId;

    public ShopProductsAdapter(Context context,long companyInfoId) {
        super(context);
        mContext = context;
        this.companyInfoId = companyInfoId;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(parent, R.layout.item_shop_product);
    }

    class CategoryViewHolder extends BaseViewHolder<ProductItem> {

        RoundAngleImageView riv_shopGoods_pic;
        TextView tv_shopGoods_special, tv_shopGoods_name, tv_shopGoods_type, tv_shopGoods_jfj, tv_shopGoods_jfPrice, tv_shopGoods_price,tv_shopGoods_jjyy;

        public CategoryViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            riv_shopGoods_pic = $(R.id.riv_shopGoods_pic);
            tv_shopGoods_special = $(R.id.tv_shopGoods_special);
            tv_shopGoods_name = $(R.id.tv_shopGoods_name);
            tv_shopGoods_type = $(R.id.tv_shopGoods_type);
            tv_shopGoods_jfj = $(R.id.tv_shopGoods_jfj);
            tv_shopGoods_jfPrice = $(R.id.tv_shopGoods_jfPrice);
            tv_shopGoods_price = $(R.id.tv_shopGoods_price);
            tv_shopGoods_jjyy = $(R.id.tv_shopGoods_jjyy);
        }

        @Override
        public void setData(ProductItem data) {
            super.setData(data);

            // An empty or null picture path sets a null drawable. Without this, a recycled row
            // would keep showing the previous product's image.
            if (!TextUtils.isEmpty(data.getProductPic()))
                ImageLoader.loadOriginImage(ImageUtil.spliceHomeProductImageUrl(data.getProductPic()), riv_shopGoods_pic, getContext());
            else
                riv_shopGoods_pic.setImageDrawable(null);

            if (data.getProductName() != null && !data.getProductName().isEmpty())
                tv_shopGoods_name.setText(data.getProductName());
            else
                tv_shopGoods_name.setText("");

            if (data.getPromoteSales() == 20) {   //特价,20为特价
                tv_shopGoods_special.setVisibility(View.VISIBLE);
            } else {
                // Any value other than 20 hides the tag. Hiding it is needed because rows are
                // reused.
                tv_shopGoods_special.setVisibility(View.GONE);
            }

            if (data.getCategoryName() != null && !data.getCategoryName().isEmpty()) {
                tv_shopGoods_type.setText(data.getCategoryName());
            } else {
                tv_shopGoods_type.setText("");
            }

            // Only a voucher price above zero shows the voucher price and the offset label, which
            // is the full price minus the voucher price. For example, 3000 and 2000 give 20.0 and
            // 10.0 before AppUtil.subZeroAndDot.
            if (data.getVoucherDiscountPrice() > 0.00) {
                double price =data.getVoucherDiscountPrice() / 100.00;
                tv_shopGoods_jfPrice.setText(AppUtil.subZeroAndDot(""+price)+"元");

                double price2 = (data.getProductPrice() - data.getVoucherDiscountPrice()) / 100.00;
                tv_shopGoods_jjyy.setText("券可抵 "+AppUtil.subZeroAndDot(""+price2));
                tv_shopGoods_jfj.setVisibility(View.VISIBLE);
                tv_shopGoods_jjyy.setVisibility(View.VISIBLE);
            } else {
                tv_shopGoods_jfj.setVisibility(View.GONE);
                tv_shopGoods_jjyy.setVisibility(View.GONE);
            }

            // The full product price is shown on every row, whether or not a voucher price was
            // shown above.
            double price =data.getProductPrice() / 100.00;
            tv_shopGoods_price.setText(AppUtil.subZeroAndDot(""+price)+"元");


            // The listener is replaced on each bind, so it always uses the item bound most
            // recently, together with the adapter's context and company id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.goToCityProductDetailsActivity(mContext, companyInfoId,data.getProductId());
                }
            });
        }
    }
}
