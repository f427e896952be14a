/*
 * Lists CustomOrderMangerInfo records as daily order summary rows, each showing the day, two
 * counts and a formatted amount. Tapping a row opens the one-day order screen for that record's
 * month-day, together with the store member name set on the adapter.
 */
package com.fenberen.ui.adapter.newHome2;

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

public class AwayOrderMangerAdapter extends RecyclerArrayAdapter<CustomOrderMangerInfo> {

    private Context context;
    /**
     * Read only when a row is tapped, so setStoreMemberName must run before any tap, or null is
     * what gets passed on.
     */
    private String storeMemberName;

    public AwayOrderMangerAdapter(Context context) {
        super(context);
        this.context=context;
    }

    public void setStoreMemberName(String storeMemberName) {
        this.storeMemberName = storeMemberName;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseCenterListViewHolder(parent, R.layout.item_custom_order_manger);
    }


    class CaseCenterListViewHolder extends BaseViewHolder<CustomOrderMangerInfo> {

        TextView tv_manger_date;
        TextView tv_manger_orderNum;
        TextView tv_manger_amount;
        TextView tv_manger_redBag;

        public CaseCenterListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_manger_date = $(R.id.tv_manger_date);
            tv_manger_orderNum = $(R.id.tv_manger_orderNum);
            tv_manger_amount = $(R.id.tv_manger_amount);
            tv_manger_redBag = $(R.id.tv_manger_redBag);

        }

        @Override
        public void setData(CustomOrderMangerInfo data) {
            super.setData(data);
            // Row values are all set on every bind, so a recycled holder shows nothing from its
            // previous record.
            tv_manger_date.setText(data.getDayShow());
            // The counts are turned into text by appending an empty string, which keeps an int
            // value from being taken as a string resource id.
            tv_manger_orderNum.setText(data.getNum()+"");
            tv_manger_redBag.setText(data.getNum2()+"");
            // The raw amount goes through AppUtil.divide_ROUND_HALF_UP, and its result is what the
            // row shows.
            tv_manger_amount.setText(AppUtil.divide_ROUND_HALF_UP(data.getAmount()));

            // The listener is rebuilt on every bind. It captures this record's getMonthDay, while
            // storeMemberName is looked up from the adapter when the tap happens.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.goToAwayOneDayOrderActivity(context,data.getMonthDay(),storeMemberName);
                }
            });
        }
    }


}
