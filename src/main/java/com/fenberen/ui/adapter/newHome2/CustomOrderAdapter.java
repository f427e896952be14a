/*
 * Binds each CustomOrderInfo in the adapter's list to an item_custom_order row. The holder's
 * setData fills the row number, order id, description, source label, price and creation dates,
 * then picks one of two styles from statusString4: a white card with grey text and a red amount
 * when it is null or empty, or a red card with white text, a "- " prefixed amount and a hidden
 * payment mode otherwise. Both styles set the same views, so a recycled row never keeps the other
 * style. The send label opens coupon management for the bound order.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.newHome2.CustomOrderInfo;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 联合 自客 订单列表
 */

public class CustomOrderAdapter extends RecyclerArrayAdapter<CustomOrderInfo> {

    /**
     * Kept from the constructor for color lookups and for starting the coupon management screen
     * from a click.
     */
    private Context context;

    public CustomOrderAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored and every row inflates
        // item_custom_order.
        return new CaseCenterListViewHolder(parent, R.layout.item_custom_order);
    }

    /**
     * The views are found with $ once, when the holder is created; setData then rebinds them each
     * time the row is reused for another item.
     */
    class CaseCenterListViewHolder extends BaseViewHolder<CustomOrderInfo> {
        CardView cardView_custom = $(R.id.cardView_custom);
        TextView tv_custom_orderNum = $(R.id.tv_custom_orderNum);
        TextView tv_custom_num = $(R.id.tv_custom_num);
        TextView tv_custom_name = $(R.id.tv_custom_name);
        TextView tv_custom_type = $(R.id.tv_custom_type);
        TextView tv_custom_amount = $(R.id.tv_custom_amount);
        TextView tv_custom_time1 = $(R.id.tv_custom_time1);
        TextView tv_custom_time2 = $(R.id.tv_custom_time2);
        TextView tv_custom_time3 = $(R.id.tv_custom_time3);
        TextView tv_custom_paymentModeStr = $(R.id.tv_custom_paymentModeStr);
        TextView tv_custom_send = $(R.id.tv_custom_send);

        public CaseCenterListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final CustomOrderInfo data) {
            super.setData(data);
            // getDataPosition is zero-based, so one is added for a count that starts at one: the
            // first item gives 0 + 1 and shows "1".
            int position = getDataPosition() + 1;
            tv_custom_num.setText(position + "");
            tv_custom_orderNum.setText("编号 " + data.getPurchaseOrderId());
            tv_custom_name.setText(data.getOrderDescription());
            tv_custom_type.setText(data.getOrderSouceStr());
            // A null or empty statusString4 selects the normal style, and any other text selects
            // the red style, with that text shown in tv_custom_time3.
            if (data.getStatusString4() == null || data.getStatusString4().isEmpty()) {
                // "联推" gets white text on red; every other source gets grey text on blue, so a
                // reused row never keeps an earlier style on the label.
                if (data.getOrderSouceStr().equals("联推")) {
                    tv_custom_type.setTextColor(context.getColor(R.color.white));
                    tv_custom_type.setBackgroundResource(R.drawable.bg_red1_3);
                } else {
                    tv_custom_type.setTextColor(context.getColor(R.color.grey700));
                    tv_custom_type.setBackgroundResource(R.drawable.bg_factory_blue);
                }
                // This is made visible again here because the other branch hides it on rows that
                // may be reused.
                tv_custom_paymentModeStr.setVisibility(View.VISIBLE);
                // In the normal style the third time slot shows the interval text; the red style
                // puts the status text there instead.
                tv_custom_time3.setText(data.getIntervalTimeStr());
                tv_custom_amount.setText(data.getAllPriceForOrderListShow());
                cardView_custom.setCardBackgroundColor(context.getColor(R.color.white));
                tv_custom_name.setTextColor(context.getColor(R.color.grey700));
                tv_custom_time1.setTextColor(context.getColor(R.color.grey700));
                tv_custom_time2.setTextColor(context.getColor(R.color.grey700));
                tv_custom_amount.setTextColor(context.getColor(R.color.red700));
                tv_custom_time3.setTextColor(context.getColor(R.color.grey700));
            } else {
                tv_custom_type.setTextColor(context.getColor(R.color.red700));
                tv_custom_type.setBackgroundResource(R.drawable.bg_write_5);
                // INVISIBLE rather than GONE keeps the view's space, so the row keeps the same
                // layout in both styles.
                tv_custom_paymentModeStr.setVisibility(View.INVISIBLE);
                tv_custom_time3.setText(data.getStatusString4());

                // A price text such as "12.00" is shown as "- 12.00".
                tv_custom_amount.setText("- " + data.getAllPriceForOrderListShow());
                cardView_custom.setCardBackgroundColor(context.getColor(R.color.red700));
                tv_custom_name.setTextColor(context.getColor(R.color.white));
                tv_custom_time1.setTextColor(context.getColor(R.color.white));
                tv_custom_time2.setTextColor(context.getColor(R.color.white));
                tv_custom_amount.setTextColor(context.getColor(R.color.white));
                tv_custom_time3.setTextColor(context.getColor(R.color.white));

            }

            // The payment mode text is set in both styles, even while hidden, so it is current
            // whenever the view is shown.
            tv_custom_paymentModeStr.setText(data.getPaymentModeStr());
            // The same creation timestamp is formatted twice with two DateUtils formats and shown
            // side by side in two views.
            String date1 = DateUtils.timestampToString_YYMMDD(data.getCreateTimestamp());
            String date2 = DateUtils.timestampToString_MMDD(data.getCreateTimestamp());


            // The trailing space separates the first date text from the second.
            tv_custom_time1.setText(date1 + " ");
            tv_custom_time2.setText(date2);

            // The listener is made again on each bind, so a click always uses the order this row
            // is showing now; data is final so the anonymous class can capture it.
            tv_custom_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes both the product id and the whole order to the coupon management
                    // screen.
                    IntentUtils.redirectToActivityCouponManagementActivity(context, data.getProductId(), data);
                }
            });

            // With a listener set, the row is clickable, so a tap on it is handled here and does
            // nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //暂无动作
                }
            });
        }
    }
}
