/*
 * Shows a caller-supplied list of action entries as icon-and-title cells and opens a screen for
 * the tapped entry by its id. The list is kept by reference, so changes the caller makes show
 * after the adapter is notified. One click listener is attached to each holder when it is created
 * and looks up the entry at tap time. The stored PersonalCenterInfo is passed on only to the VIP
 * activation screen.
 */
package com.fenberen.ui.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.personal.NewPersonalActionItem;
import com.fenberen.entity.personal.PersonalCenterInfo;
import com.fenberen.ui.activity.ally.AllyWalletActivity;
import com.fenberen.ui.activity.ally.DiscoveryCashVoucherForMembersActivity;
import com.fenberen.ui.activity.ally.DiscoveryMoneyBagForMembersActivity;
import com.fenberen.ui.activity.ally.DiscoveryMoneyForMembersActivity;
import com.fenberen.ui.activity.ally.GiveRedToMembersActivity;
import com.fenberen.ui.activity.personal.ActiveVipActivity;
import com.fenberen.utils.IntentUtils;

import java.util.List;

/**
 * Description:个人主页列表适配器
 */
public class PersonalAllyActionListAdapter extends RecyclerView.Adapter<PersonalAllyActionListAdapter.ViewHolder> {

    private Context mContext;
    private List<NewPersonalActionItem> mList;
    private int accountType = 0;
    /**
     * Kept from construction and put into the bundle only for id 1.
     */
    private PersonalCenterInfo personalCenterInfo;

    /**
     * The context is cast to Activity on every tap, and getItemCount reads the list's size, so
     * both have to be set.
     */
    public PersonalAllyActionListAdapter(Context context, List<NewPersonalActionItem> list, int type, PersonalCenterInfo info) {
        this.mContext = context;
        this.mList = list;
        accountType = type;
        personalCenterInfo = info;
    }

    @Override
    public PersonalAllyActionListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_personal_action, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // Set once per holder rather than in onBindViewHolder; the entry is resolved from the
        // holder's position at tap time, so a recycled holder opens the screen for the entry it
        // shows now.
        viewHolder.ll_new_mine_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewPersonalActionItem personalActionItem = mList.get(viewHolder.getPosition());
                // Ids 1, 3 and 4 need login and otherwise call redirectToThirdLogin with true; ids
                // 2, 5 and 6 open directly; any other id does nothing.
                switch (personalActionItem.getId()) {
                    case 1://激活VIP
                        if (HomeApp.hasLogin) {
                            Bundle bundle = new Bundle();
                            // Passed as a Serializable under the key personalCenterInfo.
                            bundle.putSerializable("personalCenterInfo", personalCenterInfo);
                            ActivityUtil.startActivity((Activity) mContext, ActiveVipActivity.class, bundle);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 2://发现钱
                        ActivityUtil.startActivity((Activity) mContext, DiscoveryMoneyForMembersActivity.class, null);
                        break;
                    case 3://给会员发红包
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, GiveRedToMembersActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 4: // 我的钱包
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, AllyWalletActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 5: // 发现抵用券
                        ActivityUtil.startActivity((Activity) mContext, DiscoveryCashVoucherForMembersActivity.class, null);
                        break;
                    case 6: // 发现钱袋
                        ActivityUtil.startActivity((Activity) mContext, DiscoveryMoneyBagForMembersActivity.class, null);
                        break;
                }
            }
        });
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The icon is set as the background resource rather than the image source; only icon and
        // title are bound per position.
        holder.iv_new_mine_item_pic.setBackgroundResource(mList.get(position).getResId());
        holder.tv_new_mine_item_text.setText(mList.get(position).getTitle());
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Views of one cell; the whole LinearLayout is the tap target.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_new_mine_item_text;
        private TextView tv_badge;
        private ImageView iv_new_mine_item_pic;
        private LinearLayout ll_new_mine_item;


        public ViewHolder(View itemView) {
            super(itemView);
            ll_new_mine_item = (LinearLayout) itemView.findViewById(R.id.ll_new_mine_item);
            iv_new_mine_item_pic = (ImageView) itemView.findViewById(R.id.iv_new_mine_item_pic);
            tv_new_mine_item_text = (TextView) itemView.findViewById(R.id.tv_new_mine_item_text);
            tv_badge = (TextView) itemView.findViewById(R.id.tv_badge);
        }
    }
}
