/*
 * Fetches the home data for the current member and flattens it into a list of typed rows for a
 * HomeView. A non-null result starts with a quick-entry grid built from HomeConstant and an ad
 * banner. One row follows per forum whose contentType is 2, 3 or 4, and other content types are
 * dropped. The type argument of getHomeDataReq only selects how the result is reported: initial
 * load, pull-to-refresh, or load-more, which just signals that there is nothing more.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.data.HomeConstant;
import com.fenberen.entity.advertise.AdvertisingData;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.home.ForumItemData;
import com.fenberen.entity.home.HomeData;
import com.fenberen.entity.home.HomeDesignForum;
import com.fenberen.entity.home.HomeForumItem;
import com.fenberen.entity.home.HomeProductsForum;
import com.fenberen.entity.home.HomeQuickData;
import com.fenberen.entity.home.HomeSpaceForum;
import com.fenberen.entity.home.ProductInForum;
import com.fenberen.entity.home.QuickEntity;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.HomeView;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeView> {


    public HomePresenter(Context context, HomeView homeView) {
        this.context = context;
        attachView(homeView);
    }

    public void getHomeDataReq(final int type) {

        // There is no paging: every type requests the same full home data.
        addSubscription(BuildApi.getAPIService().getHomeData(HomeApp.memberId), new ApiCallback<HttpResult<HomeData>>() {
            @Override
            public void onSuccess(HttpResult<HomeData> model) {
                // The content layout is shown before the error check and is replaced by the error
                // layout if the response is flagged as an error.
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    switch (type) {
                        //初始化数据
                        case 1:
                            mvpView.getDataSuccess(parseHomeData(model.getData()));
                            break;
                        // 下拉刷新数据
                        case 2:
                            mvpView.stopRefresh();
                            mvpView.getDataSuccess(parseHomeData(model.getData()));
                            break;
                        // 上拉加载更多数据
                        case 3:
                            // Load-more never shows new rows, because the whole feed arrives in
                            // one response.
                            mvpView.loadNoMore();
                            break;
                    }
                } else {
                    // Flagged error responses report the fixed code 1005 rather than a code from
                    // the response. A refresh stops its spinner first.
                    if (type == 2) {
                        mvpView.stopRefresh();
                    }
                    mvpView.showLayoutError(1005);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A type 3 failure gets no view callback.
                switch (type) {
                    //初始化数据
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    // 下拉刷新数据
                    case 2:
                        mvpView.stopRefresh();
                        break;
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

    private List<Object> parseHomeData(HomeData homeData) {

        // Null data yields an empty list, so the view receives an empty list rather than null.
        List<Object> objectList = new ArrayList<>();
        if (homeData != null) {
            List<QuickEntity> quickEntityList = new ArrayList<QuickEntity>();
            // Adds one quick entry per title, with ids numbered from 1, so 8 titles give ids 1 to
            // 8. QUICK_MODULE_ICONS is read at the same index, so it must be at least as long as
            // QUICK_MODULE_TITLES.
            for (int i = 0; i < HomeConstant.QUICK_MODULE_TITLES.length; i++) {
                quickEntityList.add(new QuickEntity(i + 1, HomeConstant.QUICK_MODULE_TITLES[i], HomeConstant.QUICK_MODULE_ICONS[i]));
            }

            HomeQuickData homeQuickData = new HomeQuickData();
            homeQuickData.setHomeQuickEntities(quickEntityList);
            // Inserting at index 0 and then 1 on the empty list puts the grid first and the banner
            // second. Forum rows follow in server order.
            objectList.add(0, homeQuickData);

            AdvertisingData advertisingData = new AdvertisingData();
            advertisingData.setAdvertisingItems(homeData.getAdvertisingItems());
            objectList.add(1, advertisingData);

            for (int i = 0; i < homeData.getForums().size(); i++) {
                HomeForumItem homeForumItem = homeData.getForums().get(i);
                // Only content type 2 is also passed through parseHomeDesignForum. Types 3 and 4
                // are wrapped as they come.
                if (homeForumItem.getContentType() == 2) {
                    objectList.add(parseHomeDesignForum(new HomeDesignForum(homeForumItem.getForumId(),
                            homeForumItem.getForumName(),
                            homeForumItem.getUrl(),
                            homeForumItem.getAdvertisingInForums(),
                            homeForumItem.getLayoutTagInForums())));
                } else if (homeForumItem.getContentType() == 3) {
                    objectList.add(new HomeSpaceForum(homeForumItem.getForumId(),
                            homeForumItem.getForumName(),
                            homeForumItem.getUrl(),
                            homeForumItem.getAdvertisingInForums(),
                            homeForumItem.getLayoutTagInForums()));
                } else if (homeForumItem.getContentType() == 4) {
                    objectList.add(new HomeProductsForum(homeForumItem.getForumId(),
                            homeForumItem.getForumName(),
                            homeForumItem.getUrl(),
                            homeForumItem.getAdvertisingInForums(),
                            homeForumItem.getLayoutTagInForums()));
                }
            }
        }
        return objectList;
    }

    /**
     * 分解商品数据
     */

    private HomeDesignForum parseHomeDesignForum(HomeDesignForum homeDesignForum) {
        if (homeDesignForum != null) {
            // Gathers the products of all layout tags into one list in tag order, skipping tags
            // whose product list is null. For example, tags with 2, null and 3 products give 5.
            // The list is set even when it is empty.
            List<ProductInForum> packageInForumList = new ArrayList<ProductInForum>();
            List<ForumItemData> layoutTagInForums = homeDesignForum.getLayoutTagInForums();
            if (layoutTagInForums != null && layoutTagInForums.size() > 0) {
                for (int i = 0; i < layoutTagInForums.size(); i++) {
                    if (layoutTagInForums.get(i).getLayoutTagProducts() != null) {
                        packageInForumList.addAll(layoutTagInForums.get(i).getLayoutTagProducts());
                    }
                }
            }
            //把散装商品装进商品组件
            homeDesignForum.setProductInForumList(packageInForumList);
        }
        return homeDesignForum;
    }

    /**
     * 每组取2个
     */

    private HomeProductsForum parseHomeProductsForum(HomeProductsForum homeProductsForum) {

        // Trims each layout tag's products to the first two, changing the ForumItemData in place.
        // Tags with one or two products keep their own list, and tags with more get a new list.
        // For example, 5 products become items 0 and 1.
        if (homeProductsForum != null) {
            List<ForumItemData> layoutTagInForums = homeProductsForum.getLayoutTagInForums();
            if (layoutTagInForums != null && layoutTagInForums.size() > 0) {
                for (int i = 0; i < layoutTagInForums.size(); i++) {
                    ForumItemData layoutTagInForum = layoutTagInForums.get(i);
                    if (layoutTagInForum.getLayoutTagProducts() != null && layoutTagInForum.getLayoutTagProducts().size() > 0) {
                        List<ProductInForum> packageInForumList = new ArrayList<ProductInForum>();
                        if (layoutTagInForum.getLayoutTagProducts().size() > 2) {
                            for (int j = 0; j < 2; j++) {
                                packageInForumList.add(layoutTagInForum.getLayoutTagProducts().get(j));
                            }
                            layoutTagInForum.setLayoutTagProducts(packageInForumList);
                        }
                    }
                }
            }
        }
        return homeProductsForum;
    }

}
