/*
 * Binds a list of combo entries. Each row shows a picture, a design name and a budget price, and
 * tapping the row opens that design's combo details. The adapter creates holders of one layout
 * only. All per-row work happens in the holder's setData, which uses the outer context for screen
 * size, image loading and navigation.
 */
package com.fenberen.ui.adapter.combo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.combo.ComboListInfo;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ComboAdapter extends RecyclerArrayAdapter<ComboListInfo> {

    /**
     * Used for screen metrics, image loading and navigation inside the inner holder class, which
     * reaches it through the enclosing instance.
     */
    private Context context;

    public ComboAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseCenterListViewHolder(parent, R.layout.item_list_combo);
    }

    class CaseCenterListViewHolder extends BaseViewHolder<ComboListInfo> {
        private ImageView iv_combo_pic = $(R.id.iv_combo_pic);
        private TextView tv_combo_name = $(R.id.tv_combo_name);
        private TextView tv_combo_price = $(R.id.tv_combo_price);

        public CaseCenterListViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final ComboListInfo data) {
            super.setData(data);
            // The cast requires iv_combo_pic to sit inside a LinearLayout; any other parent type
            // throws ClassCastException.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) iv_combo_pic.getLayoutParams();
            // Half the screen width in pixels, for example 1080 px becomes 540 px.
            int width = context.getResources().getDisplayMetrics().widthPixels / 2;
            linearParams.width = width;
            iv_combo_pic.setLayoutParams(linearParams);
            ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getModelHomeApartmentPicAddress()), iv_combo_pic, context);
            tv_combo_name.setText(data.getModelHomeApartmentDesignName());
            // The budget follows the yen sign directly, so a budget of 1999 shows as "￥1999".
            tv_combo_price.setText("￥" + data.getCombinationBudget() + "");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this row's data, so each rebind installs a listener
                    // carrying the new item's id.
                    IntentUtils.toComboDetailsList(context,data.getModelHomeApartmentDesignId());
                }
            });

        }
    }
}
