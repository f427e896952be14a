/*
 * Handles the receiving-address screen's requests: adding, modifying and deleting an address,
 * loading pickup company points for a district, and resolving pasted text into address data. Each
 * method sends one request through the shared API service via addSubscription and reacts in its
 * ApiCallback. Every callback hides the loading state first, and every failure is shown as a
 * centered toast with the returned message. After a successful add, modify or delete, the
 * presenter broadcasts an address update through IntentUtils. Add and modify also leave the screen
 * with onBackPressed, and some of those paths finish the AddressActivity instance first. The view
 * and context are set in the constructor and are read by all the callbacks.
 */
package com.fenberen.presenter.group;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.address.CopyAddressData;
import com.fenberen.entity.address.ReceiveAddress;
import com.fenberen.entity.address.ReceiveAddressData;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.home.PublicShopBean;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.ui.activity.personal.AddressActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.GroupAddressView;

public class GroupAddressPresenter extends BasePresenter<GroupAddressView> {

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param mvpView 视图接口
     */
    public GroupAddressPresenter(Context context, GroupAddressView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * fromType decides what follows a successful insert: 1 goes straight back, while any other
     * value also finishes AddressActivity. The entity's fields are passed one by one, and the
     * boxed company and shop ids are passed through unchanged.
     */
    public void addAddressReq(final int fromType, AddressEntity mAddressEntity,Long customerCompanyId, Long customerShopId) {
            addSubscription(BuildApi.getAPIService().insertAddress(mAddressEntity.getReceiverName(),mAddressEntity.getMobilePhone(),mAddressEntity.getProvince(),mAddressEntity.getProvinceId(),mAddressEntity.getCity(),mAddressEntity.getCityId(),mAddressEntity.getArea(),mAddressEntity.getAreaId(),mAddressEntity.getAddress(),mAddressEntity.getUsual(),customerCompanyId,customerShopId), new ApiCallback<ReceiveAddressData>() {
                @Override
                public void onSuccess(ReceiveAddressData receiveAddressData) {
                    mvpView.hideLoad();
                    // A null body counts as a failed insert, so no update is broadcast and the
                    // screen stays open.
                    if (receiveAddressData == null) {
                        MyToast.showCustomCenterToast(context, "新增失败，请稍后再试");
                        return;
                    }
                    MyToast.showCustomCenterToast(context, "新增成功");
                    if (fromType == 1) {
                        ReceiveAddress receiveAddress = receiveAddressData.getReceiveAddress();
                        AddressEntity mAddressEntity = new AddressEntity();
                        mAddressEntity.setProvince(receiveAddress.getProvince());
                        mAddressEntity.setProvinceId(receiveAddress.getProvinceId());
                        mAddressEntity.setCityId(receiveAddress.getCityId());
                        mAddressEntity.setCity(receiveAddress.getCity());
                        mAddressEntity.setArea(receiveAddress.getArea());
                        mAddressEntity.setAreaId(receiveAddress.getAreaId());
                        mAddressEntity.setAddress(receiveAddress.getAddress());
                        mAddressEntity.setReceiveAddressId(receiveAddress.getReceiveAddressId());
                        mAddressEntity.setReceiverName(receiveAddress.getReceiverName());
                        mAddressEntity.setMobilePhone(receiveAddress.getMobilePhone());
                        IntentUtils.notifyUpdateAddress();
                        onBackPressed();
                    } else {
                        // For any fromType other than 1, AddressActivity is finished before the
                        // update broadcast and the return, so both screens close.
                        HomeApp.finishSingleActivityByClass(AddressActivity.class);
                        IntentUtils.notifyUpdateAddress();
                        onBackPressed();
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

    public void modifyAddressReq(AddressEntity mAddressEntity,Long customerCompanyId, Long customerShopId) {
            // The member id comes from app-wide state, and the entity's receive address id is
            // turned into a String for the request; the remaining fields follow the same order as
            // in the insert call.
            addSubscription(BuildApi.getAPIService().modifyAddress(HomeApp.memberId, mAddressEntity.getReceiveAddressId()+"", mAddressEntity.getReceiverName(),mAddressEntity.getMobilePhone(),mAddressEntity.getProvince(),mAddressEntity.getProvinceId(),mAddressEntity.getCity(),mAddressEntity.getCityId(),mAddressEntity.getArea(),mAddressEntity.getAreaId(),mAddressEntity.getAddress(),mAddressEntity.getUsual(),customerCompanyId,customerShopId), new ApiCallback<HttpResult>() {
                @Override
                public void onSuccess(HttpResult listHttpResult) {
                    mvpView.hideLoad();
                    // Here success means that the result is non-null and its isError flag is not set.
                    if (listHttpResult != null && !listHttpResult.isError()) {
                        MyToast.showCustomCenterToast(context, "修改成功");
                        IntentUtils.notifyUpdateAddress();
                        HomeApp.finishSingleActivityByClass(AddressActivity.class);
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

    public void deleteAddressReq(String mGroupId) {
        addSubscription(BuildApi.getAPIService().deleteAddress(HomeApp.memberId, mGroupId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult listHttpResult) {
                mvpView.hideLoad();
                // Deleting does not close the screen. On success it only broadcasts the update and
                // shows a toast, so the list is expected to refresh from that broadcast.
                if (!listHttpResult.isError()) {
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

    //获取所有团点
    public void getListPackageCompanyInfoData(final long customerId, final String districtId, final String isCompany){
        // The token and sign from AppUtil go with the customer id, district id and company flag.
        // Only the payload's company info list is passed on to the view.
        addSubscription(BuildApi.getAPIService().getListPackageCompanyInfoData(AppUtil.getToken(),AppUtil.getSign(),customerId,districtId,isCompany), new ApiCallback<HttpResult<PublicShopBean>>() {
            @Override
            public void onSuccess(HttpResult<PublicShopBean> result) {
                mvpView.hideLoad();
                // On a server-side error the server's own message is shown. A success with no data
                // makes no view call.
                if (result.isError()) {
                    MyToast.showCustomCenterToast(context, result.getErrorMessage());
                } else if (result.getData() != null) {
                    mvpView.getListPackageCompanyInfoData(result.getData().getCompanyInfos());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context,msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getAddressResolutionData(String content){
        // The content string is sent unchanged, and the whole CopyAddressData result is passed on
        // to the view.
        addSubscription(BuildApi.getAPIService().getAddressResolutionData(content), new ApiCallback<CopyAddressData>() {
            @Override
            public void onSuccess(CopyAddressData list) {
                mvpView.hideLoad();
                // An error result is dropped without a toast or any view call; only the loading
                // state is hidden.
                if (!list.isError()) {
                    mvpView.getCopyAddressAllSuccess(list);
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
