/*
 * Shows one row per schedule-detail record: the order id, the applied amount prefixed with ¥, and
 * a settlement label. Tapping anywhere on the row opens that order's detail page through
 * IntentUtils.
 */
package com.fenberen.ui.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.personal.ScheduleDetailInfo;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ScheduleDetailListAdapter extends RecyclerArrayAdapter<ScheduleDetailInfo> {

    public ScheduleDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder and layout, so viewType is ignored.
        return new NewsListViewHolder(parent, R.layout.item_list_schedule_detail);
    }

    class NewsListViewHolder extends BaseViewHolder<ScheduleDetailInfo> {
        private TextView tv_schedule_detail_orderNum = $(R.id.tv_schedule_detail_orderNum);
        private TextView tv_schedule_detail_orderPrice = $(R.id.tv_schedule_detail_orderPrice);
        private TextView tv_schedule_detail_transferType = $(R.id.tv_schedule_detail_transferType);
        private LinearLayout ll_schedule_detail = $(R.id.ll_schedule_detail);

        public NewsListViewHolder(ViewGroup parent, int id) {
            super(parent, id);
        }

        @Override
        public void setData(final ScheduleDetailInfo data) {
            super.setData(data);
            // A null record leaves the row's views as they were and attaches no listener.
            if (data != null) {

                // Appending an empty string turns the order id into a String before it reaches
                // setText.
                tv_schedule_detail_orderNum.setText(data.getPurchaseOrderId() + "");
                tv_schedule_detail_orderPrice.setText("¥ " + AppUtil.doubleToString(data.getApplicationAmount()));
                // Settlement type 1 is a full payment. Type 2 is a split payment, and the record's
                // type then picks the first payment (1) or the final payment (2). For example,
                // settlement 2 with type 2 shows 尾款.
                if (data.getSettlementType() == 1) {
                    tv_schedule_detail_transferType.setText("全款");
                } else if (data.getSettlementType() == 2) {
                    if (data.getType() == 1) {
                        tv_schedule_detail_transferType.setText("首款");
                    } else if (data.getType() == 2) {
                        tv_schedule_detail_transferType.setText("尾款");
                    }
                }
                ll_schedule_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.redirectScheduleOrderDetail(getContext(), data.getPurchaseOrderId());
                    }
                });
            }
        }
    }
}
