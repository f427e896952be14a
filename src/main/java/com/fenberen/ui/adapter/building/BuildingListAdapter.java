/*
 * Binds each BuildingDesign to an item_space_list row in an easyrecyclerview list.
 * OnCreateViewHolder makes one BuildingHolder per created row, and setData refills that holder on
 * every bind: the picture, the design name, and one info line built from the community, layout,
 * area and budget. setData also sets the click that opens the design by its id. Nothing is kept
 * outside the row views themselves.
 */
package com.fenberen.ui.adapter.building;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.StringUtils;
import com.fenberen.R;
import com.fenberen.entity.building.BuildingDesign;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 楼盘方案: the design's picture, name, community, layout, area and budget; a tap opens it.
 */
public class BuildingListAdapter extends RecyclerArrayAdapter<BuildingDesign> {

    public BuildingListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuildingHolder(parent);
    }

    /**
     * Java runs field initializers after the super(parent, layout) call returns, so each $ lookup
     * searches the row that has already been inflated from item_space_list.
     */
    class BuildingHolder extends BaseViewHolder<BuildingDesign> {
        ImageView imagePic = $(R.id.image_pic);
        TextView textName = $(R.id.text_name);
        TextView textInfo = $(R.id.text_info);

        BuildingHolder(ViewGroup parent) {
            super(parent, R.layout.item_space_list);
        }

        @Override
        public void setData(final BuildingDesign data) {
            ImageLoader.loadImageWithDefault(ImageUtil.spliceBuildingImageUrl(data.getModelHomeDesignVrPicAddress()), imagePic, getContext());
            textName.setText(data.getModelHomeApartmentDesignName());
            // The info line is built from scratch on every bind. A null community or layout is
            // skipped, the area is always added, and the budget is added only when it is positive.
            // For example, community A, layout 3 and budget 0 give "A  3房  " followed by the area
            // and "㎡".
            StringBuilder info = new StringBuilder();
            if (data.getModelHomeCommunityName() != null) {
                info.append(data.getModelHomeCommunityName()).append("  ");
            }
            if (data.getApartmentLayout() != null) {
                info.append(data.getApartmentLayout()).append("房  ");
            }
            info.append(data.getConstructionArea()).append("㎡");
            // A budget of zero or less adds nothing, so the line ends with the area's "㎡".
            if (data.getBudget() > 0) {
                info.append("  ").append(StringUtils.budgetToString(data.getBudget())).append("万");
            }
            textInfo.setText(info);
            // The listener is replaced on each bind because holders are recycled; this way a tap
            // always opens the design bound last, not one shown earlier in the same view.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToBuilding(getContext(), data.getModelHomeApartmentDesignId());
                }
            });
        }
    }
}
