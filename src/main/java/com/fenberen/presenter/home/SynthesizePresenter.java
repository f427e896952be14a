/*
 * Builds a forum page in two stages that share objectList. getAdvertisingDataReq loads a forum's
 * adverts and resets objectList to hold at most one AdvertisingData, made from the first advert
 * group. When the forum has a category tag, it chains getCategoryTagDataReq. That request appends
 * the flattened sub-categories of the matching tag and gives the combined list to the view. It
 * also posts a ForumCategoryEvent carrying the caller's index i. getForumsSynthesizeDataReq
 * separately loads the home forums and passes only the first one on.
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
import com.fenberen.view.SynthesizeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SynthesizePresenter extends BasePresenter<SynthesizeView> {

    private int pageIndex = 1;
    /**
     * Mixed rows for the view: an optional AdvertisingData first, then the ForumCategory entries
     * added by the category request.
     */
    private List<Object> objectList;

    public SynthesizePresenter(Context context, SynthesizeView mSynthesizeView) {
        super();
        this.context = context;
        attachView(mSynthesizeView);
        objectList = new ArrayList<>();
    }

    public void getAdvertisingDataReq(final HomeForumItem forumItemData, final int i) {
        addSubscription(BuildApi.getAPIService().getHomeAdvertisingData(forumItemData.getForumId(),HomeApp.memberId),
                new ApiCallback<HttpResult<ForumAdvertisingData>>() {
            @Override
            public void onSuccess(HttpResult<ForumAdvertisingData> model) {

                if (!model.isError()) {
                    // The list is cleared on every load, so the categories requested below are
                    // not appended after those of the previous load.
                    objectList.clear();
                    // Only the first advert group is used; an empty advert list adds no advert
                    // row.
                    if (model.getData().getAdvertisingInForums().size()>0){
                        AdvertisingData advertisingData = new AdvertisingData();
                        advertisingData.setAdvertisingItems(model.getData().getAdvertisingInForums().get(0).getAdvertisingItems());
                        objectList.add(advertisingData);
                    }
                    // A tag id of 0 or less skips the category request, so objectList then holds
                    // only the advert row and is never sent to the view.
                    if (forumItemData.getCategoryTagId()>0){
                        // The category request is started before the adverts go to the view; its
                        // reply appends to the list cleared above.
                        getCategoryTagDataReq(forumItemData.getCategoryTagId(), i);
                        if (model.getData().getAdvertisingInForums().size()>0){
                            mvpView.getAdvertisingDataSuccess(model.getData().getAdvertisingInForums().get(0).getAdvertisingItems());
                        }
                    }else if (model.getData().getAdvertisingInForums().size()>0){
                        mvpView.getAdvertisingDataSuccess(model.getData().getAdvertisingInForums().get(0).getAdvertisingItems());
                    }
                }

            }

            @Override
            public void onFailure(int code, String msg) {

                // The view shows the error layout; objectList keeps whatever it held.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * When called on its own, its categories are appended to objectList without the clear that the
     * advert request performs.
     */
    public void getCategoryTagDataReq(final long categoryTagId, final int i) {
        addSubscription(BuildApi.getAPIService().getHomeCategoryData(categoryTagId, 1, HomeApp.memberId),
                new ApiCallback<HttpResult<ForumCategoryData>>() {
            @Override
            public void onSuccess(HttpResult<ForumCategoryData> model) {
                // Loading, refresh and content states are reset before the error flag is checked,
                // so an error reply ends with the content layout shown and no data delivered.
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                if (!model.isError()) {
                    // Picks the children of the requested tag, then flattens their children twice,
                    // giving two lists with the same entries: one for the event and one for
                    // display.
                    List<ForumCategory> currentCategory = parseCurrentCategory(model.getData().getCategoryTags(), categoryTagId);
                    List<ForumCategory> thirdCategory = parseThirdCategory(currentCategory);
                    List<ForumCategory> showCategory = parseShowCategory(currentCategory);
                    objectList.addAll(showCategory);
                    // The third argument is the first top-level tag, or null when the server
                    // returned none.
                    mvpView.getCategorySuccess(objectList,thirdCategory, model.getData().getCategoryTags().isEmpty() ? null : model.getData().getCategoryTags().get(0),showCategory);
                    // Subscribers receive the caller's index i unchanged, alongside the flattened
                    // list.
                    EventBus.getDefault().post(new ForumCategoryEvent(i, thirdCategory));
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
     * Returns the children of the last top-level tag whose id matches, or a new empty list when
     * none matches.
     */
    private List<ForumCategory> parseCurrentCategory(List<ForumCategory> categoryTags, long categoryTagId) {
        List<ForumCategory> categories = new ArrayList<>();
        for (int i = 0; i < categoryTags.size(); i++) {
            if (categoryTags.get(i).getCategoryTagId() == categoryTagId){
                categories = categoryTags.get(i).getCategoryTags();
            }
        }
        return categories;
    }

    /**
     * Example: two current categories with 3 and 2 children give a list of 5 entries, in parent
     * order.
     */
    private List<ForumCategory> parseThirdCategory(List<ForumCategory> categoryTags) {
        List<ForumCategory> categories = new ArrayList<>();
        for (int i = 0; i < categoryTags.size(); i++) {
            for (int j = 0; j < categoryTags.get(i).getCategoryTags().size(); j++) {
                categories.add(categoryTags.get(i).getCategoryTags().get(j));

            }
        }
        return categories;
    }

    /**
     * Same flattening as parseThirdCategory, producing a separate list instance.
     */
    private List<ForumCategory> parseShowCategory(List<ForumCategory> categoryTags) {
        List<ForumCategory> categories = new ArrayList<>();
        for (int i = 0; i < categoryTags.size(); i++) {
            for (int j = 0; j < categoryTags.get(i).getCategoryTags().size(); j++) {
                categories.add(categoryTags.get(i).getCategoryTags().get(j));
            }
        }
        return categories;
    }

    public void getForumsSynthesizeDataReq() {
        addSubscription(BuildApi.getAPIService().getHomeForumData(1, HomeApp.memberId,1),
                new ApiCallback<HttpResult<HomeData>>() {
            @Override
            public void onSuccess(HttpResult<HomeData> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                if (!model.isError()) {
                    // Forums may be null or empty; only the first forum reaches the view.
                    if (model.getData().getForums() != null && model.getData().getForums().size()>0){
                        mvpView.getSynthesizeDataSuccess(model.getData().getForums().get(0));
                    }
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
