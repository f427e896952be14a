/*
 * Serves the main screen. It checks for an app update, uploads an image after fetching an upload
 * token, and runs several account requests whose results go to MainView: coupons, exchange-voucher
 * binding, chat token, product detail, warehouse lookup and city change. Each request is
 * registered through addSubscription and reports back in an ApiCallback. Several of them turn a
 * server error flag into a top toast and a clean response into one view callback. updateBean links
 * the update check to the update dialog: it is stored when a check succeeds and read by the
 * confirm listener when the user accepts, which then asks the view to request permission with it.
 */
package com.fenberen.presenter.home;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bdhome.bdsdk.utils.MD5;
import com.fenberen.app.HomeApp;
import com.fenberen.chat.ChatTokenData;
import com.fenberen.entity.address.WarehouseInfo;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.coupon.CouponBean;
import com.fenberen.entity.member.CityMapInfo;
import com.fenberen.entity.personal.MemberData;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.entity.product.ProductDetail;
import com.fenberen.entity.token.Token;
import com.fenberen.entity.update.UpdateBean;
import com.fenberen.entity.update.UpdateResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.task.UploadImageTask;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.MainView;
import com.socks.library.KLog;

public class MainPresenter extends BasePresenter<MainView> {

    /**
     * Last update info from checkVersionReq; null until a check succeeds without an error flag.
     */
    private UpdateBean updateBean;

    public MainPresenter(MainView mainView,Context context) {
        this.context = context;
        attachView(mainView);
    }

