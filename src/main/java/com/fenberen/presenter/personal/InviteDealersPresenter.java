/*
 * Submits a partner-recruitment request built from the given info string and reports the outcome.
 * The server's message is shown in a centered toast whether or not the result is an error, and
 * getDataSuccessed runs only for a non-error result. A network failure shows the error layout
 * instead.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.MyToast;
import com.fenberen.view.InviteDealersView;

public class InviteDealersPresenter extends BasePresenter<InviteDealersView> {

    public InviteDealersPresenter( InviteDealersView mvpView,Context context ) {
        this.context = context;
        attachView( mvpView );
    }

    public void recruitPartnerJSON(String info) {
        addSubscription( BuildApi.getAPIService().recruitPartnerJSON( info ),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess( HttpResult model ) {
                        // hideLoad runs before the branch, so it covers both outcomes; the failure
                        // path calls only showLayoutError.
                        mvpView.hideLoad();
                        if (!model.isError()){
                            mvpView.getDataSuccessed();
                            MyToast.showCustomCenterToast(context, model.getErrorMessage());
                        }else {
                            MyToast.showCustomCenterToast(context, model.getErrorMessage());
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
