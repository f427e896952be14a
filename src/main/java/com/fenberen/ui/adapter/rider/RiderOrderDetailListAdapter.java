/*
 * Lists the products of one delivery order, one row per OrderItemProduct, showing name, quantity
 * and a price. Each bind sets all three text views, so a recycled row never shows a previous
 * product's values.
 */
package com.fenberen.ui.adapter.rider;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.utils.AppUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 配送明细item
 */
public class RiderOrderDetailListAdapter extends RecyclerArrayAdapter<OrderItemProduct> {


    private Context context;

    public RiderOrderDetailListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // A single layout is used for all rows, regardless of viewType.
        return new CaseHolder(parent, R.layout.item_rider_detail);
    }

    class CaseHolder extends BaseViewHolder<OrderItemProduct> {
        private TextView tv_rider_detail_goodsName = $(R.id.tv_rider_detail_goodsName);
        private TextView tv_rider_detail_goodsNum = $(R.id.tv_rider_detail_goodsNum);
        private TextView tv_rider_detail_goodsPrice = $(R.id.tv_rider_detail_goodsPrice);


        public CaseHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(OrderItemProduct data) {
            super.setData(data);

            tv_rider_detail_goodsName.setText(data.getProductName());
            // The quantity is shown after an "x " prefix. A quantity of 3, for example, appears as
            // "x 3".
            tv_rider_detail_goodsNum.setText("x " + data.getProductNum());
            // The product price decides whether a price appears, but the amount shown is the
            // voucher discount price. With a product price of 0 or less the text is cleared.
            if (data.getProductPrice() > 0.0) {
                tv_rider_detail_goodsPrice.setText("￥" + AppUtil.subZeroAndDot("" + AppUtil.formatDouble2(data.getVoucherDiscountPrice())));
            } else {
                tv_rider_detail_goodsPrice.setText("");
            }
        }
    }


}
