/*
 * Runs the account page: it binds the views of one inflated layout, sends every registered tap to
 * a single click handler, and fills the views from presenter callbacks. On view creation, on
 * pull-to-refresh and on an EventBus event with what 0, it asks the presenter for the
 * personal-center data and, when logged in, for the member data; when logged out it resets the
 * header, balances and badges to fixed placeholders, and onResume does the same while logged out.
 * getPersonalCenterSuccess stores the account type, the response and the company type code,
 * chooses which sections and order badges show, and rebuilds both function grids through initData.
 * getDataSuccess stores the member and sets the name, the avatar and two member-driven flags. Each
 * response reads the state the other one stored (member and accountType), so the later one decides
 * the visibility they share, and initUI must run before any callback because all of them use the
 * bound view fields.
 */
package com.fenberen.ui.fragment.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.personal.Member;
import com.fenberen.entity.personal.MemberData;
import com.fenberen.entity.personal.NewPersonalActionItem;
import com.fenberen.entity.personal.PersonalCenterInfo;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.event.MessageEvent;
import com.fenberen.presenter.personal.PersonalPresenter;
import com.fenberen.ui.activity.brandVoucher.CheckBrandVoucherActivity;
import com.fenberen.ui.activity.cash.MyCashListActivity;
import com.fenberen.ui.activity.other.SettingActivity;
import com.fenberen.ui.activity.personal.AdjustPriceActivity;
import com.fenberen.ui.activity.personal.PersonalInfoActivity;
import com.fenberen.ui.activity.personal.ScheduleListActivity;
import com.fenberen.ui.activity.personal.SupplierOrderListActivity;
import com.fenberen.ui.activity.wallet.CashBackActivity;
import com.fenberen.ui.activity.wallet.IntegralActivity;
import com.fenberen.ui.activity.wallet.MyEarningsActivity;
import com.fenberen.ui.activity.wallet.MyRecommendActivity;
import com.fenberen.ui.activity.wallet.WalletActivity;
import com.fenberen.ui.adapter.collect.CollectSimilarAdapter;
import com.fenberen.ui.adapter.personal.PersonalActionListAdapter;
import com.fenberen.ui.adapter.personal.PersonalAllyActionListAdapter;
import com.fenberen.ui.base.BaseHomeFragment;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.MemberView;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves as the MemberView the presenter reports to, as the click listener for every
 * view registered in initUI, and as the refresh listener of srl, so every callback reads and
 * writes the same stored member, accountType and personalCenterInfo.
 */
