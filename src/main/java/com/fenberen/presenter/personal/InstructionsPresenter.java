/*
 * Fetches the user manuals for HomeApp.memberId and hands them to the attached view. On any
 * successful response the loader is hidden and content shown. A non-error result with data
 * delivers the manuals, an error result shows its message as a top toast, and a network failure
 * switches to the error layout.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.UserManualsData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.InstructionsView;

public class InstructionsPresenter extends BasePresenter<InstructionsView> {

    public InstructionsPresenter( InstructionsView mvpView,Context context) {
        this.context = context;
        this.attachView( mvpView );
    }

    public void getListUserManualsJSON() {
        addSubscription( BuildApi.getAPIService().getListUserManualsJSON( HomeApp.memberId ),
                new ApiCallback<HttpResult<UserManualsData>>() {
                    @Override
                    public void onSuccess( HttpResult<UserManualsData> model ) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()){
                            // Null data is skipped without a toast, leaving the content layout
                            // with nothing delivered.
                            if (model.getData() != null)
                                mvpView.getUserManualsSucceed(model.getData().getUserManuals());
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
