/*
 * Requests the picture set of one scheme and feeds it to a CasePicsView as a first load, a refresh
 * or an appended page. The request carries only the token, the signature and the scheme id. The
 * reply's carousel pictures are copied into a list, and the type argument picks which view
 * callbacks report rows, emptiness or failure. pageIndex is updated by the same per-type rules as
 * the other paged presenters in this package.
 */
package com.fenberen.presenter.center;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.center.CasePicListData;
import com.fenberen.entity.center.PicsData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.CasePicsView;

import java.util.ArrayList;
import java.util.List;

public class CasePicsPresenter extends BasePresenter<CasePicsView> {
    /**
     * Starts at 1; types 2 and 4 reset it to 1, a type 2 reply sets it to 2, and types 1 and 3 add
     * one when pictures arrive.
     */
    private int pageIndex = 1;

    public CasePicsPresenter(Context context, CasePicsView casePicsData) {
        this.context = context;
        attachView(casePicsData);
    }

    public void getSchemePictureForSearchsJSON(final int type, long schemeId) {
        if (type == 2 || type == 4){
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getSchemePictureForSearchsJSON(AppUtil.getToken(), AppUtil.getSign(), schemeId),
                new ApiCallback<HttpResult<CasePicListData>>() {
            @Override
            public void onSuccess(HttpResult<CasePicListData> model) {
                mvpView.hideLoad();
                // A null carousel list becomes an empty list, so every empty reply ends in
                // showLayoutEmpty or loadNoMore depending on type.
                List<PicsData> list = new ArrayList<>();
                if (model.getData().getCarouselPics() != null){
                    list.addAll(model.getData().getCarouselPics());
                }
                mvpView.showLayoutContent();
                // Type 2 stops the refresh indicator before either outcome and then sets pageIndex
                // to 2 whatever came back. Types 1 and 3 advance it only when pictures arrive.
                // Type 4 resets pageIndex above but matches no case here.
                switch (type){
                    case 1:
                        if (list.size()>0){
                            mvpView.getDataSucceed(type, list);
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if (list.size() > 0){
                            mvpView.getDataSucceed(type, list);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        pageIndex = 2;
                        break;
                    case 3:
                        if (list.size() > 0){
                            mvpView.getDataSucceed(type, list);
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Loading is hidden first, then each type gets its own failure signal; pageIndex
                // is unchanged.
                mvpView.hideLoad();
                switch (type){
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
