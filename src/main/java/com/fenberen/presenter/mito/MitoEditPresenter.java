/*
 * Deletes a collection label and renames a label for MitoEditView. Both requests decode into raw
 * HttpResult, so each success callback passes only the server's message text. Every success hides
 * the loader and shows content, then checks the error flag. A flagged error becomes a top toast
 * through showTopToast, and a transport failure shows the error layout with its code.
 */
package com.fenberen.presenter.mito;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.MitoEditView;

public class MitoEditPresenter extends BasePresenter<MitoEditView> {

    public MitoEditPresenter(Context context, MitoEditView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public void wapDelLabelJSON(long labelId) {
        // Sends only the label id. Any effect on collections filed under the label is decided by
        // the server, not here.
        addSubscription(BuildApi.getAPIService().wapDelLabelJSON(labelId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // On an unflagged result the message goes to wapDelLabelSucceed, and on a flagged
                // one it is toasted instead. The view receives it through only one of these paths.
                if (!result.isError()) {
                    mvpView.wapDelLabelSucceed(result.getErrorMessage());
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

    public void wapModefyCollectionLabelNameJSON(long labelId, String labelName) {

        // Forwards the label id and new name unchanged, with no check for empty or duplicate names
        // at this level.
        addSubscription(BuildApi.getAPIService().wapModefyCollectionLabelNameJSON(labelId,labelName), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // Success hands the server's message to wapModefyCollectionLabelNameSucceed, and
                // the new name is not echoed back from the response.
                if (!result.isError()) {
                    mvpView.wapModefyCollectionLabelNameSucceed(result.getErrorMessage());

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
