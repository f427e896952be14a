/*
 * Shows each voting product with its picture, name, vote count and a vote button. Tapping the
 * picture opens a preview of its resolved URL. Tapping the button on a product not yet voted asks
 * the hosting VotePageActivity to vote, then marks the item voted and raises its count locally
 * before redrawing. Items come from the array adapter's own list, so these local edits are what
 * later binds display.
 */
package com.fenberen.ui.adapter.advertise;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.advertise.ActivityProductsInfo;
import com.fenberen.ui.activity.home2.VotePageActivity;
import com.fenberen.ui.widget.RoundAngleImageView;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class VoteShopAdapter extends RecyclerArrayAdapter<ActivityProductsInfo> {

    private Context context;
    /**
     * Host screen that performs the vote request; the adapter depends on this concrete activity
     * type.
     */
    VotePageActivity activity;

    public VoteShopAdapter(Context context, VotePageActivity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HtmlViewHolder(parent, R.layout.item_vote_shop);
    }


    class HtmlViewHolder extends BaseViewHolder<ActivityProductsInfo> {

        RoundAngleImageView riv_voteShop_pic = $(R.id.riv_voteShop_pic);
        TextView tv_voteShop_name = $(R.id.tv_voteShop_name);
        TextView tv_voteShop_num = $(R.id.tv_voteShop_num);
        TextView tv_voteShop_vote = $(R.id.tv_voteShop_vote);

        public HtmlViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final ActivityProductsInfo data) {
            super.setData(data);
            // Addresses containing "http" are used as they are; other paths are expanded into
            // big-image URLs.
            if (!TextUtils.isEmpty(data.getProductPic())) {
                String imgUrl = "";
                if (data.getProductPic().contains("http")) {
                    imgUrl = data.getProductPic();
                } else {
                    imgUrl = ImageUtil.spliceBigImageUrl(data.getProductPic());
                }
                ImageLoader.loadOriginImage(imgUrl, riv_voteShop_pic, getContext());
                // A final copy is needed because the anonymous listener can capture only
                // effectively final locals, and imgUrl is reassigned above.
                final String finalImgUrl = imgUrl;
                riv_voteShop_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.redirectPicturePreview(context, finalImgUrl, true);
                    }
                });
            } else {
                // Clearing both the image and the listener keeps a recycled row from showing or
                // previewing the previous product's picture.
                riv_voteShop_pic.setImageDrawable(null);
                riv_voteShop_pic.setOnClickListener(null);
            }
            tv_voteShop_name.setText(data.getProductName());
            tv_voteShop_num.setText(data.getVoteNum() + "");
            // The button is grey once voted and red before; Context.getDrawable(int) requires API
            // level 21.
            if (data.isVoted()) {
                tv_voteShop_vote.setBackground(getContext().getDrawable(R.drawable.bg_grey1_5));
            } else {
                tv_voteShop_vote.setBackground(getContext().getDrawable(R.drawable.bg_red2_2));
            }
            tv_voteShop_vote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: an unvoted item with 7 votes calls vote with its activity product
                    // id, then shows 8 and a grey button after the redraw. A second tap does
                    // nothing.
                    if (!data.isVoted()) {
                        activity.vote(data.getActivityProductId());
                        data.setVoted(true);
                        data.setVoteNum(data.getVoteNum() + 1);
                        // Redraws every row, not only this one.
                        notifyDataSetChanged();

                    }
                }
            });


        }
    }


}
