/*
 * Presenter for the package list screen. getPlatterListJSON requests the whole list with no paging
 * argument and hands it to the view. Its type argument decides which indicator is stopped or which
 * error state is shown, and the same type is passed back to the view with the result. pageIndex is
 * reset for types 2 and 4 before the request and advanced per type on success.
 */
package com.fenberen.presenter.combo;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.combo.ComboData;
import com.fenberen.entity.combo.ComboListInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.ComboView;

import java.util.ArrayList;
import java.util.List;

public class ComboPresenter extends BasePresenter<ComboView> {

    /**
     * The next page number: 1 before any load and 2 after a refresh succeeds.
     */
    private int pageIndex = 1;

    private List<Object> objectList;

    public ComboPresenter(Context context, ComboView mvpView) {
        this.context = context;
        attachView(mvpView);

        objectList = new ArrayList<>();
    }

    /**
     * Types 1, 2 and 3 each have their own view branch. Type 4 only resets pageIndex, and its
     * reply only hides loading, plus showing content on success.
     */
    public void getPlatterListJSON(final int type) {

        if (type == 2 || type == 4) {
            pageIndex = 1;
        }

        addSubscription(BuildApi.getAPIService().getPlatterListJSON(),
                new ApiCallback<HttpResult<ComboData>>() {
                    @Override
                    public void onSuccess(HttpResult<ComboData> model) {

                        // A null or empty package list becomes an empty list, so the view never
                        // receives null.
                        List<ComboListInfo> mComboListInfos = new ArrayList<>();
                        if (model.getData().getPackagesList() != null && model.getData().getPackagesList().size() > 0) {
                            mComboListInfos.addAll(model.getData().getPackagesList());
                        }

                        mvpView.showLayoutContent();
                        mvpView.hideLoad();

                        switch (type) {
                            case 1:
                                mvpView.getComboListSucceed(type, mComboListInfos);
                                pageIndex++;
                                break;
                            case 2:
                                mvpView.stopRefresh();
                                mvpView.getComboListSucceed(type, mComboListInfos);
                                // A refresh sets pageIndex to 2 directly instead of incrementing
                                // it, since a refresh always starts over from the first page.
                                pageIndex = 2;
                                break;
                            case 3:
                                mvpView.getComboListSucceed(type, mComboListInfos);
                                pageIndex++;
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                        mvpView.hideLoad();
                        // Failure is reported per type: the full error layout for a first load,
                        // only a stopped refresh indicator for a refresh, and loadMoreFail for a
                        // load-more.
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
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

}
