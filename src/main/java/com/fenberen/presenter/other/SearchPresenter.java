/*
 * Backs the search screen. It loads the member's search history with hot keywords, deletes a
 * history entry, fetches keyword suggestions, and fetches a product-city list for a keyword.
 * Results reach SearchHistoryView only when the error flag is clear. The delete, suggestion and
 * city requests ignore failures entirely, so the view keeps its current state. City results are
 * merged through the reused wkList field.
 */
package com.fenberen.presenter.other;

import android.content.Context;
import android.util.Log;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.good.LinkKeyWordsBean;
import com.fenberen.entity.good.SearchData;
import com.fenberen.entity.good.SearchHistory;
import com.fenberen.entity.good.WapListKWBean;
import com.fenberen.entity.good.WapListKeyWordBean;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.SearchHistoryView;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter<SearchHistoryView> {

    /**
     * Shared buffer returned by getKWListData; the view receives this same instance, so a later
     * getWapListKWReq clears and refills the list it already holds.
     */
    List<WapListKWBean> wkList = new ArrayList<>();

    public SearchPresenter(Context context, SearchHistoryView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 获取搜索历史和热门搜索词
     *
     */
    public void getSearchHistoryReq() {
        addSubscription(BuildApi.getAPIService().getSearchHistoryData(HomeApp.memberId), new ApiCallback<HttpResult<SearchData>>() {
            @Override
            public void onSuccess(HttpResult<SearchData> model) {
                // Content is shown and loading hidden in both onSuccess and onFailure, so
                // whichever callback runs ends the loading state.
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                if (!model.isError()) {
                    // New lists are always passed, so a missing data object or missing keyword
                    // lists reach the view as empty lists rather than null.
                    List<SearchHistory> historyList = new ArrayList<>();
                    List<String> hotList = new ArrayList<>();
                    if (model.getData()!=null&&model.getData().getHistoryKeywords()!=null){
                        historyList.addAll(model.getData().getHistoryKeywords());
                    }
                    if (model.getData()!=null&&model.getData().getHotKeywords()!=null){
                        hotList.addAll(model.getData().getHotKeywords());
                    }
                    mvpView.getDataSuccess(historyList,hotList);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 删除搜索历史
     *
     */
    public void deleteSearchHistoryReq(Long id) {
        addSubscription(BuildApi.getAPIService().deleteSearchHistory(id,HomeApp.memberId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                // Only a clear error flag triggers deleteDataSuccess; a flagged error or a failure
                // produces no feedback.
                if (!model.isError()) {
                    mvpView.deleteDataSuccess();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 搜索建议
     *
     */
    public void getLinkKeyWordsReq(String keywords,int isStrictMode) {
        addSubscription(BuildApi.getAPIService().getLinkKeyWordsList(keywords,isStrictMode,1,"homepinNum"), new ApiCallback<LinkKeyWordsBean>() {
            @Override
            public void onSuccess(LinkKeyWordsBean model) {
                if (!model.isError()) {
                    // Suggestions go to the view as the response's ks and k values, unchanged.
                    mvpView.getLinkKeyWordsSuccess(model.getKs(),model.getK());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 搜索关键词获取商品城市
     *
     */
    public void getWapListKWReq(String keywords,int isStrictMode,String k) {
        addSubscription(BuildApi.getAPIService().getWapListKWList(keywords,isStrictMode,1,"num",k,HomeApp.memberId), new ApiCallback<HttpResult<WapListKeyWordBean>>() {
            @Override
            public void onSuccess(HttpResult<WapListKeyWordBean> model) {
                if (!model.isError()&&model.getData()!=null) {
                    // The original keywords are passed back with the merged list so the view can
                    // associate the result with its query.
                    mvpView.getWapListKWSuccess(getKWListData(model.getData().getKs(),model.getData().getKd()),keywords);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Builds the merged list with every kd entry first and then every ks entry, keeping each
     * list's order; both lists must be non-null, since size() is called on each. For example, kd
     * with two cities and ks with three give five items, with the kd items at positions 0 and 1.
     */
    private List<WapListKWBean> getKWListData(List<WapListKWBean> ksList,List<WapListKWBean> kdList) {
        wkList.clear();
        if(kdList.size()>0){
            for(int i=0;i<kdList.size();i++){
                wkList.add(kdList.get(i));
            }
        }
        if(ksList.size()>0){
            for(int i=0;i<ksList.size();i++){
                wkList.add(ksList.get(i));
            }
        }
        Log.d("city","--wkList-->"+wkList.size());
        return wkList;
    }

}
