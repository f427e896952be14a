/*
 * Binds browsing-history records of building designs into the shared collect item layout;
 * SelectAdapter supplies the checkbox handling. The checked state is stored on each HistoryBean
 * through isSelect and setSelect, so it stays with the record across rebinds. Deletion is left to
 * the host: the holder only reports the row position and the record to DeleteHistoryListener.
 */
package com.fenberen.ui.adapter.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.StringUtils;
import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.fenberen.R;
import com.fenberen.entity.history.HistoryBean;
import com.fenberen.ui.adapter.collect.SelectAdapter;
import com.fenberen.ui.adapter.listener.DeleteHistoryListener;
import com.fenberen.ui.adapter.listener.OnCheckListener;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 浏览过的楼盘方案: picture, name, layout, area and budget; a tap opens the design, the delete
 * button removes the record through DeleteHistoryListener.
 */
public class HistoryBuildAdapter extends SelectAdapter<HistoryBean> {

    /**
     * Optional; while it is unset, delete taps do nothing.
     */
    private DeleteHistoryListener deleteHistoryListener;

    public HistoryBuildAdapter(Context context, OnCheckListener onCheckListener) {
        super(context, onCheckListener);
    }

    public void setDeleteHistoryListener(DeleteHistoryListener deleteHistoryListener) {
        this.deleteHistoryListener = deleteHistoryListener;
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
        return new BuildHolder(parent);
    }

    class BuildHolder extends BaseViewHolder<HistoryBean> {
        SmoothCheckBox checkbox = $(R.id.checkbox_collect);
        ImageView imageProduct = $(R.id.image_product);
        TextView textName = $(R.id.text_product_name);
        TextView textPrice = $(R.id.text_product_price);
        View btnDelete = $(R.id.btn_delete);

        BuildHolder(ViewGroup parent) {
            super(parent, R.layout.item_collect_product);
        }

        @Override
        public void setData(final HistoryBean data) {
            // The checkbox is bound first, through the base class, so its state matches the record
            // before the rest is drawn.
            bindCheck(checkbox, data);
            textName.setText(data.getModelHomeApartmentDesignName());
            // A null layout drops the 房 part. Example: layout 3 and area 120 show "3房  120㎡  ",
            // followed by the text from StringUtils.budgetToString and 万.
            textPrice.setText((data.getApartmentLayout() == null ? "" : data.getApartmentLayout() + "房  ")
                    + data.getConstructionArea() + "㎡  " + StringUtils.budgetToString(data.getBudget()) + "万");
            // The picture URL is built from the design's VR picture address, not from a product
            // picture.
            ImageLoader.loadImageWithDefault(ImageUtil.spliceBuildingImageUrl(data.getModelHomeDesignVrPicAddress()), imageProduct, getContext());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToBuilding(getContext(), data.getModelHomeApartmentDesignId());
                }
            });
            // In edit mode rows are picked by checkbox, so the per-row delete button is hidden.
            btnDelete.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteHistoryListener != null) {
                        // The position is read at tap time, not captured at bind, so it follows
                        // moves made after the bind.
                        deleteHistoryListener.deleteHistoryItem(getAdapterPosition(), data);
                    }
                }
            });
        }
    }
}
