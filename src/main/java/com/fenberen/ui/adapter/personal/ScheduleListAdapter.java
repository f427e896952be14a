/*
 * Lists schedule records one row each, showing the trade date and three amounts. Tapping the
 * detail text opens the detail list for that record's merchant transfer id.
 */
package com.fenberen.ui.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.personal.ScheduleInfo;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ScheduleListAdapter extends RecyclerArrayAdapter<ScheduleInfo> {

    public ScheduleListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsListViewHolder(parent, R.layout.item_list_schedule);
    }

    class NewsListViewHolder extends BaseViewHolder<ScheduleInfo> {
        private TextView tv_schedule_date = $(R.id.tv_schedule_date);
        private TextView tv_schedule_totalPrice = $(R.id.tv_schedule_totalPrice);
        private TextView tv_schedule_feeAmount = $(R.id.tv_schedule_feeAmount);
        private TextView tv_schedule_dealAmount = $(R.id.tv_schedule_dealAmount);
        private TextView tv_schedule_detail = $(R.id.tv_schedule_detail);

        public NewsListViewHolder(ViewGroup parent, int id) {
            super(parent, id);
        }

        @Override
        public void setData(final ScheduleInfo data) {
            super.setData(data);
            if (data != null) {

                // The trade date is formatted by DateUtils.timeStampToSecond3 and then turned into
                // a String by appending an empty string.
                tv_schedule_date.setText(DateUtils.timeStampToSecond3(data.getOrgTradeDateTimestamp()) + "");
                // The amounts are number objects. Each is unwrapped with doubleValue, formatted by
                // AppUtil.doubleToString, then prefixed with ¥ and a space. The total, fee and
                // deal amounts all follow this same pattern.
                tv_schedule_totalPrice.setText("¥ " + AppUtil.doubleToString(data.getAmount().doubleValue()));
                tv_schedule_feeAmount.setText("¥ " + AppUtil.doubleToString(data.getFeeAmount().doubleValue()));
                tv_schedule_dealAmount.setText("¥ " + AppUtil.doubleToString(data.getDealAmount().doubleValue()));

                // The listener captures this record and is replaced on each bind, so a reused
                // holder opens the transfer of the row it now shows.
                tv_schedule_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.redirectToScheduleDetailList(getContext(), data.getMerchantTransferId());
                    }
                });
            }
        }
    }
}
