/*
 * Binds each CustomOrderMangerInfo, one summary per day, to an item_custom_order_manger row
 * showing the day label, two counts and an amount passed through AppUtil.divide_ROUND_HALF_UP.
 * Tapping a row opens that day's order list, using the item's monthDay and the storeMemberName
 * given to the adapter.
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

/**
 * 联合  订单时间管理
 */

public class CustomOrderMangerAdapter extends RecyclerArrayAdapter<CustomOrderMangerInfo> {

    private Context context;
    /**
     * Set through setStoreMemberName and read only when a row is tapped, so a value set after
     * binding still reaches rows already on screen; until it is set, null is passed on.
     */
    private String storeMemberName;

    public void setStoreMemberName(String storeMemberName) {
        this.storeMemberName = storeMemberName;
    }

    public CustomOrderMangerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseCenterListViewHolder(parent, R.layout.item_custom_order_manger);
    }

    class CaseCenterListViewHolder extends BaseViewHolder<CustomOrderMangerInfo> {
        TextView tv_manger_date = $(R.id.tv_manger_date);
        TextView tv_manger_orderNum = $(R.id.tv_manger_orderNum);
        TextView tv_manger_amount = $(R.id.tv_manger_amount);
        TextView tv_manger_redBag = $(R.id.tv_manger_redBag);

        public CaseCenterListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final CustomOrderMangerInfo data) {
            super.setData(data);
            tv_manger_date.setText(data.getDayShow());
            // The ints are joined with "" so the String overload of setText is used; setText(int)
            // would treat the number as a resource id.
            tv_manger_orderNum.setText(data.getNum() + "");
            tv_manger_redBag.setText(data.getNum2() + "");
            // The amount is shown only after AppUtil.divide_ROUND_HALF_UP turns it into text.
            tv_manger_amount.setText(AppUtil.divide_ROUND_HALF_UP(data.getAmount()));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The day key comes from getMonthDay, not from the display text in getDayShow.
                    IntentUtils.goToCustomOneDayOrderActivity(context, data.getMonthDay(), storeMemberName);
                }
            });
        }
    }
}
