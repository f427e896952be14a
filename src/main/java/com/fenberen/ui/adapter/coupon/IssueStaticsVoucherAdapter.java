/*
 * Lists voucher kinds as colored cards through a RecyclerArrayAdapter. Each
 * IssueVoucherListViewHolder shows the kind's second name in its font color on its background
 * color. A tap opens the issued voucher list for that kind, passing the kind code and that name.
 * The context given at construction is kept for the navigation call.
 */
package com.fenberen.ui.adapter.coupon;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.VoucherBatchInfo;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class IssueStaticsVoucherAdapter extends RecyclerArrayAdapter<VoucherBatchInfo> {

    Context mContext;

    public IssueStaticsVoucherAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new IssueVoucherListViewHolder(parent, R.layout.item_issue_voucher_statics);
    }

    class IssueVoucherListViewHolder extends BaseViewHolder<VoucherBatchInfo> {
        private TextView tv_issue_statics_voucherName;
        private CardView cardView_issue_statics_voucher;

        public IssueVoucherListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_issue_statics_voucherName = $(R.id.tv_issue_statics_voucherName);
            cardView_issue_statics_voucher = $(R.id.cardView_issue_statics_voucher);
        }

        @Override
        public void setData(final VoucherBatchInfo data) {
            super.setData(data);
            // A null item leaves the row as the recycled holder last showed it, including its old
            // click listener.
            if (data!=null){
                tv_issue_statics_voucherName.setText(data.getKindString2());

                // Colors arrive as hex digits without the hash, which is prepended here;
                // Color.parseColor throws IllegalArgumentException on text it cannot parse.
                String s = "#" + data.getKindFontColor();
                tv_issue_statics_voucherName.setTextColor(Color.parseColor(s));

                String s11 = "#" + data.getKindColor();
                cardView_issue_statics_voucher.setCardBackgroundColor(Color.parseColor(s11));

                // Kind and name are read at click time from the item captured in this bind, not
                // from whatever the row shows later.
                cardView_issue_statics_voucher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int kind = data.getKind();
                        String kindString2 = data.getKindString2();
                        IntentUtils.redirectToIssueVoucherList(mContext, kind, kindString2);
                    }
                });
            }
        }
    }
}
