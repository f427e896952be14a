/*
 * Loads a local-service shop's details and its product list, and sets a default receiving company.
 * Each call issues one request through addSubscription and reports to the attached
 * CityShopDetailsView. The constructor stores the context used by the Android Toast and attaches
 * the view that the callbacks use through mvpView. Every request carries AppUtil's token and sign,
 * read when it is built, and a transport failure in any of the three calls switches the view to
 * its error layout with the failure code.
 */
package com.fenberen.presenter.home;

import android.content.Context;
import android.widget.Toast;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.newHome2.CityShopDetailsData;
import com.fenberen.entity.newHome2.ShopProductsInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.CityShopDetailsView;

public class CityShopDetailsPresenter extends BasePresenter<CityShopDetailsView> {
    public CityShopDetailsPresenter(Context context, CityShopDetailsView view) {
        this.context=context;
        attachView(view);
    }

    //本地生活商家点击
    public void localLivingServiceShop(long categoryId) {
        // The shop request needs only the category id besides token and sign.
        addSubscription(
                BuildApi.getAPIService().localLivingServiceShop(AppUtil.getToken(),AppUtil.getSign(),categoryId),
                new ApiCallback<HttpResult<CityShopDetailsData>>() {
                    @Override
                    public void onSuccess(HttpResult<CityShopDetailsData> model) {
                        // Content is shown and loading hidden before the result is checked. An
                        // error response or null data shows the server message to the user.
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        if (!model.isError() && model.getData()!=null) {
                            mvpView.getLocalLivingServiceShopSucceed(model.getData());
                        } else {
                            Toast.makeText(context, model.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showLayoutError(code);
                    }
                    @Override
                    public void onFinish() {
                    }
                });
    }

    //本地生活点击商品列表
    public void localLivingServiceShopProducts(long shopId, Long largeCategoryId) {
        // largeCategoryId is a boxed Long, so a caller may pass null for it.
        addSubscription(
                BuildApi.getAPIService().localLivingServiceShopProducts(AppUtil.getToken(),AppUtil.getSign(),shopId,largeCategoryId),
                new ApiCallback<HttpResult<ShopProductsInfo>>() {
                    // An error response or missing data does not notify the view.
                    @Override
                    public void onSuccess(HttpResult<ShopProductsInfo> model) {
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            if (model.getData()!=null){
                                mvpView.getLocalLivingServiceShopProductsSucceed(model.getData());
                            }
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showLayoutError(code);
                    }
                    @Override
                    public void onFinish() {
                    }
                });
    }

    //是否设置为默认
    public void addMemberReceiveCompanyInfoJSON(Long singleMerchantId) {
        // Both outcomes reach the view: isError false sends true, isError true sends false, and
        // the server message goes along either way, so the view decides what to show.
        addSubscription(
                BuildApi.getAPIService().addMemberReceiveCompanyInfoJSON(AppUtil.getToken(),AppUtil.getSign(),singleMerchantId),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            mvpView.addMemberReceiveCompanyInfoSucceed(true,model.getErrorMessage());
                        }else {
                            mvpView.addMemberReceiveCompanyInfoSucceed(false,model.getErrorMessage());
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showLayoutError(code);
                    }
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
