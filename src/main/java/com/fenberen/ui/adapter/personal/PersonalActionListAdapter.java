/*
 * Shows personal-center entries in a RecyclerView, each with an icon, a title and an optional
 * count badge, and turns a tap on an entry into navigation. onCreateViewHolder inflates one row
 * layout and gives each holder a single click listener. At tap time that listener looks up the
 * item's numeric id and switches on it. Most ids open a screen only when HomeApp.hasLogin is true
 * and otherwise call IntentUtils.redirectToThirdLogin. onBindViewHolder copies the icon and title
 * from the item, picks a text colour, and shows a badge for ids 1 and 14 from the two counts fixed
 * at construction. The item list is stored as passed, so edits a caller makes to it take effect on
 * the next bind or tap.
 */
package com.fenberen.ui.adapter.personal;

import android.app.Activity;
import android.content.Context;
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
import com.fenberen.entity.order.ChatData;
import com.fenberen.entity.personal.NewPersonalActionItem;
import com.fenberen.entity.personal.PersonalCenterInfo;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.ally.SendRedToFriendListActivity;
import com.fenberen.ui.activity.brandVoucher.MyBrandVoucherListActivity;
import com.fenberen.ui.activity.cash.CashCouponActivity;
import com.fenberen.ui.activity.cash.FullCutCouponActivity;
import com.fenberen.ui.activity.cash.MyCashListActivity;
import com.fenberen.ui.activity.coupon.ActivateVouchersActivity;
import com.fenberen.ui.activity.coupon.CouponActivity;
import com.fenberen.ui.activity.coupon.IssueStaticsVouchersActivity;
import com.fenberen.ui.activity.home2.OrderCancellationActivity;
import com.fenberen.ui.activity.login.ForgetPwdActivity;
import com.fenberen.ui.activity.mito.MitoCollectionManagementActivity;
import com.fenberen.ui.activity.personal.AdvertisingActivity;
import com.fenberen.ui.activity.personal.BasicInfoActivtiy;
import com.fenberen.ui.activity.personal.CustomOrderListActivity;
import com.fenberen.ui.activity.personal.CustomSaleOrderListActivity;
import com.fenberen.ui.activity.personal.CustomerReportActivity;
import com.fenberen.ui.activity.personal.FissionToolActivity;
import com.fenberen.ui.activity.personal.InstructionsActivity;
import com.fenberen.ui.activity.personal.InviteDealersActivity;
import com.fenberen.ui.activity.personal.MyShopListActivity;
import com.fenberen.ui.activity.personal.OfflineShopListActivity;
import com.fenberen.ui.activity.personal.PotentialClientsListActivity;
import com.fenberen.ui.activity.personal.TakeAwayOrderListActivity;
import com.fenberen.ui.activity.personal.VipActivity;
import com.fenberen.ui.activity.wallet.WalletActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;

import java.util.List;

