/*
 * Renders recharge record rows, binding each CoinOrder2Bean.DataBean into the views of one shared
 * layout. setData branches on the record's source. Source 0 shows the coin order id, the time, a
 * status-based state label and the amount. Source 1 shows the product id with an activation label.
 * Source 2 shows the coin order id with a fixed label. Sources 1 and 2 blank the price. Any other
 * source leaves the number, time, state and price views as the recycled holder last set them.
 */
package com.fenberen.ui.adapter.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.member.CoinOrder2Bean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 充值记录
 */

public class RechargeRecordAdapter extends RecyclerArrayAdapter<CoinOrder2Bean.DataBean> {


    public RechargeRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses this one layout and holder.
        return new RecordViewHolder(parent, R.layout.item_member_record);

    }

    class RecordViewHolder extends BaseViewHolder<CoinOrder2Bean.DataBean> {
        LinearLayout layoutMemberRecord;
        TextView textRecordNum;
        TextView textRecordTime;
        TextView textRecordState;
        TextView textRecordEndTime;
        TextView textRecordPrice;

        public RecordViewHolder(ViewGroup parent, int res) {
            super(parent, res);

            layoutMemberRecord = $(R.id.layout_member_record);
            textRecordNum = $(R.id.text_record_num);
            textRecordTime = $(R.id.text_record_time);
            textRecordState = $(R.id.text_record_state);
            textRecordEndTime = $(R.id.text_record_endTime);
            textRecordPrice = $(R.id.text_record_price);
        }

        @Override
        public void setData(CoinOrder2Bean.DataBean data) {
            super.setData(data);
            switch (data.getSource()) {
                case 0:
                    // Joining with an empty string turns the id into text; setText given a bare
                    // int would read it as a resource id.
                    textRecordNum.setText("" + data.getYakoolCoinOrderId());
                    textRecordTime.setText(DateUtils.timeStampToSecond2(data.getCreateTimestamp()));
                    // Only status 0 and 1 show a state text and the end time. Any other status
                    // clears the state text and hides the end time.
                    switch (data.getStatus()) {
                        case 0:
                            textRecordState.setText("充值失败");
                            textRecordEndTime.setVisibility(View.INVISIBLE);
                            textRecordEndTime.setText("");
                            break;
                        case 1:
                            textRecordState.setText("充值成功");
                            textRecordEndTime.setVisibility(View.VISIBLE);
                            break;
                        default:
                            textRecordState.setText("");
                            textRecordEndTime.setVisibility(View.INVISIBLE);
                            break;
                    }
                    // The amount is shown after the yuan sign, so a total of 30 displays as "¥
                    // 30".
                    textRecordPrice.setText("¥ " + data.getTotalAmount());
                    break;
                case 1:
                    textRecordNum.setText("" + data.getProductId());
                    textRecordTime.setText(DateUtils.timeStampToSecond2(data.getCreateTimestamp()));
                    textRecordState.setText("激活成功");
                    textRecordEndTime.setVisibility(View.VISIBLE);
                    textRecordEndTime.setText("");
                    textRecordPrice.setText("");
                    break;
                case 2:
                    textRecordNum.setText("" + data.getYakoolCoinOrderId());
                    textRecordTime.setText(DateUtils.timeStampToSecond2(data.getCreateTimestamp()));
                    textRecordState.setText("满200");
                    textRecordEndTime.setVisibility(View.VISIBLE);
                    textRecordEndTime.setText("");
                    textRecordPrice.setText("");
                    break;
            }
            // This runs after the switch for every source, so the end-time text always ends up
            // blank. Only its visibility differs between cases.
            textRecordEndTime.setText("");


            layoutMemberRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }


    }


}
