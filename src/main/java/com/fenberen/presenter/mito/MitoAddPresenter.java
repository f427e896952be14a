/*
 * Creates a collection label by name for MitoAddView. On success the loading indicator is hidden
 * and, when data is present, the new label goes to the view along with the server's message. A
 * flagged error becomes a top toast, and a transport failure shows the error layout. Unlike the
 * same request in MitoAddCollectionPresenter, success here never calls showLayoutContent.
 */
package com.fenberen.presenter.mito;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.mito.CollectionLabelsData2;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.MitoAddView;

public class MitoAddPresenter extends BasePresenter<MitoAddView> {


    public MitoAddPresenter(Context context, MitoAddView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public void getWapAddNewLabelJSON(String labelName) {
        addSubscription(BuildApi.getAPIService().getWapAddNewLabelJSON(labelName), new ApiCallback<HttpResult<CollectionLabelsData2>>() {
            @Override
            public void onSuccess(HttpResult<CollectionLabelsData2> result) {
                mvpView.hideLoad();
                // Both the label and getErrorMessage are read from the same unflagged result, so
                // the message passed on is the server's success text.
                if (!result.isError()) {
                    if(result.getData()!=null) {
                        mvpView.wapAddNewLabelJSON(result.getData().getCollectionLabel(),result.getErrorMessage());
                    }
                } else {
                    showTopToast(result.getErrorMessage());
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
