/*
 * Lists voucher batches as cards through a RecyclerArrayAdapter. Each IssueVoucherListViewHolder
 * paints the card in the kind's background color and shows the kind name in its font color,
 * together with the kind logo. The send text opens the detail screen for that batch id. The
 * context passed in is kept in mContext for that navigation.
 */
package com.fenberen.ui.adapter.coupon;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.VoucherBatchInfo;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class IssueVoucherAdapter extends RecyclerArrayAdapter<VoucherBatchInfo> {

    Context mContext;

    public IssueVoucherAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row, so viewType plays no part.
        return new IssueVoucherListViewHolder(parent, R.layout.item_issue_voucher);
    }

    class IssueVoucherListViewHolder extends BaseViewHolder<VoucherBatchInfo> {
        private TextView tv_issue_voucherType;
        private TextView tv_issue_send;
        private LinearLayout ll_issue_all;
        private ImageView iv_issue_logo;
        private CardView cardView_issue_voucher;

        public IssueVoucherListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_issue_voucherType = $(R.id.tv_issue_voucherType);
            tv_issue_send = $(R.id.tv_issue_send);
            ll_issue_all = $(R.id.ll_issue_all);
            cardView_issue_voucher = $(R.id.cardView_issue_voucher);
            iv_issue_logo = $(R.id.iv_issue_logo);
        }

        @Override
        public void setData(final VoucherBatchInfo data) {
            super.setData(data);
            // Null data skips all binding, so the row keeps whatever an earlier item set,
            // including its send listener.
            if (data != null) {
                // Both colors are hex digits without the hash; Color.parseColor throws
                // IllegalArgumentException if the joined text cannot be parsed.
                cardView_issue_voucher.setCardBackgroundColor(Color.parseColor("#" + data.getKindColor()));
                tv_issue_voucherType.setText(data.getKindString());
                tv_issue_voucherType.setTextColor(Color.parseColor("#" + data.getKindFontColor()));
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getKindPic()), iv_issue_logo, getContext());

                // Only the send text is clickable, not the whole card, and the batch id comes from
                // the item captured at this bind.
                tv_issue_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        long voucherBatchId = data.getVoucherBatchId();
                        IntentUtils.redirectToIssueVoucherDetail(mContext, voucherBatchId);
                    }
                });
            }
        }
    }
}
