/*
 * Lists collected products through SelectAdapter: the bean's flag drives the edit-mode check box
 * and the shared selection set. setData syncs the box through bindCheck, fills the name, price and
 * picture, and wires two clicks. A row tap opens the product by its target object id and minutia
 * id, and the delete button passes the position and bean to DeleteCollectListener; the adapter
 * removes nothing itself.
 */
package com.fenberen.ui.adapter.collect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.fenberen.R;
import com.fenberen.entity.collection.CollectionBean;
import com.fenberen.ui.adapter.listener.DeleteCollectListener;
import com.fenberen.ui.adapter.listener.OnCheckListener;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 收藏的商品: picture, name and price; a tap opens the product, the delete button cancels the
 * collection through DeleteCollectListener.
 */
public class CollectProductAdapter extends SelectAdapter<CollectionBean> {

    /**
     * Stays null until setDeleteCollectListener is called, and delete taps check for null before
     * calling it.
     */
    private DeleteCollectListener deleteCollectListener;

    public CollectProductAdapter(Context context, OnCheckListener onCheckListener) {
        super(context, onCheckListener);
    }

    public void setDeleteCollectListener(DeleteCollectListener deleteCollectListener) {
        this.deleteCollectListener = deleteCollectListener;
    }

    @Override
    protected boolean isSelect(CollectionBean data) {
        return data.isSelect();
    }

    @Override
    protected void setSelect(CollectionBean data, boolean select) {
        // Writes the bean's flag, so a change from selectAll or from a check-box tap is still
        // there when the row is bound again.
        data.setSelect(select);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(parent);
    }

    class ProductHolder extends BaseViewHolder<CollectionBean> {
        SmoothCheckBox checkbox = $(R.id.checkbox_collect);
        ImageView imageProduct = $(R.id.image_product);
        TextView textName = $(R.id.text_product_name);
        TextView textPrice = $(R.id.text_product_price);
        View btnDelete = $(R.id.btn_delete);

        ProductHolder(ViewGroup parent) {
            super(parent, R.layout.item_collect_product);
        }

        @Override
        public void setData(final CollectionBean data) {
            // bindCheck runs before the rest of the row so the box and the selection set match the
            // bean.
            bindCheck(checkbox, data);
            textName.setText(data.getProductName());
            // The price string is passed through AppUtil.subZeroAndDot, then prefixed with "¥".
            textPrice.setText("¥" + AppUtil.subZeroAndDot(data.getProductPrice() + ""));
            ImageLoader.loadImageWithDefault(ImageUtil.spliceCollectSmallImageUrl(data.getProductPic()), imageProduct, getContext());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The product's id here is the bean's target object id, not a product id
                    // field.
                    IntentUtils.redirectToProduct(getContext(), data.getTargetObjectId(), data.getProductMinutiaId(), true);
                }
            });
            // Outside edit mode only the delete button shows; in edit mode only the check box
            // shows.
            btnDelete.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteCollectListener != null) {
                        // getAdapterPosition is read at tap time, so it reflects the row's current
                        // place or NO_POSITION (-1) during removal.
                        deleteCollectListener.deleteCollectItem(getAdapterPosition(), data);
                    }
                }
            });
        }
    }
}
