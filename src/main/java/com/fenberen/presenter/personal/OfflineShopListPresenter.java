/*
 * Loads the list of experience stores and passes it to the attached OfflineShopListView. One
 * request with no arguments serves every load type. The type given to showExperienceStoreJSON
 * decides only how the view reacts: first load, pull-to-refresh or load more. pageIndex is reset
 * for types 2 and 4 and moves forward after non-empty loads.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.WarehousesData;
import com.fenberen.entity.personal.WarehousesInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.OfflineShopListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：体验仓列表
 */
public class OfflineShopListPresenter extends BasePresenter<OfflineShopListView> {
    private int pageIndex = 1;// 页码

    public OfflineShopListPresenter(Context mContext,OfflineShopListView mView){
        this.context = mContext;
        attachView(mView);
    }

    public void showExperienceStoreJSON(final int type){
        // Type 4 also resets pageIndex but matches no case below, so on success it only shows the
        // content layout.
        if (type == 2 || type == 4)pageIndex = 1;
        addSubscription(BuildApi.getAPIService().showExperienceStoreJSON(),new ApiCallback<HttpResult<WarehousesData>>() {
            @Override
            public void onSuccess(HttpResult<WarehousesData> model) {
                List<WarehousesInfo> mList = new ArrayList<WarehousesInfo>();
                // A null data payload gives an empty list, which leads to the empty layout or the
                // no-more footer.
                if(model.getData() != null) mList.addAll(model.getData().getWarehouses());
                mvpView.showLayoutContent();
                switch(type){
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
                        // After a refresh the next page is 2, even when the refreshed list was
                        // empty.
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

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.hideLoad();
                // Failure leaves pageIndex as it is. The type picks the error layout, the end of
                // the refresh, or the load-more failure footer. Type 4 only hides the loading
                // view.
                switch(type){
                    case 1://首次加载
                        mvpView.showLayoutError(errorCode);
                        break;
                    case 2://刷新
                        mvpView.stopRefresh();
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
