/*
 * Loads a supplier's brands and product series and hands them to ShopCenterView, with an extra
 * leading series entry added by parseShowTaps.
 */
package com.fenberen.presenter.shop;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.shop.ProductSeriesListInfo;
import com.fenberen.entity.shop.ShopCenterInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.ShopCenterView;

import java.util.ArrayList;
import java.util.List;

public class ShopCenterPresenter extends BasePresenter<ShopCenterView> {


    public ShopCenterPresenter(Context context, ShopCenterView mvpView) {
        this.context = context;
        attachView(mvpView);
    }


    /******************商家***商品中心****************/
    public void getDealarDataReq(long supplierId, long productSeriesId) {

        // HomeApp.memberId is sent with the two ids. supplierId is captured by the callback for
        // use in parseShowTaps.
        addSubscription(BuildApi.getAPIService().getDealarData(supplierId, productSeriesId, HomeApp.memberId), new ApiCallback<HttpResult<ShopCenterInfo>>() {

            @Override
            public void onSuccess(HttpResult<ShopCenterInfo> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                if (!model.isError()) {
                    // The view is updated only when the brand list is non-empty and a series list
                    // exists. Otherwise nothing follows after the content layout is shown.
                    if (model.getData().getSupplierBrands() != null && model.getData().getSupplierBrands().size() > 0 &&
                            model.getData().getProductSeriesList() != null){
                        mvpView.getDataSuccess(parseShowTaps(supplierId, model.getData().getProductSeriesList()), model.getData().getSupplierBrands());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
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

    /**
     * Builds the tab list: a new entry named 所有产品 with the supplier id and an empty series id,
     * followed by every entry of list in order. Example: three series give four tabs, with the new
     * entry first. The input list itself is not modified.
     */
    private List<ProductSeriesListInfo> parseShowTaps(long supplierId, List<ProductSeriesListInfo> list) {
        List<ProductSeriesListInfo> listShowTaps = new ArrayList<>();
        ProductSeriesListInfo productSeriesListInfo = new ProductSeriesListInfo();
        productSeriesListInfo.setProductSeriesName("所有产品");
        productSeriesListInfo.setSupplierId(supplierId);
        productSeriesListInfo.setProductSeriesId("");
        listShowTaps.add(productSeriesListInfo);

        for (int i = 0; i < list.size(); i++) {
            listShowTaps.add(list.get(i));
        }
        return listShowTaps;
    }

}