public class NewMineFragment extends BaseHomeFragment<PersonalPresenter> implements MemberView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Every view field is bound once in initUI from the inflated layout and stays null until
     * onViewCreated has run, so a callback that reached one earlier would throw.
     */
    private CircleImageView image_mine_avatar;
    private RelativeLayout item_mine_avatar;
    private ImageView iv_new_mine_setting;
    private TextView text_account_name;
    private TextView text_account_time;
    private TextView tv_new_mine_wallet;
    private TextView tv_new_mine_red;
    private TextView tv_new_mine_point;
    private TextView tv_new_mine_income;
    private TextView tv_new_mine_recommend;
    /**
     * Two-column product grid filled by getSimDataSuccess; its layout manager is only attached
     * when a non-empty list arrives.
     */
    private RecyclerView rv_new_mine_recommend;
    private TextView tv_new_mine_identity;
    private LinearLayout ll_new_mine_wallet;
    private LinearLayout ll_new_mine_point;
    private LinearLayout ll_new_mine_income;
    private LinearLayout ll_new_mine_returnMoney;
    private LinearLayout ll_new_mine_recommend;
    private LinearLayout ll_new_mine_obligation;
    private LinearLayout ll_new_mine_waitReceiving;
    private LinearLayout ll_new_mine_waitSending;
    private LinearLayout ll_new_mine_finished;
    private LinearLayout ll_new_mine_return;
    private TextView tv_new_mine_allOrder;
    private LinearLayout ll_new_mine_internalOrder;
    private LinearLayout ll_new_mine_externalOrder;
    /**
     * Four-column grid of personal actions; initData gives it a new adapter on every
     * personal-center response.
     */
    private RecyclerView rv_new_mine_function;
    private LinearLayout ll_new_mine_commonFunction;
    private TextView tv_new_mine_returnMoney;
    private LinearLayout ll_new_mine_red;
    private LinearLayout ll_new_mine_special;
    /**
     * Four-column grid of ally actions, rebuilt by initData alongside the personal grid.
     */
    private RecyclerView rv_new_mine_function_ally;
    /**
     * Container of the ally grid; getPersonalCenterSuccess sets its visibility after each
     * response.
     */
    private LinearLayout ll_new_mine_allyFunction;

    //status布局
    private LinearLayout ll_new_mine_C;             //C端
    /**
     * Shown only for accountType 2, and then only while the stored member's isUseNewSystem is not
     * 1; the logged-out reset and every other account-type branch hide it.
     */
    private LinearLayout ll_new_mine_B;             //B端
    /**
     * Becomes visible only in the accountType 3 branch; the logged-out reset and the branches for
     * types 0, 1, 2 and 4 to 10 hide it.
     */
    private LinearLayout ll_new_mine_S;

    /**
     * Both adapters are created anew in initData from freshly built item lists, so nothing from an
     * earlier response carries over into the grids.
     */
    private PersonalActionListAdapter listAdapter;
    private PersonalAllyActionListAdapter allyListAdapter;
    /**
     * Item lists in display order; each item pairs an action id with an icon and a label, and
     * initData refills both lists on every call.
     */
    private List<NewPersonalActionItem> personalItems;
    private List<NewPersonalActionItem> allyItems;

    /**
     * Latest personal-center response; initData dereferences it without a null check, so
     * getPersonalCenterSuccess assigns it before calling initData.
     */
    private PersonalCenterInfo personalCenterInfo;
    private LinearLayout ll_nei, ll_wai;

    /**
     * Voucher counts handed to the action-list adapter. Only account types 1 and 4 to 10 copy them
     * from the response; other types keep what an earlier response left, starting at 0.
     */
    private int voucherCount = 0;
    private int voucherCount1 = 0;

    /**
     * Order-status badges; each is hidden when its count is zero or less and otherwise shows the
     * count, or "99+" once the count exceeds 100.
     */
    private TextView tv_dfk; //待付款
    private TextView tv_dsh; //待收货
    private TextView tv_dfh; //待发货

    /**
     * Badges on the internal and external order entries, filled only in the accountType 2 branch.
     */
    private TextView tv_inside;  //B内部订单
    private TextView tv_external;  //B外部订单

    /**
     * Badges on the supplier and schedule entries, driven by orderCount and receiptCount in the
     * accountType 3 branch.
     */
    private TextView tv_supplier;
    private TextView tv_schedule;
    /**
     * Starts as a blank Member so getPersonalCenterSuccess can read its flags before any member
     * response arrives; getDataSuccess replaces it whenever a response carries a member.
     */
    Member member = new Member();
    /**
     * Passed to SettingActivity under the key "companyTypeCode"; it stays null until the first
     * personal-center response.
     */
    private String companyTypeCode;
    /**
     * Starts at 0, the C-side layout value, and is replaced by each personal-center response;
     * getDataSuccess and initData read it, so a member response that arrives first sees 0.
     */
    private int accountType = 0;

    /**
     * Entry to price-adjustment orders, visible only while the stored member's isShowChangePrice
     * is 1.
     */
    private LinearLayout ll_new_mine_adjust;
    private TextView tv_adjust;

    /**
     * Containers of the supplier, schedule and brand-voucher check entries; the check entry's
     * visibility follows writeOffBrandVoucherShow.
     */
    private LinearLayout ll_new_mine_schedule, ll_new_mine_supplier, ll_new_mine_check;
    /**
     * Pull-to-refresh container; the success callbacks stop its spinner, and setSwipeRefreshLayout
     * wires this fragment as its listener.
     */
    private SwipeRefreshLayout srl;

    /**
     * Registers for EventBus events as soon as the fragment exists; the isRegistered check matters
     * because EventBus throws when the same subscriber registers twice, for example if onCreate
     * runs again on the same instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Inflates the page layout without attaching it; viewGroup only supplies layout parameters and
     * the caller places the returned view.
     */
    @Override
    protected View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_new_mine, viewGroup, false);
        return view;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The presenter receives this fragment as its MemberView, so its results come back through
     * getDataSuccess, getPersonalCenterSuccess and getSimDataSuccess.
     */
    @Override
    protected PersonalPresenter createPresenter() {
        return new PersonalPresenter(this, getActivity());
    }

    /**
     * Order matters here: initUI binds every field, setSwipeRefreshLayout then uses srl, and
     * checkLogin writes to the bound views, so moving either call above initUI would hit null
     * fields.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        setSwipeRefreshLayout();
        checkLogin();
        // The recommended-products request runs once per view creation with a null argument;
        // refresh and onEvent never repeat it, so the product section only changes when the view
        // is recreated.
        mvpPresenter.getSimilarData(null);
    }

    /**
     * Shows the loading state and always requests personal-center data, which the page needs
     * whether or not a session exists.
     */
    @Override
    protected void checkLogin() {
        super.checkLogin();
        showLoading();
        mvpPresenter.getMemberCenterData();
        // Member data needs a session, so a logged-out user gets the fixed placeholders below
        // instead; the personal-center response that arrives later can still overwrite the
        // balances and section visibility.
        if (HomeApp.hasLogin) {
            mvpPresenter.getMemberData();
        } else {
            text_account_name.setText("登录/注册");
            ImageLoader.loadAvatarImage("", image_mine_avatar, getContext());
            tv_new_mine_wallet.setText("0");
            tv_new_mine_red.setText("0");
            tv_new_mine_point.setText("0");
            tv_new_mine_income.setText("0");
            tv_new_mine_recommend.setText("0");
            ll_new_mine_C.setVisibility(View.VISIBLE);   //c
            ll_new_mine_B.setVisibility(View.GONE);   //b
            ll_new_mine_S.setVisibility(View.GONE);
            tv_dfk.setVisibility(View.GONE);
            tv_dsh.setVisibility(View.GONE);
            tv_dfh.setVisibility(View.GONE);
            tv_inside.setVisibility(View.GONE);
            tv_external.setVisibility(View.GONE);
            tv_schedule.setVisibility(View.GONE);
            tv_supplier.setVisibility(View.GONE);
        }
    }

    /**
     * Requests both data sets without checking HomeApp.hasLogin, unlike checkLogin and refresh.
     */
    @Override
    protected void getData() {
        super.getData();
        mvpPresenter.getMemberData();
        mvpPresenter.getMemberCenterData();
    }

    /**
     * Called by srl on a pull gesture and by onEvent for what 0; the spinner is stopped by
     * whichever success callback arrives first.
     */
    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * Only the logged-out state is handled here: it reloads the personal-center data and resets
     * the placeholders, so returning from the login screen without signing in shows a clean page,
     * while a logged-in resume changes nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!HomeApp.hasLogin) {
            mvpPresenter.getMemberCenterData();
            text_account_name.setText("登录/注册");
            ImageLoader.loadAvatarImage("", image_mine_avatar, getContext());
            tv_new_mine_wallet.setText("0");
            tv_new_mine_red.setText("0");
            tv_new_mine_point.setText("0");
            tv_new_mine_income.setText("0");
            tv_new_mine_recommend.setText("0");
            ll_new_mine_C.setVisibility(View.VISIBLE);   //c
            ll_new_mine_B.setVisibility(View.GONE);   //b
            ll_new_mine_S.setVisibility(View.GONE);
            tv_dfk.setVisibility(View.GONE);
            tv_dsh.setVisibility(View.GONE);
            tv_dfh.setVisibility(View.GONE);
            tv_inside.setVisibility(View.GONE);
            tv_external.setVisibility(View.GONE);
            tv_schedule.setVisibility(View.GONE);
            tv_supplier.setVisibility(View.GONE);
        }
    }

    /**
     * Does the same as checkLogin without showing the loading state, so a pull-to-refresh keeps
     * the current content on screen while srl shows its spinner.
     */
    private void refresh() {
        mvpPresenter.getMemberCenterData();
        if (HomeApp.hasLogin) {
            mvpPresenter.getMemberData();
        } else {
            text_account_name.setText("登录/注册");
            ImageLoader.loadAvatarImage("", image_mine_avatar, getContext());
            tv_new_mine_wallet.setText("0");
            tv_new_mine_red.setText("0");
            tv_new_mine_point.setText("0");
            tv_new_mine_income.setText("0");
            tv_new_mine_recommend.setText("0");
            ll_new_mine_C.setVisibility(View.VISIBLE);   //c
            ll_new_mine_B.setVisibility(View.GONE);   //b
            ll_new_mine_S.setVisibility(View.GONE);
            tv_dfk.setVisibility(View.GONE);
            tv_dsh.setVisibility(View.GONE);
            tv_dfh.setVisibility(View.GONE);
            tv_inside.setVisibility(View.GONE);
            tv_external.setVisibility(View.GONE);
            tv_schedule.setVisibility(View.GONE);
            tv_supplier.setVisibility(View.GONE);
        }
    }


    /**
     * Styles the pull-to-refresh spinner and sets this fragment as its listener; it needs srl to
     * be bound, so it runs after initUI.
     */
    private void setSwipeRefreshLayout() {
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(this);
    }

    /**
     * Binds every view field and gives each tappable view this fragment as its listener; both
     * grids get a four-column GridLayoutManager here, while the recommendation grid gets its
     * layout manager later in getSimDataSuccess.
     */
    @Override
    protected void initUI(View view) {
        super.initUI(view);
        image_mine_avatar = (CircleImageView) view.findViewById(R.id.image_mine_avatar);
        item_mine_avatar = (RelativeLayout) view.findViewById(R.id.item_mine_avatar);
        text_account_name = (TextView) view.findViewById(R.id.text_account_name);
        text_account_time = (TextView) view.findViewById(R.id.text_account_time);
        iv_new_mine_setting = (ImageView) view.findViewById(R.id.iv_new_mine_setting);
        tv_new_mine_wallet = (TextView) view.findViewById(R.id.tv_new_mine_wallet);
        tv_new_mine_red = (TextView) view.findViewById(R.id.tv_new_mine_red);
        tv_new_mine_point = (TextView) view.findViewById(R.id.tv_new_mine_point);
        tv_new_mine_income = (TextView) view.findViewById(R.id.tv_new_mine_income);
        tv_new_mine_recommend = (TextView) view.findViewById(R.id.tv_new_mine_recommend);
        tv_new_mine_identity = (TextView) view.findViewById(R.id.tv_new_mine_identity);
        ll_new_mine_wallet = (LinearLayout) view.findViewById(R.id.ll_new_mine_wallet);
        ll_new_mine_red = (LinearLayout) view.findViewById(R.id.ll_new_mine_red);
        ll_new_mine_point = (LinearLayout) view.findViewById(R.id.ll_new_mine_point);
        ll_new_mine_income = (LinearLayout) view.findViewById(R.id.ll_new_mine_income);
        ll_new_mine_recommend = (LinearLayout) view.findViewById(R.id.ll_new_mine_recommend);
        ll_new_mine_returnMoney = (LinearLayout) view.findViewById(R.id.ll_new_mine_returnMoney);
        tv_new_mine_returnMoney = (TextView) view.findViewById(R.id.tv_new_mine_returnMoney);
        ll_new_mine_obligation = (LinearLayout) view.findViewById(R.id.ll_new_mine_obligation);
        ll_new_mine_waitReceiving = (LinearLayout) view.findViewById(R.id.ll_new_mine_waitReceiving);
        ll_new_mine_waitSending = (LinearLayout) view.findViewById(R.id.ll_new_mine_waitSending);
        ll_new_mine_finished = (LinearLayout) view.findViewById(R.id.ll_new_mine_finished);
        ll_new_mine_return = (LinearLayout) view.findViewById(R.id.ll_new_mine_return);
        tv_new_mine_allOrder = (TextView) view.findViewById(R.id.tv_new_mine_allOrder);
        ll_new_mine_internalOrder = (LinearLayout) view.findViewById(R.id.ll_new_mine_internalOrder);
        ll_new_mine_externalOrder = (LinearLayout) view.findViewById(R.id.ll_new_mine_externalOrder);
        ll_new_mine_C = (LinearLayout) view.findViewById(R.id.ll_new_mine_C);
        ll_new_mine_B = (LinearLayout) view.findViewById(R.id.ll_new_mine_B);
        rv_new_mine_function = (RecyclerView) view.findViewById(R.id.rv_new_mine_function);
        ll_new_mine_commonFunction = (LinearLayout) view.findViewById(R.id.ll_new_mine_commonFunction);
        rv_new_mine_recommend = (RecyclerView) view.findViewById(R.id.rv_new_mine_recommend);
        ll_new_mine_special = (LinearLayout) view.findViewById(R.id.ll_new_mine_special);
        ll_nei = (LinearLayout) view.findViewById(R.id.ll_nei);
        ll_wai = (LinearLayout) view.findViewById(R.id.ll_wai);
        ll_new_mine_allyFunction = (LinearLayout) view.findViewById(R.id.ll_new_mine_allyFunction);
        rv_new_mine_function_ally = (RecyclerView) view.findViewById(R.id.rv_new_mine_function_ally);
        // With nested scrolling off, the grid does not consume scroll gestures itself and leaves
        // scrolling to the enclosing layout.
        rv_new_mine_function_ally.setNestedScrollingEnabled(false);
        rv_new_mine_function_ally.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ll_new_mine_S = (LinearLayout) view.findViewById(R.id.ll_new_mine_S);
        ll_new_mine_supplier = (LinearLayout) view.findViewById(R.id.ll_new_mine_supplier);
        tv_supplier = (TextView) view.findViewById(R.id.tv_supplier);
        ll_new_mine_schedule = (LinearLayout) view.findViewById(R.id.ll_new_mine_schedule);
        tv_schedule = (TextView) view.findViewById(R.id.tv_schedule);
        ll_new_mine_adjust = (LinearLayout) view.findViewById(R.id.ll_new_mine_adjust);
        tv_adjust = (TextView) view.findViewById(R.id.tv_adjust);
        ll_new_mine_check = (LinearLayout) view.findViewById(R.id.ll_new_mine_check);
        tv_dsh = (TextView) view.findViewById(R.id.tv_dsh);
        tv_dfh = (TextView) view.findViewById(R.id.tv_dfh);
        tv_dfk = (TextView) view.findViewById(R.id.tv_dfk);
        tv_inside = (TextView) view.findViewById(R.id.tv_inside);
        tv_external = (TextView) view.findViewById(R.id.tv_external);
        srl = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        rv_new_mine_function.setNestedScrollingEnabled(false);
        rv_new_mine_recommend.setNestedScrollingEnabled(false);
        rv_new_mine_function.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Every listener below points at onClick, which tells the views apart by id, so a view
        // added to the layout needs both a listener here and a case there.
        item_mine_avatar.setOnClickListener(this);
        text_account_name.setOnClickListener(this);
        iv_new_mine_setting.setOnClickListener(this);
        ll_new_mine_wallet.setOnClickListener(this);
        ll_new_mine_point.setOnClickListener(this);
        ll_new_mine_income.setOnClickListener(this);
        ll_new_mine_returnMoney.setOnClickListener(this);
        ll_new_mine_recommend.setOnClickListener(this);
        ll_new_mine_obligation.setOnClickListener(this);
        ll_new_mine_waitReceiving.setOnClickListener(this);
        ll_new_mine_waitSending.setOnClickListener(this);
        ll_new_mine_finished.setOnClickListener(this);
        ll_new_mine_return.setOnClickListener(this);
        tv_new_mine_allOrder.setOnClickListener(this);
        ll_new_mine_internalOrder.setOnClickListener(this);
        ll_new_mine_externalOrder.setOnClickListener(this);
        ll_new_mine_supplier.setOnClickListener(this);
        ll_new_mine_schedule.setOnClickListener(this);
        ll_new_mine_adjust.setOnClickListener(this);
        ll_new_mine_check.setOnClickListener(this);
        ll_new_mine_red.setOnClickListener(this);
    }

    /**
     * Ignores a tap that DoubleClickUtil reports as a fast repeat, so a double tap opens only one
     * screen, then routes by view id.
     */
    @Override
    public void onClick(View v1) {
        //防止多次点击
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        // Most entries open their screen only when HomeApp.hasLogin is true and send the user to
        // redirectToThirdLogin otherwise; the settings, price-adjustment, internal, external,
        // supplier and schedule entries open without that check.
        switch (v1.getId()) {

            // The avatar row opens the profile when logged in and the login screen otherwise.
            case R.id.item_mine_avatar://个人信息
                if (HomeApp.hasLogin) {
                    ActivityUtil.startActivity(getActivity(), PersonalInfoActivity.class, null);
                } else {
                    IntentUtils.redirectToThirdLogin(getContext(), false);
                }
                break;
            // The name acts as a login link only while logged out; for a logged-in user a tap does
            // nothing.
            case R.id.text_account_name://登录、注册
                if (!HomeApp.hasLogin) {
                    IntentUtils.redirectToThirdLogin(getContext(), false);
                }
                break;
            // companyTypeCode is null until a personal-center response arrives, so SettingActivity
            // can receive a null value under that key.
            case R.id.iv_new_mine_setting:
                Bundle bundle = new Bundle();
                bundle.putString("companyTypeCode", companyTypeCode);
                ActivityUtil.startActivity(getActivity(), SettingActivity.class, bundle);
                break;

            // All five order entries use the same order screen with kind 2 and the title "我的订单";
            // the last argument picks the tab: 0 all, 1 awaiting payment, 2 awaiting shipment, 3
            // awaiting receipt, 4 finished.
            case R.id.ll_new_mine_obligation://待付款

                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToOrderKind(getActivity(), 2, "我的订单", 1);
                } else {
                    IntentUtils.redirectToThirdLogin(getContext(), false);
                }

                break;

            case R.id.ll_new_mine_waitReceiving://待收货
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToOrderKind(getActivity(), 2, "我的订单", 3);
                } else {
                    IntentUtils.redirectToThirdLogin(getContext(), false);
                }

                break;
            // Returns open their own list screen rather than a tab of the order screen.
            case R.id.ll_new_mine_return:
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToOrderReturnListActivity(getActivity());
                } else {
                    IntentUtils.redirectToThirdLogin(getContext(), false);
                }
                break;

            case R.id.ll_new_mine_waitSending://待发货
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToOrderKind(getActivity(), 2, "我的订单", 2);
                } else {
                    IntentUtils.redirectToThirdLogin(getContext(), false);
                }

                break;
            case R.id.ll_new_mine_finished://已完成
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToOrderKind(getActivity(), 2, "我的订单", 4);
                } else {
                    IntentUtils.redirectToThirdLogin(getContext(), false);
                }

                break;
            case R.id.tv_new_mine_allOrder://全部订单
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToOrderKind(getActivity(), 2, "我的订单", 0);
                } else {
                    IntentUtils.redirectToThirdLogin(getContext(), false);
                }

                break;
            // The balance entries (rebate, wallet, points, earnings, recommendations, cash) each
            // open their own activity without extras, behind the login check.
            case R.id.ll_new_mine_returnMoney: //我的返利
                if (HomeApp.hasLogin) {
                    ActivityUtil.startActivity(getActivity(), CashBackActivity.class, null);
                } else {
                    IntentUtils.redirectToThirdLogin(getContext(), false);
                }

                break;

            case R.id.ll_new_mine_wallet: //我的钱包
                if (HomeApp.hasLogin) {
                    ActivityUtil.startActivity(getActivity(), WalletActivity.class, null);
                } else {
                    IntentUtils.redirectToThirdLogin(getContext(), false);
                }

                break;
            case R.id.ll_new_mine_point://我的积分
                if (HomeApp.hasLogin) {
                    ActivityUtil.startActivity(getActivity(), IntegralActivity.class, null);
                } else {
                    IntentUtils.redirectToThirdLogin(getContext(), false);
                }

                break;
            case R.id.ll_new_mine_income: //我的收益
                if (HomeApp.hasLogin) {
                    ActivityUtil.startActivity(getActivity(), MyEarningsActivity.class, null);
                } else {
                    IntentUtils.redirectToThirdLogin(getContext(), false);
                }

                break;
            // Opens without a login check; the entry only becomes visible when the stored member's
            // isShowChangePrice is 1.
            case R.id.ll_new_mine_adjust://调价申请订单
                ActivityUtil.startActivity(getActivity(), AdjustPriceActivity.class, null);
                break;
            case R.id.ll_new_mine_recommend: //我的推荐
                if (HomeApp.hasLogin) {
                    ActivityUtil.startActivity(getActivity(), MyRecommendActivity.class, null);
                } else {
                    IntentUtils.redirectToThirdLogin(getContext(), false);
                }

                break;
            case R.id.ll_new_mine_red: //我的现金
                if (HomeApp.hasLogin) {
                    ActivityUtil.startActivity(getActivity(), MyCashListActivity.class, null);
                } else {
                    IntentUtils.redirectToThirdLogin(getContext(), false);
                }
                break;

            // Internal and external orders reuse the order screen with kind 0 or 1 and tab 0, next
            // to kind 2 for the user's own orders.
            case R.id.ll_new_mine_internalOrder: //内部订单

                IntentUtils.redirectToOrderKind(getActivity(), 0, "内部订单", 0);

                break;
            case R.id.ll_new_mine_externalOrder:  //外部订单

                IntentUtils.redirectToOrderKind(getActivity(), 1, "外部订单", 0);

                break;

            // Supplier orders and supply schedule open their list activities directly; their
            // entries sit in the section that only accountType 3 makes visible.
            case R.id.ll_new_mine_supplier:  //供应链订单
                ActivityUtil.startActivity(getActivity(), SupplierOrderListActivity.class, null);
                break;
            case R.id.ll_new_mine_schedule:  //供货进度
                ActivityUtil.startActivity(getActivity(), ScheduleListActivity.class, null);
                break;
            // Opens the brand-voucher check screen, whose entry shows only when
            // writeOffBrandVoucherShow is 1.
            case R.id.ll_new_mine_check:
                if (HomeApp.hasLogin) {
                    ActivityUtil.startActivity(getActivity(), CheckBrandVoucherActivity.class, null);
                } else {
                    IntentUtils.redirectToThirdLogin(getContext(), false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the member response: it stops the refresh spinner and, when the response carries a
     * member, stores it and updates the name, the price-adjustment entry, the B section and the
     * avatar; a response without a member changes nothing else.
     */
    @Override
    public void getDataSuccess(MemberData memberData) {
        srl.setRefreshing(false);
        if (memberData.getMember() != null) {
            this.member = memberData.getMember();
            String customerName = member.getCustomerName();
            // An empty customer name is displayed as "匿名".
            if (customerName.equals("")) {
                customerName = "匿名";
            }
            text_account_name.setText(customerName);
            // Sets the same flag that getPersonalCenterSuccess reads from member, so whichever
            // response arrives later decides this entry.
            ll_new_mine_adjust.setVisibility(member.getIsShowChangePrice() == 1 ? View.VISIBLE : View.GONE);
            // accountType comes from the latest personal-center response; if this response arrives
            // first, accountType is still 0, this step is skipped, and getPersonalCenterSuccess
            // later sets the B section from the member stored here.
            if (accountType == 2) {
                ll_new_mine_B.setVisibility(member.getIsUseNewSystem() == 1 ? View.GONE : View.VISIBLE);
            }
            // Without a portrait the avatar keeps whatever image it showed before.
            if (!TextUtils.isEmpty(member.getPortrait())) {
                String portraitUrl = "";
                // A portrait containing "http" is used as is; any other value, such as a relative
                // path avatar/1.jpg, is first expanded by spliceHomeProductImageUrl. Either way
                // "?v=" and a random double such as 0.42 are appended, so every load uses a URL
                // that no earlier load used.
                if (member.getPortrait().contains("http")) {
                    portraitUrl = member.getPortrait() + "?v=" + Math.random();
                } else {
                    portraitUrl = ImageUtil.spliceHomeProductImageUrl(member.getPortrait()) + "?v=" + Math.random();
                }

                KLog.e("头像地址：---------" + portraitUrl);
                ImageLoader.loadAvatarImage(portraitUrl, image_mine_avatar, getContext());
            }

        }
    }

    /**
     * Handles the personal-center response: it stores the response, the company type code and the
     * account type, updates the header, balances and entries, picks the visible sections in the
     * switch, and rebuilds both grids through initData.
     */
    @Override
    public void getPersonalCenterSuccess(PersonalCenterInfo personalCenterInfo, String companyTypeCode) {
        srl.setRefreshing(false);
        this.companyTypeCode = companyTypeCode;
        this.personalCenterInfo = personalCenterInfo;
        // Stored before the switch and before initData, both of which read it, and kept for
        // getDataSuccess, which checks it for type 2.
        accountType = personalCenterInfo.getAccountType();
        // The identity label appears only when the value is exactly "商家用户", and then shows that
        // same text.
        if (this.personalCenterInfo.getProsonOrBusiness().equals("商家用户")) {
            tv_new_mine_identity.setText(personalCenterInfo.getProsonOrBusiness());
            tv_new_mine_identity.setVisibility(View.VISIBLE);
        } else {
            tv_new_mine_identity.setVisibility(View.GONE);
        }
        // Both null and empty registration periods hide the line; otherwise it reads "注册期："
        // followed by the value.
        if (this.personalCenterInfo.getRegistrationPeriod() == null || this.personalCenterInfo.getRegistrationPeriod().isEmpty()) {
            text_account_time.setVisibility(View.GONE);
        } else {
            text_account_time.setVisibility(View.VISIBLE);
            text_account_time.setText("注册期：" + this.personalCenterInfo.getRegistrationPeriod());
        }
        // member is whatever getDataSuccess last stored. Until a member response arrives it is the
        // blank instance from the field initialiser, so this flag, and getIsUseNewSystem below,
        // read that instance's values; getDataSuccess sets 调价申请 again from the member it stores.
        if (member.getIsShowChangePrice() == 1) {
            ll_new_mine_adjust.setVisibility(View.VISIBLE);
        } else {
            ll_new_mine_adjust.setVisibility(View.GONE);
        }

        // The brand-voucher check entry follows this response flag alone; no other method changes
        // it.
        if (this.personalCenterInfo.getWriteOffBrandVoucherShow() == 1) {
            ll_new_mine_check.setVisibility(View.VISIBLE);
        } else {
            ll_new_mine_check.setVisibility(View.GONE);
        }

        // These balances come straight from the response, but the accountType 0 branch below
        // overwrites all of them except the rebate with "0".
        tv_new_mine_wallet.setText(personalCenterInfo.getMyWallet());
        // A null red-packet amount shows "0"; the other balance fields are passed to setText
        // without such a check.
        if (personalCenterInfo.getRedPacketsLeftAmount() == null) {
            tv_new_mine_red.setText("0");
        } else {
            tv_new_mine_red.setText(personalCenterInfo.getRedPacketsLeftAmount());
        }
        tv_new_mine_point.setText(personalCenterInfo.getMyScore());
        tv_new_mine_income.setText(personalCenterInfo.getMyProfit());
        tv_new_mine_recommend.setText(personalCenterInfo.getMyRecommend());
        tv_new_mine_returnMoney.setText(personalCenterInfo.getCashBack());

        // Chooses sections by account type; a type outside 0 to 10 matches no case and leaves the
        // sections and badges as they were.
        switch (accountType) {

            // Type 0 always shows zero balances and only the C section, whatever amounts the
            // response carried.
            case 0://c端
                tv_new_mine_wallet.setText("0");
                tv_new_mine_red.setText("0");
                tv_new_mine_point.setText("0");
                tv_new_mine_income.setText("0");
                tv_new_mine_recommend.setText("0");
                ll_new_mine_C.setVisibility(View.VISIBLE);   //c
                ll_new_mine_B.setVisibility(View.GONE);       //b
                ll_new_mine_S.setVisibility(View.GONE);

                break;
            // Types 1 and 4 to 10 share one branch: they take the voucher counts, fill the three
            // order-status badges when logged in, and show only the C section.
            case 1:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 4:
                voucherCount = personalCenterInfo.getVoucherCount();
                voucherCount1 = personalCenterInfo.getVoucherCount1();
                if (HomeApp.hasLogin) {
                    // The same rule applies to every badge: a count of 0 hides it, 7 shows "7",
                    // and 150 shows "99+".
                    if (personalCenterInfo.getWatingPayCount() > 0) {
                        if (personalCenterInfo.getWatingPayCount() > 100) {
                            tv_dfk.setText("99+");
                        } else {
                            tv_dfk.setText("" + personalCenterInfo.getWatingPayCount());
                        }
                        tv_dfk.setVisibility(View.VISIBLE);
                    } else {
                        tv_dfk.setVisibility(View.GONE);
                    }
                    if (personalCenterInfo.getWaitingConsignCount() > 0) {
                        if (personalCenterInfo.getWaitingConsignCount() > 100) {
                            tv_dfh.setText("99+");
                        } else {
                            tv_dfh.setText("" + personalCenterInfo.getWaitingConsignCount());
                        }
                        tv_dfh.setVisibility(View.VISIBLE);
                    } else {
                        tv_dfh.setVisibility(View.GONE);
                    }
                    if (personalCenterInfo.getWatingGoodsCount() > 0) {
                        if (personalCenterInfo.getWatingGoodsCount() > 100) {
                            tv_dsh.setText("99+");
                        } else {
                            tv_dsh.setText("" + personalCenterInfo.getWatingGoodsCount());
                        }
                        tv_dsh.setVisibility(View.VISIBLE);
                    } else {
                        tv_dsh.setVisibility(View.GONE);
                    }
                } else {
                    tv_dfk.setVisibility(View.GONE);
                    tv_dsh.setVisibility(View.GONE);
                }

                ll_new_mine_C.setVisibility(View.VISIBLE);      //c
                ll_new_mine_B.setVisibility(View.GONE);       //b
                ll_new_mine_S.setVisibility(View.GONE);
                break;
            // Type 3 fills the payment and shipment badges plus the schedule and supplier badges,
            // and shows the C and S sections together.
            case 3:
                if (HomeApp.hasLogin) {
                    if (personalCenterInfo.getWatingPayCount() > 0) {
                        if (personalCenterInfo.getWatingPayCount() > 100) {
                            tv_dfk.setText("99+");
                        } else {
                            tv_dfk.setText("" + personalCenterInfo.getWatingPayCount());
                        }
                        tv_dfk.setVisibility(View.VISIBLE);
                    } else {
                        tv_dfk.setVisibility(View.GONE);
                    }


                    if (personalCenterInfo.getWaitingConsignCount() > 0) {
                        if (personalCenterInfo.getWaitingConsignCount() > 100) {
                            tv_dfh.setText("99+");
                        } else {
                            tv_dfh.setText("" + personalCenterInfo.getWaitingConsignCount());
                        }
                        tv_dfh.setVisibility(View.VISIBLE);
                    } else {
                        tv_dfh.setVisibility(View.GONE);
                    }

                    // receiptCount feeds the schedule badge and orderCount the supplier badge.
                    if (personalCenterInfo.getReceiptCount() > 0) {
                        if (personalCenterInfo.getReceiptCount() > 100) {
                            tv_schedule.setText("99+");
                        } else {
                            tv_schedule.setText("" + personalCenterInfo.getReceiptCount());
                        }
                        tv_schedule.setVisibility(View.VISIBLE);
                    } else {
                        tv_schedule.setVisibility(View.GONE);
                    }

                    if (personalCenterInfo.getOrderCount() > 0) {
                        if (personalCenterInfo.getOrderCount() > 100) {
                            tv_supplier.setText("99+");
                        } else {
                            tv_supplier.setText("" + personalCenterInfo.getOrderCount());
                        }
                        tv_supplier.setVisibility(View.VISIBLE);
                    } else {
                        tv_supplier.setVisibility(View.GONE);
                    }

                } else {
                    tv_supplier.setVisibility(View.GONE);
                    tv_schedule.setVisibility(View.GONE);
                }

                // Account type 3 shows its own section again after the logged-out reset hid it.
                ll_new_mine_C.setVisibility(View.VISIBLE);   //c
                ll_new_mine_B.setVisibility(View.GONE);       //b
                ll_new_mine_S.setVisibility(View.VISIBLE);

                break;
            // Type 2 fills the internal and external order badges when logged in and hides the C
            // and S sections; the B section depends on the stored member.
            case 2: //B端
                if (HomeApp.hasLogin) {
                    if (personalCenterInfo.getInternalOrderCount() > 0) {
                        if (personalCenterInfo.getInternalOrderCount() > 100) {
                            tv_inside.setText("99+");
                        } else {
                            tv_inside.setText("" + personalCenterInfo.getInternalOrderCount());
                        }
                        tv_inside.setVisibility(View.VISIBLE);
                    } else {
                        tv_inside.setVisibility(View.GONE);
                    }

                    if (personalCenterInfo.getExternalOrderCount() > 0) {
                        if (personalCenterInfo.getExternalOrderCount() > 100) {
                            tv_external.setText("99+");
                        } else {
                            tv_external.setText("" + personalCenterInfo.getExternalOrderCount());
                        }
                        tv_external.setVisibility(View.VISIBLE);
                    } else {
                        tv_external.setVisibility(View.GONE);
                    }
                } else {
                    tv_inside.setVisibility(View.GONE);
                    tv_external.setVisibility(View.GONE);
                }

                // Unlike the other branches, type 2 hides the C section.
                ll_new_mine_C.setVisibility(View.GONE);   //c
                ll_new_mine_S.setVisibility(View.GONE);

                // Reads member, not personalCenterInfo. getDataSuccess sets the B section again
                // from the member it stores, so the later of the two responses decides.
                if (member.getIsUseNewSystem() == 1) {
                    ll_new_mine_B.setVisibility(View.GONE);       //b
                } else {
                    ll_new_mine_B.setVisibility(View.VISIBLE);       //b
                }

                break;
        }

        // 盟友功能区在两种情况下都隐藏
        if (this.personalCenterInfo.getFriendFunctionShow() == 1) {
            ll_new_mine_allyFunction.setVisibility(View.GONE);
        } else {
            ll_new_mine_allyFunction.setVisibility(View.GONE);
        }

        // Rebuilds both function grids from the response just stored; this has to come after the
        // assignments above, since initData reads personalCenterInfo, accountType and the voucher
        // counts.
        initData();
    }

    /**
     * Fills the recommended-products section with a two-column grid and a new adapter on every
     * call; an empty list hides the whole section instead.
     */
    @Override
    public void getSimDataSuccess(List<ProductBean> list) {
        if (list.size() > 0) {
            rv_new_mine_recommend.setLayoutManager(new GridLayoutManager(getContext(), 2));
            CollectSimilarAdapter adapter = new CollectSimilarAdapter(getContext());
            rv_new_mine_recommend.setAdapter(adapter);
            adapter.addAll(list);
            ll_new_mine_special.setVisibility(View.VISIBLE);
        } else {
            ll_new_mine_special.setVisibility(View.GONE);
        }
    }

    /**
     * Builds both action lists from the stored response flags; the order of the checks is the
     * order on screen, and each item's number is the id its adapter works with.
     */
    private void initData() {
        personalItems = new ArrayList<>();
        // Each optional entry appears only when its flag equals exactly 1; any other value,
        // including 0, leaves it out.
        if (personalCenterInfo.getShowSaleShop() == 1) { //顾客订单
            personalItems.add(new NewPersonalActionItem(30, R.mipmap.mine_new_customer_order, "顾客订单"));
        }
        if (personalCenterInfo.getIsRider() == 1) { //骑手订单
            personalItems.add(new NewPersonalActionItem(35, R.mipmap.mine_new_rider, "骑手订单"));
        }
        if (personalCenterInfo.getShowWaimaiOrder() == 1) { //外卖订单
            personalItems.add(new NewPersonalActionItem(34, R.mipmap.mine_new_waimai, "外卖订单"));
        }
        // One flag adds three entries at once, in this order.
        if (personalCenterInfo.getShowMyShop() == 1) { //我的店铺
            personalItems.add(new NewPersonalActionItem(29, R.mipmap.mine_new_customer_order, "顾客订单"));
            personalItems.add(new NewPersonalActionItem(28, R.mipmap.mine_new_myshop, "我的店铺"));
            personalItems.add(new NewPersonalActionItem(31, R.mipmap.mine_new_myshop2, "裂变工具"));
        }
        if (personalCenterInfo.getSendRedPacketShow2() == 1) { //送亲友红包
            personalItems.add(new NewPersonalActionItem(23, R.mipmap.mine_new_red_to_friends, "送亲友红包"));
        }
        if (personalCenterInfo.getIssueVoucher() == 1) { //发送抵用券
            personalItems.add(new NewPersonalActionItem(8, R.mipmap.mine_new_issue_voucher, "发抵用券"));
        }

        if (personalCenterInfo.getActivateVoucher() == 1) {//激活抵用券
            personalItems.add(new NewPersonalActionItem(10, R.mipmap.mine_new_activate_voucher, "激活抵用券"));
        }
        if (personalCenterInfo.getViewVoucher() == 1) {//我的抵用券
            personalItems.add(new NewPersonalActionItem(1, R.mipmap.mine_new_voucher, "我的抵用券"));
        }
        if (personalCenterInfo.getViewCashCoupon() == 1) {//我的现金
            personalItems.add(new NewPersonalActionItem(16, R.mipmap.mine_new_cash,"我的现金"));
        }
        if (personalCenterInfo.getViewFullminusCoupon() == 1) {//我的满减券
            personalItems.add(new NewPersonalActionItem(14, R.mipmap.mine_new_coupons, "我的满减券"));
        }
        if (personalCenterInfo.getBrandVoucherShow() == 1) {//品牌抵用券
            personalItems.add(new NewPersonalActionItem(24, R.mipmap.mine_new_brank_voucher, "品牌抵用券"));
        }
        if (personalCenterInfo.getViewReport() == 1) {//报备明细
            personalItems.add(new NewPersonalActionItem(17, R.mipmap.mine_new_report, "报备明细"));
        }
        if (personalCenterInfo.getInviteDistributors() == 1) {//分销商邀请
            personalItems.add(new NewPersonalActionItem(15, R.mipmap.mine_new_recruit, "分销商邀请"));
        }
        if (personalCenterInfo.getTumallShow() == 1) {//美图收藏
            personalItems.add(new NewPersonalActionItem(19, R.mipmap.mine_new_mito, "美图收藏"));
        }
        if (personalCenterInfo.getIntendedCustomer() == 1) {//意向客户
            personalItems.add(new NewPersonalActionItem(11, R.mipmap.mine_new_client, "意向客户"));
        }
        // One flag adds the group-buying and verification entries together.
        if (personalCenterInfo.getShowTuanzhang() == 1) {//团长中心
            personalItems.add(new NewPersonalActionItem(32, R.mipmap.mine_new_group, "我的团购"));
            personalItems.add(new NewPersonalActionItem(33, R.mipmap.mine_new_hx, "核销"));
        }

        // Address management, and the four entries after the company one, are always added, so the
        // list is never empty.
        personalItems.add(new NewPersonalActionItem(4, R.mipmap.mine_new_address, "地址管理"));
        // Company information is added only for a logged-in user with accountType 2, placed right
        // after address management.
        if (HomeApp.hasLogin) {
            if (accountType == 2) {
                int memberStatus = AppUtil.getAccount().getMemberStatus();
                personalItems.add(new NewPersonalActionItem(3, R.mipmap.mine_new_company, "公司信息"));
            }
        }

        personalItems.add(new NewPersonalActionItem(26, R.mipmap.mine_new_collect, "我的收藏"));
        personalItems.add(new NewPersonalActionItem(27, R.mipmap.mine_new_shop, "店铺关注"));
        personalItems.add(new NewPersonalActionItem(5, R.mipmap.mine_new_service, "联系客服"));
        personalItems.add(new NewPersonalActionItem(6, R.mipmap.mine_new_help, "帮助中心"));

        // The adapter also receives the voucher counts, the account type and the full response, so
        // a change to any of those only shows after the next initData call.
        listAdapter = new PersonalActionListAdapter(getActivity(), personalItems, voucherCount, voucherCount1, accountType, personalCenterInfo);
        rv_new_mine_function.setAdapter(listAdapter);


        // The ally list uses its own ids, starting from 1 again, and its own adapter; ids 1 to 4
        // and 6 here are separate from the personal list's ids.
        allyItems = new ArrayList<>();
        if (personalCenterInfo.getActiveSuperMan() == 1) { //会员激活
            allyItems.add(new NewPersonalActionItem(1, R.mipmap.mine_new_vip_active, "会员激活"));
        }
        if (personalCenterInfo.getSendCashShow() == 1) { //发现金券
            allyItems.add(new NewPersonalActionItem(2, R.mipmap.mine_new_ally_cash, "发现金券"));
        }


        if (personalCenterInfo.getSendRedPacketShow1() == 1) { //发亲友红包
            allyItems.add(new NewPersonalActionItem(3, R.mipmap.mine_new_red_to_vip, "发亲友红包"));
        }
        if (personalCenterInfo.getSendCashPackageShow() == 1) { //发现金券包
            allyItems.add(new NewPersonalActionItem(6, R.mipmap.mine_new_cash_bag, "发现金券包"));
        }
        if (personalCenterInfo.getFriendWalletShow() == 1) { //盟友钱包
            allyItems.add(new NewPersonalActionItem(4, R.mipmap.mine_new_ally, "盟友钱包"));
        }
        // The ally adapter gets the account type and response but no voucher counts.
        allyListAdapter = new PersonalAllyActionListAdapter(getActivity(), allyItems, accountType, personalCenterInfo);
        rv_new_mine_function_ally.setAdapter(allyListAdapter);

    }

    /**
     * Runs on the main thread, so it may touch views directly. what 0 triggers the same refresh as
     * a pull gesture, what 11 reloads only the member data, and any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        int what = event.getWhat();
        switch (what) {
            case 0:
                onRefresh();
                break;
            case 11:
                mvpPresenter.getMemberData();
                break;
        }
    }

    /**
     * The MemberView loading and state callbacks forward to the loading, progress-dialog, content,
     * empty and error handling that BaseHomeFragment provides.
     */
    @Override
    public void showLoad() {
        showLoading();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    /**
     * The empty state shows "暂无数据" with an empty first argument.
     */
    @Override
    public void showLayoutEmpty() {
        showEmpty("", "暂无数据");
    }

    /**
     * Passes the failure status on to commFailResult unchanged.
     */
    @Override
    public void showLayoutError(int status) {
        commFailResult(status);
    }

    /**
     * Unregisters from EventBus so the bus stops delivering events to a destroyed fragment; the
     * isRegistered check keeps unregister from running for an instance that never registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
