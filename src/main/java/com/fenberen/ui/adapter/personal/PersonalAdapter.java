/*
 * Feeds a RecyclerView with the personal page: a fixed avatar row, a fixed collect row, then one
 * row per PersonalItem in personalItems. initData builds that list from the login flag and the
 * account flags. updateData rebuilds the list, swaps in the member, order counts, collect counts
 * and pictures, and redraws everything. getItemViewType maps adapter positions to the list by
 * subtracting 2 and shows entries whose visible flag is false as empty title rows, so every
 * position lookup here keeps that offset. Taps on item rows dispatch on the item's numeric id and
 * cast the context to an Activity.
 */
package com.fenberen.ui.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;
import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.personal.Member;
import com.fenberen.entity.personal.MemberData;
import com.fenberen.entity.personal.PersonalItem;
import com.fenberen.ui.activity.coupon.CouponActivity;
import com.fenberen.ui.activity.login.ForgetPwdActivity;
import com.fenberen.ui.activity.member.MemberCenterActivity;
import com.fenberen.ui.activity.other.ContactUsActivity;
import com.fenberen.ui.activity.personal.BasicInfoActivtiy;
import com.fenberen.ui.activity.personal.BrowsingHistoryActivity;
import com.fenberen.ui.activity.wallet.WalletActivity;
import com.fenberen.ui.widget.detail.MineAvatarView;
import com.fenberen.ui.widget.detail.MineCollectView;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:个人主页数据适配器
 *
 */
