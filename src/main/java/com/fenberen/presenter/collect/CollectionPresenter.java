/*
 * Drives the member's collection screen: it pages through collected items, fetches per-category
 * collection counts, deletes a chosen set of collections and asks for similar recommendations for
 * a product, building, space or package. Every request goes through addSubscription with an
 * ApiCallback that reports back to the attached CollectionView, and each request sends
 * HomeApp.memberId. The pageIndex field is shared: getCollectionDataReq resets and advances it,
 * and getCollectNumListReq reuses its current value. The similar-item requests report only on
 * success and stay silent on failure.
 */
package com.fenberen.presenter.collect;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.collection.CollectionBean;
import com.fenberen.entity.collection.CollectionBuildingData;
import com.fenberen.entity.collection.CollectionData;
import com.fenberen.entity.collection.CollectionPackageData;
import com.fenberen.entity.collection.CollectionSimilarData;
import com.fenberen.entity.collection.CollectionSpaceData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.CollectionView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CollectionPresenter extends BasePresenter<CollectionView> {
    /**
     * Page to request next. It is reset to 1 by initial load and refresh, and advanced by one
     * after each non-empty page.
     */
    private int pageIndex = 1;

    public CollectionPresenter(Context context, CollectionView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * type 1 is initial load, 2 refresh and 3 load more; pageSize is forwarded unchanged to the
     * request.
     */
    public void getCollectionDataReq(final int type, int pageSize) {
        if (type == 1 || type == 2) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getCollectionData(HomeApp.memberId, pageIndex, pageSize),
                new ApiCallback<CollectionData>() {
                    @Override
                    public void onSuccess(CollectionData r) {
                        List<CollectionBean> collections = new ArrayList<>();
                        // Each level is checked, so a missing body, wrapper or array yields an
                        // empty list instead of an exception.
                        if(r != null && r.getCollections() != null && r.getCollections().getData() != null){
                            collections.addAll(r.getCollections().getData());
                        }
                        switch (type){
                            // initial load
                            case 1:
                                // An empty first page shows the empty layout and keeps pageIndex
                                // at 1.
                                if(collections.size() > 0){
                                    mvpView.showLayoutContent();
                                    mvpView.getDataSuccess(type,collections);
                                    pageIndex++;
                                }else{
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                            // refresh
                            case 2:
                                mvpView.stopRefresh();
                                mvpView.showLayoutContent();
                                // Unlike initial load, refresh hands the list to the view even
                                // when it is empty and never switches to the empty layout.
                                mvpView.getDataSuccess(type,collections);
                                // Page 1 has just been loaded, so the next load-more asks for page
                                // 2; a refresh followed by two load-more calls requests pages 2
                                // and 3.
                                pageIndex = 2;
                                break;
                            // load more
                            case 3:
                                mvpView.showLayoutContent();
                                if(collections.size() > 0){
                                    mvpView.getDataSuccess(type,collections);
                                    pageIndex++;
                                }else{
                                    // Nothing is added when the page is empty, so pageIndex stays
                                    // put and the view is told the list has ended.
                                    mvpView.loadNoMore();
                                }
                                break;
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        switch (type){
                            case 1:
                                mvpView.showLayoutError(code);
                                break;
                            case 2:
                                mvpView.stopRefresh();
                                // A refresh failure keeps the current list on screen and shows the
                                // server message as a toast instead of the error layout.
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
     * Requests a single item at the current pageIndex only to read the collection counts carried
     * in the response. A null response leaves the view untouched, and failures are ignored.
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
     * Builds the counts in a fixed order that the view must match: soft, apartment, space,
     * package. A null argument yields an empty list rather than four entries.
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
     * position is handed back to deleteSuccess so the view knows which entry to remove. The ids
     * sent are the collection ids of all beans in set, joined by commas.
     */
    public void deleteCollectListReq(final Integer position, Set<CollectionBean> set) {
        String ids = spliceCollectionIds(set);
        addSubscription(BuildApi.getAPIService().deleteCollect(ids, HomeApp.memberId),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult data) {
                        mvpView.hideLoad();
                        // A response that arrives but is flagged as an error shows a fixed failure
                        // toast and does not call deleteSuccess.
                        if (!data.isError()) {
                            mvpView.deleteSuccess(position);
                        }else{
                            showTopToast("取消失败，请稍后再试");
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
     * Joins the collection ids in the set's iteration order, with a comma between each pair and
     * none at the end. For example, ids 5, 8 and 12 give "5,8,12", a single id 5 gives "5", and an
     * empty set gives an empty string.
     */
    private String spliceCollectionIds(Set<CollectionBean> set){
        StringBuilder sb = new StringBuilder();
        // Copying to a list allows indexed access. Its size equals the set's, so comparing against
        // set.size()-1 marks the last element.
        List<CollectionBean> list = new ArrayList<>();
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

    /**
     * Asks for products similar to the member's collections and passes them to the view only when
     * the response is not flagged as an error.
     */
    public void getSimilarProductReq() {
        addSubscription(BuildApi.getAPIService().getCollectionSimlar(HomeApp.memberId), new ApiCallback<HttpResult<CollectionSimilarData>>() {
            @Override
            public void onSuccess(HttpResult<CollectionSimilarData> data) {
                if (!data.isError()) {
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

    /**
     * Same pattern for the given building id, delivering recommended model-home designs.
     */
    public void getSimilarBuildingReq(int buildingId) {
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

    /**
     * Same pattern for the given space id, delivering recommended model-home spaces.
     */
    public void getSimilarSpaceReq(int spaceId) {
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

    /**
     * Same pattern for the given package id, delivering recommended packages.
     */
    public void getSimilarGroupReq(int packageId) {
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
