/*
 * Loads and adds sale-side remark records for a shop through the attached view. Both calls send
 * AppUtil's token and sign with the shop id via addSubscription. On any successful response the
 * view is first switched to content with its loading hidden, and only a non-error result is passed
 * on.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.RemarkRecordInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.newHome.CustomSalesRecordView;

public class CustomSalesRecordPresenter extends BasePresenter<CustomSalesRecordView> {
    private int pageIndex = 1;

    public CustomSalesRecordPresenter( Context context, CustomSalesRecordView mvpView ) {
        this.context = context;
        attachView( mvpView );
    }

    /**
     * Fetches the shop's remark records. The view gets the list only when the result is not an
     * error and the records are non-null, so an error result still shows the content layout with
     * nothing delivered.
     */
    public void listCompanyInfoRemarkForSaleJSON(long shopId) {
        addSubscription( BuildApi.getAPIService().listCompanyInfoRemarkForSaleJSON( AppUtil.getToken(), AppUtil.getSign(), shopId),
                new ApiCallback<HttpResult<RemarkRecordInfo>>() {
                    @Override
                    public void onSuccess( HttpResult<RemarkRecordInfo> model ) {
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        if (!model.isError()){
                            if (model.getData().getRemarkRecords()!=null) 
                                mvpView.listCompanyInfoRemarkForSaleSucceed(model.getData().getRemarkRecords());
                        }
                    }
                    @Override
                    public void onFailure( int code, String msg ) {
                        mvpView.showLayoutError(code);
                    }
                    @Override
                    public void onFinish() {
                    }
                } );
    }


    /**
     * Posts the remark text for the shop. addRemarkRecordForSaleSucceed fires only for a non-error
     * result, while a network failure replaces the screen with the error layout and does not call
     * hideLoad.
     */
    public void addRemarkRecordForSaleJSON(long shopId, String info) {
        addSubscription( BuildApi.getAPIService().addRemarkRecordForSaleJSON( AppUtil.getToken(), AppUtil.getSign(), shopId,info),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess( HttpResult model ) {
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        if (!model.isError()){
                            mvpView.addRemarkRecordForSaleSucceed();
                        }
                    }
                    @Override
                    public void onFailure( int code, String msg ) {
                        mvpView.showLayoutError(code);
                    }
                    @Override
                    public void onFinish() {
                    }
                } );
    }
}
