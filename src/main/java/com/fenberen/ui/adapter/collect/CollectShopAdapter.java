/*
 * Lists collected shops through SelectAdapter, so the rows take part in edit-mode checking with
 * the bean's own flag as the state. setData syncs the box through bindCheck, fills the name and
 * logo, sets a tap that opens the shop by supplier id and brand id, and sets a delete button.
 * Unlike the other collect adapters, delete goes through DeleteCollectShopListener and its
 * deleteCollectShopItem.
 */
package com.fenberen.ui.adapter.collect;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.fenberen.R;
import com.fenberen.entity.collection.CollectionShopItemBean;
import com.fenberen.ui.adapter.listener.DeleteCollectShopListener;
import com.fenberen.ui.adapter.listener.OnCheckListener;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 收藏的店铺: logo and name; a tap opens the shop, the delete button cancels the collection through
 * DeleteCollectShopListener.
 */
public class CollectShopAdapter extends SelectAdapter<CollectionShopItemBean> {

    /**
     * Set through setDeleteCollectListener even though its type is the shop listener; while it is
     * null, delete taps do nothing.
     */
    private DeleteCollectShopListener deleteCollectShopListener;

    public CollectShopAdapter(Context context, OnCheckListener onCheckListener) {
        super(context, onCheckListener);
    }

    public void setDeleteCollectListener(DeleteCollectShopListener deleteCollectShopListener) {
        this.deleteCollectShopListener = deleteCollectShopListener;
    }

    @Override
    protected boolean isSelect(CollectionShopItemBean data) {
        return data.isSelect();
    }

    @Override
    protected void setSelect(CollectionShopItemBean data, boolean select) {
        // Writes the bean's flag, which bindCheck later reads to restore the box and the selection
        // set.
        data.setSelect(select);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopHolder(parent);
    }

    class ShopHolder extends BaseViewHolder<CollectionShopItemBean> {
        SmoothCheckBox checkbox = $(R.id.checkbox_collect);
        ImageView imageProduct = $(R.id.image_product);
        TextView textName = $(R.id.text_product_name);
        View btnDelete = $(R.id.btn_delete);

        ShopHolder(ViewGroup parent) {
            // Uses item_collect_shop, which has no price view, so this holder looks up no price
            // field.
            super(parent, R.layout.item_collect_shop);
        }

        @Override
        public void setData(final CollectionShopItemBean data) {
            // bindCheck goes first so a recycled row shows this bean's check state and visibility.
            bindCheck(checkbox, data);
            textName.setText(data.getProductName());
            ImageLoader.loadImageWithDefault(ImageUtil.spliceCollectSmallImageUrl(data.getProductPic()), imageProduct, getContext());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to Activity, so this adapter must be built with an
                    // Activity; any other Context throws ClassCastException on tap.
                    IntentUtils.redirectToShop((Activity) getContext(), data.getSupplierId(), data.getBrandId());
                }
            });
            // The delete button is hidden in edit mode, when the check box shows.
            btnDelete.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteCollectShopListener != null) {
                        // The position is taken at tap time and can be NO_POSITION (-1) while the
                        // row is being removed.
                        deleteCollectShopListener.deleteCollectShopItem(getAdapterPosition(), data);
                    }
                }
            });
        }
    }
}
