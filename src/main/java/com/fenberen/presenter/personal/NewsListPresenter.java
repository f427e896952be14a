/*
 * Loads message lists and the current chat list through network requests and passes the results to
 * the attached NewsListView. Each request is registered with addSubscription and answered by an
 * ApiCallback, whose onSuccess or onFailure sets the view's layout state. The two message requests
 * share pageIndex: types 1 and 2 reset it to 1 before the call. getQueryMessageJson moves it
 * forward after a non-empty page, so a type 3 call asks for the next page of ten. The chat list
 * request uses the separate page field instead.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.chat.CurrentChatData;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.NewsListData;
import com.fenberen.entity.personal.NewsListInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.NewsListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：消息列表
 */
public class NewsListPresenter extends BasePresenter<NewsListView> {
    /**
     * Next page to request, counted from 1, and shared by both message requests.
     */
    private int pageIndex = 1;// 页码
    /**
     * Page number sent with the chat list request, kept apart from pageIndex so message paging
     * does not change it.
     */
    private int page = 1;

    public NewsListPresenter(Context mContext, NewsListView mView) {
        this.context = mContext;
        attachView(mView);
    }

    public void getQueryGroupMessageData(final int type) {
        // Types 1 and 2 start again at the first page; any other type reuses pageIndex as it
        // stands.
        if (type == 2 || type == 1) pageIndex = 1;

        addSubscription(BuildApi.getAPIService().getQueryGroupMessageJson(AppUtil.getToken(), AppUtil.getSign(),
                HomeApp.memberId, pageIndex, 10), new ApiCallback<HttpResult<NewsListData>>() {
            @Override
            public void onSuccess(HttpResult<NewsListData> result) {
                // The content layout is shown before the error check, so an error response
                // replaces it right away with error state 1005.
                mvpView.showLayoutContent();
                if (!result.isError()) {//访问成功
                    // A null inner list leaves the view as it is, with no empty layout and no
                    // error.
                    if (result.getData().getData() != null) {//返回的消息列表集合不为空
                        mvpView.getDataSuccess(result.getData().getData());
                    }

                } else {
                    mvpView.showLayoutError(1005);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getQueryMessageJson(final int type, int messageType){
        if (type == 2 || type == 1) pageIndex = 1;
        // Asks for ten items per page; the fixed 3 and messageType are passed as further query
        // arguments.
        addSubscription(BuildApi.getAPIService().getQueryMessageJson(AppUtil.getToken(), AppUtil.getSign(),
                    HomeApp.memberId, pageIndex, 10, 3,messageType), new ApiCallback<HttpResult<NewsListData>>() {
            @Override
            public void onSuccess(HttpResult<NewsListData> result) {
                // Copying into a fresh list turns a null server list into an empty one, so the
                // size checks below need no null test.
                List<NewsListInfo> newsLists = new ArrayList<>();
                if (result.getData().getData() != null) newsLists.addAll(result.getData().getData());
                mvpView.showLayoutContent();
                switch(type) {
                    case 1://初始化
                        if (newsLists.size() > 0) {
                            mvpView.getMessageDataSuccess(type,newsLists);
                            // Example: the first load fetches page 1 and leaves pageIndex at 2, so
                            // the next type 3 call asks for page 2.
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2://刷新
                        mvpView.stopRefresh();
                        if (newsLists.size() > 0) {
                            mvpView.getMessageDataSuccess(type,newsLists);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // Refresh has just fetched page 1, so the next load-more must ask for page
                        // 2; this is set even when the page came back empty.
                        pageIndex = 2;
                        break;
                    case 3://上拉加载下一页
                        if (newsLists.size() > 0) {
                            mvpView.getMessageDataSuccess(type,newsLists);
                            pageIndex++;
                        } else {
                            // An empty next page ends the list; pageIndex stays the same, so
                            // another pull asks for the same page again.
                            mvpView.loadNoMore();
                        }
                        break;
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // pageIndex is not changed on failure; the type picks the full error layout,
                // stopping the refresh, or the load-more failure footer.
                switch(type) {
                    case 1://首次加载
                        mvpView.showLayoutError(code);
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
    public void getCurrentChatListJSON(Long userId, String uid, String searchKey,
                                       String keySign) {
        // The chat list comes from a separate chat API service, called with the user id, key
        // signature, page, uid and search key.
        addSubscription(BuildApi.getChatAPIService().getCurrentChatListJSON(userId,keySign,page,uid,searchKey), new ApiCallback<HttpResult<CurrentChatData>>() {
            @Override
            public void onSuccess(HttpResult<CurrentChatData> result) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // This checks only for a null result, so any non-null response reaches
                // getCurrentChatListSuccess.
                if (result != null) {
                    mvpView.getCurrentChatListSuccess(result.getData().getCurrentChats());
                } else {
                    mvpView.showLayoutError(1005);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.hideLoad();
                mvpView.showLayoutError(errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
