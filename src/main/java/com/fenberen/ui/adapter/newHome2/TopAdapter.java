/*
 * Shows category tags as square cells, each one fifth of the screen width, with the tag's icon and
 * name. Tapping a cell opens one of two list screens. The isCity flag given to the constructor
 * picks which one. The tag id, tag name, the cell's adapter position and the constructor's firstId
 * are passed along.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.home.CategoryTagData;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class TopAdapter extends RecyclerArrayAdapter<CategoryTagData> {
    /**
     * True sends taps to the city list screen, and false sends them to the all-country list
     * screen.
     */
    boolean isCity;

    /**
     * Passed unchanged to whichever list screen a tap opens.
     */
    long firstId;

    public TopAdapter(Context context, boolean isCity,long firstId) {
        super(context);
        this.isCity=isCity;
        this.firstId = firstId;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(parent, R.layout.item_gridview);
    }

    class BannerViewHolder extends BaseViewHolder<CategoryTagData> {
        private ImageView imageView;
        private TextView textView;
        private LinearLayout ll_all;

        public BannerViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            imageView = $(R.id.imageView);
            textView = $(R.id.textView);
            ll_all = $(R.id.ll_all);
        }

        @Override
        public void setData(CategoryTagData data) {
            super.setData(data);
            textView.setText(data.getCategoryTagName());

            // The cell is made square at one fifth of the display width, using integer division.
            // For example, a 1080 px wide display gives 216 × 216, so five cells fill one row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    getContext().getResources().getDisplayMetrics().widthPixels/5, getContext().getResources().getDisplayMetrics().widthPixels/5);
            ll_all.setLayoutParams(lp);

            // A null picture path becomes an empty string rather than going to
            // ImageUtil.spliceSmallImageUrl2.
            String icon = data.getPicPath() != null ? ImageUtil.spliceSmallImageUrl2(data.getPicPath()) : "";
            ImageLoader.loadOriginImage(icon, imageView, getContext());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isCity){
                        // getAdapterPosition is read when the tap happens, not when the row is
                        // bound, so it reflects the row's current position in the adapter.
                        IntentUtils.redirectToCityBuyNextListActivity(getContext(),data.getCategoryTagId(),data.getCategoryTagName(),getAdapterPosition(),firstId);
                    }else {
                        IntentUtils.redirectToAllCountryNextListActivity(getContext(),data.getCategoryTagId(),data.getCategoryTagName(),getAdapterPosition(),firstId);
                    }
                }
            });

        }
    }

}
