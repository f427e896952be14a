/*
 * Drives a combined-payment screen through the attached view in three calls: list the member's
 * orders that can be paid together, total a selection, and create a payment record for it. Every
 * request uses HomeApp.memberId, and the latter two also send the orBl string given by the caller.
 * The view receives the order list, the total amount and a payment id in turn. Errors surface as
 * top toasts or the error layout, depending on the call and action.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.order.OrderData;
import com.fenberen.entity.personal.MergePaymentInfo;
import com.fenberen.entity.personal.MergeTotalPayInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.MergePaymentView;

public class MergePaymentsPresenter extends BasePresenter<MergePaymentView> {

    public MergePaymentsPresenter( Context context, MergePaymentView mvpView ) {
        this.context = context;
        attachView( mvpView );
    }

    /**
     * The action code does not change the request, which carries no page number. It only selects
     * how the view reacts, so a load-more repeats the same request.
     */
    public void getAppQueryOrdersToPayTogetherJSON(int action) {
        addSubscription( BuildApi.getAPIService().getAppQueryOrdersToPayTogetherJSON( HomeApp.memberId),
                new ApiCallback<HttpResult<OrderData>>() {
                    @Override
                    public void onSuccess( HttpResult<OrderData> model ) {
                        // A response counts as usable only if it is non-null, not flagged as an
                        // error, and carries data.
                        if (model!=null && !model.isError() && model.getData()!=null){
                            mvpView.showLayoutContent();
                            switch (action){
                                case 1://首次加载
                                    if (model.getData().getOrders().getData().size()>0) {
                                        mvpView.getDataSuccess(action,model.getData().getOrders().getData());
                                    }else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    break;
                                case 2://下拉刷新
                                    mvpView.stopRefresh();
                                    if (model.getData().getOrders().getData().size()>0) {
                                        mvpView.getDataSuccess(action,model.getData().getOrders().getData());
                                    }else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    break;
                                case 3://加载更多
                                    if (model.getData().getOrders().getData().size()>0) {
                                        mvpView.getDataSuccess(action,model.getData().getOrders().getData());
                                    }else {
                                        mvpView.loadNoMore();
                                    }
                                    break;
                            }
                        }else if (model!=null){
                            mvpView.hideLoad();
                            mvpView.showLayoutContent();
                            if (action==2) mvpView.stopRefresh();
                            if (action==3) mvpView.loadMoreFail();
                            if (model.isError()) showTopToast(model.getErrorMessage());
                        }
                    }
                    @Override
                    public void onFailure( int code, String msg ) {
                        mvpView.hideLoad();
                        switch (action){
                            case 1:
                                mvpView.showLayoutError(code);
                                break;
                            case 2:
                                mvpView.stopRefresh();
                                // Only a failed refresh also shows a generic error toast; a failed
                                // first load relies on the error layout instead.
                                showErrorToast();
                                break;
                            case 3:
                                mvpView.loadMoreFail();
                                break;
                        }
                    }
                    @Override
                    public void onFinish() {
                    }

                } );
    }

    /**
     * Requests the total to pay for the orders given by orBl. A non-error result with data passes
     * getTotalAmount to the view, and an error result shows its message in a top toast.
     */
    public void getAppAchieveTotalPayJSON(String orBl) {
        addSubscription( BuildApi.getAPIService().appAchieveTotalPayJSON( HomeApp.memberId,orBl),
                new ApiCallback<HttpResult<MergeTotalPayInfo>>() {
                    @Override
                    public void onSuccess( HttpResult<MergeTotalPayInfo> model ) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()){
                            if (model.getData()!=null)
                                mvpView.getAppAchieveTotalPaySucceed(model.getData().getTotalAmount());
                        }else {
                            showTopToast(model.getErrorMessage());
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
     * Creates the payment record for the orBl selection and passes the new payment id to the view.
     * Loader, toast and failure handling match getAppAchieveTotalPayJSON.
     */
    public void appCreatePaymentRecordJSON(String orBl) {
        addSubscription( BuildApi.getAPIService().appCreatePaymentRecordJSON( HomeApp.memberId,orBl),
                new ApiCallback<HttpResult<MergePaymentInfo>>() {
                    @Override
                    public void onSuccess( HttpResult<MergePaymentInfo> model ) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()){
                           if (model.getData()!=null)
                            mvpView.getAppCreatePaymentRecordSucceed(model.getData().getPaymentId());
                        }else {
                            showTopToast(model.getErrorMessage());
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
