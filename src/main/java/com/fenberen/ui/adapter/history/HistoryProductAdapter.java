/*
 * Binds browsing-history records of products into the shared collect item layout. SelectAdapter
 * handles the checkboxes, and the checked flag is stored on each HistoryBean. Rows open the
 * product on tap, and the per-row delete button is always hidden. The host reads the checked
 * records through getSelectHistoryBeen.
 */
package com.fenberen.ui.adapter.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.fenberen.R;
import com.fenberen.entity.history.HistoryBean;
import com.fenberen.ui.adapter.collect.SelectAdapter;
import com.fenberen.ui.adapter.listener.DeleteHistoryListener;
import com.fenberen.ui.adapter.listener.OnCheckListener;

import java.util.Set;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 浏览过的商品: picture, name and price; a tap opens the product.
 */
public class HistoryProductAdapter extends SelectAdapter<HistoryBean> {

    private DeleteHistoryListener deleteHistoryListener;

    public HistoryProductAdapter(Context context, OnCheckListener onCheckListener) {
        super(context, onCheckListener);
    }

    public void setDeleteHistoryListener(DeleteHistoryListener deleteHistoryListener) {
        this.deleteHistoryListener = deleteHistoryListener;
    }

    /**
     * The live set of checked records.
     */
    public Set<HistoryBean> getSelectHistoryBeen() {
        // Returns the base class's own set, so changes the caller makes alter the selection, and
        // checks made later show up in the returned set.
        return selectList;
    }

    @Override
    protected boolean isSelect(HistoryBean data) {
        return data.isSelect();
    }

    @Override
    protected void setSelect(HistoryBean data, boolean select) {
        data.setSelect(select);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(parent);
    }

    class ProductHolder extends BaseViewHolder<HistoryBean> {
        SmoothCheckBox checkbox = $(R.id.checkbox_collect);
        ImageView imageProduct = $(R.id.image_product);
        TextView textName = $(R.id.text_product_name);
        TextView textPrice = $(R.id.text_product_price);
        View btnDelete = $(R.id.btn_delete);

        ProductHolder(ViewGroup parent) {
            super(parent, R.layout.item_collect_product);
        }

        @Override
        public void setData(final HistoryBean data) {
            bindCheck(checkbox, data);
            textName.setText(data.getTargetObjectName());
            // The price is turned into text and passed through AppUtil.subZeroAndDot before the ¥
            // sign is prepended.
            textPrice.setText("¥" + AppUtil.subZeroAndDot(data.getProductPrice() + ""));
            ImageLoader.loadImageWithDefault(ImageUtil.spliceCollectSmallImageUrl(data.getProductPic()), imageProduct, getContext());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens by target object id; the other two arguments are the same for every
                    // history row.
                    IntentUtils.redirectToProduct(getContext(), data.getTargetObjectId(), -1L, true);
                }
            });
            // A record has no delete of its own (the screen's 清空 clears the history), so the button stays hidden.
            btnDelete.setVisibility(View.GONE);
        }
    }
}