public class PersonalActionListAdapter extends RecyclerView.Adapter<PersonalActionListAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and as the source of navigation. Most entries cast it to Activity
     * and id 35 casts it to MainSearchActivity, so it must be an activity of a matching type.
     */
    private Context mContext;
    /**
     * Items in display order. An item's id, not its position, picks the click action, and its
     * title and resId fill the row.
     */
    private List<NewPersonalActionItem> mList;
    private int accountType = 0;
    /**
     * Badge count for the entry with id 1. A value above 99 shows as 99+, and zero or below keeps
     * the badge hidden.
     */
    private int voucherCount;
    /**
     * Badge count for the entry with id 14, shown by the same rules as voucherCount.
     */
    private int voucherCount1;
    private ChatData chatData;
    private PersonalCenterInfo personalCenterInfo;

    /**
     * Keeps the given list reference rather than a copy, so getItemCount and binding always read
     * the caller's current list.
     */
    public PersonalActionListAdapter(Context mContext, List<NewPersonalActionItem> mList, int voucherCount, int voucherCount1, int accountType, PersonalCenterInfo personalCenterInfo) {
        this.mContext = mContext;
        this.mList = mList;
        this.voucherCount = voucherCount;
        this.voucherCount1 = voucherCount1;
        this.accountType = accountType;
        this.personalCenterInfo = personalCenterInfo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, while attaching the row is left to the RecyclerView itself.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_personal_action, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The listener is attached once, when the holder is created, and is reused across rebinds.
        // It therefore cannot rely on a bind-time position and asks the holder for its current
        // position on each tap.
        viewHolder.ll_new_mine_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching on the item id keeps each action tied to its entry if the list is
                // reordered or filtered. Ids with no case here, such as 21 or 25, ignore the tap
                // because there is no default branch.
                switch (mList.get(viewHolder.getPosition()).getId()) {
                    case 1:
                        //我的抵用券
                        if (HomeApp.hasLogin) {
                            // Most cases follow this pattern: when HomeApp.hasLogin is set, open
                            // the target screen through ActivityUtil with no extras; otherwise
                            // hand off to redirectToThirdLogin and open nothing.
                            ActivityUtil.startActivity((Activity) mContext, CouponActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    // Ids 2, 5, 7, 9, 10, 11, 13 and 15 act without checking HomeApp.hasLogin, so
                    // they respond the same way for signed-out users.
                    case 2:
                        //忘记密码
                        ActivityUtil.startActivity((Activity) mContext, ForgetPwdActivity.class, null);
                        break;
                    case 3:
                        //个人信息
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, BasicInfoActivtiy.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 4:
                        //地址管理
                        if (HomeApp.hasLogin) {
                            // The fixed arguments 2, 0, 1, 0L and three nulls are handed unchanged
                            // to IntentUtils.redirectAddressManager, which decides how that screen
                            // opens.
                            IntentUtils.redirectAddressManager(mContext, 2, 0, 1, 0L, null, null, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    // Starts a phone call intent to a fixed number, with no login check.
                    case 5:
                        //联系我们
                        AppUtil.intentPhoneCall(mContext, "400 000 0000");
                        break;
                    case 6:
                        //帮助中心
                        if (HomeApp.hasLogin) {
                            // Both branches make the identical redirectWebView call, so this entry
                            // behaves the same whether or not the user is signed in.
                            IntentUtils.redirectWebView(mContext, "https://m.mall.example/help.html", "帮助中心", true, 3, false);

                        } else {
                            IntentUtils.redirectWebView(mContext, "https://m.mall.example/help.html", "帮助中心", true, 3, false);
                        }
                        break;
                    // Uses redirectWebView2 rather than redirectWebView, with the same argument
                    // shape as the help entry, and skips the login check.
                    case 7:
                        //关于我们
                        IntentUtils.redirectWebView2(mContext, "https://m.mall.example/about.html", "关于优选网", true, 3, false);
                        break;
                    case 8:
                        //发放抵用券
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, IssueStaticsVouchersActivity.class, null);
                        } else {

                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 9:
                        //营销物料
                        ActivityUtil.startActivity((Activity) mContext, AdvertisingActivity.class, null);
                        break;
                    case 10:
                        //激活渠道抵用券
                        ActivityUtil.startActivity((Activity) mContext, ActivateVouchersActivity.class, null);
                        break;
                    case 11:
                        //潜在客户
                        ActivityUtil.startActivity((Activity) mContext, PotentialClientsListActivity.class, null);
                        break;
                    case 12:
                        // 我的钱包
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, WalletActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 13:
                        //线下店铺
                        ActivityUtil.startActivity((Activity) mContext, OfflineShopListActivity.class, null);
                        break;
                    case 14:
                        //满减优惠券
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, FullCutCouponActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 15:
                        //邀请商家
                        ActivityUtil.startActivity((Activity) mContext, InviteDealersActivity.class, null);
                        break;
                    case 16:
                        //现金券
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, CashCouponActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 17:
                        //客户申报
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, CustomerReportActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 18:
                        //使用说明
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, InstructionsActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 19:
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, MitoCollectionManagementActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 20:
                        //vip
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, VipActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 22:
                        //我的现金
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, MyCashListActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 23:
                        //发送红包给好友
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, SendRedToFriendListActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 24:
                        //我的品牌券
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, MyBrandVoucherListActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 26:
                        //收藏分类商家
                        if (HomeApp.hasLogin) {
                            // Ids 26 and 27 open the same collection screen through
                            // redirectToCollect and differ only in the second argument, 0 here and
                            // 1 for id 27.
                            IntentUtils.redirectToCollect((Activity) mContext, 0);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 27:
                        //收藏分类优惠
                        if (HomeApp.hasLogin) {
                            IntentUtils.redirectToCollect((Activity) mContext, 1);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 28:
                        //我的团队(所有线上店铺)
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, MyShopListActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 29:
                        //顾客订单
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, CustomOrderListActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 30:
                        //销售订单
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, CustomSaleOrderListActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 31:
                        //裂变工具
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, FissionToolActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 32:
                        //拼购
                        if (HomeApp.hasLogin) {
                            // Passes a null, the value 1 and the member id from
                            // AppUtil.getMemberId to goToGroupPackageListActivity. As with the
                            // other guarded cases, this runs only when signed in.
                            IntentUtils.goToGroupPackageListActivity((Activity) mContext,null,1, AppUtil.getMemberId());
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 33:
                        //订单取消记录
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, OrderCancellationActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    case 34:
                        //外卖订单
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, TakeAwayOrderListActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;
                    // Unlike the other cases, this one casts mContext to MainSearchActivity and
                    // calls openLocation with 0L, an empty string and "rider". The adapter must be
                    // built with that activity as its context whenever this entry can appear.
                    case 35:
                        //加入骑手团队
                        if (HomeApp.hasLogin) {
                            ((MainSearchActivity) mContext).openLocation(0L, "", "rider");
                        } else {
                            IntentUtils.redirectToThirdLogin(mContext, true);
                        }
                        break;

                }
            }
        });
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // setBackgroundResource puts the icon into the ImageView background rather than its source
        // drawable.
        holder.iv_new_mine_item_pic.setBackgroundResource(mList.get(position).getResId());
        holder.tv_new_mine_item_text.setText(mList.get(position).getTitle());

        //发抵用券和顾客订单需要标注文本颜色
        if (mList.get(position).getTitle().equals("发抵用券")) {
            // Titles are matched by exact text, so only entries whose title equals one of these
            // two literals character for character turn red. getTitle must not return null here,
            // or equals cannot be called.
            holder.tv_new_mine_item_text.setTextColor(mContext.getResources().getColor(R.color.red700));
        } else if (mList.get(position).getTitle().equals("顾客订单")) {
            holder.tv_new_mine_item_text.setTextColor(mContext.getResources().getColor(R.color.red700));
        } else {
            // Every other title gets the grey colour set explicitly, because a recycled holder may
            // still carry red text from a highlighted entry.
            holder.tv_new_mine_item_text.setTextColor(mContext.getResources().getColor(R.color.text_mine_grey));
        }


        //抵用券显示个数
        if (HomeApp.hasLogin) {
            // The badge is hidden first because holders are recycled. Without this reset, a holder
            // that last showed the id 1 or id 14 badge would keep it on an unrelated entry.
            holder.tv_badge.setVisibility(View.INVISIBLE);
            // For id 1 the badge shows voucherCount: 42 becomes the text "42", 150 becomes "99+",
            // and 0 or a negative value leaves the badge hidden.
            if (mList.get(position).getId() == 1) {
                if (voucherCount > 0) {
                    if (voucherCount > 99) {
                        holder.tv_badge.setText("99+");
                    } else {
                        holder.tv_badge.setText(voucherCount + "");
                    }
                    holder.tv_badge.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_badge.setVisibility(View.INVISIBLE);
                }
            }
            // Id 14 applies the same rules to voucherCount1. Because an item has a single id, at
            // most one of these two blocks runs per bind.
            if (mList.get(position).getId() == 14) {
                if (voucherCount1 > 0) {
                    if (voucherCount1 > 99) {
                        holder.tv_badge.setText("99+");
                    } else {
                        holder.tv_badge.setText(voucherCount1 + "");
                    }
                    holder.tv_badge.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_badge.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // When signed out, no entry shows a badge, whatever the counts.
            holder.tv_badge.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // Reads the size on every call, so the stored list must not be null and size changes show
        // up after a notify call.
        return mList.size();
    }

    /**
     * Looks up the four child views once per row so that binding does not repeat findViewById.
     * Each id must exist in item_new_personal_action, otherwise the field stays null and later use
     * fails.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Tappable row container. The click handler is set on this view, not on the holder's root
         * item view.
         */
        private LinearLayout ll_new_mine_item;
        private ImageView iv_new_mine_item_pic;
        private TextView tv_new_mine_item_text;
        /**
         * Count badge. It is hidden with INVISIBLE rather than GONE, so the row keeps the badge's
         * space and rows with and without a count line up.
         */
        private TextView tv_badge;

        public ViewHolder(View view) {
            super(view);
            ll_new_mine_item = (LinearLayout) view.findViewById(R.id.ll_new_mine_item);
            iv_new_mine_item_pic = (ImageView) view.findViewById(R.id.iv_new_mine_item_pic);
            tv_new_mine_item_text = (TextView) view.findViewById(R.id.tv_new_mine_item_text);
            tv_badge = (TextView) view.findViewById(R.id.tv_badge);

        }
    }
}
