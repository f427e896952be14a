/*
 * Builds a community forum screen from chained API requests and reports the results to a
 * ForumView. The ad request clears the shared objectList and adds a banner. For a forum item with
 * a positive category tag id, it then calls the category request, which appends layout tags and an
 * Integer 0 marker and sends the list with filtered category tags to the view and to an EventBus
 * ForumCategoryEvent. The product request pages through products with its own pageIndex and passes
 * objectList back as the header with each result, so the header requests are expected to finish
 * first. tempGoodItems accumulates product rows across pages and is recreated only on a type 1 or
 * 2 success.
 */
package com.fenberen.presenter.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.advertise.AdvertisingData;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.good.SingleData;
import com.fenberen.entity.home.ForumItemData;
import com.fenberen.entity.home.HomeForumItem;
import com.fenberen.entity.homeforum.ForumAdvertising;
import com.fenberen.entity.homeforum.ForumAdvertisingData;
import com.fenberen.entity.homeforum.ForumCategory;
import com.fenberen.entity.homeforum.ForumCategoryData;
import com.fenberen.event.ForumCategoryEvent;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.ForumView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能概述：社区
 */

public class ForumPresenter extends BasePresenter<ForumView> {

    /**
     * Product rows, plus tag-name String rows, gathered since the last type 1 or 2 success. Types
     * 3 and 4 append to it and show the whole list. It starts null and only those two types create
     * it, so one of them must succeed first.
     */
    List<Object> tempGoodItems;
    /**
     * Next product page, counted from 1. It advances only after a non-empty result.
     */
    private int pageIndex = 1;
    /**
     * Header rows passed with every product result: the banner, the layout tags and the Integer 0
     * marker. It is created once here and later cleared and refilled, never replaced.
     */
    private List<Object> objectList;

    public ForumPresenter(Context context, ForumView forumView) {
        this.context = context;
        attachView(forumView);

        objectList = new ArrayList<>();
    }

