/*
 * Supports the voucher-issuing screen. It lists voucher batches, loads one batch's info, places an
 * issuing order, loads the full province/city/area tree and fetches delivery addresses for
 * vouchers. Each method sends one request through the BuildApi service and registers it through
 * addSubscription, so results return to the IssueVouchersView attached in the constructor. Every
 * request except the address tree is keyed by HomeApp.memberId. Failures are handled differently
 * per call: voucher info and order placement show an error layout by code, the two list-style
 * calls only hide loading, and the address tree uses MyToast with the context stored in the
 * constructor.
 */
package com.fenberen.presenter.coupon;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.coupon.VoucherAddressInfo;
import com.fenberen.entity.coupon.VoucherBatchListData;
import com.fenberen.entity.coupon.VoucherInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.MyToast;
import com.fenberen.view.IssueVouchersView;

public class IssueVouchersPresenter extends BasePresenter<IssueVouchersView> {
    private int pageIndex =1;
    public IssueVouchersPresenter(Context context,IssueVouchersView mvpView) {
        this.context = context;
        attachView(mvpView);
    }


    public void getListVoucherBatchs(int type,int state,String name,String link){
        // type, state, name and link are forwarded as given along with the member id; only the
        // batch list is passed to the view.
        addSubscription(BuildApi.getAPIService().getListVoucherBatchs(HomeApp.memberId,type,state,name,link), new ApiCallback<HttpResult<VoucherBatchListData>>() {
            @Override
            public void onSuccess(HttpResult<VoucherBatchListData> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError() && model != null) {
                    mvpView.getListVoucherBatchsSuccess(model.getData().getVoucherBatchList());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }



    public void getVoucherInfo(long voucherBatchId){
        addSubscription(BuildApi.getAPIService().getVoucherInfo(HomeApp.memberId,voucherBatchId), new ApiCallback<HttpResult<VoucherInfo>>() {
            @Override
            public void onSuccess(HttpResult<VoucherInfo> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError() && model != null) {
                    // Only getVoucherBatch() from the reply reaches the view.
                    mvpView.getVoucherInfoSuccess(model.getData().getVoucherBatch());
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


    public void getAddIssuingVoucherOrders(long issuingVoucherBatchId,String quantity,String telephoneNumber,String details){
        // quantity and telephoneNumber are sent as strings exactly as received; nothing is parsed
        // or checked here.
        addSubscription(BuildApi.getAPIService().getAddIssuingVoucherOrders(HomeApp.memberId,issuingVoucherBatchId,quantity,telephoneNumber,details), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // On success the view is told first, and then the server message is toasted. The
                // success toast therefore shows whatever text the server put in the error-message
                // field.
                if (!model.isError()) {
                    mvpView.getAddIssuingVoucherOrdersSuccess();
                    showTopToast(model.getErrorMessage());
                } else {
                    showTopToast(model.getErrorMessage());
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


    public void getProvinceCityAreaData() {
        addSubscription(BuildApi.getAPIService().getProvinceCityAreaData(), new ApiCallback<HttpResult<AddressAllData>>() {
            @Override
            public void onSuccess(HttpResult<AddressAllData> model) {
                mvpView.hideLoad();
                // Unlike the other callbacks, this one does not call showLayoutContent, so the
                // page layout is left as it was.
                if (!model.isError()) {
                    mvpView.getAddressAllSuccess(model.getData());
                } else {
                    // Errors use a centred toast through MyToast with the stored context, rather
                    // than showTopToast.
                    MyToast.showCustomCenterToast(context,model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // This path shows the transport message msg, whereas the other failure paths here
                // ignore it.
                MyToast.showCustomCenterToast(context,msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //获取电子优惠券收货地址信息
    public void getObtainVoucherAddressJSON(String voucherIds){
        // voucherIds is one string sent as is; if several ids are needed, the caller must combine
        // them into that string.
        addSubscription(BuildApi.getAPIService().getObtainVoucherAddressJSON(HomeApp.memberId,voucherIds), new ApiCallback<HttpResult<VoucherAddressInfo>>() {
            @Override
            public void onSuccess(HttpResult<VoucherAddressInfo> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError() && model != null) {
                    mvpView.getVoucherAddressSuccess(model.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }




}
