/*
 * Each row is an anonymous BaseViewHolder on item_market_right whose setData writes the category
 * name, colors it by isChecked, and loads the picture from getPicPath through
 * ImageUtil.spliceSmallImageUrl and ImageLoader.
 */
package com.fenberen.ui.adapter.substation;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.substation.CategoryInfo;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 市场 third-level categories with their pictures; the checked one's name is red.
 */
public class MarketRightAdapter extends RecyclerArrayAdapter<CategoryInfo> {

    public MarketRightAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<CategoryInfo>(parent, R.layout.item_market_right) {
            @Override
            public void setData(CategoryInfo data) {
                // Views are looked up with findViewById on every bind instead of being kept in
                // fields.
                TextView text = (TextView) itemView.findViewById(R.id.text_category_name);
                text.setText(data.getCategoryTagName());
                text.setTextColor(getContext().getResources().getColor(data.isChecked() ? R.color.red1 : R.color.grey700));
                // The picture is loaded again on each bind, so a recycled row gets the current
                // category's image.
                ImageLoader.loadImageFitCenter(ImageUtil.spliceSmallImageUrl(data.getPicPath()),
                        (ImageView) itemView.findViewById(R.id.image_category), getContext());
            }
        };
    }
}
