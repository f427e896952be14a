/*
 * Presenter for the form that creates or edits an association activity voucher. Both methods
 * forward fourteen form values plus the token and sign to the service and report back through the
 * same view callback. A reply becomes a boolean success flag plus the server message, while a
 * failed call shows the error layout. The constructor stores the context and attaches the view
 * before either method is used.
 */
package com.fenberen.presenter.coupon;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.AddActivityCouponView;

public class AddActivityCouponPresenter extends BasePresenter<AddActivityCouponView> {

    public AddActivityCouponPresenter(AddActivityCouponView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 添加加盟商活动代金券
     */
    public void addAssociationSelfJSON(Long associationId, Integer buyerTeamId, Integer telePhone, Integer type,
                                       Double orderItemProductId, Long status, Long orderId, Long validDays, Long amount, Integer useRange,
                                       Integer thresholdValue, Integer fullCutValue, Integer validStartHour, Integer validEndHour) {

        // The argument order must match the service method exactly. Many neighbouring values share
        // a type (Integer or Long), so a swapped pair would still compile.
        addSubscription(BuildApi.getAPIService().addAssociationSelfJSON(AppUtil.getToken(),
                AppUtil.getSign(), associationId, buyerTeamId, telePhone, type, orderItemProductId, status,
                orderId, validDays, amount, useRange, thresholdValue, fullCutValue, validStartHour,
                validEndHour),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {

                        mvpView.hideLoad();
                        // Loading is hidden but the content layout is left as it is. The view
                        // receives true with the message on success and false with the error
                        // message otherwise.
                        if (!model.isError()) {
                            mvpView.addAssociationSelfSucceed(true, model.getErrorMessage());
                        } else {
                            mvpView.addAssociationSelfSucceed(false, model.getErrorMessage());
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
     * Takes the same parameters as addAssociationSelfJSON and calls the update endpoint, but
     * reports through addAssociationSelfSucceed. The view therefore handles add and update results
     * in one callback and cannot tell them apart from the callback alone.
     */
    public void updateAssociationSelfJSON(Long associationId, Integer buyerTeamId, Integer telePhone, Integer type,
                                       Double orderItemProductId, Long status, Long orderId, Long validDays, Long amount, Integer useRange,
                                       Integer thresholdValue, Integer fullCutValue, Integer validStartHour, Integer validEndHour) {

        // The same argument-order rule as in the add request applies here.
        addSubscription(BuildApi.getAPIService().updateAssociationSelfJSON(AppUtil.getToken(),
                AppUtil.getSign(), associationId, buyerTeamId, telePhone, type, orderItemProductId, status,
                orderId, validDays, amount, useRange, thresholdValue, fullCutValue, validStartHour,
                validEndHour),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {

                        mvpView.hideLoad();
                        if (!model.isError()) {
                            mvpView.addAssociationSelfSucceed(true, model.getErrorMessage());
                        } else {
                            mvpView.addAssociationSelfSucceed(false, model.getErrorMessage());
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
