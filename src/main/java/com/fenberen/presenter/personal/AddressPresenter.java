/*
 * Presenter for the address screens: it lists, adds, edits and deletes delivery addresses, sets
 * the default one, loads region data, parses pasted address text and changes an order's address.
 * The constructor stores the Context and attaches the AddressView, and every callback uses both.
 * After a change that succeeds, IntentUtils.notifyUpdateAddress is called so that other screens
 * can reload. Add, edit and order-address updates then close the screen through the inherited
 * onBackPressed, while delete and set-default keep the user where they are. Failures hide the
 * loader and show the transport message as a centred toast, except for the list request, which
 * shows layouts instead.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.address.CopyAddressData;
import com.fenberen.entity.address.ReceiveAddress;
import com.fenberen.entity.address.ReceiveAddressData;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.AddressData;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.ui.activity.personal.AddressActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.AddressView;

public class AddressPresenter extends BasePresenter<AddressView> {

    public AddressPresenter(Context context, AddressView addressView) {
        this.context = context;
        this.attachView(addressView);
    }

    /**
     * 获取地址列表
     */
    public void getAddressDataReq(final int type, int pageIndex, Long businessId, Long productId) {
        // type selects how the screen reacts: 1 switches to the content layout, 2 stops a refresh,
        // and any other value does neither. Example: type 2 with an empty list runs stopRefresh
        // and then showLayoutEmpty.
        addSubscription(BuildApi.getAPIService().getAddressData(HomeApp.memberId, pageIndex, businessId, productId), new ApiCallback<HttpResult<AddressData>>() {
            @Override
            public void onSuccess(HttpResult<AddressData> result) {
                switch (type) {
                    case 1:
                        mvpView.showLayoutContent();
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        break;
                }
                if (!result.isError()) {
                    // A list is passed on only when data, the address list and at least one entry
                    // are all present; a null or empty list shows the empty layout.
                    if (result.getData() != null && result.getData().getReceiveAddresses() != null && result.getData().getReceiveAddresses().size() > 0) {
                        mvpView.getDataSuccess(result.getData().getReceiveAddresses());
                    } else {
                        mvpView.showLayoutEmpty();
                    }
                } else {
                    // An error reply shows the error layout with the fixed code 1005 whatever type
                    // is.
                    mvpView.showLayoutError(1005);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // With type 2 a failure only stops the refresh and keeps the current list, type 1
                // shows the error layout, and other values leave the screen unchanged.
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        break;
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 新增地址
     */
    public void addAddressReq(final int fromType, AddressEntity addressTempEntity, Long businessId, Long productId) {
        // Fields are taken from the entity in the order the insertAddress endpoint declares them,
        // with businessId and productId last. Unlike the other address calls, the member id is not
        // sent.
        addSubscription(BuildApi.getAPIService().insertAddress(
                addressTempEntity.getReceiverName(),
                addressTempEntity.getMobilePhone(),
                addressTempEntity.getProvince(),
                addressTempEntity.getProvinceId(),
                addressTempEntity.getCity(),
                addressTempEntity.getCityId(),
                addressTempEntity.getArea(),
                addressTempEntity.getAreaId(),
                addressTempEntity.getAddress(),
                addressTempEntity.getUsual(),
                businessId,
                productId
        ), new ApiCallback<ReceiveAddressData>() {
            @Override
            public void onSuccess(ReceiveAddressData result) {
                mvpView.hideLoad();
                // This endpoint returns ReceiveAddressData rather than HttpResult, so success is
                // judged only by a non-null reply, not by an error flag.
                if (result != null) {
                    MyToast.showCustomCenterToast(context, "新增成功");
                    // With fromType 1, the open AddressActivity is finished through HomeApp before
                    // the update is broadcast and this screen closes. Any other fromType only
                    // broadcasts and closes.
                    if (fromType == 1) {
                        ReceiveAddress receiverAddress = result.getReceiveAddress();
                        AddressEntity addressEntity = new AddressEntity();
                        addressEntity.setProvince(receiverAddress.getProvince());
                        addressEntity.setProvinceId(receiverAddress.getProvinceId());
                        addressEntity.setCityId(receiverAddress.getCityId());
                        addressEntity.setCity(receiverAddress.getCity());
                        addressEntity.setArea(receiverAddress.getArea());
                        addressEntity.setAreaId(receiverAddress.getAreaId());
                        addressEntity.setAddress(receiverAddress.getAddress());
                        addressEntity.setReceiveAddressId(receiverAddress.getReceiveAddressId());
                        addressEntity.setReceiverName(receiverAddress.getReceiverName());
                        addressEntity.setMobilePhone(receiverAddress.getMobilePhone());
                        HomeApp.finishSingleActivityByClass(AddressActivity.class);
                        IntentUtils.notifyUpdateAddress();
                        onBackPressed();
                    } else {
                        IntentUtils.notifyUpdateAddress();
                        onBackPressed();
                    }
                } else {
                    MyToast.showCustomCenterToast(context, "新增失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 修改地址
     */
    public void modifyAddressReq(AddressEntity addressTempEntity, Long businessId, Long productId) {
        // The address id is turned into a string by concatenating it with an empty string, because
        // the endpoint takes it as text while the entity holds it as a number.
        addSubscription(BuildApi.getAPIService().modifyAddress(
                HomeApp.memberId,
                addressTempEntity.getReceiveAddressId() + "",
                addressTempEntity.getReceiverName(),
                addressTempEntity.getMobilePhone(),
                addressTempEntity.getProvince(),
                addressTempEntity.getProvinceId(),
                addressTempEntity.getCity(),
                addressTempEntity.getCityId(),
                addressTempEntity.getArea(),
                addressTempEntity.getAreaId(),
                addressTempEntity.getAddress(),
                addressTempEntity.getUsual(),
                businessId,
                productId
        ), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                // A non-null response that reports no error counts as a success, shows the fixed
                // success text and leaves the screen.
                if (result != null && !result.isError()) {
                    MyToast.showCustomCenterToast(context, "修改成功");
                    IntentUtils.notifyUpdateAddress();
                    onBackPressed();
                } else {
                    MyToast.showCustomCenterToast(context, "修改失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 删除地址
     */
    public void deleteAddressReq(final String addressID) {
        // Success broadcasts the update but does not close the screen, so a list that listens for
        // it can drop the row.
        addSubscription(BuildApi.getAPIService().deleteAddress(HomeApp.memberId, addressID), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                if (!result.isError()) {
                    IntentUtils.notifyUpdateAddress();
                    MyToast.showCustomCenterToast(context, "删除成功");
                } else {
                    MyToast.showCustomCenterToast(context, "删除失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 设置默认收货地址
     */
    public void setDefaultAddressReq(String addressID) {
        // Success only broadcasts the change and shows fixed text. Any view that shows which
        // address is the default has to refresh from that broadcast.
        addSubscription(BuildApi.getAPIService().defaultAddress(HomeApp.memberId, addressID), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                if (!result.isError()) {
                    IntentUtils.notifyUpdateAddress();
                    MyToast.showCustomCenterToast(context, "设置成功");
                } else {
                    MyToast.showCustomCenterToast(context, "设置失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取省市区数据
     */
    public void getProvinceCityAreaData() {
        // On a clean reply the data goes to the view as it is, even when it is null; the view has
        // to handle that case.
        addSubscription(BuildApi.getAPIService().getProvinceCityAreaData(), new ApiCallback<HttpResult<AddressAllData>>() {
            @Override
            public void onSuccess(HttpResult<AddressAllData> result) {
                mvpView.hideLoad();
                if (!result.isError()) {
                    mvpView.getAddressAllSuccess(result.getData());
                } else {
                    MyToast.showCustomCenterToast(context, result.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取地址解析
     */
    public void getAddressResolutionData(String address) {
        // An error reply only hides the loader and shows nothing, so a failed parse leaves the
        // form untouched.
        addSubscription(BuildApi.getAPIService().getAddressResolutionData(address), new ApiCallback<CopyAddressData>() {
            @Override
            public void onSuccess(CopyAddressData result) {
                mvpView.hideLoad();
                if (!result.isError()) {
                    mvpView.getCopyAddressAllSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Only the entity's receiveAddressId is sent, with the order id. On success the server's
     * message is toasted, the view is notified, and then the screen closes.
     */
    public void hggUpdatePurchaseOrderAddress(AddressEntity addressEntity, long id) {
        addSubscription(BuildApi.getAPIService().hggUpdatePurchaseOrderAddress(AppUtil.getToken(), AppUtil.getSign(), id, addressEntity.getReceiveAddressId()), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                if (!result.isError()) {
                    MyToast.showCustomCenterToast(context, result.getErrorMessage());
                    mvpView.hggUpdatePurchaseOrderAddressSucceed();
                    onBackPressed();
                } else {
                    MyToast.showCustomCenterToast(context, result.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
