/*
 * Binds each CompanyInfo to an item_custom_order_sales row showing the company name, its standard
 * average order count and its order counts for today and yesterday. The enterFollowShop flag on
 * the item colors the name and add labels grey when it is 0 and red otherwise. Tapping the name
 * opens the sale record list, and tapping any of the three counts opens the order manager list
 * with the same arguments. Tapping the add label flips the item's flag and reports the new value
 * to the hosting CustomSaleOrderListActivity.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.ui.activity.personal.CustomSaleOrderListActivity;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 联合  业务员条目
 */

public class CustomSalesOrderAdapter extends RecyclerArrayAdapter<CompanyInfo> {

    private Context context;
    /**
     * The same object as context, cast once so the follow toggle can call back into the list
     * screen.
     */
    CustomSaleOrderListActivity activity;
    private String storeMemberName;
    private int enterFollowShop = 0;

    public void setStoreMemberName(String storeMemberName) {
        this.storeMemberName = storeMemberName;
    }

    public CustomSalesOrderAdapter(Context context) {
        super(context);
        this.context = context;
        // The adapter must be built with a CustomSaleOrderListActivity; any other Context fails
        // this cast with a ClassCastException.
        activity = (CustomSaleOrderListActivity) context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseCenterListViewHolder(parent, R.layout.item_custom_order_sales);
    }

    class CaseCenterListViewHolder extends BaseViewHolder<CompanyInfo> {
        TextView tv_sale_shopName = $(R.id.tv_sale_shopName);
        TextView tv_sale_add = $(R.id.tv_sale_add);
        TextView tv_sale_orderNum = $(R.id.tv_sale_orderNum);
        TextView tv_sale_today = $(R.id.tv_sale_today);
        TextView tv_sale_yesterday = $(R.id.tv_sale_yesterday);

        public CaseCenterListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final CompanyInfo data) {
            super.setData(data);

            tv_sale_shopName.setText(data.getCompanyName());
            // The counts are joined with "" so setText gets a String and not an int that it would
            // take as a resource id.
            tv_sale_orderNum.setText(data.getStandardAverageOrderNum() + "");
            tv_sale_today.setText(data.getAllOrderNumToday() + "");
            tv_sale_yesterday.setText(data.getAllOrderNumYesterday() + "");

            // Only 0 means not followed and gives grey; any other value gives red. Both branches
            // set both labels, so reused rows get the right colors.
            if (data.getEnterFollowShop() == 0) {
                tv_sale_shopName.setTextColor(context.getColor(R.color.grey700));
                tv_sale_add.setTextColor(context.getColor(R.color.grey700));
            } else {
                tv_sale_shopName.setTextColor(context.getColor(R.color.red700));
                tv_sale_add.setTextColor(context.getColor(R.color.red700));
            }

            tv_sale_shopName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the sale record list with the company name, twoImbalance value and
                    // member id of this row's item.
                    IntentUtils.goToCustomSaleRecordListActivity(context, data.getCompanyName(), data.getTwoImbalance(), data.getMemberId());
                }
            });

            tv_sale_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击关注 1 已点关
                    if (data.getEnterFollowShop() == 0) {
                        // The flag changes from 0 to 1, or from any other value to 0. Colors are
                        // not changed in this listener; they follow the new flag the next time
                        // setData binds this item.
                        data.setEnterFollowShop(1);
                        // The activity gets the member id with the new state, 1 for followed and 0
                        // for not followed.
                        activity.setIsCollectedCustom(data.getMemberId(), 1);
                    } else {
                        data.setEnterFollowShop(0);
                        activity.setIsCollectedCustom(data.getMemberId(), 0);
                    }
                }
            });


            tv_sale_orderNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order count, today and yesterday labels all open the same screen with
                    // the same three arguments.
                    IntentUtils.goToCustomSaleOrderMangerListActivity(context, data.getCompanyName(), data.getTwoImbalance(), data.getMemberId());
                }
            });

            tv_sale_today.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.goToCustomSaleOrderMangerListActivity(context, data.getCompanyName(), data.getTwoImbalance(), data.getMemberId());
                }
            });

            tv_sale_yesterday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.goToCustomSaleOrderMangerListActivity(context, data.getCompanyName(), data.getTwoImbalance(), data.getMemberId());
                }
            });

        }
    }
}
