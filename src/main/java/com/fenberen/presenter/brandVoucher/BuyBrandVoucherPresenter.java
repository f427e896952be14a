/*
 * Sends a brand voucher purchase request for a voucher id with the stored token and sign, and
 * hands the returned details to the view together with the isSubmit value the method was called
 * with.
 */
package com.fenberen.presenter.brandVoucher;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.brandVoucher.BuyBrandVoucherDetailsInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.BuyBrandVoucherView;

public class BuyBrandVoucherPresenter extends BasePresenter<BuyBrandVoucherView> {

    public BuyBrandVoucherPresenter(BuyBrandVoucherView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    public void getListBrandVouchersData(long id, Integer isSubmit) {
        addSubscription(BuildApi.getAPIService().buyBrandVoucherJSON(AppUtil.getToken(),AppUtil.getSign(),id,isSubmit), new ApiCallback<HttpResult<BuyBrandVoucherDetailsInfo>>() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int errorCode, String str) {
                mvpView.showLayoutError(errorCode);
            }

            @Override
            public void onSuccess(HttpResult<BuyBrandVoucherDetailsInfo> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if(!model.isError()){
                    if(model.getData()!=null){
                        // The view receives isSubmit to tell the two kinds of call apart; only
                        // when isSubmit is non-null is the server's message also shown as a top
                        // toast, and with null data neither happens.
                        mvpView.getDataSucceed(isSubmit,model.getData());
                        if(isSubmit!=null){
                            showTopToast(model.getErrorMessage());
                        }
                    }
                }else{
                    // Server errors show their message as a top toast.
                    showTopToast(model.getErrorMessage());
                }
            }
        });
    }
}
