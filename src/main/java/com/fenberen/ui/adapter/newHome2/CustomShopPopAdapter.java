/*
 * Binds each CompanyInfo to an item_filter_custom row in a store picker, showing the company name
 * with a bold font and a check icon when the item's isChecked flag is set. The adapter only reads
 * that flag, so a change of selection has to be made on the items and the list refreshed before
 * the rows show it.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 自客头部选择门店
 */

public class CustomShopPopAdapter extends RecyclerArrayAdapter<CompanyInfo> {


    public CustomShopPopAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(parent, R.layout.item_filter_custom);
    }

    class BannerViewHolder extends BaseViewHolder<CompanyInfo> {

        /**
         * The check icon sits next to the name and is shown only for the selected store.
         */
        private ImageView check = $(R.id.iv_filter_check);
        private TextView name = $(R.id.tv_filter_name);

        public BannerViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(CompanyInfo info) {
            super.setData(info);

            name.setText(info.getCompanyName());
            // A checked item gets a bold name and a visible check icon. Otherwise both are reset,
            // so a reused row drops an earlier selection, and INVISIBLE keeps the icon's space so
            // names stay aligned.
            if (info.isChecked()) {
                name.setTypeface(Typeface.DEFAULT_BOLD);
                check.setVisibility(View.VISIBLE);
            } else {
                name.setTypeface(Typeface.DEFAULT);
                check.setVisibility(View.INVISIBLE);
            }
        }
    }
}
