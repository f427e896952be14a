/*
 * Home feed page made of a pull-to-refresh list inside a scroll view, filled from one presenter
 * call. onCreateView registers the fragment on the default EventBus, and onViewCreated finds the
 * views, sets up the list, animations and refresh listener, then shows loading and requests data.
 * The success callback pushes each section of the result into the adapter and sets the app-wide
 * home search keyword. A manual pull, or a MainEvent whose what is 0, issues the same request.
 */
package com.fenberen.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.newHome.NewHomeData;
import com.fenberen.event.MainEvent;
import com.fenberen.presenter.home.NewHome1Presenter;
import com.fenberen.ui.adapter.newHome.NewHome1Adapter;
import com.fenberen.ui.base.BaseHomeFragment;
import com.fenberen.view.NewHome1View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：首页
 */

public class NewHome1Fragment extends BaseHomeFragment<NewHome1Presenter> implements NewHome1View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Null until initUI runs, and onEvent checks it to tell whether the views exist yet.
     */
    private SwipeRefreshLayout srl;
    private RecyclerView recyclerNewHome;
    private NewHome1Adapter newHome1Adapter;
    private GridLayoutManager mGridLayoutManager;
    private NestedScrollView nestScrollView;
    Animation mShowAction, mHidenAction;
    private ImageView btn_to_top;
    /**
     * Holds the last successful result. It is null until the first response, and it is what the
     * adapter is built with when a view is created.
     */
    NewHomeData newHomeData;

    @Override
    public void onLoadMore() {

    }

    @Override
    public void stopRefresh() {
        // Hides the pull-to-refresh spinner that onRefresh or the user's pull started.
        srl.setRefreshing(false);
    }

    @Override
    public void loadMoreFail() {
    }

    @Override
    public void loadNoMore() {
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_new, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view can be created more than once while the fragment lives, and registration lasts
        // until onDestroy. The check keeps EventBus from rejecting a second registration of the
        // same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        showLayoutLoad();
        getData();
    }

    /**
     * As a sticky subscriber, the fragment receives the latest MainEvent posted before
     * registration during the register call in onCreateView, at which point srl is still null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MainEvent event) {
        // Before initUI the views do not exist yet, and onViewCreated loads the data itself.
        if (event.getWhat() == 0 && srl != null) {
            // Any other what value is ignored. A refresh shows both the page loading state and the
            // spinner, then repeats the request.
            showLayoutLoad();
            onRefresh();
        }
    }

    @Override
    protected NewHome1Presenter createPresenter() {
        // The presenter is built with the context and this fragment as its NewHome1View.
        return new NewHome1Presenter(getContext(), this);
    }

    @Override
    protected void initUI(View view) {
        // Base setup runs before the lookups. setRecyclerHome needs btn_to_top and nestScrollView,
        // and setSwipeRefreshLayout needs srl, so the lookups must come first.
        super.initUI(view);
        srl = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        recyclerNewHome = (RecyclerView) view.findViewById(R.id.recycler_home_new);
        nestScrollView = (NestedScrollView) view.findViewById(R.id.nestScrollView);
        btn_to_top = (ImageView) view.findViewById(R.id.btn_to_top);
        setRecyclerHome();
        initAnimation();
        setSwipeRefreshLayout();
    }

    private void initAnimation() {
        mShowAction = AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in);
        mHidenAction = AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out);
    }

    private void setRecyclerHome() {
        // A grid with one column, which lays the items out as a plain vertical list.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 1);
        mGridLayoutManager.setSmoothScrollbarEnabled(true);
        mGridLayoutManager.setAutoMeasureEnabled(true);
        recyclerNewHome.setLayoutManager(mGridLayoutManager);
        recyclerNewHome.setHasFixedSize(true);
        // Nested scrolling is off so the outer NestedScrollView does the scrolling, which is why
        // the to-top button scrolls nestScrollView rather than the RecyclerView.
        recyclerNewHome.setNestedScrollingEnabled(false);
        // On the first view newHomeData is still null, and later views reuse the last result until
        // the next response arrives.
        newHome1Adapter = new NewHome1Adapter(getActivity(), newHomeData);
        recyclerNewHome.setAdapter(newHome1Adapter);
        btn_to_top.setVisibility(View.VISIBLE);
        btn_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero-velocity fling is issued just before the smooth scroll back to the top.
                nestScrollView.fling(0);
                nestScrollView.smoothScrollTo(0, 0);
            }
        });
    }

    @Override
    protected void getData() {
        // getData and onRefresh send the same request, and only onRefresh starts the spinner.
        mvpPresenter.getShowSearchAppHomeData();
    }

    @Override
    public void onRefresh() {
        srl.setRefreshing(true);
        mvpPresenter.getShowSearchAppHomeData();
    }

    @Override
    public void getShowSearchAppHomeSuccess(NewHomeData newHomeData) {
        // Stored so that a recreated view can build its adapter from it.
        this.newHomeData = newHomeData;
        // Each section of the response goes to its own adapter setter, and the two titled sections
        // pass their title together with their list.
        newHome1Adapter.setTopList(newHomeData.getVrs());
        newHome1Adapter.setAdvertisingList(newHomeData.getA1());
        newHome1Adapter.setOneCityList(newHomeData.getCfs());
        newHome1Adapter.setCategoryList(newHomeData.getS0());
        newHome1Adapter.setNewProductsList(newHomeData.getP1());
        newHome1Adapter.setMarketList(newHomeData.getC0());
        newHome1Adapter.setHotList(newHomeData.getP2());
        newHome1Adapter.setMustList(newHomeData.getA14Title(), newHomeData.getA14());
        newHome1Adapter.setVipList(newHomeData.getA4Title(), newHomeData.getA4());
        newHome1Adapter.setProductList(newHomeData.getP0());
        // HomeApp.homekeyword is shared across the app. A null or empty keyword from the response
        // is replaced by a fixed default, so this method never leaves the keyword empty.
        if (newHomeData.getK() != null && !newHomeData.getK().isEmpty()) {
            HomeApp.homekeyword = newHomeData.getK();
        } else {
            HomeApp.homekeyword = "玩具";
        }
    }

    private void setSwipeRefreshLayout() {
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);// 小圆圈的背景色
        srl.setColorSchemeResources(R.color.colorAccent);// 进度条的颜色变化，主要就在这里设置
        // This fragment is the refresh listener, so a pull calls onRefresh.
        srl.setOnRefreshListener(this);
    }

    @Override
    public void hasLogin() {
        super.hasLogin();
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * Left empty, so an empty result shows no empty-state layout from here.
     */
    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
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
        // Matches the registration made in onCreateView, and the isRegistered check covers a
        // fragment that never created a view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
