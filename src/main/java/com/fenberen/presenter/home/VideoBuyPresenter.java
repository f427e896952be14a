/*
 * Drives a video purchase screen: it lists video packages with their products and places a coin
 * order for a chosen product, handing each successful payload to the attached view. Both calls
 * show the content layout and hide loading on any reply. Error replies and null payloads make no
 * view call. Transport failures show the error layout.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.home.VideoBuyData;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.newHome.VideoBuyView;

public class VideoBuyPresenter extends BasePresenter<VideoBuyView>
{
    public VideoBuyPresenter(Context context, VideoBuyView mVideoBuyView) {
        super();
        this.context = context;
        attachView(mVideoBuyView);
    }


    public void listVideoPackagesIncludeProductJSON(){

        addSubscription(BuildApi.getAPIService().listVideoPackagesIncludeProductJSON(),
                new ApiCallback<HttpResult<VideoBuyData>>() {
            @Override
            public void onSuccess(HttpResult<VideoBuyData> result) {

                mvpView.showLayoutContent();
                mvpView.hideLoad();
                if (!result.isError()) {
                    if (result.getData() != null) {
                        mvpView.getListVideoPackagesIncludeProductJSON(result.getData());
                    }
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
     * 下单
     */
    public void insertYakoolCoinOrder4(long productId, String productName, String orderRecycleId, Integer coinUnitCount){

        // The order is signed with the stored token and sign, 1002 is passed as a fixed value
        // ahead of the product fields, and coinUnitCount is passed through as given, including
        // null.
        addSubscription(BuildApi.getAPIService().insertYakoolCoinOrder4(AppUtil.getToken(), AppUtil.getSign(),
                1002, productId, productName, orderRecycleId, coinUnitCount),
                new ApiCallback<HttpResult<YakoolCoinOrderBean>>() {
            @Override
            public void onSuccess(HttpResult<YakoolCoinOrderBean> result) {

                // Content is shown before the error flag is checked, so an order the server
                // rejects leaves the screen with no message.
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                if (!result.isError()) {
                    if (result.getData() != null) {
                        mvpView.getInsertYakoolCoinOrder4Successed(result.getData());
                    }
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




}
