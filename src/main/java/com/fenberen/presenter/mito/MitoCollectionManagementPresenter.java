/*
 * Lists all collection labels for CollectionMangermentView. The caller's type is not sent; it is
 * captured and handed back with the labels so the view can tell its calls apart. Success hides the
 * loader and shows content. A flagged error becomes a top toast, and a transport failure shows the
 * error layout with its code.
 */
package com.fenberen.presenter.mito;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.mito.CollectionLabelsData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.CollectionMangermentView;

public class MitoCollectionManagementPresenter extends BasePresenter<CollectionMangermentView> {

    public MitoCollectionManagementPresenter(Context context, CollectionMangermentView view) {
        this.context = context;
        attachView(view);
    }

    public void getWapListLabelsJSON(final int type) {
        addSubscription(BuildApi.getAPIService().getWapListLabelsJSON(), new ApiCallback<HttpResult<CollectionLabelsData>>() {
            @Override
            public void onSuccess(HttpResult<CollectionLabelsData> result) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // An unflagged result with null data delivers nothing beyond the content layout,
                // so the view keeps whatever labels it already shows.
                if (!result.isError()) {
                    if(result.getData()!=null) {
                        mvpView.getWapListLabelsSucceed(type, result.getData().getCollectionLabels());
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
