/*
 * Fetches the stores that accept a given brand voucher, sending the stored token and sign with the
 * voucher id, and passes the returned company list to the view.
 */
package com.fenberen.presenter.brandVoucher;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.brandVoucher.BrandShopsData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.BrandShopView;

/**
 * 品牌券适用门店
 */

public class BrandShopPresenter extends BasePresenter<BrandShopView> {

    public BrandShopPresenter(BrandShopView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    public void selectStoresByBrandVoucherJSON(Long id) {
        addSubscription(BuildApi.getAPIService().selectStoresByBrandVoucherJSON(AppUtil.getToken(),AppUtil.getSign(),id), new ApiCallback<HttpResult<BrandShopsData>>() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int errorCode, String str) {
                mvpView.showLayoutError(errorCode);
            }

            @Override
            public void onSuccess(HttpResult<BrandShopsData> model) {
                // Loading is hidden and content shown before the error check, so a server error
                // appears as a top toast with the server's message over the content layout.
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if(!model.isError()){
                    // Null data delivers nothing, leaving the list as it was.
                    if(model.getData()!=null){
                        mvpView.getBrandShopList(model.getData().getCompanyInfos());
                    }
                }else{
                    showTopToast(model.getErrorMessage());
                }
            }
        });
    }
}
