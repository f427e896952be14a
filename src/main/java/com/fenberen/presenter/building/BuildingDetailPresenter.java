/*
 * Drives the detail screen for one house design. Each public method sends one request through
 * BuildApi's APIService, mostly with HomeApp's member id, and reports back to the attached
 * BuildingDetailView. The two add-to-cart paths share addCart and send the chosen products in the
 * form spliceMinutiaIds builds. The three collect calls all pass collect type 2. The constructor
 * stores the context and attaches the view, and every callback depends on both.
 */
package com.fenberen.presenter.building;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.building.BuildingDetailData;
import com.fenberen.entity.collection.CollectResult;
import com.fenberen.entity.combine.PackageProductItem;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.BuildingDetailView;

import java.util.Set;

import rx.Observable;

/**
 * 楼盘方案详情: loads a house design with its spaces, adds chosen products to the cart (as a
 * package or as the whole design) and changes the design's collect state (collectType 2).
 */
public class BuildingDetailPresenter extends BasePresenter<BuildingDetailView> {

    // 收藏类型: 户型方案
    private static final int COLLECT_TYPE_DESIGN = 2;

    public BuildingDetailPresenter(Context context, BuildingDetailView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public void getBuildingDetailReq(long designId) {
        addSubscription(BuildApi.getAPIService().getBuildingDetailData(HomeApp.memberId, designId),
                new ApiCallback<HttpResult<BuildingDetailData>>() {
                    @Override
                    public void onSuccess(HttpResult<BuildingDetailData> model) {
                        // An error reply or a reply without data shows error layout 1005, the same
                        // layout a transport failure reaches through onFailure with its own code.
                        if (model.isError() || model.getData() == null) {
                            mvpView.showLayoutError(1005);
                            return;
                        }
                        mvpView.showLayoutContent();
                        BuildingDetailData data = model.getData();
                        mvpView.getDataSuccess(data.getSpacePics(), data.getPackageProducts(), data.getSpaceTitles(),
                                data.getModelHomeApartmentDesign());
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
     * Adds the chosen products of one package to the cart.
     */
    public void groupAddCarReq(long packageId, Set<PackageProductItem> list) {
        // The package id is sent as a string here, while allAddCart sends designId as a long.
        addCart(BuildApi.getAPIService().comAddCart(packageId + "", spliceMinutiaIds(list), HomeApp.memberId));
    }

    /**
     * Adds the chosen products of the whole design to the cart.
     */
    public void allAddCartReq(long designId, String designName, Set<PackageProductItem> list) {
        addCart(BuildApi.getAPIService().allAddCart(designId, designName, spliceMinutiaIds(list), HomeApp.memberId));
    }

    private void addCart(Observable<HttpResult> observable) {
        addSubscription(observable, new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                // The loading indicator is hidden on every reply, before the result is checked.
                mvpView.hideLoad();
                if (!model.isError()) {
                    showTopToast("加入购物车成功");
                    // A cart refresh is requested first, and then the view is told that the add
                    // succeeded.
                    IntentUtils.notifyUpdateCart();
                    mvpView.addCartSuccess();
                } else {
                    showTopToast("加入购物车失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // A transport failure shows the callback's message as it comes, not the fixed
                // failure text used for an error reply.
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * "productId:minutiaId" pairs joined by commas, e.g. "12:5,30:7".
     */
    private static String spliceMinutiaIds(Set<PackageProductItem> list) {
        // The pairs follow the set's iteration order. An empty set gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (PackageProductItem item : list) {
            // A comma goes only between pairs, so items (12, 5) and (30, 7) give "12:5,30:7", and
            // a single item gives "12:5".
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(item.getProductId()).append(":").append(item.getProductMinutiaId());
        }
        return builder.toString();
    }

    public void judgeCollectReq(long designId) {
        addSubscription(BuildApi.getAPIService().judgeDesignCollect(designId, HomeApp.memberId, COLLECT_TYPE_DESIGN),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {
                        // The whole reply goes to the view. Failures are ignored, so the view
                        // keeps whatever collect state it showed before.
                        mvpView.judgeCollectSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public void addCollectReq(long designId) {
        addSubscription(BuildApi.getAPIService().addCollection(designId, HomeApp.memberId, COLLECT_TYPE_DESIGN, 0),
                new ApiCallback<CollectResult>() {
                    @Override
                    public void onSuccess(CollectResult model) {
                        mvpView.hideLoad();
                        // A null reply counts as failure. The view gets a new, empty HttpResult
                        // because this call returns a CollectResult, not an HttpResult.
                        if (model != null && !model.isError()) {
                            mvpView.addCollectSuccess(new HttpResult());
                        } else {
                            showTopToast("收藏失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public void cancelCollectReq(long designId) {
        addSubscription(BuildApi.getAPIService().designCancelCollect(designId, HomeApp.memberId, COLLECT_TYPE_DESIGN, ""),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            // Unlike addCollect, this passes the server's own reply on to the
                            // view.
                            mvpView.cancelCollectSuccess(model);
                        } else {
                            showTopToast("取消收藏失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
