/*
 * Home screen with a banner and four section widgets, filled from one presenter request.
 * onViewCreated sets up the views, shows the loading state and calls getData. The presenter
 * answers through the HomeView callbacks, and getDataSuccess routes each returned object to the
 * widget that matches its runtime type. Load and refresh issue the same request with different
 * arguments, and the show and hide callbacks map onto the base fragment's loading, empty, content
 * and error states.
 */
package com.fenberen.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.entity.advertise.AdvertisingData;
import com.fenberen.entity.home.HomeDesignForum;
import com.fenberen.entity.home.HomeProductsForum;
import com.fenberen.entity.home.HomeSpaceForum;
import com.fenberen.presenter.home.HomePresenter;
import com.fenberen.ui.base.BaseHomeFragment;
import com.fenberen.ui.widget.banner.HomeAdvertiseBanner;
import com.fenberen.ui.widget.home.HomeDesignLayout;
import com.fenberen.ui.widget.home.HomeProductsLayout;
import com.fenberen.ui.widget.home.HomeSpaceLayout;
import com.fenberen.view.HomeView;

import java.util.List;

public class MainFragment extends BaseHomeFragment<HomePresenter> implements HomeView {

    // Views are bound by MainFragment_ViewBinding
    HomeAdvertiseBanner homeAdvertiseBanner;
    HomeDesignLayout homeDesignLayout;
    HomeSpaceLayout homeSpaceLayout;
    /**
     * homeSoftLayout and homeMaterialLayout share one widget type, and setHomeProductsLayout
     * chooses between them by forum name.
     */
    HomeProductsLayout homeSoftLayout;
    HomeProductsLayout homeMaterialLayout;

    /**
     * This paging callback from the view interface, like stopRefresh, loadMoreFail and loadNoMore
     * below, is left empty, so those signals have no effect on this screen.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    protected HomePresenter createPresenter() {
        // The presenter receives this fragment as its HomeView and reports results through the
        // callbacks below.
        return new HomePresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are set up before the request is sent, so the result callbacks have widgets to
        // fill.
        initUI(view);
        showLoading();
        getData();
    }

    private void setHomeAdvertiseBanner(AdvertisingData hotBanner) {
        // A banner that is absent or has no items is skipped, which leaves the banner unchanged
        // and not scrolling.
        if (null != hotBanner && null != hotBanner.getAdvertisingItems() && hotBanner.getAdvertisingItems().size() > 0) {
            homeAdvertiseBanner.setSource(hotBanner.getAdvertisingItems()).startScroll();
        }
    }

    private void setHomeDesignLayout(HomeDesignForum data) {
        if (null != data) {
            homeDesignLayout.setData(getActivity(), data);
        }
    }

    private void setHomeSpaceLayout(HomeSpaceForum data) {
        if (null != data) {
            homeSpaceLayout.setData(getActivity(), data);
        }
    }

    private void setHomeProductsLayout(HomeProductsForum data) {
        if (null != data) {
            if (data.getForumName().equals("软装单品")) {
                // Only an exact match on this fixed forum name goes to the soft layout. Every
                // other products forum, whatever its name, goes to homeMaterialLayout.
                homeSoftLayout.setData(getActivity(), data);
            } else {
                homeMaterialLayout.setData(getActivity(), data);
            }
        }
    }

    @Override
    protected void getData() {
        // The first load passes 1, and onRefresh sends the same request with 2.
        mvpPresenter.getHomeDataReq(1);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getHomeDataReq(2);
    }

    @Override
    public void getDataSuccess(List<Object> list) {
        // A null or empty result changes nothing. Items are handled in list order and objects of
        // any other type are ignored. If two items share a type, the later item's setData call
        // comes last on the same widget.
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Object data = list.get(i);
                if (data instanceof AdvertisingData) {
                    setHomeAdvertiseBanner((AdvertisingData) data);
                } else if (data instanceof HomeDesignForum) {
                    setHomeDesignLayout((HomeDesignForum) data);
                } else if (data instanceof HomeSpaceForum) {
                    setHomeSpaceLayout((HomeSpaceForum) data);
                } else if (data instanceof HomeProductsForum) {
                    setHomeProductsLayout((HomeProductsForum)data);
                }
            }
        }
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutEmpty() {
        // Shows a fixed no-data message with an empty second argument.
        showEmpty("暂无数据", "");
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutError(int code) {
        // Hands the error code to the base fragment's common failure handling.
        commFailResult(code);
    }

    /**
     * Left empty, because showLayoutLoad is the callback that shows the loading state.
     */
    @Override
    public void showLoad() {

    }
}
