/*
 * Shows the products the member has viewed, one BrowsingHistoryData per row. setData fills the
 * name, price and free-shipping label, loads the small picture or clears it, and makes a tap open
 * the product page for the viewed object's id. The views are found once, when the holder is built,
 * and everything else is rewritten on every bind.
 */
package com.fenberen.ui.adapter.personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.entity.personal.BrowsingHistoryData;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 浏览记录: one viewed product a row (picture, name, price, free shipping); a tap opens it.
 */
public class BrowsingHistoryListAdapter extends RecyclerArrayAdapter<BrowsingHistoryData> {

    public BrowsingHistoryListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(parent, R.layout.item_browsing_history);
    }

    class HistoryViewHolder extends BaseViewHolder<BrowsingHistoryData> {
        /**
         * These initialisers run after the super constructor has inflated the layout, so $ can
         * already find the views.
         */
        private ImageView iv_history_pic = $(R.id.iv_history_pic);
        private TextView tv_history_name = $(R.id.tv_history_name);
        private TextView tv_history_price = $(R.id.tv_history_price);
        private TextView tv_history_freeShipping = $(R.id.tv_history_freeShipping);

        public HistoryViewHolder(ViewGroup parent, int id) {
            super(parent, id);
        }

        @Override
        public void setData(final BrowsingHistoryData data) {
            super.setData(data);
            tv_history_name.setText(data.getVisitingTargetObjectName());
            // The price is turned into text with + "" because subZeroAndDot is given a string, and
            // the yuan sign is put in front.
            tv_history_price.setText("¥ " + AppUtil.subZeroAndDot(data.getProductPrice() + ""));
            // Only freeShipping equal to 1 shows the label. Any other value, 0 included, hides it,
            // and both cases are set so a reused row is always correct.
            tv_history_freeShipping.setVisibility(data.getFreeShipping() == 1 ? View.VISIBLE : View.GONE);
            // Without a picture the image is cleared, so a recycled row does not show the previous
            // product.
            if (!TextUtils.isEmpty(data.getProductPic())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(data.getProductPic()), iv_history_pic, getContext());
            } else {
                iv_history_pic.setImageDrawable(null);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeat taps are ignored, so the product page opens once.
                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    // The viewed object's id is used as the product id, with the same -1L and true
                    // that the returnable products list passes.
                    IntentUtils.redirectToProduct(getContext(), data.getVisitingTargetObjectId(), -1L, true);
                }
            });
        }
    }
}
