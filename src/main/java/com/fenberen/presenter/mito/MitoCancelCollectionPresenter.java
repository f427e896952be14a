/*
 * Sends a label id and collection id to the wapAddCollectionJSON endpoint for
 * MitoCancelCollectionView. Success hides the loader, shows content, and passes the server's
 * message to cancelCollectionSucceed. A flagged error becomes a top toast, and a transport failure
 * shows the error layout with its code.
 */
package com.fenberen.presenter.mito;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.MitoCancelCollectionView;

public class MitoCancelCollectionPresenter extends BasePresenter<MitoCancelCollectionView> {

    public MitoCancelCollectionPresenter(Context context, MitoCancelCollectionView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public void wapAddCollectionJSON(Long labelId,Long collectionId) {

        addSubscription(BuildApi.getAPIService().wapAddCollectionJSON(labelId,collectionId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // The message string is the only value the view gets, because the raw HttpResult
                // carries no typed data.
                if (!result.isError()) {
                        mvpView.cancelCollectionSucceed(result.getErrorMessage());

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
