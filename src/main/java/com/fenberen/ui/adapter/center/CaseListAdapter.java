/*
 * Binds each DesignsInfo to the same item_space_list row that the building list uses. It shows the
 * picture, the design name, and an info line whose parts the holder's append helper joins with " |
 * ". A click opens the case detail list by designer id and design id. Both the info line and the
 * click are rebuilt on every bind.
 */
package com.fenberen.ui.adapter.center;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.center.DesignsInfo;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 设计案例: the case's picture, name, community, layout, area, style and designer; a tap opens the
 * case.
 */
public class CaseListAdapter extends RecyclerArrayAdapter<DesignsInfo> {

    public CaseListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseHolder(parent);
    }

    class CaseHolder extends BaseViewHolder<DesignsInfo> {
        ImageView imagePic = $(R.id.image_pic);
        TextView textName = $(R.id.text_name);
        TextView textInfo = $(R.id.text_info);

        CaseHolder(ViewGroup parent) {
            super(parent, R.layout.item_space_list);
        }

        @Override
        public void setData(final DesignsInfo data) {
            // The picture address comes from ImageUtil.spliceImageUrl4386, and ImageLoader puts
            // the result into imagePic.
            ImageLoader.loadImageWithDefault(ImageUtil.spliceImageUrl4386(data.getModelHomeDesignPic()), imagePic, getContext());
            textName.setText(data.getModelHomeApartmentDesignName());
            StringBuilder info = new StringBuilder();
            append(info, data.getModelHomeCommunityName());
            append(info, data.getApartmentLayout());
            // The "㎡" suffix means this text is never empty, so the area part is always written.
            append(info, data.getConstructionArea() + "㎡");
            append(info, data.getRenovationStyleName());
            // This check is needed because string concatenation turns a null name into "null",
            // which would show as "设计师：null".
            if (data.getDesignerName() != null) {
                append(info, "设计师：" + data.getDesignerName());
            }
            textInfo.setText(info);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The case is opened with both the designer id and the design id.
                    IntentUtils.redirectToCaseDetailList(getContext(), data.getDesignerId(), data.getModelHomeApartmentDesignId());
                }
            });
        }

        /**
         * Empty or null text is skipped. The separator is written only when something is already
         * in the line, so there is no leading " | ". For example, community null, layout "3室" and
         * area 90 give "3室 | 90㎡".
         */
        private void append(StringBuilder info, String text) {
            if (text != null && text.length() > 0) {
                info.append(info.length() > 0 ? " | " : "").append(text);
            }
        }
    }
}