    /**
     * 检查版本更新
     */
    public void checkVersionReq(){
        // The first request argument is the MD5 digest of a fixed string; the other two are
        // constants passed unchanged.
        String ss = MD5.encodeWithMD5("&keyYOUR_VERSION_CHECK_KEY");
        addSubscription(BuildApi.getAPIService().checkVersion(ss,10,1),
                new ApiCallback<UpdateResult>() {
                    @Override
                    public void onSuccess(UpdateResult result) {
                        // A null result or payload is ignored, and an error flag is only logged,
                        // so no dialog appears in either case.
                        if(result !=null && result.getResult()!=null) {
                            if (result.isError()) {
                                KLog.e("版本比对结果:" + result.getErrorMassage());
                            } else {
                                updateBean = result.getResult();
                                // versionCode arrives as text and is parsed to an int for
                                // AppUtil.hasNewVersion; non-numeric text makes Integer.parseInt
                                // throw NumberFormatException.
                                int blVersion = Integer.parseInt(updateBean.getVersionCode());
                                KLog.e("最新版本号：------" + blVersion);
                                if(AppUtil.hasNewVersion(context,blVersion)) {
                                    // The dialog gets onConfirmListener, which reads updateBean
                                    // when clicked; updateBean was set just above, so the listener
                                    // uses this check's result.
                                    DialogUtils.showMyselfUpdateDialog(context, updateBean, onConfirmListener);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        KLog.e("查询版本更新:------" + msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private DialogInterface.OnClickListener onPositiveListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            mvpView.requestPermission(updateBean);
        }
    };

    private View.OnClickListener onConfirmListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Confirm handler of the update dialog; it forwards the stored update info to the
            // view's permission request.
            mvpView.requestPermission(updateBean);
        }
    };

    public void getTokenReq(final byte[] data, final String path, final String uuid){
        addSubscription(BuildApi.getAPIService().getWebserviceToken(),
                new ApiCallback<Token>() {
                    @Override
                    public void onSuccess(Token token) {
                        // With a token, the image data, path and uuid are handed to a new
                        // UploadImageTask together with the token's resource token. The instance
                        // is not kept, and a null token ends without any message.
                        if(token != null)
                            new UploadImageTask(context,data,path,uuid,token.getResourceToken());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showTopToast("上传失败，请稍后再试");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     *获取优惠卷列表
     */
    public void getMyCouponData(Integer useStatus, long bussinessTagId){
        // Token, sign and member id come from AppUtil, and the member id is sent as text. Error
        // responses and failures are dropped without a message.
        addSubscription(BuildApi.getAPIService().getMyCouponData(AppUtil.getToken(),AppUtil.getSign(),AppUtil.getMemberId()+"",useStatus,bussinessTagId),
                new ApiCallback<HttpResult<CouponBean>>() {
                    @Override
                    public void onSuccess(HttpResult<CouponBean> result) {
                        if(!result.isError() && result.getData()!=null){
                            mvpView.getCouponListSucceed(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 验证当前账号是否绑定了换货单
     */
    public void getChangeVoucherCheckStatus(){
        addSubscription(BuildApi.getAPIService().getChangeVoucherCheckStatus(AppUtil.getToken(),AppUtil.getSign(),HomeApp.memberId),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // A response without an error flag counts as the check passing and the
                        // view is told. An error flag shows the server's message, and transport
                        // failures are silent.
                        if(!result.isError()){
                            mvpView.getChangeVoucherCheckStatusSucceed();
                        }else{
                            showTopToast(result.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * 获取聊天Token
     * @param memberId
     * @param name
     * @param timeStamp
     * @param sign
     */
    public void getChatTokenJson(Long memberId, String name, Long timeStamp, String sign){
        addSubscription(BuildApi.getAPIService().getChatTokenJson(memberId,name,timeStamp,sign),
                new ApiCallback<HttpResult<ChatTokenData>>() {
                    @Override
                    public void onSuccess(HttpResult<ChatTokenData> httpResult) {
                        // The chat token data goes to the view only without an error flag. Both an
                        // error flag and a failure surface as a top toast.
                        if(!httpResult.isError()){
                            mvpView.getChatTokenDataSuccess(httpResult.getData());
                        }else {
                            showTopToast(httpResult.getErrorMessage());
                        }
                    }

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
     * 获取单个商品详情
     *
     * @param productId
     */
    public void getProductDetail(final Long productId, long warehouseId) {
        addSubscription(BuildApi.getAPIService()
                .getProductDetail(HomeApp.memberId, productId, warehouseId),
                new ApiCallback<HttpResult<ProductDetail>>() {
                    @Override
                    public void onSuccess(HttpResult<ProductDetail> productDetailHttpResult) {
                        // A null response is ignored, and an error response shows its message
                        // instead of calling the view.
                        if (productDetailHttpResult != null && !productDetailHttpResult.isError()) {
                            ProductBean productBean = productDetailHttpResult.getData().getProduct();
                            mvpView.getProductDetailsSuccess(productBean);
                        } else if (productDetailHttpResult != null) {
                            showTopToast(productDetailHttpResult.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        showTopToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * 根据位置获取所属仓库
     * @param location 位置
     */
    public void selectWareHouseByLocation(String location) {
        addSubscription(BuildApi.getAPIService().selectWareHouseByLocation(AppUtil.getToken(), AppUtil.getSign(), location),
                new ApiCallback<HttpResult<WarehouseInfo>>() {
                    @Override
                    public void onSuccess(HttpResult<WarehouseInfo> webHttpResult) {
                        // Failures are silent here, unlike getProductDetail, which shows them as a
                        // toast.
                        if (!webHttpResult.isError()) {
                            mvpView.selectWareHouseByLocationSuccess(webHttpResult.getData().getWarehouse());
                        }else {
                            showTopToast(webHttpResult.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 修改城市
     * @param cityBean
     */
    public void updateCityData(final CityMapInfo cityBean){
        // The chosen city's warehouse name and id are sent, the id as text.
        addSubscription(BuildApi.getAPIService().updateCityData(HomeApp.memberId,cityBean.getWarehouseName(),cityBean.getWarehouseId()+""),
                new ApiCallback<HttpResult<MemberData>>() {
                    @Override
                    public void onSuccess(HttpResult<MemberData> webHttpResult) {
                        if (!webHttpResult.isError()) {
                            // The returned member is saved through AppUtil.saveAccount before the
                            // view is notified with it and the chosen city.
                            AppUtil.saveAccount(webHttpResult.getData().getMember());
                            mvpView.updateCitySuccess(webHttpResult.getData().getMember(), cityBean);

                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures use a centered toast rather than the top toasts used elsewhere
                        // in this class.
                        MyToast.showCustomCenterToast(context,msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
