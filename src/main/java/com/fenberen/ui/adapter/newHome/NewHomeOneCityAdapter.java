/*
 * Fills the home page's one-city grid from SubstationData. It uses its own item_home_one_city
 * layout, but the binding and routing match the category grid: a tag-name label, a square icon,
 * and a tap routed by URL type and then by check text. CategoryViewHolder binds in setData and
 * sets a new click listener on each bind, so taps use the item currently shown.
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

public class NewHomeOneCityAdapter extends RecyclerArrayAdapter<SubstationData> {
    protected long categoryTagId;

    public NewHomeOneCityAdapter(Context context) {
        super(context);
        this.categoryTagId = categoryTagId;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Only this layout differs from the category grid. It must still hold image_pic and
        // text_category_name for the holder below.
        return new CategoryViewHolder(parent, R.layout.item_home_one_city);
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
            // The icon is a square one seventh of the screen width, integer-divided: 1440 px gives
            // 205 × 205 (1440 / 7 = 205.7).
            LinearLayout.LayoutParams pams = new LinearLayout
                    .LayoutParams(getContext().getResources()
                    .getDisplayMetrics().widthPixels / 7, getContext()
                    .getResources().getDisplayMetrics().widthPixels / 7);
            imagePic.setLayoutParams(pams);

            // With no picture path, the default logo is loaded with full disk caching, so a reused
            // tile does not show the previous icon.
            if (!TextUtils.isEmpty(data.getLayoutTagPic1())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(data.getLayoutTagPic1()), imagePic, getContext());
            } else {
                Glide.with(getContext()).load(R.drawable.logo_default_bg).centerCrop()
                        .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(imagePic);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // URL type 5 hands the whole item to the substation page; any other value goes
                    // on to the check-text branches.
                    if (data.getUrlType() == 5) {//类型为标签列表
                        IntentUtils.redirectToNewSubstationById(getContext(), data);
                    } else {
                        // The three fixed texts are compared for exact equality. A text that
                        // matches none of them leaves the tap without effect. The member-centre
                        // branch opens the login screen when the user is not logged in.
                        if (data.getTagNameCheck().equals("葵花会员")) {//会员中心
                            if (HomeApp.hasLogin) {
                                // getContext() is cast to Activity here and in the two branches
                                // below, so the adapter needs an Activity context.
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
