/*
 * Fills one grid cell per product in a package with its name, its price after a "¥ " prefix, its
 * quantity as " xN", and a small thumbnail. Tapping a cell first calls cancelNotifyDetail, then
 * opens the product page with -1L as the second id and true as the last argument.
 */
package com.fenberen.ui.adapter.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.combine.PackageProductItem;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ProductGroupAdapter extends RecyclerArrayAdapter<PackageProductItem> {

    public ProductGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseHolder(parent, R.layout.group_grid_item);
    }

    class CaseHolder extends BaseViewHolder<PackageProductItem> {
        ImageView imageProduct = $(R.id.image_product);
        TextView textProductName = $(R.id.text_product_name);
        TextView textProductPrice = $(R.id.text_product_price);
        TextView textProductNum = $(R.id.text_product_num);

        public CaseHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final PackageProductItem data) {
            super.setData(data);
            textProductName.setText(data.getProductName());
            // The price is made visible on every bind, whatever state the layout or an earlier
            // bind left it in.
            textProductPrice.setText("¥ " + data.getProductPrice());
            textProductPrice.setVisibility(View.VISIBLE);
            textProductNum.setText(" x" + data.getProductNum());
            // A thumbnail is requested only when the picture path is not empty. The path goes
            // through the small-image URL helper before loading.
            if (!TextUtils.isEmpty(data.getProductPic())){
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(data.getProductPic()),
                        imageProduct, getContext());
            }

            // A new listener is set on each bind, so the click always uses the item currently
            // shown in this cell.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancelNotifyDetail runs before the product page is opened.
                    IntentUtils.cancelNotifyDetail(getContext());
                    IntentUtils.redirectToProduct(getContext(),data.getProductId(),-1L,true);
                }
            });
        }
    }
}
