/*
 * Presenter for an association's activity voucher list. It lists vouchers, deletes an
 * association's vouchers, and issues vouchers to a given team, telephone or order item. Every
 * request sends the token and sign from AppUtil plus the association id. The list call uses the
 * same type codes as the other list screens (1 first load, 2 refresh, 3 load-more) and moves
 * pageIndex the same way. Delete and issue pass the view a success flag together with the server
 * message, and the view decides what to show.
 */
package com.fenberen.presenter.coupon;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.coupon.VoucherBatchData;
import com.fenberen.entity.coupon.VoucherBatchDataPageInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.ActivityCouponView;

import java.util.ArrayList;
import java.util.List;

public class ActivityCouponPresenter extends BasePresenter<ActivityCouponView> {

    /**
     * Moves as on the details screen: reset to 1 for types 1 and 2, set to 2 after a refresh, and
     * incremented after a first load or load-more that returns data.
     */
    private int pageIndex = 1;

    public ActivityCouponPresenter(ActivityCouponView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 获取加盟商活动代金券
     *
     * @param type
     * @param associationId
     */
    public void listAssociationSelfJSON(final int type, Long associationId) {

        // Types 1 and 2 restart paging before the request is sent.
        if (type == 2 || type == 1) {
            pageIndex = 1;
        }

        addSubscription(BuildApi.getAPIService().listAssociationSelfJSON(AppUtil.getToken(),
                AppUtil.getSign(), associationId),
                new ApiCallback<HttpResult<VoucherBatchDataPageInfo>>() {
                    @Override
                    public void onSuccess(HttpResult<VoucherBatchDataPageInfo> model) {

                        // A missing page object or list is treated as empty. An empty result then
                        // shows the empty layout for types 1 and 2 and loadNoMore for type 3.
                        List<VoucherBatchData> mVoucherBatchDatas = new ArrayList<>();
                        if (model.getData().getVoucherBatchDatapage() != null
                                && model.getData().getVoucherBatchDatapage().getData() != null) {
                            mVoucherBatchDatas.addAll(model.getData().getVoucherBatchDatapage().getData());
                        }
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        switch (type) {
                            case 1:
                                if (mVoucherBatchDatas.size() > 0) {
                                    mvpView.getDataSucceed(type, mVoucherBatchDatas);
                                    pageIndex++;
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                            case 2:
                                mvpView.stopRefresh();
                                if (mVoucherBatchDatas.size() > 0) {
                                    mvpView.getDataSucceed(type, mVoucherBatchDatas);
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                // Set to 2 even when the refresh returned nothing.
                                pageIndex = 2;
                                break;
                            case 3:
                                if (mVoucherBatchDatas.size() > 0) {
                                    mvpView.getDataSucceed(type, mVoucherBatchDatas);
                                    pageIndex++;
                                } else {
                                    mvpView.loadNoMore();
                                }
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Every type shows the error layout on failure; a refresh or load-more
                        // also stops its indicator.
                        mvpView.hideLoad();
                        if (type == 2) {
                            mvpView.stopRefresh();
                        } else if (type == 3) {
                            mvpView.loadMoreFail();
                        }
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    public void deleteAssociationSelfJSON(Long associationId) {

        addSubscription(BuildApi.getAPIService().deleteAssociationSelfJSON(AppUtil.getToken(),
                AppUtil.getSign(), associationId),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {

                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        // isError false maps to true. Both branches pass getErrorMessage, so the
                        // message the view gets always comes from the server reply.
                        if (!model.isError()) {
                            mvpView.deleteAssociationSelfSucceed(true,model.getErrorMessage());
                        }else{
                            mvpView.deleteAssociationSelfSucceed(false,model.getErrorMessage());
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // On a failed call only the error layout is switched in; the outcome
                        // callback is not called.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * 加盟商发放代金券（指定）
     *
     * @param associationId
     * @param buyerTeamId
     * @param telePhone
     */
    public void shopGiveVoucherByTelephoneOrOrderId(Long associationId, Long buyerTeamId,
                                                    String telePhone, Long orderItemProductId) {

        // The three ids and the telephone string go to the service as given, with no null checks
        // here. The reply is reported the same way as for the delete call.
        addSubscription(BuildApi.getAPIService().shopGiveVoucherByTelephoneOrOrderId(AppUtil.getToken(),
                AppUtil.getSign(), associationId, buyerTeamId, telePhone, orderItemProductId),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {

                        mvpView.hideLoad();
                        mvpView.showLayoutContent();

                        if (!model.isError()) {
                            // The view receives true with the message on success and false with
                            // the error message otherwise.
                            mvpView.shopGiveVoucherByTelephoneOrOrderIdfSucceed(true,model.getErrorMessage());
                        } else {
                            mvpView.shopGiveVoucherByTelephoneOrOrderIdfSucceed(false,model.getErrorMessage());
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
