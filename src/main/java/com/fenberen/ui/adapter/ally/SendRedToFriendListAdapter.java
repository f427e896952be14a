/*
 * Lists the red packets the user can give as item_send_red_friend rows, through the
 * easyrecyclerview array adapter. Each bind fills the name, amount or discount, rule, end date and
 * left count. It also wires 送亲友 to IntentUtils with that packet's left count and batch id, so the
 * giving screen receives how many can still be sent.
 */
package com.fenberen.ui.adapter.ally;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 送亲友红包列表: each red packet with how many are left; 送亲友 opens the giving screen with that
 * count and the packet's batch.
 */
public class SendRedToFriendListAdapter extends RecyclerArrayAdapter<CouponData> {

    public SendRedToFriendListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RedViewHolder(parent, R.layout.item_send_red_friend);
    }

    class RedViewHolder extends BaseViewHolder<CouponData> {
        private TextView tv_red_name = $(R.id.tv_red_name);
        private TextView tv_red_money = $(R.id.tv_red_money);
        private TextView tv_red_rule = $(R.id.tv_red_rule);
        private TextView tv_red_endTime = $(R.id.tv_red_endTime);
        private TextView tv_red_left = $(R.id.tv_red_left);
        private TextView tv_red_send = $(R.id.tv_red_send);

        RedViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final CouponData data) {
            super.setData(data);
            tv_red_name.setText(data.getVoucherTypeName());
            tv_red_money.setText(data.getAmountOrDiscount());
            tv_red_rule.setText(data.getVoucherTypeDescription());
            tv_red_endTime.setText("有效期至" + data.getEndTimestampShow());
            // The left count reads as "剩余 N 个"; a count of 3 gives "剩余 3 个".
            tv_red_left.setText("剩余 " + data.getLeftAmount() + " 个");
            // Nothing left to give: the button is hidden rather than opening an empty send.
            tv_red_send.setVisibility(data.getLeftAmount() > 0 ? View.VISIBLE : View.GONE);
            // A new listener is set on each bind, so a reused row opens the packet it shows now.
            // The data parameter is final so that the listener can capture it.
            tv_red_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the left count and batch id of the record bound to this row.
                    IntentUtils.redirectToSendRedToFriend(getContext(), data.getLeftAmount(), data.getVoucherBatchId());
                }
            });
        }
    }
}
