/*
 * Shows ForumCategory tiles, each with a name and a square picture one seventh of the screen
 * width. The picture comes from the item's path through ImageUtil and ImageLoader, or from a
 * bundled default drawable loaded by Glide when the path is empty. Tapping a tile opens
 * redirectToJuJia with the tag id given at construction and an index chosen from the tile's name.
 */
package com.fenberen.ui.adapter.home;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenberen.R;
import com.fenberen.entity.homeforum.ForumCategory;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class HomeSynthesizeCategoryAdapter extends RecyclerArrayAdapter<ForumCategory> {

    /**
     * One tag id is shared by every tile and sent with every tap.
     */
    private long categoryTagId;

    public HomeSynthesizeCategoryAdapter(Context context, long categoryTagId) {
        super(context);
        this.categoryTagId = categoryTagId;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(parent, R.layout.forum_categor_item);
    }

    class CategoryViewHolder extends BaseViewHolder<ForumCategory> {
        private ImageView imagePic;
        private TextView textCategoryName;

        public CategoryViewHolder(ViewGroup parent, @LayoutRes int res) {
            super(parent, res);
            imagePic = $(R.id.image_pic);
            textCategoryName = $(R.id.text_category_name);
        }

        @Override
        public void setData(final ForumCategory data) {
            super.setData(data);
            textCategoryName.setText(data.getCategoryTagName());
            //动态改变ImageView的高度，使imageView变为方形。
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    getContext().getResources().getDisplayMetrics().widthPixels / 7,
                    getContext().getResources().getDisplayMetrics().widthPixels / 7);
            // New params are built on each bind; on a 1080-pixel-wide screen, integer division
            // gives a 154 by 154 pixel image.
            imagePic.setLayoutParams(linearParams);

            if (!TextUtils.isEmpty(data.getPicPath())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceCollectSmallImageUrl(data.getPicPath()), imagePic, getContext());
            } else {
                // The default drawable is loaded centre-cropped and without animation, with every
                // cache variant kept on disk.
                Glide.with(getContext()).load(R.drawable.logo_default_bg).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(imagePic);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tile named "全部" always sends index 0, while any other tile sends its
                    // adapter position; a tile at position 4 sends 4, but a "全部" tile at position
                    // 7 still sends 0.
                    if (data.getCategoryTagName().equals("全部")) {
                        IntentUtils.redirectToJuJia(getContext(), categoryTagId, 0);
                    } else {
                        IntentUtils.redirectToJuJia(getContext(), categoryTagId, getAdapterPosition());
                    }
                }
            });
        }
    }
}
