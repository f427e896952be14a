/*
 * Lists group-buy packages, each row showing name, price or price range, time text, follower and
 * viewer counts, status-dependent action slots, up to three pictures and a list of sign-ups. Every
 * row holder owns its own nested picture and sign-up adapters, which setData refills on each bind
 * so recycled rows never show another package's pictures or sign-ups. Clicks go to the hosting
 * GroupPackageListActivity, which the context must be, for reminders and sharing, or open the
 * package details by id.
 */
package com.fenberen.ui.adapter.group;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.group.GroupPackagesData;
import com.fenberen.entity.group.ProductOtherPicListInfo;
import com.fenberen.ui.activity.group.GroupPackageListActivity;
import com.fenberen.ui.widget.NestRecyclerView;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class GroupPackageListAdapter extends RecyclerArrayAdapter<GroupPackagesData> {
    /**
     * Also read by each holder's field initialisers to build its nested adapters, which is why it
     * is set in the constructor before any holder exists.
     */
    public Context context;

    public GroupPackageListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_list_group);
    }

    class CouponViewHolder extends BaseViewHolder<GroupPackagesData> {

        private TextView tv_line;
        private TextView tv_item_group_name;
        private TextView tv_item_group_price;
        private TextView tv_item_group_time;
        private TextView tv_item_group_state1;
        private TextView tv_item_group_state2;
        private TextView tv_item_group_num1;
        private TextView tv_item_group_num2;
        private RecyclerView recycle_group_pic;
        private NestRecyclerView recycle_group;
        private LinearLayout ll_item_group_share;

        /**
         * Created per holder, not per adapter, so each row's picture grid keeps its own items;
         * picList is the scratch list used to trim the pictures to three.
         */
        GroupPicListAdapter picListAdapter = new GroupPicListAdapter(context);
        List<ProductOtherPicListInfo> picList = new ArrayList<>();

        /**
         * Per-holder sign-up adapter; setData gives it the buyer count and package id before
         * adding rows.
         */
        GroupSignUpAdapter signUpAdapter = new GroupSignUpAdapter(context);


        public CouponViewHolder(ViewGroup itemView, int layoutId) {
            super(itemView, layoutId);

            tv_line = $(R.id.tv_line);
            tv_item_group_name = $(R.id.tv_item_group_name);
            tv_item_group_price = $(R.id.tv_item_group_price);
            tv_item_group_time = $(R.id.tv_item_group_time);
            tv_item_group_state1 = $(R.id.tv_item_group_state1);
            tv_item_group_state2 = $(R.id.tv_item_group_state2);
            tv_item_group_num1 = $(R.id.tv_item_group_num1);
            tv_item_group_num2 = $(R.id.tv_item_group_num2);
            recycle_group_pic = $(R.id.recycle_group_pic);
            recycle_group = $(R.id.recycle_group);
            ll_item_group_share = $(R.id.ll_item_group_share);

            // The picture grid has three columns, matching the three-picture limit applied in
            // setData; the sign-up list uses a one-column grid, so its rows stack vertically.
            recycle_group_pic.setLayoutManager(new GridLayoutManager(context, 3));
            recycle_group_pic.setAdapter(picListAdapter);


            recycle_group.setLayoutManager(new GridLayoutManager(context, 1));
            recycle_group.setAdapter(signUpAdapter);


        }

        @Override
        public void setData(final GroupPackagesData data) {
            super.setData(data);

            tv_item_group_name.setText(data.getPackageName());

            // An empty time string hides the time view instead of leaving a blank line.
            if (data.getTimeStr().isEmpty()) {
                tv_item_group_time.setVisibility(View.GONE);
            } else {
                tv_item_group_time.setVisibility(View.VISIBLE);
                tv_item_group_time.setText(data.getTimeStr());
            }

            if (data.getGroupBuyingNum() > 0) {
                tv_item_group_num1.setVisibility(View.VISIBLE);
                tv_item_group_num1.setText(data.getGroupBuyingNum() + "人跟团");
            } else {
                tv_item_group_num1.setVisibility(View.GONE);
            }

            if (data.getOfferAllNum() > 0) {
                tv_item_group_num2.setVisibility(View.VISIBLE);
                tv_item_group_num2.setText(data.getOfferAllNum() + "人查看");
            } else {
                tv_item_group_num2.setVisibility(View.GONE);
            }

            // The divider between the two counts appears only when both are shown; with 5
            // followers and 0 viewers only the follower text is visible and the line is hidden.
            if (data.getGroupBuyingNum() > 0 && data.getOfferAllNum() > 0) {
                tv_line.setVisibility(View.VISIBLE);
            } else {
                tv_line.setVisibility(View.GONE);
            }

            // INVISIBLE keeps the slot's space while GONE removes it. Unknown values change
            // neither view, so a recycled holder keeps the previous row's visibility.
            switch (data.getStatus()){
                case 0:
                    tv_item_group_state1.setVisibility(View.VISIBLE);
                    tv_item_group_state2.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    tv_item_group_state1.setVisibility(View.GONE);
                    if(data.getLogisticsWay()==2){
                        tv_item_group_state2.setVisibility(View.INVISIBLE);
                    }else {
                        tv_item_group_state2.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    tv_item_group_state1.setVisibility(View.GONE);
                    tv_item_group_state2.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    tv_item_group_state1.setVisibility(View.GONE);
                    tv_item_group_state2.setVisibility(View.INVISIBLE);
                    break;
            }

            // A reminder flag of 0 shows the red "开团提醒" button, and any other value shows the grey
            // "已提醒" state. This text is set for every status, even when the view is hidden.
            if (data.getGroupReminder() == 0) {
                tv_item_group_state1.setText("开团提醒");
                tv_item_group_state1.setBackground(context.getDrawable(R.drawable.bg_red1_5));
            } else {
                tv_item_group_state1.setText("已提醒");
                tv_item_group_state1.setBackground(context.getDrawable(R.drawable.bg_grey_5));
            }

            // Equal low and high prices show one value; otherwise both are joined as "low-high",
            // each formatted by AppUtil.subZeroAndDot.
            if (data.getPackagePriceLow() == data.getPackagePriceHigh()) {
                tv_item_group_price.setText(AppUtil.subZeroAndDot(data.getPackagePriceLow() + ""));
            } else {
                tv_item_group_price.setText(AppUtil.subZeroAndDot(data.getPackagePriceLow() + "") + "-" + AppUtil.subZeroAndDot(data.getPackagePriceHigh() + ""));
            }

            if(data.getProductOtherPicList()!=null){

                // With more than three pictures the loop copies indices 0 to 2 and breaks, so a
                // list of 5 shows its first 3. Three or fewer are shown as they are, and a null
                // list empties the grid.
                if(data.getProductOtherPicList().size()>3) {
                    picList.clear();
                    for (int i = 0; i < data.getProductOtherPicList().size(); i++) {
                        picList.add(data.getProductOtherPicList().get(i));
                        if (i == 2) {
                            break;
                        }
                    }
                    picListAdapter.clear();
                    picListAdapter.addAll(picList);
                }else {
                    picListAdapter.clear();
                    picListAdapter.addAll(data.getProductOtherPicList());
                }
            }else{
                picListAdapter.clear();
            }


            // The buyer count and package id are set before addAll because the sign-up rows read
            // these values when they bind. With no sign-ups, the list is hidden and cleared.
            if(data.getSignUpList()!=null && data.getSignUpList().size()>0){
                recycle_group.setVisibility(View.VISIBLE);
                signUpAdapter.clear();
                signUpAdapter.setGroupBuyerNum(data.getGroupBuyerNum());
                signUpAdapter.setPackageId(data.getPackageId());
                signUpAdapter.addAll(data.getSignUpList());
            }else{
                recycle_group.setVisibility(View.GONE);
                signUpAdapter.clear();

            }



            // Listeners are attached on every bind so they capture this bind's data. The reminder
            // click needs login; it hands the package id, the current reminder flag and the row's
            // adapter position to hggClickGroupReminder, and otherwise opens the login flow.
            tv_item_group_state1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(HomeApp.hasLogin)
                        ((GroupPackageListActivity) context).hggClickGroupReminder(data.getPackageId(), data.getGroupReminder(), getAdapterPosition());
                    else
                        IntentUtils.redirectToThirdLogin(context, true);
                }
            });

            // Sharing and opening details skip the login check; a tap elsewhere on the row passes
            // the package id to redirectToGroupDetails.
            ll_item_group_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((GroupPackageListActivity) context).shareGroupPackage(data);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToGroupDetails(context, data.getPackageId());
                }
            });


        }
    }
}
