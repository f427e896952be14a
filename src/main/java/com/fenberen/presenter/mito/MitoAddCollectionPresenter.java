/*
 * Drives the add-to-collection flow: it lists every label, creates a label by name, and files a
 * collection under a label. Each success hides the loading indicator and shows content, then
 * checks the error flag. A flagged error becomes a top toast through the inherited showTopToast,
 * and a transport failure shows the error layout with its code. The label listing sends nothing
 * but carries the caller's type and collectionId back to the view unchanged, so the view decides
 * what the labels are used for.
 */
package com.fenberen.presenter.mito;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.mito.CollectionLabelsData;
import com.fenberen.entity.mito.CollectionLabelsData2;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.MitoAddCollectionView;

public class MitoAddCollectionPresenter extends BasePresenter<MitoAddCollectionView> {


    public MitoAddCollectionPresenter(Context context, MitoAddCollectionView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 1 添加收藏时查询全部标签    2 添加新标签
     */
    public void getWapListLabelsJSON(final int type, final long collectionId) {
        // The parameters are final only so the anonymous callback can capture them. They are not
        // part of the request.
        addSubscription(BuildApi.getAPIService().getWapListLabelsJSON(), new ApiCallback<HttpResult<CollectionLabelsData>>() {
            @Override
            public void onSuccess(HttpResult<CollectionLabelsData> result) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // An unflagged result with null data delivers nothing beyond the content layout.
                // Otherwise the label list is passed on together with the captured type and
                // collectionId.
                if (!result.isError()) {
                    if(result.getData()!=null) {
                        mvpView.getWapListLabelsSucceed(type, collectionId, result.getData().getCollectionLabels());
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

    public void getWapAddNewLabelJSON(String labelName) {
        // The view receives the single created label from getCollectionLabel, not a refreshed
        // list.
        addSubscription(BuildApi.getAPIService().getWapAddNewLabelJSON(labelName), new ApiCallback<HttpResult<CollectionLabelsData2>>() {
            @Override
            public void onSuccess(HttpResult<CollectionLabelsData2> result) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!result.isError()) {
                    if(result.getData()!=null) {
                        mvpView.addWapLabelsSucceed(result.getData().getCollectionLabel());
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

    public void wapAddCollectionJSON(long labelId, long collectionId) {
        // The raw HttpResult has no typed payload, so success hands the view the server's message
        // text instead of data.
        addSubscription(BuildApi.getAPIService().wapAddCollectionJSON(labelId,collectionId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!result.isError()) {
                        mvpView.addCollectionSucceed(result.getErrorMessage());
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
