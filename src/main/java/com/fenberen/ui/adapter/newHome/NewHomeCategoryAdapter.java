/*
 * Fills a home-page grid of category tiles from SubstationData. Each tile shows the tag name and a
 * square icon. A tap routes first by URL type and then by the tag's check text. The adapter only
 * creates holders; CategoryViewHolder.setData does all the binding and sets a new click listener
 * on every bind, so a tap acts on the item the recycled holder now shows.
 */
package com.fenberen.ui.adapter.newHome;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.newHome.SubstationData;
import com.fenberen.ui.activity.brand.BrandCenterActivity;
import com.fenberen.ui.activity.personal.OfflineShopListActivity;
import com.fenberen.ui.activity.personal.VipActivity;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class NewHomeCategoryAdapter extends RecyclerArrayAdapter<SubstationData> {
    protected long categoryTagId;

    public NewHomeCategoryAdapter(Context context) {
        super(context);
        this.categoryTagId = categoryTagId;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses item_home_substation, which must keep the image_pic
        // and text_category_name ids looked up below.
        return new CategoryViewHolder(parent, R.layout.item_home_substation);
    }

    class CategoryViewHolder extends BaseViewHolder<SubstationData> {
        private ImageView imagePic;
        private TextView textCategoryName;

        public CategoryViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            imagePic = (ImageView) $(R.id.image_pic);
            textCategoryName = (TextView) $(R.id.text_category_name);
        }

        @Override
        public void setData(SubstationData data) {
            super.setData(data);
            textCategoryName.setText(data.getTagName());
            // The icon is a square one seventh of the screen width in pixels, cut down by integer
            // division: a 1080 px wide screen gives 154 × 154 (1080 / 7 = 154.3). The size is set
            // again on each bind, so the next bind picks up a width change.
            LinearLayout.LayoutParams pams = new LinearLayout
                    .LayoutParams(getContext().getResources()
                    .getDisplayMetrics().widthPixels / 7, getContext()
                    .getResources().getDisplayMetrics().widthPixels / 7);
            imagePic.setLayoutParams(pams);

            // With no picture path, the default logo is loaded through Glide with full disk
            // caching, so a reused holder does not keep the previous tile's icon.
            if (!TextUtils.isEmpty(data.getLayoutTagPic1())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(data.getLayoutTagPic1()), imagePic, getContext());
            } else {
                Glide.with(getContext()).load(R.drawable.logo_default_bg).centerCrop()
                        .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(imagePic);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // URL type 5 passes the whole item to the substation page; any other type
                    // falls through to matching the tag check text.
                    if (data.getUrlType() == 5) {//类型为标签列表
                        IntentUtils.redirectToNewSubstationById(getContext(), data);
                    } else {
                        // The check text is matched by exact string equality against three fixed
                        // texts. If it matches none of them, the tap does nothing. The
                        // member-centre branch needs a login; without one it opens the third-party
                        // login screen instead.
                        if (data.getTagNameCheck().equals("葵花会员")) {//会员中心
                            if (HomeApp.hasLogin) {
                                // The holder's context is cast to Activity in all three branches,
                                // so this adapter must be built with an Activity context.
                                ActivityUtil.startActivity((Activity) getContext(), VipActivity.class, null);
                            } else {
                                IntentUtils.redirectToThirdLogin(getContext(), false);
                            }
                        } else if (data.getTagNameCheck().equals("线下体验")) {
                            ActivityUtil.startActivity((Activity) getContext(), OfflineShopListActivity.class, null);
                        } else if (data.getTagNameCheck().equals("品牌中心")) {
                            ActivityUtil.startActivity((Activity) getContext(), BrandCenterActivity.class, null);
                        }
                    }
                }
            });
        }
    }
}
