/*
 * Loads a member's order items for review in pages, and separately the counts of items not yet
 * commented and already commented. The counts come from a request for tab 1, page 1, reduced to a
 * two-element list. The paged list keeps its next page number in pageIndex. getEvaluateDataReq
 * resets or advances it depending on whether the call is a first load, a refresh or a load-more.
 * For that reason, load-more calls must follow a successful first load or refresh to move past
 * page 1.
 */
package com.fenberen.presenter.order;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.order.EvaluateData;
import com.fenberen.entity.order.ReturnSingle;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.EvaluateDataView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDataPresenter extends BasePresenter<EvaluateDataView> {
    /**
     * Next page to request; only the success callbacks move it forward after the reset in
     * getEvaluateDataReq.
     */
    private int pageIndex = 1;

    public EvaluateDataPresenter(Context context, EvaluateDataView mvpView) {
        this.context = context;
        attachView(mvpView);
    }


    public void getEvaluateNumListReq() {
        // The counts reuse the list endpoint with tab 1 and page 1 and read only its count fields.
        addSubscription(BuildApi.getAPIService().getEvaluateData(HomeApp.memberId,1,1), new ApiCallback<HttpResult<EvaluateData>>() {
            @Override
            public void onSuccess(HttpResult<EvaluateData> model) {
                if(model != null){
                    mvpView.getEvaluateNumList(parseEvaluateData(model.getData()));
                }
            }

            // A failed count request leaves the view unchanged.
            @Override
            public void onFailure(int status, String error) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     *   设置评价数据
     * @param mData
     */
    private List<Integer> parseEvaluateData(EvaluateData mData){
        // The order is fixed: index 0 holds the not-commented count and index 1 the commented
        // count. A null payload yields an empty list, which is still passed to the view.
        List<Integer> list=new ArrayList<>();
        if(mData != null){
            list.add(mData.getCountIsCommentNot());
            list.add(mData.getCountIsCommentYes());
        }
        return list;
    }

    /**
     * type is 1 for first load, 2 for pull-to-refresh and 3 for load-more. A first load or a
     * refresh always requests page 1. Any other type still sends the request but updates nothing.
     */
    public void getEvaluateDataReq(int tabPosition, final int type){
        // For type 3 the current value is kept, so after a first load of page 1, which moves it to
        // 2, the next load-more asks for page 2.
        this.pageIndex = (type == 1 || type == 2) ? 1 : pageIndex  ;
        addSubscription(BuildApi.getAPIService().getEvaluateData(HomeApp.memberId,tabPosition,pageIndex), new ApiCallback<HttpResult<EvaluateData>>() {
            @Override
            public void onSuccess(HttpResult<EvaluateData>  model) {
                if(model != null){
                    List<ReturnSingle> mData=model.getData().getOrderItemProductsData().getData();
                    mvpView.showLayoutContent();
                    switch (type) {
                        case 1: //第一次加载
                            if(mData != null && mData.size()>0){
                                mvpView.getDataSuccess(type,mData);
                                // The page only advances when rows arrived; an empty first page
                                // shows the empty layout and leaves pageIndex at 1.
                                pageIndex++;
                            }else{
                                mvpView.showLayoutEmpty();
                            }
                            break;
                        case 2://下拉刷新
                            mvpView.stopRefresh();
                            if(mData != null && mData.size()>0){
                                mvpView.getDataSuccess(type,mData);
                            }else{
                                mvpView.showLayoutEmpty();
                            }
                            // The refresh fetched page 1, so the next load-more must request page
                            // 2; this is set even when the refresh came back empty.
                            EvaluateDataPresenter.this.pageIndex = 2;
                            break;
                        case 3://加载更多
                            if(mData != null && mData.size()>0){
                                mvpView.getDataSuccess(type,mData);
                                pageIndex++;
                            }else{
                                // An empty later page ends the list without advancing, so another
                                // load-more asks for the same page again.
                                mvpView.loadNoMore();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int status, String error) {
                // No failure branch touches pageIndex, so retrying a load-more re-requests the
                // same page.
                switch (type) {
                    case 1: //第一次加载
                        mvpView.showLayoutError(status);
                        break;
                    case 2://下拉刷新
                        mvpView.stopRefresh();
                        showErrorToast();
                        break;
                    case 3://加载更多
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
