/*
 * Lists per-day order summaries, one row per CustomOrderMangerInfo, showing the day label, two
 * counts and a money amount. Tapping a row opens the one-day rider order screen for that day's
 * month-day key through IntentUtils.
 */
package com.fenberen.ui.adapter.rider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome2.CustomOrderMangerInfo;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 配送明细item
 */
public class RiderOrderMangerAdapter extends RecyclerArrayAdapter<CustomOrderMangerInfo> {


    private Context context;
    private String storeMemberName;

    public RiderOrderMangerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setStoreMemberName(String storeMemberName) {
        this.storeMemberName = storeMemberName;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_custom_order_manger; viewType is not used.
        return new CaseCenterListViewHolder(parent, R.layout.item_custom_order_manger);
    }

    class CaseCenterListViewHolder extends BaseViewHolder<CustomOrderMangerInfo> {
        TextView tv_manger_date = $(R.id.tv_manger_date);
        TextView tv_manger_orderNum = $(R.id.tv_manger_orderNum);
        TextView tv_manger_amount = $(R.id.tv_manger_amount);
        TextView tv_manger_redBag = $(R.id.tv_manger_redBag);

        public CaseCenterListViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(CustomOrderMangerInfo data) {
            super.setData(data);

            tv_manger_date.setText(data.getDayShow());
            // Concatenating with an empty string passes text to setText; a bare int would instead
            // be taken as a string resource id.
            tv_manger_orderNum.setText(data.getNum() + "");
            tv_manger_redBag.setText(data.getNum2() + "");
            // The amount is formatted by AppUtil.divide_ROUND_HALF_UP before display, rather than
            // being shown as the raw value.
            tv_manger_amount.setText(AppUtil.divide_ROUND_HALF_UP(data.getAmount()));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is replaced on each bind, so the tap always uses the month-day
                    // of the item currently bound.
                    IntentUtils.goToRiderOneDayOrderActivity(context, data.getMonthDay());
                }
            });
        }
    }
}
