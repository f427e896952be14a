/*
 * Recycler adapter that shows MarketData tags in the shared grid cell layout, with icon and name.
 * Tapping a cell passes the tag's id and name, plus "city" as the third argument, to the host's
 * openLocation. The context must therefore be a MainSearchActivity, or the click throws
 * ClassCastException.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome.MarketData;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CityTabsAdapter extends RecyclerArrayAdapter<MarketData> {
    public Context mContext;
    public CityTabsAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the grid cell layout also inflated by CityBuyTopAdapter, so the view ids match.
        return new CategoryViewHolder(parent, R.layout.item_gridview);
    }

    class CategoryViewHolder extends BaseViewHolder<MarketData> {
        ImageView appIcon;
        TextView appName;
        LinearLayout all;
        public CategoryViewHolder(ViewGroup parent, @LayoutRes int res) {
            super(parent, res);
            appIcon = $(R.id.imageView);
            appName = $(R.id.textView);
            all = $(R.id.ll_all);
        }

        @Override
        public void setData(final MarketData data) {
            super.setData(data);
            String pic = "";
            // A null picture path leaves `pic` as the empty string, and the loader is still called
            // with it.
            if (data.getPicPath() != null)
                pic = ImageUtil.spliceSmallImageUrl2(data.getPicPath());
            ImageLoader.loadOriginImage(pic, appIcon, mContext);
            appName.setText(data.getCategoryTagName());
            // The listener is replaced on each bind and captures the final `data`, so a recycled
            // cell opens the tag currently shown.
            all.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                       ((MainSearchActivity)mContext).openLocation(data.getCategoryTagId(),data.getCategoryTagName(),"city");
                }
            });
        }
    }
}