public class PersonalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; any other value makes onCreateViewHolder throw.
     */
    private static final int TYPE_AVATAR = 0;//个人头像布局
    private static final int TYPE_COLLECT = 1;//收藏布局
    private static final int TYPE_TITLE = 2;//标题布局
    private static final int TYPE_ITEM = 3;//信息项布局

    /**
     * Used for inflating, icons and starting screens; item clicks cast it to Activity, so the
     * adapter has to be built with an Activity context.
     */
    private Context mContext;
    private List<PersonalItem> personalItems;//信息项集合
    private Member member;//用户信息
    /**
     * Order counts handed to the avatar view together with the member; initData fills it with five
     * zeros until updateData replaces it.
     */
    private List<Integer> orderTypeNums;//订单集合
    /**
     * Collect counts for the collect row, four zeros until updateData supplies the loaded ones.
     */
    private List<Integer> collectTypeNums;//收藏集合
    /**
     * Picture strings for the collect row, empty until updateData.
     */
    private List<String> collectProducts;//收藏产品列表

    /**
     * Builds the item list at once so getItemCount and binding work before any data arrives.
     */
    public PersonalAdapter(Context context) {
        this.mContext = context;
        initData();
    }

    /**
     * 初始化
     */
    public void initData() {
        // Rebuilt from scratch on each call, so a changed login state or account shows up; the
        // hidden entries added first and last become empty title rows around the items.
        personalItems = new ArrayList<>();
        personalItems.add(new PersonalItem(0, "", false));
        //按账户类型添加订单和抵用券项
        if (HomeApp.hasLogin) {
            // Order entries depend on the account flags. Example: a logged-in account with
            // isBlocCommonAccount 1 and isBLocAccount 0 gets 我的订单 (id 12) and 我的抵用券 (id 14). One
            // with isBLocAccount 1, isBlocCommonAccount 0 and both see flags 1 gets 内部订单 (id 8)
            // and 外部订单 (id 10) and no coupon entry.
            if (AppUtil.getAccount().getIsBlocCommonAccount() == 1 && AppUtil.getAccount().getIsBLocAccount() != 1) {
                personalItems.add(new PersonalItem(12, R.drawable.dingdan, "我的订单", "", true));
            }
            if (AppUtil.getAccount().getIsBLocAccount() == 1 && AppUtil.getAccount().getSeeInnerOrder() == 1 && AppUtil.getAccount().getIsBlocCommonAccount() != 1) {
                personalItems.add(new PersonalItem(8, R.drawable.dingdan, "内部订单", "", true));
            }
            if (AppUtil.getAccount().getIsBLocAccount() == 1 && AppUtil.getAccount().getSeeOuterOrder() == 1 && AppUtil.getAccount().getIsBlocCommonAccount() != 1) {
                personalItems.add(new PersonalItem(10, R.drawable.wbdd, "外部订单", "", true));
            }
            if (AppUtil.getAccount().getIsBlocCommonAccount() == 1) {
                personalItems.add(new PersonalItem(14, R.drawable.coupon, "我的抵用券", "", true));
            }
        }
        personalItems.add(new PersonalItem(9, R.drawable.mine_shoucang, "我的收藏", "", true));
        personalItems.add(new PersonalItem(1, R.drawable.mine_lishi, "浏览历史", "", true));
        personalItems.add(new PersonalItem(2, R.drawable.mine_bangzhu, "帮助中心", "", true));
        // The company info entry needs login, companyMember 500, and both targetMemberId and
        // blocIdForGroup null; its label is 公司信息 when memberStatus is 1 and 完善公司信息 otherwise.
        if (HomeApp.hasLogin && AppUtil.getAccount().getCompanyMember() == 500 && AppUtil.getAccount().getTargetMemberId() == null && AppUtil.getAccount().getBlocIdForGroup() == null) {
            String info = AppUtil.getAccount().getMemberStatus() == 1 ? "公司信息" : "完善公司信息";
            personalItems.add(new PersonalItem(7, R.drawable.mine_jibenxinxi, info, "", true));
        }
        personalItems.add(new PersonalItem(4, R.drawable.mine_guanyu, "关于我们", "", true));
        // Contact service is added only for logged-in accounts where neither bloc flag equals 1.
        if (HomeApp.hasLogin && AppUtil.getAccount().getIsBLocAccount() != 1 && AppUtil.getAccount().getIsBlocCommonAccount() != 1) {
            personalItems.add(new PersonalItem(5, R.drawable.mine_kefu, "联系客服", "", true));
        }
        personalItems.add(new PersonalItem(3, R.drawable.dzgl, "地址管理", "", true));

        // Account security is the only entry with right-side text; the trailing hidden entry adds
        // a last empty title row.
        personalItems.add(new PersonalItem(11, R.drawable.zhaq, "账户安全", "可修改登录密码", true));
        personalItems.add(new PersonalItem(0, "", false));

        // Placeholder counts so the avatar and collect rows can bind before updateData runs; the
        // views get five and four zeros until then.
        orderTypeNums = new ArrayList<>();
        orderTypeNums.add(0);
        orderTypeNums.add(0);
        orderTypeNums.add(0);
        orderTypeNums.add(0);
        orderTypeNums.add(0);

        collectTypeNums = new ArrayList<>();
        collectTypeNums.add(0);
        collectTypeNums.add(0);
        collectTypeNums.add(0);
        collectTypeNums.add(0);

        collectProducts = new ArrayList<>();
    }

    /**
     * 刷新数据
     *
     * @param data
     */
    public void updateData(MemberData data) {
        // A null result is ignored and leaves the current rows and counts unchanged.
        if (data != null) {
            // initData runs first because it rebuilds the entries from the current account and
            // also resets the count lists; the lines after it overwrite those defaults with the
            // values from data.
            initData();
            member = data.getMember();
            orderTypeNums = data.getOrderCounts();
            collectTypeNums = data.getCollectCounts();
            collectProducts = data.getPics();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are the header rows. From position 2 on, entry position - 2 of
        // personalItems decides between an item row and an empty title row. Example: position 2
        // maps to the hidden first entry and becomes a title row, and position 3 shows
        // personalItems[1].
        if (position == 0) {
            return TYPE_AVATAR;
        } else if (position == 1) {
            return TYPE_COLLECT;
        } else {
            if (isVisible(position - 2)) {
                return TYPE_ITEM;
            }
            return TYPE_TITLE;
        }
    }

    private View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the avatar and collect headers, which are not in personalItems.
        return this.personalItems.size() + 2;
    }

    /**
     * Takes an index into personalItems, not an adapter position; callers subtract 2 first.
     */
    public boolean isVisible(int position) {
        return personalItems.get(position).isVisible();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_AVATAR:
                return new AvatarViewHolder(inflate(parent, R.layout.personal_avatar_module));
            case TYPE_COLLECT:
                return new CollectViewHolder(inflate(parent, R.layout.personal_collect_module));
            case TYPE_TITLE:
                return new TitleViewHolder(inflate(parent, R.layout.personal_title_item));
            case TYPE_ITEM:
                return new ItemViewHolder(inflate(parent, R.layout.personal_info_item));
            default:
                throw new IllegalArgumentException("Wrong type!");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the position with the same rule that chose the holder class in
        // onCreateViewHolder, which keeps the casts below matching.
        switch (getItemViewType(position)) {
            case TYPE_AVATAR:
                onBindAvatarHolder((AvatarViewHolder) holder);
                break;
            case TYPE_COLLECT:
                onBindCollectHolder((CollectViewHolder) holder);
                break;
            case TYPE_TITLE:
                onBindTitleHolder((TitleViewHolder) holder);
                break;
            case TYPE_ITEM:
                // The offset turns the adapter position back into an index in personalItems.
                onBindItemHolder((ItemViewHolder) holder, position - 2);
                break;
            default:
                break;
        }
    }

    /**
     * 处理头像布局
     *
     * @param personalAvatarViewHolder
     */
    private void onBindAvatarHolder(AvatarViewHolder personalAvatarViewHolder) {
        personalAvatarViewHolder.personalAvatarView.setContext(mContext);
        // Before updateData supplies a member, the avatar view only gets its context and no
        // personal info or order counts.
        if (member != null) {
            personalAvatarViewHolder.personalAvatarView.loadPersonalInfo(member, orderTypeNums);
        }
    }

    /**
     * 处理收藏布局
     *
     * @param personalCollectViewHolder
     */
    private void onBindCollectHolder(CollectViewHolder personalCollectViewHolder) {
        personalCollectViewHolder.personalCollectView.setContext(mContext);
        // Runs on every bind, including before updateData, when it passes the zero counts and the
        // empty picture list.
        personalCollectViewHolder.personalCollectView.setData(collectTypeNums, collectProducts);
    }

    /**
     * 处理子项布局
     *
     * @param itemViewHolder
     * @param position
     */
    private void onBindItemHolder(ItemViewHolder itemViewHolder, int position) {
        // Only visible entries get text, icon and listener, which getItemViewType already ensures
        // for item rows; each bind sets a new listener that captures this row's entry.
        final PersonalItem personalItem = personalItems.get(position);
        if (personalItem.isVisible()) {
            itemViewHolder.layoutPersonalItem.setLeftString(personalItem.getTitle());
            itemViewHolder.layoutPersonalItem.setRightString(personalItem.getRightTitle());
            itemViewHolder.layoutPersonalItem.setLeftIcon(ContextCompat.getDrawable(mContext, personalItem.getResId()));
            itemViewHolder.layoutPersonalItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that DoubleClickUtil reports as a fast double click do nothing.
                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    // Dispatch uses the id given in initData, not the position. Most ids open
                    // their screen only when logged in and otherwise call redirectToThirdLogin
                    // with false. Help center, about us and contact service open without a login
                    // check.
                    switch (personalItem.getId()) {
                        case 1://浏览历史
                            if (HomeApp.hasLogin) {
                                ActivityUtil.startActivity((Activity) mContext, BrowsingHistoryActivity.class, null);
                            } else {
                                IntentUtils.redirectToThirdLogin(mContext, false);
                            }
                            break;
                        case 2://帮助中心
                            IntentUtils.redirectWebView(mContext, "https://m.shop.example/w_helpSQ_jf.html", "帮助中心", true, 3,false);
                            break;
                        case 3://地址管理
                            if (HomeApp.hasLogin) {
                                IntentUtils.redirectAddressManager(mContext, 2, 0, 0, 0L, null, null, null);
                            } else {
                                IntentUtils.redirectToThirdLogin(mContext, false);
                            }
                            break;
                        case 4://关于我们
                            IntentUtils.redirectWebView2(mContext, "https://m.shop.example/w_abusSQ.html", "关于示例网", true, 3,false);
                            break;
                        case 5://联系客服
                            // No login check here, but initData adds this entry only for logged-in
                            // accounts.
                            ActivityUtil.startActivity((Activity) mContext, ContactUsActivity.class, null);
                            break;
                        case 6://会员中心
                            if (HomeApp.hasLogin) {
                                ActivityUtil.startActivity((Activity) mContext, MemberCenterActivity.class, null);
                            } else {
                                IntentUtils.redirectToThirdLogin(mContext, false);
                            }
                            break;
                        case 7://公司信息
                            if (HomeApp.hasLogin) {
                                ActivityUtil.startActivity((Activity) mContext, BasicInfoActivtiy.class, null);
                            } else {
                                IntentUtils.redirectToThirdLogin(mContext, false);
                            }
                            break;
                        case 8://内部订单
                            if (HomeApp.hasLogin) {
                                IntentUtils.redirectToOrderKind((Activity) mContext, 0, "内部订单", 0);
                            } else {
                                IntentUtils.redirectToThirdLogin(mContext, false);
                            }
                            break;
                        case 9://我的收藏
                            if (HomeApp.hasLogin) {
                                IntentUtils.redirectToCollect((Activity) mContext, 0);
                            } else {
                                IntentUtils.redirectToThirdLogin(mContext, false);
                            }
                            break;
                        case 10://外部订单
                            if (HomeApp.hasLogin) {
                                IntentUtils.redirectToOrderKind((Activity) mContext, 1, "外部订单", 0);
                            } else {
                                IntentUtils.redirectToThirdLogin(mContext, false);
                            }
                            break;
                        case 11: //账户安全
                            if (HomeApp.hasLogin) {
                                ActivityUtil.startActivity((Activity) mContext, ForgetPwdActivity.class, null);
                            } else {
                                IntentUtils.redirectToThirdLogin(mContext, false);
                            }
                            break;
                        case 12://我的订单
                            if (HomeApp.hasLogin) {
                                IntentUtils.redirectToOrderKind((Activity) mContext, 2, "我的订单", 0);
                            } else {
                                IntentUtils.redirectToThirdLogin(mContext, false);
                            }
                            break;
                        case 13://我的钱包
                            if (HomeApp.hasLogin) {
                                ActivityUtil.startActivity((Activity) mContext, WalletActivity.class, null);
                            } else {
                                IntentUtils.redirectToThirdLogin(mContext, false);
                            }
                            break;
                        case 14://我的抵用券
                            if (HomeApp.hasLogin) {
                                ActivityUtil.startActivity((Activity) mContext, CouponActivity.class, null);
                            } else {
                                IntentUtils.redirectToThirdLogin(mContext, false);
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * 处理标题布局
     *
     * @param titleViewHolder
     */
    private void onBindTitleHolder(TitleViewHolder titleViewHolder) {

    }

    /**
     * Holds the avatar view; onBindAvatarHolder gives it the context and, once a member is loaded,
     * the member and order counts.
     */
    class AvatarViewHolder extends RecyclerView.ViewHolder {
        private MineAvatarView personalAvatarView;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            personalAvatarView = (MineAvatarView) itemView.findViewById(R.id.personal_avatar_view);
        }
    }

    class CollectViewHolder extends RecyclerView.ViewHolder {
        MineCollectView personalCollectView;

        public CollectViewHolder(View itemView) {
            super(itemView);
            personalCollectView = (MineCollectView) itemView.findViewById(R.id.personal_collect_view);
        }
    }

    /**
     * Holds the layout for entries whose visible flag is false; onBindTitleHolder sets nothing on
     * it.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Wraps the SuperTextView that shows one entry's title, right text and icon and receives its
     * taps.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        SuperTextView layoutPersonalItem;

        public ItemViewHolder(View itemView) {
            super(itemView);
            layoutPersonalItem = (SuperTextView) itemView.findViewById(R.id.layout_personal_item);
        }
    }
}
