/*
 * Shows a list of shop shortcut labels and opens a screen chosen by comparing the label text. The
 * adapter keeps the context, a uniqueKey and a memberId from its constructor. Each holder's click
 * listener passes these to IntentUtils or ActivityUtil according to which of the five known labels
 * the row holds. A label that matches none of them does nothing when tapped.
 */
package com.fenberen.ui.adapter.recharge;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.ui.activity.home2.OrderCancellationActivity;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ShopTags2ListAdapter extends RecyclerArrayAdapter<String> {
    /**
     * Passed to IntentUtils.redirectToMyShopCode for both code-display labels.
     */
    private String uniqueKey;
    /**
     * Passed to IntentUtils.redirectToActivityCouponManagementActivity for the two coupon labels.
     */
    private Long memberId;
    /**
     * Kept separately from the base adapter so the click handlers can start screens with it. The
     * order cancellation label casts it to Activity, so it must be an Activity for that tap to
     * work.
     */
    Context context;

    public ShopTags2ListAdapter(Context context, String uniqueKey, Long memberId) {
        super(context);
        this.context = context;
        this.uniqueKey = uniqueKey;
        this.memberId = memberId;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsDetailsListViewHolder(parent, R.layout.item_shop_tags2);
    }

    class NewsDetailsListViewHolder extends BaseViewHolder<String> {
        private TextView tv_shop_tags;

        public NewsDetailsListViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

            tv_shop_tags = (TextView) $(R.id.tv_shop_tags);
        }

        @Override
        public void setData(final String data) {
            // data is final so the anonymous click listener below can read it.
            super.setData(data);

            if (data != null) {
                tv_shop_tags.setText(data);
            }

            // The listener is replaced on every bind, so a reused holder always dispatches on its
            // current label.
            tv_shop_tags.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label is matched with exact String.equals against fixed texts, so any
                    // change in the displayed text, including whitespace, stops the match.
                    if(data.equals("我的二维码")){
                        IntentUtils.redirectToMyShopCode(context, "我的二维码", uniqueKey);
                    } else if(data.equals("我的收款码")){
                        IntentUtils.redirectToMyShopCode(context, "我的收款码", uniqueKey);
                    } else if(data.equals("订单核销")){
                        ActivityUtil.startActivity((Activity) context, OrderCancellationActivity.class, null);
                    } else if(data.equals("活动券管理")){
                        // Both coupon labels lead to the same screen with the same memberId and a
                        // null final argument.
                        IntentUtils.redirectToActivityCouponManagementActivity(context, memberId, null);
                    } else if(data.equals("发活动券")){
                        IntentUtils.redirectToActivityCouponManagementActivity(context, memberId, null);
                    }
                }
            });
        }
    }
}
