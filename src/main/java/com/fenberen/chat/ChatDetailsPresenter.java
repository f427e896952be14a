/*
 * Drives the chat details screen: each public method starts a request through addSubscription with
 * an ApiCallback, then pushes the result into the attached ChatDetailsView or shows a top toast.
 * The constructor must run first, since it stores the context and attaches the view that every
 * callback later reaches as mvpView. The chat token and the current conversation come from two
 * different API services, useful expressions are loaded for HomeApp.memberId, and an image upload
 * first fetches a resource token.
 */
package com.fenberen.chat;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.chat.util.ChatUtil;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.token.Token;
import com.fenberen.entity.useful.UsefulExpressionData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.task.UploadChatPicTask;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;

public class ChatDetailsPresenter extends BasePresenter<ChatDetailsView> {

    public ChatDetailsPresenter(Context context, ChatDetailsView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * 获取聊天token
     */
    public void getChatTokenJson(Long memberId, String memberToken, Long chatId, String chatToken) {
        addSubscription(BuildApi.getAPIService().getChatTokenJson(memberId, memberToken, chatId, chatToken), new ApiCallback<HttpResult<ChatTokenData>>() {
            @Override
            public void onSuccess(HttpResult<ChatTokenData> listChatTokenHttpResult) {
                // An error result with code 101 signs the user out: redirectToThirdLogin,
                // deleteUmAlias, removal of both stored accounts and closing ChatUtil's instance;
                // the code then still falls through to hide loading and toast the error message.
                if (listChatTokenHttpResult.isError()&&listChatTokenHttpResult.getErrorCode()==101) {
                    IntentUtils.redirectToThirdLogin(context,true);
                    deleteUmAlias(context);
                    AppUtil.removeAccount();
                    AppUtil.removeChatAccount();
                    ChatUtil.getInstance().close();
                }
                mvpView.hideLoad();
                if (!listChatTokenHttpResult.isError()) {
                    // A successful result whose token is null or empty produces neither the view
                    // callback nor the success toast, so the view only sees hideLoad.
                    if (!(listChatTokenHttpResult.getData().getToken() == null || listChatTokenHttpResult.getData().getToken().isEmpty())) {
                        mvpView.getChatTokenDataSuccess(listChatTokenHttpResult.getData());
                        showTopToast("登录成功");
                    }
                } else {
                    showTopToast(listChatTokenHttpResult.getErrorMessage());
                }
            }

            // Failure shows the message as a toast and makes no view call.
            @Override
            public void onFailure(int code, String msg) {
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * 获取当前聊天信息
     */
    public void getCurrentChatJSON(Integer connection, Long memberId, String memberToken, Long chatId, String chatToken,
                                   Integer pageType, Long shopId, String tradeDetailCode,
                                    Long productId,  String productDetailCode,
                                   Long userId, String userToken, String toUserName) {
        // Every argument is passed straight to the chat API service, which is a different service
        // from the one the token request uses.
        addSubscription(BuildApi.getChatAPIService().getCurrentChatJSON(connection, memberId, memberToken, chatId,chatToken,
                pageType, shopId,tradeDetailCode, productId,productDetailCode,userId,userToken,toUserName),
                new ApiCallback<HttpResult<CurrentChatData>>() {
            @Override
            public void onSuccess(HttpResult<CurrentChatData> listChatHttpResult) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // A result without a current chat still switches to the content layout but
                // delivers nothing to the view.
                if (listChatHttpResult.getData().getCurrentChat() != null) {
                    mvpView.getCurrentChatSuccess(listChatHttpResult.getData().getCurrentChat());
                }
            }

            // Failures switch the screen to its error layout, keyed by the failure code.
            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 获取常用语
     */
    public void getListUsefulExpressions() {
        // The member id is read from HomeApp.memberId at call time instead of being passed in.
        addSubscription(BuildApi.getAPIService().getListUsefulExpressions(HomeApp.memberId), new ApiCallback<HttpResult<UsefulExpressionData>>() {
            @Override
            public void onSuccess(HttpResult<UsefulExpressionData> listUsefulExpressionHttpResult) {
                mvpView.hideLoad();
                // Null data leaves the view with loading hidden and no expressions delivered.
                if (listUsefulExpressionHttpResult.getData() != null) {
                    mvpView.getUsefulExpressionsSuccess(listUsefulExpressionHttpResult.getData().getUsefulExpressions());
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
    /**
     * 获取token
     */
    public void getTokenReq(byte[] imageBytes,String path,String prefix) {
        // The upload needs a resource token, so the bytes, path and prefix wait in this closure
        // until the token request succeeds; a null Token builds no task.
        addSubscription(BuildApi.getAPIService().getWebserviceToken(), new ApiCallback<Token>() {
            @Override
            public void onSuccess(Token data) {
                if (data != null) {
                    UploadChatPicTask task = new UploadChatPicTask(context, imageBytes,path,prefix, data.getResourceToken());
                }
            }

            // A failed token request is reported to the user as an upload failure, asking them to
            // try again later.
            @Override
            public void onFailure(int code, String msg) {
                showTopToast("上传失败，请稍后再试");
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
