/*
 * Binds product items to the item_shop_goods layout, showing each product's name and a price in 元.
 * The shown price is the voucher price when that price is above zero, and the full product price
 * otherwise. Stored prices are divided by 100 and passed through AppUtil.subZeroAndDot before
 * display.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome2.ProductItem;
import com.fenberen.utils.AppUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ShopGoodsAdapter extends RecyclerArrayAdapter<ProductItem> {

    public Context mContext;


    public ShopGoodsAdapter(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder and layout, so the list has only one kind of row.
        return new CategoryViewHolder(parent, R.layout.item_shop_goods);
    }

    /**
     * Looks up its four text views once at construction, and each bind reuses them for whichever
     * item the row now shows.
     */
    class CategoryViewHolder extends BaseViewHolder<ProductItem>{

        private TextView tv_shop_product_jjyy,tv_shop_jfj,tv_shop_product_goodsName,tv_shop_product_goodsPrice;

        public CategoryViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_shop_product_jjyy = $(R.id.tv_shop_product_jjyy);
            tv_shop_jfj = $(R.id.tv_shop_jfj);
            tv_shop_product_goodsName = $(R.id.tv_shop_product_goodsName);
            tv_shop_product_goodsPrice = $(R.id.tv_shop_product_goodsPrice);
        }

        @Override
        public void setData(ProductItem data) {
            super.setData(data);
            // A null or empty product name clears the name view's text.
            if (data.getProductName() != null && !data.getProductName().isEmpty())
                tv_shop_product_goodsName.setText(data.getProductName());
            else
                tv_shop_product_goodsName.setText("");

            // A voucher price above zero switches the row to voucher mode. In that mode the main
            // price is the voucher price, and the offset label shows the difference from the full
            // price.
            if (data.getVoucherDiscountPrice() > 0.00) {
                double price =data.getVoucherDiscountPrice() / 100.00;
                tv_shop_product_goodsPrice.setText(AppUtil.subZeroAndDot(""+price)+"元");

                // For example, a product price of 2500 with a voucher price of 1800 gives 18.0 for
                // the main price and (2500 - 1800) / 100 = 7.0 for the offset.
                double price2 = (data.getProductPrice() - data.getVoucherDiscountPrice()) / 100.00;
                tv_shop_product_jjyy.setText("券可抵 "+ AppUtil.subZeroAndDot(""+price2));
                tv_shop_jfj.setVisibility(View.VISIBLE);
                tv_shop_product_jjyy.setVisibility(View.VISIBLE);
            } else {
                // With no voucher, the full price is shown and both voucher views are hidden. Rows
                // are recycled, so they must be hidden explicitly here or an earlier item's
                // voucher views would stay visible.
                double price =data.getProductPrice() / 100.00;
                tv_shop_product_goodsPrice.setText(AppUtil.subZeroAndDot(""+price)+"元");
                tv_shop_jfj.setVisibility(View.GONE);
                tv_shop_product_jjyy.setVisibility(View.GONE);
            }
        }
    }
}