    /**
     * @param contentType 第一行内容
     */
    public void getAdvertisingDataReq(final HomeForumItem contentType, final int position) {

        // The header rows are reset, and a non-empty ad list adds its banner. A positive category tag id
        // then chains the category request, which updates the view. Otherwise the first ad's items
        // go straight to the view.
        addSubscription(BuildApi.getAPIService().getHomeAdvertisingData(contentType.getForumId(),
                HomeApp.memberId), new ApiCallback<HttpResult<ForumAdvertisingData>>() {
            @Override
            public void onSuccess(HttpResult<ForumAdvertisingData> model) {
                if (!model.isError()) {
                    objectList.clear();
                    if (model.getData().getAdvertisingInForums().size() > 0) {
                        AdvertisingData advertisingData = new AdvertisingData();
                        // Only entry 0 of the forum's ad list becomes the banner. Any further
                        // entries are not used.
                        advertisingData.setAdvertisingItems(model.getData().getAdvertisingInForums().get(0).getAdvertisingItems());
                        objectList.add(advertisingData);
                    }
                    //查询商品 家用电器
                    Log.d("家用电器", "forumItemData.getCategoryTagId()----->" + contentType.getCategoryTagId());
                    if (contentType.getCategoryTagId() > 0) {

                        getCategoryTagDataReq(contentType.getCategoryTagId(), position, contentType);

                    } else if (model.getData().getAdvertisingInForums().size() > 0) {

                        mvpView.getAdvertisingDataSuccess(model.getData().getAdvertisingInForums().get(0).getAdvertisingItems());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the error layout is shown, and objectList keeps whatever the previous
                // response left in it.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }

        });
    }

    public void getCategoryTagDataReq(final long categoryTagId, final int position, final HomeForumItem forumItemData) {

        // Results are appended to objectList without clearing it. Called on its own rather than
        // from the ad callback, it adds onto whatever rows the list already holds.
        addSubscription(BuildApi.getAPIService().getHomeCategoryData(categoryTagId, 1, HomeApp.memberId),
                new ApiCallback<HttpResult<ForumCategoryData>>() {
                    @Override
                    public void onSuccess(HttpResult<ForumCategoryData> model) {
                        if (!model.isError()) {
                            // The three parses walk the tree in order: the children of the
                            // matching top-level tag, then all of their children flattened, then
                            // the display subset of that flattened list.
                            List<ForumCategory> currentCategoryTags = parseCurrentCategory(model.getData().getCategoryTags(), categoryTagId);
                            List<ForumCategory> thirdCategoryTags = parseThirdCategory(currentCategoryTags);
                            List<ForumCategory> showCategoryTags = parseShowCategory(currentCategoryTags);
                            objectList.addAll(parseLayoutTagInForums(forumItemData.getLayoutTagInForums()));
                            // The Integer 0 goes after the layout tags as the last header row, and
                            // the view receives it inside objectList.
                            objectList.add(new Integer(0));
                            // The first top-level category is passed when the response has any. An
                            // empty category list yields null here instead of throwing.
                            mvpView.getCategorySuccess(objectList, thirdCategoryTags, model.getData().getCategoryTags().isEmpty() ? null : model.getData().getCategoryTags().get(0), showCategoryTags);
                            // The flattened list is also posted on EventBus, tagged with the
                            // caller's position.
                            EventBus.getDefault().post(new ForumCategoryEvent(position, thirdCategoryTags));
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
     * 过滤出显示的数据
     */
    private List<ForumItemData> parseLayoutTagInForums(List<ForumItemData> layoutTags) {
        // Caps the tag grid at ten cells. Exactly 9 tags get a tenth made-up item whose only field
        // set is the name 全部. Exactly 10 pass through, more than 10 keep the first 10, and fewer
        // than 9 pass through with no extra item. For example, 12 tags give tags 0 to 9, and 9
        // tags give those 9 plus 全部.
        List<ForumItemData> temp = new ArrayList<>();
        if (layoutTags.size() == 9) {

            for (int i = 0; i < layoutTags.size(); i++) {
                temp.add(layoutTags.get(i));
            }
            ForumItemData data = new ForumItemData();
            data.setTagName("全部");
            temp.add(data);
        } else if (layoutTags.size() == 10) {

            for (int i = 0; i < layoutTags.size(); i++) {
                temp.add(layoutTags.get(i));
            }
        } else if (layoutTags.size() > 10) {
            for (int i = 0; i < 10; i++) {
                temp.add(layoutTags.get(i));
            }
        } else {
            for (int i = 0; i < layoutTags.size(); i++) {
                temp.add(layoutTags.get(i));
            }
        }
        return temp;
    }

    /**
     * 返回当前分类下的二级分类
     */
    private List<ForumCategory> parseCurrentCategory(List<ForumCategory> categoryTags, long currentCategoryTagId) {

        // Returns an empty list when no top-level tag has the id. The loop does not stop early, so
        // if several match, the last match's children are returned.
        List<ForumCategory> thirdCategoryTags = new ArrayList<>();
        for (int i = 0; i < categoryTags.size(); i++) {
            if (categoryTags.get(i).getCategoryTagId() == currentCategoryTagId) {
                thirdCategoryTags = categoryTags.get(i).getCategoryTags();
            }
        }
        return thirdCategoryTags;
    }

    /**
     * 返回三级数据
     */
    private List<ForumCategory> parseThirdCategory(List<ForumCategory> thirdCategoryTags) {

        // Flattens each given tag's own children into one list, keeping order. For example, tags
        // with 3 and 4 children give 7 entries.
        List<ForumCategory> secondCategoryTags = new ArrayList<>();
        for (int i = 0; i < thirdCategoryTags.size(); i++) {
            for (int j = 0; j < thirdCategoryTags.get(i).getCategoryTags().size(); j++) {
                secondCategoryTags.add(thirdCategoryTags.get(i).getCategoryTags().get(j));
            }
        }
        return secondCategoryTags;
    }

    /**
     * 返回九条数据
     */
    private List<ForumCategory> parseShowCategory(List<ForumCategory> thirdCategoryTags) {

        // Keeps the first 9 grandchildren in order, shows all of exactly 10, and adds "全部" when
        // there are more than 10. For example, 10 show all 10, while 11 show 9 plus "全部".
        List<ForumCategory> showCategoryTags = new ArrayList<>();
        List<ForumCategory> secondCategoryTags = new ArrayList<>();
        for (int i = 0; i < thirdCategoryTags.size(); i++) {
            for (int j = 0; j < thirdCategoryTags.get(i).getCategoryTags().size(); j++) {
                //九个tag放一起
                if (showCategoryTags.size() < 9) {
                    showCategoryTags.add(thirdCategoryTags.get(i).getCategoryTags().get(j));
                }
                secondCategoryTags.add(thirdCategoryTags.get(i).getCategoryTags().get(j));
            }
        }
        // These checks use the full flattened count, not showCategoryTags, which holds at most 9
        // entries at this point.
        if (secondCategoryTags.size() == 10) {
            showCategoryTags.add(secondCategoryTags.get(9));
        } else if (secondCategoryTags.size() > 10) {
            // The 全部 entry has only its name set here, with no id.
            ForumCategory forumCategory = new ForumCategory();
            forumCategory.setCategoryTagName("全部");
            showCategoryTags.add(forumCategory);
        }
        return showCategoryTags;
    }


    //获取商品数据

    public void getProductListReq(final int type, String keywords, String minPrice, String maxPrice,
                                  Integer categoryId, Integer brandId, String sortList, int sortType
            , final String tagName, int labelType, int tagValue) {

        //刷新
        if (type == 1 || type == 2 || type == 4) {
            // Types 1, 2 and 4 restart at page 1, and only type 3 continues from the stored page.
            // Type 4 starts from page 1 but, unlike types 1 and 2, appends into the existing
            // tempGoodItems, because that list is recreated only for types 1 and 2.
            pageIndex = 1;
        }
        // Most filter slots are sent as empty strings or null. The member id is sent as a Long
        // when HomeApp.memberId is non-empty and as null otherwise.
        addSubscription(BuildApi.getAPIService().getProductData(pageIndex, keywords, "", categoryId,
                null, minPrice, maxPrice, "", "", "",
                "", sortList, brandId, TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId), null,
                1, labelType, tagValue
                , null, HomeApp.substationType, null), new ApiCallback<SingleData>() {
            @Override
            public void onSuccess(SingleData model) {

                // goodItems holds only this response's rows, while tempGoodItems holds everything
                // since the last reset. Types 1 and 2 show goodItems, and types 3 and 4 show the
                // accumulated list.
                List<Object> goodItems = new ArrayList<>();
                if (type == 1 || type == 2) {
                    tempGoodItems = new ArrayList<>();
                }
                if (model.getProducts() != null) {

                    // A non-empty tagName is added as a String row ahead of the products, unless
                    // that same string is already in tempGoodItems. For example, a second
                    // load-more with tag X adds no second X row. Nothing is added when
                    // getProducts() is null.
                    if (!TextUtils.isEmpty(tagName) && !isHaveAttribute(tagName)) {

                        tempGoodItems.add(tagName);
                        goodItems.add(tagName);
                    }
                    goodItems.addAll(model.getProducts().getData());
                    tempGoodItems.addAll(model.getProducts().getData());
                }
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                switch (type) {
                    //初始化数据
                    case 1:
                        // The count includes the tag-name row, so a response with a new tag name
                        // but no products still counts as non-empty and advances the page.
                        if (goodItems.size() > 0) {
                            mvpView.getDataSuccess(type, objectList, goodItems);
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    // 下拉刷新数据
                    case 2:
                        mvpView.stopRefresh();
                        if (goodItems.size() > 0) {
                            mvpView.getDataSuccess(type, objectList, goodItems);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // After a refresh the next load-more requests page 2.
                        pageIndex = 2;
                        break;
                    // 上拉加载更多数据
                    case 3:
                        if (goodItems.size() > 0) {
                            mvpView.getDataSuccess(type, objectList, tempGoodItems);
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                    // An empty type 4 result gives no empty layout and no load-more signal, and
                    // pageIndex stays at 1.
                    case 4:
                        if (goodItems.size() > 0) {
                            mvpView.getDataSuccess(type, objectList, tempGoodItems);
                            pageIndex++;
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures leave pageIndex and tempGoodItems unchanged, so retrying the same type
                // asks for the same page.
                switch (type) {
                    //初始化数据
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    // 下拉刷新数据
                    case 2:
                        mvpView.stopRefresh();
                        showErrorToast();
                        break;
                    // 上拉加载更多数据
                    case 3:
                        mvpView.loadMoreFail();
                        break;
                    case 4:
                        mvpView.hideLoad();
                        showErrorToast();
                        break;
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private boolean isHaveAttribute(String title) {

        // Returns true at the first element equal to title, comparing every row, products
        // included, against the string. It needs tempGoodItems to exist already, which a type 1 or
        // 2 success ensures.
        boolean isHave = false;
        for (int i = 0; i < tempGoodItems.size(); i++) {

            if (tempGoodItems.get(i).equals(title)) {
                isHave = true;
                break;
            }
        }
        return isHave;
    }
}
