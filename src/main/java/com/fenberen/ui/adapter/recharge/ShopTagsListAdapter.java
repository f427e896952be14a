/*
 * Shows shop tag labels as tappable text and routes each tap by the label's exact text. The first
 * two recognised labels open the shop code screen through IntentUtils, passing the label and the
 * adapter's uniqueKey. The third starts OrderCancellationActivity, and any other label does
 * nothing when tapped.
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

public class ShopTagsListAdapter extends RecyclerArrayAdapter<String> {

    Context context;
    /**
     * Fixed at construction and passed unchanged to every shop code redirect.
     */
    private String uniqueKey;

    public ShopTagsListAdapter(Context context,String uniqueKey) {
        super(context);
        this.context = context;
        this.uniqueKey = uniqueKey;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopTagsListAdapter.NewsDetailsListViewHolder(parent, R.layout.item_shop_tags);
    }

    class NewsDetailsListViewHolder extends BaseViewHolder<String> {


        private TextView tv_shop_tags;

        public NewsDetailsListViewHolder(ViewGroup itemView, int resId) {
            super(itemView, resId);
            tv_shop_tags = $(R.id.tv_shop_tags);
        }

        @Override
        public void setData(final String data) {
            super.setData(data);
            if (data != null) {
                tv_shop_tags.setText(data);
            }

            tv_shop_tags.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Labels are matched by exact string equality, so a label that differs in
                    // spacing or wording falls through and the tap is ignored.
                    if (data.equals("我的二维码")) {
                        IntentUtils.redirectToMyShopCode(context,"我的二维码",uniqueKey);
                    } else if (data.equals("我的收款码")) {
                        IntentUtils.redirectToMyShopCode(context,"我的收款码",uniqueKey);
                    } else if (data.equals("订单核销")) {
                        // The context is cast to Activity here, so this branch needs the adapter
                        // to have been built with an Activity.
                        ActivityUtil.startActivity((Activity) context, OrderCancellationActivity.class,null);
                    }


                }
            });


        }
    }
}
