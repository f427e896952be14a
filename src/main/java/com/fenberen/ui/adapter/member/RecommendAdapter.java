/*
 * Grid of member-recommended products. Each row shows the product name, the member price, the
 * non-member price, and a square image half the screen width on each side. Tapping a row calls
 * IntentUtils.cancelNotifyDetail and then IntentUtils.redirectToProduct with the product id.
 */
package com.fenberen.ui.adapter.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 会员推荐的商品
 */

public class RecommendAdapter extends RecyclerArrayAdapter<ProductBean> {


    public RecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendViewHolder(parent, R.layout.item_member_recommend);

    }

    class RecommendViewHolder extends BaseViewHolder<ProductBean> {
        LinearLayout layoutMemberRecommend;
        ImageView imgMember;
        TextView textMemberName;
        TextView textMemberPrice1;
        TextView textMemberPrice2;

        public RecommendViewHolder(ViewGroup parent, int res) {
            super(parent, res);

            layoutMemberRecommend = $(R.id.layout_member_recommend);
            imgMember = $(R.id.image_member);
            textMemberName = $(R.id.text_member_name);
            textMemberPrice1 = $(R.id.text_member_price1);
            textMemberPrice2 = $(R.id.text_member_price2);
        }

        @Override
        public void setData(final ProductBean data) {
            super.setData(data);
            textMemberName.setText(data.getProductName());
            textMemberPrice1.setText("¥ " + data.getMemberShipPrice());
            textMemberPrice2.setText("非会员¥ " +data.getProductPrice());

            RelativeLayout.LayoutParams lp = null;
            // Width and height are both half the display width, which makes a square; for example,
            // a 1080 px wide screen gives 540 x 540. These params are rebuilt on every bind, and
            // they require the image's parent to be a RelativeLayout.
            lp = new RelativeLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels/2, getContext().getResources().getDisplayMetrics().widthPixels/2);
            imgMember.setLayoutParams(lp);
            // A null or empty picture path skips loading and clears the recycled holder's
            // previous image.
            if (!TextUtils.isEmpty(data.getProductPic())) {
                // The stored picture path goes through ImageUtil.spliceLikeImageUrl before
                // loading.
                ImageLoader.loadOriginImage(ImageUtil.spliceLikeImageUrl(data.getProductPic()), imgMember, getContext());
            } else {
                imgMember.setImageDrawable(null);
            }

            // The listener captures this bind's data, which is why the parameter is final.
            // Rebinding the holder replaces the listener, so a tap always opens the product
            // currently shown.
            layoutMemberRecommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.cancelNotifyDetail(getContext());
                    IntentUtils.redirectToProduct(getContext(),data.getProductId(),-1,true);
                }
            });
        }


    }


}
