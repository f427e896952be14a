/*
 * Recycler adapter that shows MarketData tags as icon-and-name grid cells. Tapping a cell hands
 * the whole bound MarketData to IntentUtils.goToAllCountryBuy. Unlike the city version, it never
 * casts its context to a particular activity.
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
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CountryTabsAdapter extends RecyclerArrayAdapter<MarketData> {
    public Context mContext;
    public CountryTabsAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same grid cell layout as the other tag adapters, so the ids bound below
        // match.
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
            // The listener is reassigned on every bind, so it always forwards the item currently
            // bound.
            all.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                       IntentUtils.goToAllCountryBuy(mContext,data);
                }
            });
        }
    }
}
