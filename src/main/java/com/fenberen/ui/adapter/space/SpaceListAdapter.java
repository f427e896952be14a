/*
 * Binds SpaceModelItem records to item_space_list rows through SpaceHolder. setData loads the
 * picture, writes the name and an info line built from style and budget, and makes a tap open the
 * space by its id.
 */
package com.fenberen.ui.adapter.space;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.StringUtils;
import com.fenberen.R;
import com.fenberen.entity.space.SpaceModelItem;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 空间列表: the space's picture, name, style and budget; a tap opens the space.
 */
public class SpaceListAdapter extends RecyclerArrayAdapter<SpaceModelItem> {

    public SpaceListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpaceHolder(parent);
    }

    class SpaceHolder extends BaseViewHolder<SpaceModelItem> {
        ImageView imagePic = $(R.id.image_pic);
        TextView textName = $(R.id.text_name);
        TextView textInfo = $(R.id.text_info);

        SpaceHolder(ViewGroup parent) {
            super(parent, R.layout.item_space_list);
        }

        @Override
        public void setData(final SpaceModelItem data) {
            ImageLoader.loadImageWithDefault(ImageUtil.spliceSpaceImageUrl(data.getModelHomeApartmentSpacePicAddress()), imagePic, getContext());
            textName.setText(data.getModelHomeApartmentSpaceName());
            // A null style becomes empty; otherwise two spaces separate it from any budget that
            // follows.
            String style = data.getRenovationStyleName() == null ? "" : data.getRenovationStyleName() + "  ";
            // The budget, turned to text by StringUtils.budgetToString, is added with 万 only when
            // above zero; at zero or less the line holds just the style, which may be empty.
            textInfo.setText(data.getBudget() > 0 ? style + StringUtils.budgetToString(data.getBudget()) + "万" : style);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the space id to IntentUtils.redirectToSpace together with the fixed
                    // argument 1.
                    IntentUtils.redirectToSpace(getContext(), data.getModelHomeApartmentSpaceId(), 1);
                }
            });
        }
    }
}
