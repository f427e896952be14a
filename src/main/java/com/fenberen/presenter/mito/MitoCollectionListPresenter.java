/*
 * Pages through the collections filed under one label, ten per request, for MitoCollectionView.
 * One int type chooses both the starting page and how the view is updated: type 1 fills the first
 * screen, type 2 works with stopRefresh, and type 3 appends and ends with loadNoMore. Type 4 only
 * resets the page. The pageIndex field is shared by all calls, so requests of different types
 * depend on each other's progress.
 */
package com.fenberen.presenter.mito;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.mito.CollectionsPageInfo;
import com.fenberen.entity.mito.MitoCollectionData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.MitoCollectionView;

import java.util.ArrayList;
import java.util.List;

public class MitoCollectionListPresenter extends BasePresenter<MitoCollectionView> {

    /**
     * Page to request next, counting from 1. Only successful non-empty type 1 or 3 loads advance
     * it, a type 2 success sets it to 2, and types 2 and 4 reset it to 1 before sending.
     */
    private int pageIndex = 1;

    public MitoCollectionListPresenter(Context context, MitoCollectionView view) {
        this.context = context;
        attachView(view);
    }

    public void getQueryMessageJson(final int type, long labelId) {
        // Types 1 and 3 continue from the stored page. Types 2 and 4 restart at page 1, and any
        // other value falls through with pageIndex unchanged.
        switch (type) {
            case 1:
                break;
            case 2:
            case 4:
                pageIndex = 1;
                break;
            case 3:
                break;
        }
        addSubscription(BuildApi.getAPIService().wapListCollectionsJSON(labelId,pageIndex, 10), new ApiCallback<HttpResult<MitoCollectionData>>() {
            @Override
            public void onSuccess(HttpResult<MitoCollectionData> result) {
                // Copying into a fresh list turns a null page list into an empty one, so the size
                // checks below never see null.
                List<CollectionsPageInfo> data = new ArrayList<>();
                if(result.getData().getCollectionsDataPage().getData() != null) {
                    data.addAll(result.getData().getCollectionsDataPage().getData());
                }
                mvpView.showLayoutContent();
                // Example: type 1 returns 10 items from page 1, so pageIndex becomes 2; type 3
                // then returns 4 items, so it becomes 3; a further type 3 gets 0 items and calls
                // loadNoMore with pageIndex left at 3. Type 4 matches no case, so the view only
                // gets showLayoutContent.
                switch (type) {
                    case 1:
                        if (data.size() > 0) {
                            mvpView.getDataSuccess(type, data);
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if (data.size() > 0) {
                            mvpView.getDataSuccess(type,  data);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // Set to 2 rather than incremented because the refresh always fetched page
                        // 1. This happens even when that page was empty.
                        pageIndex = 2;
                        break;
                    case 3:
                        if (data.size() > 0) {
                            mvpView.getDataSuccess(type,  data);
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure leaves pageIndex unchanged, so a retry requests the same page again.
                // Types 4 and others only hide the loader.
                mvpView.hideLoad();
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        break;
                    case 3:
                        mvpView.loadMoreFail();
                        break;
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
