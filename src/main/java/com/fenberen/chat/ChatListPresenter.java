/*
 * Loads the chat token and pages of current conversations for the chat list screen and forwards
 * them to ChatListView. Paging state lives in pageIndex, shared by every list request: type 1 is
 * the first load, 2 a pull refresh, 3 a load-more, and 4 only resets the page. Each result decides
 * both which view callback runs and how pageIndex moves.
 */
package com.fenberen.chat;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ChatListPresenter extends BasePresenter<ChatListView> {
    //页数
    private int pageIndex = 1;

    public ChatListPresenter(Context context, ChatListView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * 获取聊天token
     */
    public void getChatTokenJson(Long memberId,String memberToken, Long chatId, String chatToken) {
        // Same token request as the details screen but without the code 101 sign-out; a null or
        // empty token skips both the view callback and the toast.
        addSubscription(BuildApi.getAPIService().getChatTokenJson(memberId,memberToken, chatId,chatToken), new ApiCallback<HttpResult<ChatTokenData>>() {
            @Override
            public void onSuccess(HttpResult<ChatTokenData> listChatTokenHttpResult) {
                mvpView.hideLoad();
                if (!listChatTokenHttpResult.isError()) {
                    if (!(listChatTokenHttpResult.getData().getToken() == null || listChatTokenHttpResult.getData().getToken().isEmpty())) {
                        mvpView.getChatTokenDataSuccess(listChatTokenHttpResult.getData());
                        showTopToast("登录成功");
                    }
                } else {
                    showTopToast(listChatTokenHttpResult.getErrorMessage());
                }
            }

            // Failure hides loading and toasts the message.
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * 获取聊天列表
     */
    public void getCurrentChatListJSON(final int type, Long memberId, String timestamp, String signature, String accessToken){
        // Refresh and type 4 restart from page 1 before the request is built, so the request
        // already carries the reset page.
        if(type==2 || type==4){
            pageIndex=1;
        }
        addSubscription(BuildApi.getChatAPIService().getCurrentChatListJSON(memberId,accessToken,pageIndex,timestamp,signature),
                new ApiCallback<HttpResult<CurrentChatData>>() {
            @Override
            public void onSuccess(HttpResult<CurrentChatData> hcmbHttpResult) {
                // Rows are copied into a fresh list; an error result or missing data leaves it
                // empty, which the switch treats as an empty page, so an error on refresh also
                // shows the empty layout.
                List<CurrentChatInfo> infos = new ArrayList<>();
                if(hcmbHttpResult.isError()){
                    showTopToast(hcmbHttpResult.getErrorMessage());
                }else if(hcmbHttpResult.getData()!=null && hcmbHttpResult.getData().getCurrentChats()!=null){
                    infos.addAll(hcmbHttpResult.getData().getCurrentChats());
                }
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // Types other than 1, 2 and 3, such as 4, get no list callback, only the hideLoad
                // and showLayoutContent calls above.
                switch (type){
                    // Refresh always sets pageIndex to 2, even when page 1 came back empty.
                    case 2://刷新数据
                        mvpView.stopRefresh();
                        if(infos.size()>0){
                            mvpView.getCurrentChatListSuccess(type,infos);
                        }else {
                            mvpView.showLayoutEmpty();
                        }
                        pageIndex=2;
                        break;
                    // An empty load-more tells the view there is no more data and keeps pageIndex,
                    // so the next attempt asks for the same page.
                    case 3://加载数据
                        if(infos.size()>0){
                            mvpView.getCurrentChatListSuccess(type,infos);
                            pageIndex++;
                        }else {
                            mvpView.loadNoMore();
                        }
                        break;
                    // The first load uses the current pageIndex without resetting it.
                    case 1://初始化数据
                        if(infos.size()>0){
                            mvpView.getCurrentChatListSuccess(type,infos);
                            pageIndex++;
                        }else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // Failures leave pageIndex unchanged, so a retried load-more requests the same
                // page; each type gets its own recovery: stop refreshing, load-more failure, or
                // error layout.
                switch (type){
                    case 2://刷新数据
                        mvpView.stopRefresh();
                        break;
                    case 3://加载数据
                        mvpView.loadMoreFail();
                        break;
                    case 1://初始化数据
                        mvpView.showLayoutError(code);
                        break;
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
