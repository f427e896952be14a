/*
 * Binds each potential-client record to one row of a recycler list. The adapter makes the same
 * holder for every row, and the holder's setData fills fifteen text views from the record's
 * getters. The creation time and the name are written on every bind. Each other field is shown
 * with a label prefix when it has a value, and is set to GONE when it does not. Tapping the
 * telephone view dials the record's number through AppUtil.
 */
package com.fenberen.ui.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.personal.PotentialClientsInfo;
import com.fenberen.utils.AppUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 潜在客户的列表
 */
public class PotentialClientsListAdapter extends RecyclerArrayAdapter<PotentialClientsInfo> {

    public PotentialClientsListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder and row layout, so viewType is ignored.
        return new PotentialClientsViewHolder(parent, R.layout.item_potential_client_activation);
    }

    class PotentialClientsViewHolder extends BaseViewHolder<PotentialClientsInfo> {
        /**
         * Field initializers run after super(parent, id) returns, so these lookups use the row the
         * superclass constructor set up. They run once per holder, not once per bind.
         */
        private TextView tv_potential_time = $(R.id.tv_potential_time);
        private TextView tv_potential_name = $(R.id.tv_potential_name);
        private TextView tv_potential_phone = $(R.id.tv_potential_phone);
        private TextView tv_potential_stage = $(R.id.tv_potential_stage);
        private TextView tv_potential_interested = $(R.id.tv_potential_interested);
        private TextView tv_potential_others = $(R.id.tv_potential_others);
        private TextView tv_potential_houseType = $(R.id.tv_potential_houseType);
        private TextView tv_potential_deliveryTime = $(R.id.tv_potential_deliveryTime);
        private TextView tv_potential_communityName = $(R.id.tv_potential_communityName);
        private TextView tv_potential_budget = $(R.id.tv_potential_budget);
        private TextView tv_potential_goodsArriveTime = $(R.id.tv_potential_goodsArriveTime);
        private TextView tv_potential_likeBrands = $(R.id.tv_potential_likeBrands);
        private TextView tv_potential_customerType = $(R.id.tv_potential_customerType);
        private TextView tv_potential_weChat = $(R.id.tv_potential_weChat);
        private TextView tv_potential_decorationCompany = $(R.id.tv_potential_decorationCompany);

        public PotentialClientsViewHolder(ViewGroup parent, int id) {
            super(parent, id);
        }

        @Override
        public void setData(final PotentialClientsInfo data) {
            super.setData(data);
            // Only a positive timestamp is written. Time and name are never hidden, so when there
            // is no value their text is cleared.
            if (data.getCreateTimestamp() > 0) {
                tv_potential_time.setText(DateUtils.timestampToMin(data.getCreateTimestamp()));
            } else {
                tv_potential_time.setText("");
            }
            // A null nickname clears the name. Otherwise a non-empty level label is added in
            // parentheses, so nickname abc with level VIP gives abc(VIP), and a null or empty
            // level leaves just abc.
            if (data.getNickName() != null) {
                if (data.getCustomerLevelShow() != null && !data.getCustomerLevelShow().isEmpty()) {
                    tv_potential_name.setText(data.getNickName() + "(" + data.getCustomerLevelShow() + ")");
                } else {
                    tv_potential_name.setText(data.getNickName());
                }
            } else {
                tv_potential_name.setText("");
            }
            // Holders are reused across rows, so each optional field sets its visibility in both
            // branches. A view hidden for one record must be made VISIBLE again when a later
            // record has the value. Null and empty strings are treated the same way and hide the
            // view.
            if (data.getTelephone() != null && !data.getTelephone().isEmpty()) {
                tv_potential_phone.setText(data.getTelephone());
                tv_potential_phone.setVisibility(View.VISIBLE);
            } else {
                // When hidden, the earlier number text stays in the view, but a GONE view is
                // neither drawn nor tappable.
                tv_potential_phone.setVisibility(View.GONE);
            }
            if (data.getWechat() != null && !data.getWechat().isEmpty()) {
                // Labelled fields join a fixed prefix to the raw value, so a WeChat id wx01 shows
                // as 微信号：wx01.
                tv_potential_weChat.setText("微信号：" + data.getWechat());
                tv_potential_weChat.setVisibility(View.VISIBLE);
            } else {
                tv_potential_weChat.setVisibility(View.GONE);
            }
            if (data.getCustomerTypeShow() != null && !data.getCustomerTypeShow().isEmpty()) {
                tv_potential_customerType.setText("客户类型：" + data.getCustomerTypeShow());
                tv_potential_customerType.setVisibility(View.VISIBLE);
            } else {
                tv_potential_customerType.setVisibility(View.GONE);
            }
            if (data.getHouseTypeShow() != null && !data.getHouseTypeShow().isEmpty()) {
                tv_potential_houseType.setText("装修类型：" + data.getHouseTypeShow());
                tv_potential_houseType.setVisibility(View.VISIBLE);
            } else {
                tv_potential_houseType.setVisibility(View.GONE);
            }
            if (data.getDecorationCompany() != null && !data.getDecorationCompany().isEmpty()) {
                tv_potential_decorationCompany.setText("装修公司：" + data.getDecorationCompany());
                tv_potential_decorationCompany.setVisibility(View.VISIBLE);
            } else {
                tv_potential_decorationCompany.setVisibility(View.GONE);
            }
            if (data.getStageShow() != null && !data.getStageShow().isEmpty()) {
                tv_potential_stage.setText("装修阶段：" + data.getStageShow());
                tv_potential_stage.setVisibility(View.VISIBLE);
            } else {
                tv_potential_stage.setVisibility(View.GONE);
            }
            // Timestamps use a different test from strings: zero or a negative value counts as no
            // date and hides the row. Positive values go through DateUtils.timestampToString2, a
            // different formatter from the one used for the creation time.
            if (data.getDeliveryTimestamp() > 0) {
                tv_potential_deliveryTime.setText("交付时间：" + DateUtils.timestampToString2(data.getDeliveryTimestamp()));
                tv_potential_deliveryTime.setVisibility(View.VISIBLE);
            } else {
                tv_potential_deliveryTime.setVisibility(View.GONE);
            }
            if (data.getCommunityName() != null && !data.getCommunityName().isEmpty()) {
                tv_potential_communityName.setText("小区名称：" + data.getCommunityName());
                tv_potential_communityName.setVisibility(View.VISIBLE);
            } else {
                tv_potential_communityName.setVisibility(View.GONE);
            }
            if (data.getLikeProducts() != null && !data.getLikeProducts().isEmpty()) {
                tv_potential_interested.setText("感兴趣产品：" + data.getLikeProducts());
                tv_potential_interested.setVisibility(View.VISIBLE);
            } else {
                tv_potential_interested.setVisibility(View.GONE);
            }
            if (data.getLikeMore() != null && !data.getLikeMore().isEmpty()) {
                tv_potential_others.setText("其他产品：" + data.getLikeMore());
                tv_potential_others.setVisibility(View.VISIBLE);
            } else {
                tv_potential_others.setVisibility(View.GONE);
            }
            // The budget is kept as text and the unit suffix is added here, so a budget of 50
            // shows as 预算：50 万元. The value itself is never parsed.
            if (data.getBudget() != null && !data.getBudget().isEmpty()) {
                tv_potential_budget.setText("预算：" + data.getBudget() + " 万元");
                tv_potential_budget.setVisibility(View.VISIBLE);
            } else {
                tv_potential_budget.setVisibility(View.GONE);
            }
            if (data.getGoodsArriveTimestamp() > 0) {
                tv_potential_goodsArriveTime.setText("期望到货时间：" + DateUtils.timestampToString2(data.getGoodsArriveTimestamp()));
                tv_potential_goodsArriveTime.setVisibility(View.VISIBLE);
            } else {
                tv_potential_goodsArriveTime.setVisibility(View.GONE);
            }
            if (data.getLikeBrands() != null && !data.getLikeBrands().isEmpty()) {
                tv_potential_likeBrands.setText("感兴趣品牌：" + data.getLikeBrands());
                tv_potential_likeBrands.setVisibility(View.VISIBLE);
            } else {
                tv_potential_likeBrands.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind and captures this record, so a tap uses the
            // number of the row now shown. It is attached even when the phone view is GONE, where
            // it cannot fire.
            tv_potential_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtil.intentPhoneCall(getContext(), data.getTelephone());
                }
            });
        }
    }
}
