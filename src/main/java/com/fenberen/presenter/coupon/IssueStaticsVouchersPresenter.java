/*
 * Loads a list of voucher batches for the current member, filtered by name, and hands the batch
 * list to an attached IssueStaticsVouchersView. The constructor takes the context first and
 * attaches the view before any request is sent. getListStaticsVoucherBatchs then registers one
 * call through addSubscription, and its callback reports back to that view.
 */
package com.fenberen.presenter.coupon;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.coupon.VoucherBatchListData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.IssueStaticsVouchersView;

public class IssueStaticsVouchersPresenter extends BasePresenter<IssueStaticsVouchersView> {
    private int pageIndex =1;
    public IssueStaticsVouchersPresenter(Context context,IssueStaticsVouchersView mvpView) {
        this.context = context;
        attachView(mvpView);
    }


    public void getListStaticsVoucherBatchs(int state,String name){
        // The request carries HomeApp.memberId, pageIndex and name. No token or sign is added,
        // unlike the requests built with AppUtil.
        addSubscription(BuildApi.getAPIService().getListStaticsVoucherBatchs(HomeApp.memberId,pageIndex,name), new ApiCallback<HttpResult<VoucherBatchListData>>() {
            @Override
            public void onSuccess(HttpResult<VoucherBatchListData> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError() && model != null) {
                    mvpView.getListStaticsVoucherBatchsSuccess(model.getData().getVoucherBatchList());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure, loading is hidden but no error layout is shown, so the previous
                // content stays on screen.
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
