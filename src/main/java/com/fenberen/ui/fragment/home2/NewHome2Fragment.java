/*
 * Builds a home screen from a single data request to NewHome2Presenter. The response fills the
 * sections of NewHome2Adapter and sets the app-wide home search keyword. A load starts in three
 * ways: the first load from onViewCreated, a swipe on the SwipeRefreshLayout, or a sticky
 * MainEvent whose code is 0. The EventBus subscription is opened in onCreateView and closed in
 * onDestroy. Because the list does not scroll by itself, the back-to-top button scrolls the
 * enclosing NestedScrollView.
 */
package com.fenberen.ui.fragment.home2;

import android.os.Bundle;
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
import com.fenberen.entity.newHome2.HomeSpecialInfo;
import com.fenberen.entity.newHome2.NewHome2Data;
import com.fenberen.event.MainEvent;
import com.fenberen.presenter.home.NewHome2Presenter;
import com.fenberen.ui.adapter.newHome2.NewHome2Adapter;
import com.fenberen.ui.base.BaseHomeFragment;
import com.fenberen.view.NewHome2View;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHome2Fragment extends BaseHomeFragment<NewHome2Presenter> implements NewHome2View, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout srl;
    private RecyclerView recyclerNewHome;
    private GridLayoutManager mGridLayoutManager;
    private NewHome2Adapter newHome1Adapter;
    private NestedScrollView nestScrollView;
    private ImageView btn_to_top;

    /**
     * Latest home data, null when the adapter is built and replaced on each successful response.
     */
    NewHome2Data newHome2Data;

    Animation mShowAction;
    Animation mHidenAction;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_new, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // EventBus refuses a second registration of the same subscriber. onCreateView can run
        // again for this instance when its view is rebuilt, so the check is needed.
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
     * Sticky, so the last MainEvent posted is also delivered right at registration. Delivery is on
     * the main thread because the handler touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        // Before initUI the views do not exist yet, and onViewCreated loads the data itself.
        if (event.getWhat() == 0 && srl != null) {
            showLayoutLoad();
            onRefresh();
        }
    }

    @Override
    protected NewHome2Presenter createPresenter() {
        return new NewHome2Presenter(getContext(), this);
    }

    @Override
    protected void initUI(View view) {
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
        //显示隐藏动画
        mShowAction = AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in);
        mHidenAction = AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out);
    }

    private void setRecyclerHome() {
        // A single span, so each adapter section takes a full row.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 1);
        mGridLayoutManager.setSmoothScrollbarEnabled(true);
        mGridLayoutManager.setAutoMeasureEnabled(true);
        recyclerNewHome.setLayoutManager(mGridLayoutManager);
        recyclerNewHome.setHasFixedSize(true);
        // Nested scrolling is off, so the NestedScrollView scrolls the whole page and the list
        // only lays out inside it.
        recyclerNewHome.setNestedScrollingEnabled(false);

        // The data is still null here; the sections arrive later through the adapter setters in
        // getShowSearchAppHomeSuccess.
        newHome1Adapter = new NewHome2Adapter(getActivity(), newHome2Data);
        recyclerNewHome.setAdapter(newHome1Adapter);

        btn_to_top.setVisibility(View.VISIBLE);
        btn_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nestScrollView.fling(0);//参数为滚轮的速度
                // Velocity 0 replaces any fling in progress, so the smooth scroll to the top is
                // not overrun.
                nestScrollView.smoothScrollTo(0, 0);
            }
        });
    }

    /**
     * Passes false and leaves the swipe spinner off, relying on the loading layout shown in
     * onViewCreated.
     */
    @Override
    protected void getData() {
        //首页数据
        mvpPresenter.getShowSearchAppHome2Data(false);
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on by hand because onRefresh is also called from onEvent, where no
        // swipe has shown it. stopRefresh hides it again.
        srl.setRefreshing(true);
        //首页数据
        mvpPresenter.getShowSearchAppHome2Data(true);
    }
    
    @Override
    public void getShowSearchAppHomeSuccess(NewHome2Data info, boolean refresh) {
        this.newHome2Data = info;

        // Each section gets its own slice of the response. The refresh flag is not consulted, so a
        // refresh replaces the sections the same way the first load does.
        newHome1Adapter.setTopList(info.getVrs());
        newHome1Adapter.setAdvertisingList1(info.getA1());
        newHome1Adapter.setOneCityList(info.getC0());
        newHome1Adapter.setAdvertisingList2(info.getA2());
        newHome1Adapter.setOneCountryList(info.getC1());

        // Stored in a static field on HomeApp, so other screens read the latest value. A null or
        // empty keyword falls back to a fixed default string.
        if(info.getK() != null && !info.getK().isEmpty()){
            HomeApp.homekeyword = info.getK();
        }else{
            HomeApp.homekeyword = "玩具";
        }
    }

    @Override
    public void getSalesProductSuccess(List<HomeSpecialInfo> list) {
    }

    private void setSwipeRefreshLayout() {
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(this);
    }

    @Override
    public void hasLogin() {
        super.hasLogin();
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
    public void stopRefresh() {
        // Called by the presenter when a request ends, for a first load or a refresh alike.
        srl.setRefreshing(false);
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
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
        // Registration happens in onCreateView, but the subscription is released only when the
        // fragment itself is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
