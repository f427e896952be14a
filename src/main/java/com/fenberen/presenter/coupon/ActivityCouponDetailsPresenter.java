/*
 * Presenter for a voucher batch detail screen. One call loads the header for a batch, and the
 * other loads its vouchers in pages of 10 using the shared pageIndex. Both requests carry the
 * token and sign from AppUtil. The type argument selects first load (1), refresh (2) or load-more
 * (3), which decides how pageIndex moves and whether an empty page shows the empty layout or the
 * no-more state.
 */
package com.fenberen.presenter.coupon;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.coupon.ActivityCouponDetailsHeadInfo;
import com.fenberen.entity.coupon.VoucherBatchData;
import com.fenberen.entity.coupon.VouchersData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.ActivityCouponDetailsView;

import java.util.ArrayList;
import java.util.List;

public class ActivityCouponDetailsPresenter extends BasePresenter<ActivityCouponDetailsView> {

    /**
     * The page to request next. It is reset to 1 for types 1 and 2 and moves forward only when a
     * page returns data.
     */
    private int pageIndex = 1;

    public ActivityCouponDetailsPresenter(Context context, ActivityCouponDetailsView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 申领详情信息头
     *
     * @param batchId
     */
    public void shopGiveVoucherDetailHeader(Long batchId) {
        // An error reply still shows the content layout and skips the view update without showing
        // any message.
        addSubscription(BuildApi.getAPIService().shopGiveVoucherDetailHeader(AppUtil.getToken(),
                AppUtil.getSign(), batchId),
                new ApiCallback<HttpResult<ActivityCouponDetailsHeadInfo>>() {
                    @Override
                    public void onSuccess(HttpResult<ActivityCouponDetailsHeadInfo> model) {

                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            mvpView.shopGiveVoucherDetailHeaderSucceed(model.getData());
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
     * Types 1 and 2 always fetch page 1, while type 3 fetches the current pageIndex. For example,
     * a first load with data leaves pageIndex at 2, so the next load-more asks for page 2 and, if
     * it returns vouchers, moves on to 3.
     */
    public void shopGiveVoucherDetail(final int type, Long batchId) {

        if (type == 2 || type == 1) {
            pageIndex = 1;
        }

        addSubscription(BuildApi.getAPIService().shopGiveVoucherDetail(AppUtil.getToken(), AppUtil.getSign(),
                batchId, pageIndex, 10),
                new ApiCallback<HttpResult<VouchersData>>() {
                    @Override
                    public void onSuccess(HttpResult<VouchersData> model) {

                        // A missing page object or a missing list is treated as an empty page,
                        // which then leads to the empty or no-more branch below.
                        List<VoucherBatchData> mVoucherBatchDatas = new ArrayList<>();
                        if (model.getData().getVouchersData() != null
                                && model.getData().getVouchersData().getData() != null) {
                            mVoucherBatchDatas.addAll(model.getData().getVouchersData().getData());
                        }

                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        switch (type) {
                            case 1:
                                if (mVoucherBatchDatas.size() > 0) {
                                    mvpView.shopGiveVoucherDetailSucceed(type, mVoucherBatchDatas);
                                    pageIndex++;
                                } else {
                                    // An empty first page shows the empty layout and leaves
                                    // pageIndex at 1.
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                            case 2:
                                mvpView.stopRefresh();
                                if (mVoucherBatchDatas.size() > 0) {
                                    mvpView.shopGiveVoucherDetailSucceed(type, mVoucherBatchDatas);
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                // A refresh sets pageIndex to 2 whether or not any vouchers came
                                // back.
                                pageIndex = 2;
                                break;
                            case 3:
                                if (mVoucherBatchDatas.size() > 0) {
                                    mvpView.shopGiveVoucherDetailSucceed(type, mVoucherBatchDatas);
                                    pageIndex++;
                                } else {
                                    // An empty load-more keeps pageIndex unchanged, so the next
                                    // load-more asks for the same page again.
                                    mvpView.loadNoMore();
                                }
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {

                        mvpView.hideLoad();
                        // Failure maps to the same per-type reactions as the list screens (error
                        // layout, stopped refresh or loadMoreFail), and pageIndex stays unchanged.
                        switch (type) {
                            case 1:
                                mvpView.showLayoutError(code);
                                break;
                            case 2:
                                mvpView.stopRefresh();
                                break;
                            case 3:
                                mvpView.loadMoreFail();
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
