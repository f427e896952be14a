/*
 * Shows package pictures as thumbnails, one image view per row, and serves as the three-column
 * grid inside each row of GroupPackageListAdapter.
 */
package com.fenberen.ui.adapter.group;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenberen.R;
import com.fenberen.entity.group.ProductOtherPicListInfo;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class GroupPicListAdapter extends RecyclerArrayAdapter<ProductOtherPicListInfo> {
    public Context context;

    public GroupPicListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_group_pic);
    }

    class CouponViewHolder extends BaseViewHolder<ProductOtherPicListInfo> {

        private ImageView iv_group_pics;

        public CouponViewHolder(ViewGroup itemView, int layoutId) {
            super(itemView, layoutId);

            iv_group_pics = $(R.id.iv_group_pics);


        }

        @Override
        public void setData(ProductOtherPicListInfo data) {
            super.setData(data);

            // Paths containing "gif" go through spliceSourceImageUrl and all others through
            // spliceHomeProductImageUrl before ImageLoader loads them. An empty or null path loads
            // nothing, so a recycled view keeps whatever image it last showed.
            if(!TextUtils.isEmpty(data.getPicPath())){
                String url;
                if(data.getPicPath().contains("gif")){
                    url = ImageUtil.spliceSourceImageUrl(data.getPicPath());
                }else {
                    url = ImageUtil.spliceHomeProductImageUrl(data.getPicPath());
                }
                ImageLoader.loadOriginImage(url,iv_group_pics,getContext());
            }

        }
    }
}
