/*
 * Loads pages of demand records for the potential-clients screen and turns each load type into
 * calls on PotentialClientsView. The caller chooses the load type: 1 for a first load, 2 for
 * pull-to-refresh, 3 for the next page. The page to send is worked out before the request, and
 * pageIndex changes only inside onSuccess, so it follows the pages already shown.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.PotentialClientsData;
import com.fenberen.entity.personal.PotentialClientsInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.PotentialClientsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：潜在客户页面数据
 */

public class PotentialClientsPresenter extends BasePresenter<PotentialClientsView> {
    /**
     * Next page to fetch, counted from 1. It moves forward after each non-empty first load or
     * load-more and is set to 2 after a refresh.
     */
    private int pageIndex = 1;

    public PotentialClientsPresenter(Context mContext, PotentialClientsView mView){
        this.context = mContext;
        attachView(mView);
    }

    /**
     * 查询需求信息
     * @param type
     * @param demandType
     */
    public void getListSearchsDemandsData(final int type, int demandType){
        // Only refresh starts from page 1. A repeated initial load (type 1) continues from the
        // current pageIndex.
        final int page = (type == 2) ? 1 : pageIndex;
        // Each request asks for ten demands of the given demandType for the signed-in member.
        addSubscription(BuildApi.getAPIService().getListSearchsDemandsData(AppUtil.getToken(), AppUtil.getSign(),
                HomeApp.memberId,demandType, page, 10), new ApiCallback<HttpResult<PotentialClientsData>>() {
            @Override
            public void onSuccess(HttpResult<PotentialClientsData> model) {
                List<PotentialClientsInfo> mList = new ArrayList<PotentialClientsInfo>();
                mvpView.showLayoutContent();
                // Loading and content are settled before the list is checked, so every successful
                // response hides the loading view, even a null one.
                mvpView.hideLoad();
                // If the model, its data or the demand list is missing, the list stays empty
                // instead of failing.
                if (model != null && model.getData() != null && model.getData().getDemands() != null) mList.addAll(model.getData().getDemands());
                // A null model skips the switch, so no view callback and no paging change follow.
                if (model != null) {//访问成功
                    switch (type) {
                        case 1://初始化
                            if(mList.size() > 0){
                                mvpView.getDataSuccess(type,mList);
                                pageIndex ++;
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            break;
                        case 2://刷新
                            mvpView.stopRefresh();
                            if(mList.size() > 0){
                                mvpView.getDataSuccess(type,mList);
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            // Example: a refresh fetches page 1, then pageIndex becomes 2, so the
                            // next type 3 call asks for page 2.
                            pageIndex = 2;
                            break;
                        case 3://上拉加载下一页
                            if(mList.size() > 0){
                                mvpView.getDataSuccess(type,mList);
                                pageIndex ++;
                            } else {
                                mvpView.loadNoMore();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure leaves pageIndex as it is, so a failed load-more can be retried on the
                // same page.
                mvpView.hideLoad();
                switch(type){
                    case 1://首次加载
                        mvpView.showLayoutError(code);
                        break;
                    case 2://刷新
                        mvpView.stopRefresh();
                        // Only a refresh failure adds an error toast on top of the view update.
                        showErrorToast();
                        break;
                    case 3://加载下一页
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
