/*
 * Loads the case section of a home forum and hands the results to a CaseView: the second entry of
 * the home forum list, the first advertising block of a forum, and that forum's category tags. The
 * advertising and category requests share objectList. An advertising load clears it and puts one
 * AdvertisingData at its head. A category load then swaps out any ForumCategory entries behind
 * that head, so calling advertising before categories yields an ad-then-categories list. Each
 * successful response first restores the content layout, hides the loader and stops refresh, and
 * each failure shows the error layout with the returned code.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.advertise.AdvertisingData;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.home.HomeData;
import com.fenberen.entity.home.HomeForumItem;
import com.fenberen.entity.homeforum.ForumAdvertising;
import com.fenberen.entity.homeforum.ForumAdvertisingData;
import com.fenberen.entity.homeforum.ForumCategory;
import com.fenberen.entity.homeforum.ForumCategoryData;
import com.fenberen.event.ForumCategoryEvent;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.CaseView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CasePresenter extends BasePresenter<CaseView> {

    private int pageIndex = 1;
    /**
     * Mixed list handed to the view, holding at most one AdvertisingData followed by the current
     * ForumCategory entries; it is built up across the advertising and category requests.
     */
    private List<Object> objectList;

    public CasePresenter(Context context, CaseView mvpView) {
        this.context = context;
        attachView(mvpView);
        objectList = new ArrayList<>();
    }

    /**
     * Requests advertising for the forum id of homeForumItem as the current member. Only the first
     * advertising group of the response is used; when the group list is empty nothing is delivered
     * and objectList keeps its previous contents.
     */
    public void getAdvertisingDataReq(final HomeForumItem homeForumItem, final int sourceType) {
        addSubscription(BuildApi.getAPIService().getHomeAdvertisingData(homeForumItem.getForumId(), HomeApp.memberId), new ApiCallback<HttpResult<ForumAdvertisingData>>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(HttpResult<ForumAdvertisingData> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                if (!model.isError()) {
                    if (model.getData().getAdvertisingInForums().size() > 0) {
                        AdvertisingData advertisingData = new AdvertisingData();
                        advertisingData.setAdvertisingItems(model.getData().getAdvertisingInForums().get(0).getAdvertisingItems());
                        // Clearing here also drops categories from any earlier category load, so a
                        // category request has to follow to put them back behind the advertising
                        // entry.
                        objectList.clear();
                        objectList.add(advertisingData);
                        if (homeForumItem.getCategoryTagId() > 0)
                            mvpView.getAdvertisingDataSuccess(model.getData().getAdvertisingInForums().get(0).getAdvertisingItems());
                        else
                            mvpView.getAdvertisingDataSuccess(model.getData().getAdvertisingInForums().get(0).getAdvertisingItems());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }
        });
    }

    /**
     * Requests the category tags of forumId, reduces them in three steps and reports them to the
     * view. It then posts a ForumCategoryEvent carrying sourceType, so subscribers on the default
     * EventBus receive the same flattened tags.
     */
    public void getCategoryTagDataReq(long forumId, int sourceType) {
        addSubscription(BuildApi.getAPIService().getHomeCategoryData(forumId, 1, HomeApp.memberId), new ApiCallback<HttpResult<ForumCategoryData>>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(HttpResult<ForumCategoryData> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                if (!model.isError()) {
                    // Takes the children of the top-level tag whose id equals forumId; for
                    // example, top-level tags 3 and 7 with forumId 7 yield the children of tag 7.
                    List<ForumCategory> categoryCurrents = parseCurrentCategory(model.getData().getCategoryTags(), forumId);
                    // categories and categories2 are built the same way: every tag one level below
                    // the picked children, kept in order.
                    List<ForumCategory> categories = parseThirdCategory(categoryCurrents);
                    List<ForumCategory> categories2 = parseShowCategory(categoryCurrents);
                    // Categories from an earlier load are dropped before the new ones are appended,
                    // so repeated calls without a new advertising load do not duplicate them.
                    for (int i = objectList.size() - 1; i >= 0; i--) {
                        if (objectList.get(i) instanceof ForumCategory)
                            objectList.remove(i);
                    }
                    objectList.addAll(categories2);
                    // The first top-level tag from the response is passed along, or null when
                    // the response holds no tag.
                    mvpView.getCategorySuccess(objectList, categories, model.getData().getCategoryTags().isEmpty() ? null : model.getData().getCategoryTags().get(0), categories2);
                    EventBus.getDefault().post(new ForumCategoryEvent(sourceType, categories));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }
        });
    }


    /**
     * Scans the whole list, so with duplicate ids the last match wins; with no match the result is
     * a new empty list, and the later steps then produce nothing.
     */
    private List<ForumCategory> parseCurrentCategory(List<ForumCategory> listS, long categoryTagId) {
        List<ForumCategory> categories = new ArrayList<>();
        for (int i = 0; i < listS.size(); i++) {
            if (listS.get(i).getCategoryTagId() == categoryTagId)
                categories = listS.get(i).getCategoryTags();
        }
        return categories;
    }

    /**
     * Flattens one level by concatenating each entry's child tags in order; for example, children
     * [a, b] and [c] give [a, b, c]. An empty input gives an empty list.
     */
    private List<ForumCategory> parseThirdCategory(List<ForumCategory> listS) {
        List<ForumCategory> categories = new ArrayList<>();
        for (int i = 0; i < listS.size(); i++) {
            for (int j = 0; j < listS.get(i).getCategoryTags().size(); j++) {
                categories.add(listS.get(i).getCategoryTags().get(j));
            }
        }
        return categories;
    }

    /**
     * Performs the same one-level flattening as parseThirdCategory; its result is what gets
     * appended to objectList and passed as the last view argument.
     */
    private List<ForumCategory> parseShowCategory(List<ForumCategory> listS) {
        List<ForumCategory> categories = new ArrayList<>();
        for (int i = 0; i < listS.size(); i++) {
            for (int j = 0; j < listS.get(i).getCategoryTags().size(); j++) {
                categories.add(listS.get(i).getCategoryTags().get(j));
            }
        }
        return categories;
    }


    /**
     * Fetches the home forum list with fixed arguments 1 and 1 for the current member. When there
     * is an error flag, a null forum list or fewer than two forums, the view gets only the layout
     * and loader calls and no data.
     */
    public void getForumsCaseDataReq() {
        addSubscription(BuildApi.getAPIService().getHomeForumData(1, HomeApp.memberId, 1), new ApiCallback<HttpResult<HomeData>>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(HttpResult<HomeData> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                // the case forum is the second entry of the forum list
                if (!model.isError() && model.getData().getForums() != null && model.getData().getForums().size() > 1) {
                    mvpView.getSynthesizeDataSuccess(model.getData().getForums().get(1));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }
        });
    }

}
