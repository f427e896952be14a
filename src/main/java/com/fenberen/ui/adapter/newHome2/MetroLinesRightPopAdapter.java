/*
 * Binds FilterBean2 entries into the right column of a filter popup and switches between two modes
 * on the isMetro flag. In metro mode a row shows getBuildingName and is highlighted by
 * isMetroStationSelected. In the other mode it shows getBusinessCircle and is highlighted by
 * isBusinessAreaSelected. A selected row gets blue text and any other row gets grey700 text, and
 * the background is white in both cases.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome2.FilterBean2;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 地铁线路 地铁站/商区
 */
public class MetroLinesRightPopAdapter extends RecyclerArrayAdapter<FilterBean2> {


    /**
     * The flag is read at each bind rather than when the holder is created, so the same holders
     * serve both modes.
     */
    private boolean isMetro;

    public MetroLinesRightPopAdapter(Context context, boolean isMetro) {
        super(context);
        this.isMetro = isMetro;
    }

    /**
     * Rows already on screen keep their old text and colours until they are bound again, for
     * example after a notifyDataSetChanged call.
     */
    public void setAdapterIsMetro(boolean isMetro) {
        this.isMetro = isMetro;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates the item_ssq layout and is bound from its single tv_pop_item text
        // view.
        return new BannerViewHolder(parent, R.layout.item_ssq);
    }


    class BannerViewHolder extends BaseViewHolder<FilterBean2> {

        private TextView tv_pop_item;

        public BannerViewHolder(ViewGroup itemView, int layoutResId) {
            super(itemView, layoutResId);
            tv_pop_item = (TextView) $(R.id.tv_pop_item);
        }

        @Override
        public void setData(FilterBean2 item) {
            super.setData(item);

            // The mode decides both which field is shown and which selection flag picks the
            // colour.
            if (isMetro) {
                // 地铁Adapter
                tv_pop_item.setText(item.getBuildingName());

                if (item.isMetroStationSelected()) {
                    tv_pop_item.setTextColor(getContext().getResources().getColor(R.color.blue));
                    tv_pop_item.setBackgroundResource(R.color.white);
                } else {
                    tv_pop_item.setTextColor(getContext().getResources().getColor(R.color.grey700));
                    tv_pop_item.setBackgroundResource(R.color.white);
                }
            } else {
                // 商圈Adapter
                tv_pop_item.setText(item.getBusinessCircle());

                if (item.isBusinessAreaSelected()) {
                    tv_pop_item.setTextColor(getContext().getResources().getColor(R.color.blue));
                    tv_pop_item.setBackgroundResource(R.color.white);
                } else {
                    tv_pop_item.setTextColor(getContext().getResources().getColor(R.color.grey700));
                    tv_pop_item.setBackgroundResource(R.color.white);
                }
            }
        }
    }
}
