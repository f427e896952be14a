/*
 * Lists the sign-ups of one group-buy package, each row showing a randomly chosen avatar, a
 * descending sequence number, a time text, the order description and a quantity. The buyer count
 * and package id come from setters that GroupPackageListAdapter calls before adding rows.
 */
package com.fenberen.ui.adapter.group;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.group.SignUpListInfo;
import com.fenberen.utils.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class GroupSignUpAdapter extends RecyclerArrayAdapter<SignUpListInfo> {
    public Context context;
    private long packageId;
    private int groupBuyerNum;


    public GroupSignUpAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setGroupBuyerNum(int groupBuyerNum) {
        this.groupBuyerNum = groupBuyerNum;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_group_sign_up);
    }

    class CouponViewHolder extends BaseViewHolder<SignUpListInfo> {

        private ImageView iv_group_sign_logo;
        private TextView tv_group_sign_num;
        private TextView tv_group_sign_time;
        private TextView tv_group_sign_productName;
        private TextView tv_group_sign_add;


        public CouponViewHolder(ViewGroup itemView, int layoutId) {
            super(itemView, layoutId);

            iv_group_sign_logo = $(R.id.iv_group_sign_logo);
            tv_group_sign_num = $(R.id.tv_group_sign_num);
            tv_group_sign_time = $(R.id.tv_group_sign_time);
            tv_group_sign_productName = $(R.id.tv_group_sign_productName);
            tv_group_sign_add = $(R.id.tv_group_sign_add);

        }

        @Override
        public void setData(SignUpListInfo data) {
            super.setData(data);

            // one of five stock avatar images, picked at random
            String url = "https://images.vendor.example/bdhomeimage//html/searchs/touxiang0"+(int)(Math.random()*5+1)+".png";
            ImageLoader.loadOriginImage(url,iv_group_sign_logo,getContext());

            // Numbers count down from groupBuyerNum: with 10 buyers, position 0 shows 10 and
            // position 3 shows 7. The subtraction sits left of the string concatenation, so it is
            // evaluated as numbers before the result turns into text.
            tv_group_sign_num.setText(groupBuyerNum-getAdapterPosition()+"");
            tv_group_sign_time.setText(data.getTimeStr()+"前");
            tv_group_sign_productName.setText(data.getOrderBrife());
            tv_group_sign_add.setText("+"+data.getNum());

        }
    }
}
