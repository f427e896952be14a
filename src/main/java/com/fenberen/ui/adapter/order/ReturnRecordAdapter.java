/*
 * Shows the member's return requests, one ReturnRecord per row. setData fills the order number,
 * state text, product name, SKU brief, price, quantity and application time, and it makes a tap
 * open the return detail for the record's rejectProductId. The holder finds its views once, when
 * it is built. setData runs on every bind and rewrites every view, the picture and the click
 * listener included, so a reused row never shows an older record.
 */
package com.fenberen.ui.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.bdhome.bdsdk.utils.StringUtils;
import com.fenberen.R;
import com.fenberen.entity.returns.ReturnRecord;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 退货记录: one row per return request with its order, date and state; a tap opens its detail.
 */
public class ReturnRecordAdapter extends RecyclerArrayAdapter<ReturnRecord> {

    public ReturnRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReturnRecordHolder(parent, R.layout.item_return_record);
    }

    class ReturnRecordHolder extends BaseViewHolder<ReturnRecord> {
        TextView textOrderId;
        TextView textReturnState;
        ImageView imageSmallGoods;
        TextView textProductName;
        TextView textProductDetail;
        TextView textProductPrice;
        TextView textProductNum;
        TextView textReturnTime;

        public ReturnRecordHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            textOrderId = $(R.id.text_record_order_id);
            textReturnState = $(R.id.text_record_state);
            imageSmallGoods = $(R.id.image_small_goods);
            textProductName = $(R.id.text_product_name);
            textProductDetail = $(R.id.text_product_detail);
            textProductPrice = $(R.id.text_product_price);
            textProductNum = $(R.id.text_product_num);
            textReturnTime = $(R.id.text_record_time);
        }

        @Override
        public void setData(final ReturnRecord data) {
            super.setData(data);
            // String concatenation turns a null order id into the text null, so such a row shows
            // the label followed by null.
            textOrderId.setText("订单号：" + data.getPurchaseOrderId());
            // StringUtils.RecorderState turns the statusRp code into the shown state text.
            textReturnState.setText(StringUtils.RecorderState(data.getStatusRp()));
            textProductName.setText(data.getProductName());
            textProductDetail.setText(data.getSkuBrief());
            textProductPrice.setText("¥ " + AppUtil.doubleToString(data.getProductPrice()));
            textProductNum.setText("x" + data.getNum());
            // createdTimestamp is in seconds.
            textReturnTime.setText("申请时间：" + DateUtils.timeStampToMinute(data.getCreatedTimestamp() * 1000L));
            // The picture is cleared when there is none, because a reused row would otherwise keep
            // the last record's image.
            if (!TextUtils.isEmpty(data.getProductPic())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(data.getProductPic()), imageSmallGoods, getContext());
            } else {
                imageSmallGoods.setImageDrawable(null);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail is keyed by rejectProductId, the id of the return request, and
                    // not by the purchase order id shown at the top of the row.
                    IntentUtils.redirectToReturnDetail(getContext(), data.getRejectProductId());
                }
            });
        }
    }
}
