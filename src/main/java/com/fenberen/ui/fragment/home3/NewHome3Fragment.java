/*
 * Builds a home screen whose top part is a RecyclerView of sections inside an AppBarLayout, with a
 * TabLayout and ViewPager of product pages below. One request to NewHome2Presenter fills the
 * adapter's sections and sets the app-wide keyword. On a non-refresh response it also builds one
 * HomeProductFragment tab for each tag in the response's tag list. A refresh, started by a sticky
 * MainEvent with code 0, updates only the sections and keeps the existing pages. A response flag
 * can also open a dialog asking for a referral code.
 */
package com.fenberen.ui.fragment.home3;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.newHome2.HomeSpecialInfo;
import com.fenberen.entity.newHome2.NewHome2Data;
import com.fenberen.event.MainEvent;
import com.fenberen.presenter.home.NewHome2Presenter;
import com.fenberen.ui.adapter.home.FragmentAdapter;
import com.fenberen.ui.adapter.newHome2.NewHome2Adapter;
import com.fenberen.ui.base.BaseHomeFragment;
import com.fenberen.ui.fragment.home2.HomeProductFragment;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.NewHome2View;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHome3Fragment extends BaseHomeFragment<NewHome2Presenter> implements NewHome2View, SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerNewHome;
    private GridLayoutManager mGridLayoutManager;
    private NewHome2Adapter newHome2Adapter;
    AppBarLayout mAppBarLayout;
    private ImageView btn_to_top;

    NewHome2Data newHome2Data;

    //TABLAYOUT+VIEWPAGER+Fragment
    TabLayout mTabLayout;
    ViewPager viewPager;
    /**
     * Parallel lists: entry i of tabs is the title for page i of fragments. Both come from the
     * same tag and are cleared and refilled together.
     */
    ArrayList<String> tabs = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Used only to size the referral dialog against the screen width.
     */
    private Display codeDisplay;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_home2_new, container, false);
    }

    @Override
    protected NewHome2Presenter createPresenter() {
        return new NewHome2Presenter(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The guard stops a second registration when the view of this same instance is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        showLayoutLoad();
        getData();
    }

    /**
     * Sticky, so a MainEvent posted earlier arrives as soon as onCreateView registers, on the main
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        if (event.getWhat() == 0) {
            // showLayoutLoad is empty in this class, so the only visible effect is the refresh
            // request.
            showLayoutLoad();
            onRefresh();
        }
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        recyclerNewHome = (RecyclerView) view.findViewById(R.id.recycle_new_all);
        mAppBarLayout = (AppBarLayout) view.findViewById(R.id.mAppBarLayout);
        btn_to_top = (ImageView) view.findViewById(R.id.btn_to_top);
        mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout_product);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager_product);
        setRecyclerHome();
    }

    /***
     * 滚动到顶部
     */
    public void scrollToTop() {
        // Assumes the AppBarLayout sits directly in a CoordinatorLayout, or this cast fails.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            // An offset of 0 fully expands the app bar, which brings the header back into view.
            // With any other behavior type, nothing moves.
            appBarLayoutBehavior.setTopAndBottomOffset(0);
        }
    }

    private void setRecyclerHome() {
        mGridLayoutManager = new GridLayoutManager(getActivity(), 1);
        mGridLayoutManager.setSmoothScrollbarEnabled(true);
        mGridLayoutManager.setAutoMeasureEnabled(true);
        recyclerNewHome.setLayoutManager(mGridLayoutManager);
        recyclerNewHome.setHasFixedSize(true);
        // Nested scrolling is off, so the coordinator layout, not this list, handles scrolling.
        recyclerNewHome.setNestedScrollingEnabled(false);

        newHome2Adapter = new NewHome2Adapter(getActivity(), newHome2Data);
        recyclerNewHome.setAdapter(newHome2Adapter);

        // Hidden at first, but the click handler is already set, so showing the button later is
        // enough to make it work.
        btn_to_top.setVisibility(View.GONE);
        btn_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
    }

    @Override
    protected void getData() {
        super.getData();
        //首页数据
        mvpPresenter.getShowSearchAppHome2Data(false);
    }

    @Override
    public void onRefresh() {
        //首页数据
        mvpPresenter.getShowSearchAppHome2Data(true);
    }

    @Override
    public void loadNoMore() {
    }

    @Override
    public void loadMoreFail() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void getShowSearchAppHomeSuccess(NewHome2Data info, boolean refresh) {
        this.newHome2Data = info;

        // Every success resets all sections, and a refresh replaces them the same way the first
        // load does.
        newHome2Adapter.setGroupList(info.getGroupPackages());
        newHome2Adapter.setWholesalesList(info.getWholesales());
        newHome2Adapter.setAdvertisingList1(info.getA1());
        newHome2Adapter.setOneCityList(info.getC0());
        newHome2Adapter.setAdvertisingList2(info.getA2());
        newHome2Adapter.setOneCountryList(info.getC1());
        newHome2Adapter.setPicData(info.getPpdppic(), info.getWwwTypes());
        newHome2Adapter.setTitleList(info.getKs());
        newHome2Adapter.setSpecialProductsList(info.getA4());
        // Gives the adapter a reference to this fragment on each response.
        newHome2Adapter.setHomeFragment(this);

        if (info.getK() != null && !info.getK().isEmpty()) {
            HomeApp.homekeyword = info.getK();
        } else {
            HomeApp.homekeyword = "玩具";
        }
        // Tabs are rebuilt only on a non-refresh response with at least one tag. A first load with
        // 3 tags gives 3 tabs, each with its own HomeProductFragment. A refresh, or a response
        // with no tags, leaves the current pages and their loaded lists untouched.
        if (!refresh&&info.getKs().size() > 0) {
            tabs.clear();
            fragments.clear();
            for (int i = 0; i < info.getKs().size(); i++) {
                tabs.add(info.getKs().get(i).getTagName());
                // Each page gets its tag id through getInstance, so the page can recover it if it
                // is recreated.
                long layoutTagId = info.getKs().get(i).getLayoutTagId();
                fragments.add(HomeProductFragment.getInstance(layoutTagId));
            }
            initView();
        }

        // 是否需要弹推荐码的窗口
        if (info.getShowTuiJianMa().equals("1") && AppUtil.IsRun(getContext())) {
            // Checked on refreshes too, so each response that carries the flag "1" and passes
            // AppUtil.IsRun opens a new dialog.
            showGetReferralCodePop();
        }
    }

    private void initView() {
        // Clearing first means a repeat build replaces the tabs instead of adding to them.
        this.mTabLayout.removeAllTabs();
        for (int i = 0; i < tabs.size(); i++) {
            this.mTabLayout.addTab(this.mTabLayout.newTab().setText(tabs.get(i)));
        }
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments, tabs);
        // The limit equals the tab count, so every page stays alive and switching tabs does not
        // reload it. With 5 tabs, all 5 pages are kept.
        viewPager.setOffscreenPageLimit(tabs.size());
        this.viewPager.setAdapter(adapter);
        this.viewPager.setCurrentItem(0);
        // Links tab selection and page swipes both ways, with the tabs filled from the pager
        // adapter.
        this.mTabLayout.setupWithViewPager(this.viewPager);
        this.mTabLayout.setTabsFromPagerAdapter(adapter);
        // Scrollable mode lets many tag titles keep their natural width instead of being squeezed
        // to fit.
        this.mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void getSalesProductSuccess(List<HomeSpecialInfo> list) {
    }

    @Override
    public void stopRefresh() {
    }

    @Override
    public void showLayoutLoad() {
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutEmpty() {
    }

    @Override
    public void showLayoutError(int type) {
        commFailResult(type);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void showGetReferralCodePop() {
        codeDisplay = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_get_referralcode, null);
        // At least 7/8 of the display width; a 1080-pixel-wide display gives 945.
        inflate.setMinimumWidth(codeDisplay.getWidth() * 7 / 8);

        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        // The window does not resize or pan when a keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setBackgroundDrawableResource(R.color.transparent);
        lp.x = 0;
        lp.y = 0;
        // With center gravity and zero offsets, the dialog sits in the middle of the screen.
        window.setAttributes(lp);

        ImageView iv_get_pic = (ImageView) inflate.findViewById(R.id.iv_get_pic);
        // The picture comes from a fixed remote address. Tapping it opens the city shop list and
        // closes the dialog.
        ImageLoader.loadOriginImage("https://images.shopsite.example/bdhomeimage/html/searchs/lingtuijianma-1.jpg", iv_get_pic, getActivity());
        iv_get_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.goToCityShopListActivity(getContext(),false,null);
                dialog.dismiss();
            }
        });

        dialog.setContentView(inflate);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
