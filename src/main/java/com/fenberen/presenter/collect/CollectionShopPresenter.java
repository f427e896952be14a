/*
 * Drives the collected-shops screen: it pages through the member's shop collections, fetches
 * per-category collection counts, cancels a chosen set of shop collections and asks for similar
 * recommendations. Each request is registered with addSubscription, and its ApiCallback reports to
 * the attached CollectionShopView. The shop list and cancel calls send the member id converted
 * with Long.valueOf, while the other calls pass HomeApp.memberId as it is. pageIndex is shared
 * state: getCollectionShopDataReq resets and advances it, and getCollectNumListReq reads it.
 */
package com.fenberen.presenter.collect;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.collection.CollectResult;
import com.fenberen.entity.collection.CollectionBuildingData;
import com.fenberen.entity.collection.CollectionData;
import com.fenberen.entity.collection.CollectionPackageData;
import com.fenberen.entity.collection.CollectionShopItemBean;
import com.fenberen.entity.collection.CollectionShopListBean;
import com.fenberen.entity.collection.CollectionSimilarData;
import com.fenberen.entity.collection.CollectionSpaceData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.base.CollectionShopView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CollectionShopPresenter extends BasePresenter<CollectionShopView> {
    /**
     * Next shop-collection page to request. It is 1 when an initial load or refresh starts, then
     * one higher after each non-empty page.
     */
    private int pageIndex = 1;

    public CollectionShopPresenter(Context context, CollectionShopView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * type 1 is initial load, 2 refresh and 3 load more; unlike the general collection list, no
     * page size is sent.
     */
    public void getCollectionShopDataReq(final int type) {
        if (type == 1 || type == 2) {
            // Resetting before the request means initial load and refresh always fetch page 1,
            // whatever page load more had reached.
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getCollectionShopData(Long.valueOf(HomeApp.memberId), pageIndex),
                new ApiCallback<HttpResult<CollectionShopListBean>>() {
                    @Override
                    public void onSuccess(HttpResult<CollectionShopListBean> r) {
                        List<CollectionShopItemBean> collectionShops = new ArrayList<>();
                        // The shop items sit several levels inside the response, and each level is
                        // null-checked, so any missing one gives an empty list.
                        if(r != null && r.getData() != null && r.getData().getCollection() != null && r.getData().getCollection().getData() != null){
                            collectionShops.addAll(r.getData().getCollection().getData());
                        }
                        switch (type){
                            // initial load
                            case 1:
                                if(collectionShops.size() > 0){
                                    mvpView.showLayoutContent();
                                    mvpView.getDataSuccess(type,collectionShops);
                                    // Only a non-empty first page moves pageIndex on, for example
                                    // from 1 to 2, so the first load-more asks for page 2.
                                    pageIndex++;
                                }else{
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                            // refresh
                            case 2:
                                mvpView.stopRefresh();
                                mvpView.showLayoutContent();
                                // Refresh delivers the list even when it is empty, leaving
                                // empty-state handling to the view.
                                mvpView.getDataSuccess(type,collectionShops);
                                // Set directly to 2 because page 1 is what the refresh just
                                // loaded.
                                pageIndex = 2;
                                break;
                            // load more
                            case 3:
                                mvpView.showLayoutContent();
                                if(collectionShops.size() > 0){
                                    mvpView.getDataSuccess(type,collectionShops);
                                    pageIndex++;
                                }else{
                                    // An empty load-more page keeps pageIndex unchanged, and the
                                    // view signals the end of the list.
                                    mvpView.loadNoMore();
                                }
                                break;
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        // Types outside 1 to 3 match no case here or in onSuccess, so they produce
                        // no view callback.
                        switch (type){
                            case 1:
                                mvpView.showLayoutError(code);
                                break;
                            case 2:
                                mvpView.stopRefresh();
                                // A refresh failure keeps the list and shows the server message;
                                // only initial load switches to the error layout.
                                showTopToast(msg);
                                break;
                            case 3:
                                mvpView.loadMoreFail();
                                break;
                        }
                    }
                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Uses the general collection endpoint with a page size of one to read the category counts
     * from its response. Failures and null responses leave the view untouched.
     */
    public void getCollectNumListReq() {
        addSubscription(BuildApi.getAPIService().getCollectionData(HomeApp.memberId, pageIndex, 1),
                new ApiCallback<CollectionData>() {
                    @Override
                    public void onSuccess(CollectionData r) {
                        if(r != null){
                            mvpView.getCollectNumList(parseCollectionData(r));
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
     * Returns the four counts in the fixed order soft, apartment, space, package, or an empty list
     * for null input.
     */
    private List<Integer> parseCollectionData(CollectionData data){
        List<Integer> list = new ArrayList<>();
        if(data != null){
            list.add(data.getSoftByCollection());
            list.add(data.getApartmentByCollection());
            list.add(data.getSpaceByCollection());
            list.add(data.getPackageByCollection());
        }
        return list;
    }
    /**
     * Cancels every shop collection in set in one request using the comma-joined ids. It returns
     * position to the view through deleteSuccess so the view can drop that row.
     */
    public void deleteCollectShopListReq(final Integer position, Set<CollectionShopItemBean> set) {
        String ids = spliceCollectionIds(set);
        addSubscription(BuildApi.getAPIService().cancelShopCollection(Long.valueOf(HomeApp.memberId), ids),
                new ApiCallback<CollectResult>() {
                    @Override
                    public void onSuccess(CollectResult data) {
                        mvpView.hideLoad();
                        // An error-flagged response shows a fixed failure toast and leaves the
                        // list unchanged.
                        if (!data.isError()) {
                            mvpView.deleteSuccess(position);
                        }else{
                            showTopToast("取消失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // hideLoad is called in both onSuccess and onFailure, so the loading
                        // indicator is dismissed whichever callback arrives.
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Joins ids in the set's iteration order, with a comma after every id but the last. For
     * example, ids 3 and 9 give "3,9", and an empty set gives an empty string.
     */
    private String spliceCollectionIds(Set<CollectionShopItemBean> set){
        StringBuilder sb = new StringBuilder();
        List<CollectionShopItemBean> list = new ArrayList<>();
        list.addAll(set);
        for(int i=0; i<list.size(); i++){
            if(i != set.size()-1){
                sb.append(list.get(i).getCollectionId());
                sb.append(",");
            }else{
                sb.append(list.get(i).getCollectionId());
            }
        }
        return sb.toString();
    }

    public void getSimilarProductReq(int position) {
        addSubscription(BuildApi.getAPIService().getCollectionSimlar(HomeApp.memberId), new ApiCallback<HttpResult<CollectionSimilarData>>() {
            @Override
            public void onSuccess(HttpResult<CollectionSimilarData> data) {
                // This request also checks that the data body is present before reading the
                // similar products.
                if (!data.isError() && data.getData() != null) {
                    mvpView.getSimlarSuccess(data.getData().getSimilarProducts());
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

    public void getSimilarBuildingReq(int buildingId) {
        // Recommended model-home designs for the given building reach the view only when the
        // response is not flagged as an error.
        addSubscription(BuildApi.getAPIService().getCollectionSimlarBuild(buildingId, HomeApp.memberId), new ApiCallback<HttpResult<CollectionBuildingData>>() {
            @Override
            public void onSuccess(HttpResult<CollectionBuildingData> data) {
                if (!data.isError()) {
                    mvpView.getSimlarBuildSuccess(data.getData().getRecommendModelHomeDesigns());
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

    public void getSimilarSpaceReq(int spaceId) {
        // Recommended model-home spaces for the given space id are delivered under the same error
        // check.
        addSubscription(BuildApi.getAPIService().getCollectionSimlarSpace(spaceId, HomeApp.memberId), new ApiCallback<HttpResult<CollectionSpaceData>>() {
            @Override
            public void onSuccess(HttpResult<CollectionSpaceData> data) {
                if (!data.isError()) {
                    mvpView.getSimlarSpaceSuccess(data.getData().getRecommendModelHomeSpaces());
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

    public void getSimilarGroupReq(int packageId) {
        // Recommended packages for the given package id are delivered under the same error check;
        // failures are silent.
        addSubscription(BuildApi.getAPIService().getCollectionSimlarPackage(packageId, HomeApp.memberId), new ApiCallback<HttpResult<CollectionPackageData>>() {
            @Override
            public void onSuccess(HttpResult<CollectionPackageData> data) {
                if (!data.isError()) {
                    mvpView.getSimlarPackageSuccess(data.getData().getRecommendPackages());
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
}
