/*
 * Loads a portal's substation home layout and pages through the products of one layout tag,
 * pushing each result into the attached view. Both methods register a request with addSubscription
 * plus a callback. The product method shares the pageIndex field with its callbacks, which reset,
 * advance or keep it by request type. The layout request also sends the token and sign from
 * AppUtil, while the product request sends only the page and the tag id.
 */
package com.fenberen.presenter.substation;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.substation.SubstationInfo;
import com.fenberen.entity.substation.SubstationProductListData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.newHome.SubstationView;

import java.util.ArrayList;
import java.util.List;

public class SubstationPresenter extends BasePresenter<SubstationView> {

    /**
     * Page the next product request asks for, starting at 1; only a successful product response
     * changes it.
     */
    private int pageIndex = 1;

    public SubstationPresenter(Context context, SubstationView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * 加载主页布局
     *
     * @param portalId
     */
    public void getShowSearchAppSubstationData(long portalId) {
        // Success stops loading and refresh before the result is checked, so the indicators end
        // even when the error flag is set or data is null. In that case the view simply receives
        // no layout. A failure shows the error layout for the returned code.
        addSubscription(BuildApi.getAPIService().getShowSearchAppSubstationData(AppUtil.getToken(), AppUtil.getSign(), portalId),
                new ApiCallback<HttpResult<SubstationInfo>>() {
                    @Override
                    public void onSuccess(HttpResult<SubstationInfo> model) {
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        mvpView.stopRefresh();
                        if (!model.isError() && model.getData() != null) {
                            mvpView.getShowSearchAppSubstationData(model.getData());
                        }
                    }

                    @Override
                    public void onFailure(int errorType,String msg) {
                        mvpView.showLayoutError(errorType);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 根据标签查找商品
     *
     * @param requestType
     * @param layoutTagId
     */
    public void getListProductsByLayoutTagId(int requestType, long layoutTagId) {
        // Types 1 and 2 begin again at page 1, and type 3 continues from pageIndex.
        if (requestType == 2 || requestType == 1) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getListProductsByLayoutTagId(pageIndex, layoutTagId), new ApiCallback<HttpResult<SubstationProductListData>>() {
            @Override
            public void onSuccess(HttpResult<SubstationProductListData> model) {
                List<GoodItem> list = new ArrayList<GoodItem>();
                // An error flag, a null data or product block, or a null or empty inner list
                // yields an empty list for the view.
                if (!model.isError() && null != model.getData() && null != model.getData().getLayoutTagProductsData()
                        && null != model.getData().getLayoutTagProductsData().getData() && model.getData().getLayoutTagProductsData().getData().size() > 0) {
                    list.addAll(model.getData().getLayoutTagProductsData().getData());
                }
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                // Example: a type 1 request asks for page 1 and success sets pageIndex to 2. Two
                // type 3 requests then ask for pages 2 and 3 and leave it at 4. Type 2 sets 2
                // directly after page 1. Other types change nothing.
                switch (requestType) {
                    case 1:
                        mvpView.getListProductsByLayoutTagId(requestType, list);
                        pageIndex++;
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        mvpView.getListProductsByLayoutTagId(requestType, list);
                        pageIndex = 2;
                        break;
                    case 3:
                        mvpView.getListProductsByLayoutTagId(requestType, list);
                        pageIndex++;
                        break;
                }

            }

            @Override
            public void onFailure(int errorType,String msg) {
                // A failure keeps pageIndex, so the next load-more asks for the same page again.
                // Only the view's reaction depends on the type.
                mvpView.hideLoad();
                switch (requestType) {
                    case 1:
                        mvpView.showLayoutError(errorType);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        break;
                    case 3:
                        mvpView.loadMoreFail();
                        break;
                }
            }

            @Override
            public void onFinish() {

            }

        });
    }



}
