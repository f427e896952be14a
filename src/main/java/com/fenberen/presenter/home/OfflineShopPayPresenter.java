/*
 * Runs the offline in-store payment screen. Each public method sends one request from BuildApi's
 * service, registers it with addSubscription and passes the HttpResult to the attached
 * OfflineShopPayView. The flow starts by turning a scanned code into OfflinePayData, then places
 * an order with the price, the discount, a remark and the act and coupon ids. Other calls draw a
 * red bag, follow a company, and fetch Alipay or WeChat wallet recharge data. Every call except
 * the code lookup sends AppUtil's token and sign, and the two recharge calls also send
 * HomeApp.memberId. Transport failures go to showLayoutError with their code, while error-flagged
 * replies are ignored, toasted or passed to the view, depending on the method.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.coupon.DrawRedBagData;
import com.fenberen.entity.home.OfflinePayData;
import com.fenberen.entity.order.AlipayResult;
import com.fenberen.entity.wallet.WalletWeChatBean;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.newHome.OfflineShopPayView;

public class OfflineShopPayPresenter extends BasePresenter<OfflineShopPayView> {
    /**
     * Keeps the context for toasts and attaches the view; every callback below uses mvpView, so
     * requests belong after construction.
     */
    public OfflineShopPayPresenter(Context context, OfflineShopPayView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /*
     * 获取线下支付信息
     * @param qrCodes String
     * */
    public void checkShopMemberPayJSON(String qrCodes) {
        // Sends the scanned code with the fixed arguments 1010 and 0L and no token, so this lookup
        // does not depend on a login token.
        addSubscription(BuildApi.getAPIService().checkShopMemberPayJSON(1010, qrCodes, 0L), new ApiCallback<HttpResult<OfflinePayData>>() {
            @Override
            public void onSuccess(HttpResult<OfflinePayData> model) {
                // Content is shown and the loader hidden before the result is checked, so an
                // error-flagged reply leaves the content layout up with no data callback and no
                // message.
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getCheckShopMemberPaySucceed(model.getData());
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



    /*
     * 线下支付接口
     * @param shopId Long 商家id
     * @param orderTotalPrice Long 总金额
     * @param discountPrice Long 抵用券抵用金额
     * @param remark String 备注
     * @param actId Long 欢乐牌id
     * @param couponId Long 抵用券id
     * */
    public void insertYakoolCoinOrder1010JSON(Integer shopId, long orderTotalPrice, long discountPrice, String remark, Long actId, Long couponId) {
        // Prices are primitive longs, but actId and couponId are boxed Long and may be null;
        // shopId is an Integer passed through unchanged.
        addSubscription(BuildApi.getAPIService().insertYakoolCoinOrder1010JSON(AppUtil.getToken(), AppUtil.getSign(), shopId, 1010, orderTotalPrice, discountPrice, remark, actId, couponId), new ApiCallback<HttpResult<YakoolCoinOrderBean>>() {
            @Override
            public void onSuccess(HttpResult<YakoolCoinOrderBean> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.insertYakoolCoinOrder1010Succeed(model.getData());
                    }
                } else {
                    // Unlike the code lookup, an error-flagged order reply shows the server's own
                    // message as a centred toast.
                    MyToast.showCustomCenterToast(context,model.getErrorMessage());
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
     * 领红包
     **/

    public void drawHongbaoJSON(long redBagId) {
        addSubscription(BuildApi.getAPIService().drawHongbaoJSON(AppUtil.getToken(), AppUtil.getSign(), redBagId), new ApiCallback<HttpResult<DrawRedBagData>>() {
            @Override
            public void onSuccess(HttpResult<DrawRedBagData> model) {
                // Only hides the loader and does not switch layouts, so the current screen stays
                // as it is; an error-flagged or empty reply is dropped silently.
                mvpView.hideLoad();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.drawHongbaoJSONSucceed(model.getData());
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
     * 关注
     **/

    public void addMemberReceiveCompanyInfoJSON(Long companyId) {
        addSubscription(BuildApi.getAPIService().addMemberReceiveCompanyInfoJSON(AppUtil.getToken(), AppUtil.getSign(), companyId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // Both outcomes go through the same view callback, with the boolean marking
                // success and the server message passed either way, so the view chooses what to
                // show.
                if (!model.isError()) {
                    mvpView.addMemberReceiveCompanyInfoSucceed(true, model.getErrorMessage());
                }else{
                    mvpView.addMemberReceiveCompanyInfoSucceed(false, model.getErrorMessage());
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

    /*
     * 欢乐牌充值支付
     * @param orderTotalPrice String
     * */
    public void getRechargePayForWalletData(String orderTotalPrice) {
        // Sends the amount as a string with HomeApp.memberId and a trailing 1; the view receives
        // only the order string, not the whole AlipayResult.
        addSubscription(BuildApi.getAPIService().getRechargePayForWalletData(AppUtil.getToken(),AppUtil.getSign(), HomeApp.memberId,orderTotalPrice,1),
                new ApiCallback<HttpResult<AlipayResult>>() {
                    @Override
                    public void onSuccess(HttpResult<AlipayResult> model) {
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            // Both the data and its order string must be non-null because only the
                            // string is handed on; if either is null nothing further happens,
                            // though the loader is already gone.
                            if(model.getData() != null && model.getData().getOrderString() != null) {
                                mvpView.getRechargePayForWalletSucceed(model.getData().getOrderString());
                            }
                        }else{
                            // An error-flagged reply shows a fixed payment-failed text rather than
                            // the server's message.
                            showTopToast("支付失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() { }
                });
    }

    /**
     * 微信支付接口
     **/

    public void getAppWeChatPayForWalletData(String orderTotalPrice) {
        // Same arguments as the Alipay recharge without the trailing 1; here the whole
        // WalletWeChatBean reaches the view, but only when its sign params are present.
        addSubscription(BuildApi.getAPIService().getAppWeChatPayForWalletData(AppUtil.getToken(),AppUtil.getSign(),HomeApp.memberId,orderTotalPrice), new ApiCallback<HttpResult<WalletWeChatBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletWeChatBean> model) {
                mvpView.hideLoad();
                if (!model.isError()){
                    if (model.getData() != null && model.getData().getSignParams()!=null){
                        mvpView.getAppWeChatPayForWalletSucceed(model.getData());
                    }
                }else{
                    showTopToast("支付失败，请稍后再试");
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
