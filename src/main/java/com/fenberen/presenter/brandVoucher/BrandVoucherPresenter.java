/*
 * Loads one page of brand vouchers with the stored token and sign; the caller supplies pageStart
 * and pageSize, and this presenter keeps no paging state of its own.
 */
package com.fenberen.presenter.brandVoucher;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.brandVoucher.BrandVoucherListData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.BrandVoucherView;

public class BrandVoucherPresenter extends BasePresenter<BrandVoucherView> {

    public BrandVoucherPresenter(BrandVoucherView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    public void getListBrandVouchersData(long pageStart, long pageSize) {
        addSubscription(BuildApi.getAPIService().getListBrandVouchersData(AppUtil.getToken(),AppUtil.getSign(),pageStart,pageSize), new ApiCallback<HttpResult<BrandVoucherListData>>() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int errorCode, String str) {
                // A transport failure only switches to the error layout; the loading indicator is
                // not hidden here.
                mvpView.showLayoutError(errorCode);
            }

            @Override
            public void onSuccess(HttpResult<BrandVoucherListData> model) {
                // Success always clears loading and shows content first; a server error then
                // becomes a top toast with its message, and null data delivers nothing.
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if(!model.isError()){
                    if(model.getData()!=null){
                        mvpView.getBrandVoucherListSucceed(model.getData().getBrandVouchers());
                    }
                }else{
                    showTopToast(model.getErrorMessage());
                }
            }
        });
    }
}
