/*
 * Lists a supplier's write-off orders, one row per SupplierWriteOffOrderBean, all built from a
 * single layout whatever the view type.
 */
package com.fenberen.ui.adapter.home;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.home.SupplierWriteOffOrderBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class OrderCancellationAdapter extends
		RecyclerArrayAdapter<SupplierWriteOffOrderBean> {

	// コンストラクタ
	public OrderCancellationAdapter(Context context) {
		super(context);
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new CouponViewHolder(parent, R.layout.item_order_cancellation);
	}

	class CouponViewHolder extends BaseViewHolder<SupplierWriteOffOrderBean> {
		private TextView tv_cancellation_orderNum;
		private TextView tv_cancellation_state;
		private TextView tv_cancellation_content;
		private TextView tv_cancellation_time;
		private TextView tv_cancellation_amount;

		public CouponViewHolder(ViewGroup parent, int res) {
			super(parent, res);
			tv_cancellation_orderNum = $(R.id.tv_cancellation_orderNum);
			tv_cancellation_state = $(R.id.tv_cancellation_state);
			tv_cancellation_content = $(R.id.tv_cancellation_content);
			tv_cancellation_time = $(R.id.tv_cancellation_time);
			tv_cancellation_amount = $(R.id.tv_cancellation_amount);
		}

		@Override
		public void setData(final SupplierWriteOffOrderBean data) {
			super.setData(data);
			// The order number is written only for ids above 0; for any other id a recycled row
			// keeps the text it showed before.
			if (0 < data.getPurchaseOrderId()) {
				tv_cancellation_orderNum
						.setText("订单号：" + data.getPurchaseOrderId());
			}
			tv_cancellation_state.setText(data.getStatusShow());
			tv_cancellation_content.setText(data.getProductBrief());
			tv_cancellation_amount.setText(data.getPayedAmountPriceShow());
			// The last-use timestamp is formatted by DateUtils.timeStampToSecond and prefixed with
			// a fixed label; the other fields are shown exactly as the bean supplies them.
			tv_cancellation_time.setText("核销时间：" + DateUtils
					.timeStampToSecond(data.getLastUseTimestamp()));
		}
	}
}
