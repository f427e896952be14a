/*
 * Loads and acts on the detail of a single space or of a combined package, using the
 * `SpaceDetailView` given to the constructor. Each request goes through `addSubscription` with an
 * `ApiCallback`, and its `onSuccess` and `onFailure` drive that view. Every request sends
 * `HomeApp.memberId` along with its own ids. For a single space, the carousel items are turned
 * into full image URLs and the package products are split into soft and main lists before the view
 * gets them. The other methods add the chosen products to the cart, or check, add or cancel a
 * collection.
 */
package com.fenberen.presenter.space;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.combine.PackageProductItem;
import com.fenberen.entity.filter.FilterItem;
import com.fenberen.entity.space.SpaceDetailData;
import com.fenberen.entity.space.SpaceGroupDetailData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.SpaceDetailView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SpaceDetailPresenter extends BasePresenter<SpaceDetailView> {

    /**
     * Holds the items whose `getSoftAndHard()` is 1; `parseSoftProduct` replaces it with a new
     * list on every call, so the view always gets the split of the latest response.
     */
    List<PackageProductItem> softProducts = new ArrayList<>();
    /**
     * Holds every package product that is not a soft one, and is replaced together with
     * `softProducts`.
     */
    List<PackageProductItem> mainProducts = new ArrayList<>();

    /**
     * Sets the inherited context and attaches the view that every callback below calls, so an
     * instance must be built this way before any request is made.
     */
    public SpaceDetailPresenter(Context context, SpaceDetailView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 获取空间详情列表
     */
    public void getSpaceDetailReq(long spaceId) {
        addSubscription(BuildApi.getAPIService().getSpaceDetailData(HomeApp.memberId,
                spaceId), new ApiCallback<HttpResult<SpaceDetailData>>() {
            @Override
            public void onSuccess(HttpResult<SpaceDetailData> model) {
                // The content layout is shown on any success response before the error flag is
                // checked, so a flagged response switches it to the error layout right after.
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model != null) {
                        List<String> imgPics = new ArrayList<>();
                        // Each carousel item's value is expanded into a full image URL, keeping
                        // the server's order.
                        for (FilterItem item : model.getData().getCarouselPics()) {
                            imgPics.add(ImageUtil.spliceSpaceImageUrl(item.getValue()));
                        }
                        // This must run before `getDataSuccess`, because it refills the two
                        // product fields that are passed to the view.
                        parseSoftProduct(model.getData().getPackageProducts());
                        mvpView.getDataSuccess(imgPics, softProducts, mainProducts,
                                model.getData().getModelHomeApartmentSpace());

                    }
                } else {
                    // A response the server marks as an error is shown with the fixed code 1005,
                    // not with a code taken from the response.
                    mvpView.showLayoutError(1005);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport failures pass the callback's code straight to the error layout.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * 获取组合空间详情列表
     */
    public void getSpaceGroupDetailReq(long packageId) {
        addSubscription(BuildApi.getAPIService().getSpaceGroupDetailData(HomeApp.memberId,
                packageId), new ApiCallback<HttpResult<SpaceGroupDetailData>>() {
            @Override
            public void onSuccess(HttpResult<SpaceGroupDetailData> model) {
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model != null) {
                        List<String> imgPics = new ArrayList<>();
                        // A combined package has only one image, its package picture, but it is
                        // wrapped in a list so the view receives the same shape as for a single
                        // space.
                        imgPics.add(ImageUtil.spliceSpaceImageUrl(model.getData().getPackages().getPackagePic()));

                        // Package products are passed unsplit, unlike in the single-space detail.
                        mvpView.getGroupDataSuccess(imgPics, model.getData().getPackageProducts(),
                                model.getData().getPackages());

                    }
                } else {
                    mvpView.showLayoutError(1005);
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
     * Splits products by `getSoftAndHard()`: values 1, 2, 1 put two items in `softProducts` and
     * one in `mainProducts`. Any value other than 1, including 0, counts as main, and an empty
     * input leaves both lists empty.
     */
    private void parseSoftProduct(List<PackageProductItem> originDatas) {

        softProducts = new ArrayList<>();
        mainProducts = new ArrayList<>();

        for (PackageProductItem item : originDatas) {
            if (item.getSoftAndHard() == 1) {//软装产品
                softProducts.add(item);
            } else {
                mainProducts.add(item);
            }
        }
    }


    public void groupAddCarReq(long packageId, Set<PackageProductItem> list) {
        // The ids string is built before the request so the set is read only once, at call time.
        String minutiaIds = spliceMinutiaIds(list);
        addSubscription(BuildApi.getAPIService().comAddCart(packageId + "", minutiaIds
                , HomeApp.memberId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                // Both outcomes hide the loading state. A server-flagged error shows a generic
                // toast, while a transport failure shows the callback's message.
                mvpView.hideLoad();
                if (!model.isError()) {
                    showTopToast("加入购物车成功");
                    // Cart listeners are notified before the view is told of success, and only
                    // when the server reports no error.
                    IntentUtils.notifyUpdateCart();
                    mvpView.addCartSuccess();
                } else {
                    showTopToast("加入购物车失败，请稍后再试");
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

    /**
     * The set is copied into a list so items can be indexed and the comma left off after the last
     * one, and the order follows the set's iteration. For example, products 5 and 7 with minutia
     * ids 11 and 12 give "5:11,7:12", and an empty set gives an empty string.
     */
    private static String spliceMinutiaIds(Set<PackageProductItem> list) {
        StringBuilder builder = new StringBuilder();
        List<PackageProductItem> products = new ArrayList<>();
        products.addAll(list);
        for (int i = 0; i < products.size(); i++) {
            builder.append(products.get(i).getProductId() + ":");
            builder.append(products.get(i).getProductMinutiaId());
            if (i != products.size() - 1) {
                builder.append(",");
            }
        }
        KLog.i("minutiaIds-----" + builder.toString());
        return builder.toString();
    }


    public void judgeDesignCollectReq(long designId, int groupType) {
        addSubscription(BuildApi.getAPIService().judgeDesignCollect(designId,
                HomeApp.memberId, groupType),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {
                        // The whole response goes to the view without an `isError` check, so the
                        // view decides what it means; no loading state is hidden here.
                        mvpView.judgeCollectSuccess(model);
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


    public void spaceAddCollectReq(long spaceId) {
        addSubscription(BuildApi.getAPIService().spaceAddCollection(spaceId,
                HomeApp.memberId),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {
                        // Hides the loading state first, then shows either the collected result or
                        // the server's own error message as a toast; `packageAddCollectReq`
                        // handles its response the same way.
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            mvpView.addCollectSuccess(model);
                        } else {
                            showTopToast(model.getErrorMessage());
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

    public void packageAddCollectReq(long packageId) {
        addSubscription(BuildApi.getAPIService().packageAddCollection(packageId,
                HomeApp.memberId),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            mvpView.addCollectSuccess(model);
                        } else {
                            showTopToast(model.getErrorMessage());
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
        // Sends the fixed value 16 and an empty string as the last two arguments, together with
        // the design and member ids.
        addSubscription(BuildApi.getAPIService().designCancelCollect(designId,
                HomeApp.memberId, 16, ""),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {
                        mvpView.hideLoad();
                        if (!model.isError()) {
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
