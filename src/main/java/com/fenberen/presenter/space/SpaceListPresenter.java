/*
 * Loads paged lists of single spaces or of combined packages, through two overloads of
 * `getSpaceListReq` that share one page counter. `refreshType` chooses between a first load (1), a
 * pull refresh (2) and a load more (3). Types 1 and 2 reset the page to 1 before sending, and
 * successful pages move it forward. Each response also carries room tags and budget and style
 * options. `parsePropItems` groups those options into two filter sections that go to the view with
 * the items. Failures are reported to the view in a different way for each refresh type.
 */
package com.fenberen.presenter.space;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.filter.FilterItem;
import com.fenberen.entity.filter.FilterSection;
import com.fenberen.entity.space.SpaceData;
import com.fenberen.entity.space.SpaceGroupData;
import com.fenberen.entity.space.SpaceGroupItem;
import com.fenberen.entity.space.SpaceModelItem;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.SpaceListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpaceListPresenter extends BasePresenter<SpaceListView> {

    /**
     * Replaced with a new list at the start of every successful response, so the list handed to
     * the view holds only the items of that response, even on load more; `groupDatas` is handled
     * the same way by the package overload.
     */
    private List<SpaceModelItem> spaceDatas = new ArrayList<>();
    private List<SpaceGroupItem> groupDatas = new ArrayList<>();
    /**
     * The page number for the next request, shared by both overloads. It is 0 until the first type
     * 1 or 2 call. For example, a first load sends 1 and its success makes it 2, a load more then
     * sends 2 and makes it 3, and an empty page leaves it unchanged.
     */
    private int pageIndex;

    public SpaceListPresenter(Context context, SpaceListView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 获取空间列表
     *
     * @param refreshType   1 首次加载, 2 刷新, 3 加载更多
     * @param houseLayoutId
     * @param recommendType
     * @param spaceTagId
     * @param keywords
     * @param propId        筛选项, key 1 为预算, key 2 为风格
     * @param spaceId       不大于 0 时不传
     */
    public void getSpaceListReq(final int refreshType, Integer houseLayoutId, Integer recommendType,
                                Integer spaceTagId, String keywords, Map<Integer, String> propId,
                                long spaceId) {
        // Only a first load or a refresh resets the counter; a load more sends whatever the last
        // success left.
        if (refreshType == 1 || refreshType == 2) {
            pageIndex = 1;
        }

        // A `spaceId` of 0 or below becomes null, which the doc comment describes as not sending
        // it.
        Long renovatLong = null;
        if (spaceId > 0) {
            renovatLong = spaceId;
        }

        // A null `propId` sends empty strings for both budget and style; a map without key 1 or 2
        // sends null for that argument, because `Map.get` returns null.
        addSubscription(BuildApi.getAPIService().getSpaceListData(pageIndex,
                houseLayoutId, recommendType, spaceTagId,
                propId == null ? "" : propId.get(1),
                propId == null ? "" : propId.get(2),
                keywords, renovatLong, HomeApp.memberId),
                new ApiCallback<HttpResult<SpaceData>>() {
            @Override
            public void onSuccess(HttpResult<SpaceData> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                spaceDatas = new ArrayList<>();

                // Items, room tags and filter sections start empty, so a response missing any of
                // them still reaches the view with empty lists. Filter sections are built only
                // when both budget and style lists are present.
                List<SpaceModelItem> listDatas = new ArrayList<>();
                List<FilterItem> spacetype = new ArrayList<>();
                List<FilterSection> filterItems = new ArrayList<>();
                if (!model.isError()) {

                    if (model.getData().getModelHomeSpaces() != null) {
                        listDatas.addAll(model.getData().getModelHomeSpaces().getData());
                    }
                    if (model.getData().getListRoomTag() != null) {
                        spacetype = model.getData().getListRoomTag();
                    }

                    if (model.getData().getListBudget() != null && model.getData().getListRenovationStyle() != null) {
                        filterItems = parsePropItems(model.getData().getListBudget(),
                                model.getData().getListRenovationStyle());
                    }

                    switch (refreshType) {
                        case 1:
                            // Only a non-empty first page moves `pageIndex` on, from 1 to 2; an
                            // empty one shows the empty layout and leaves it at 1.
                            if (listDatas.size() > 0) {

                                spaceDatas.addAll(listDatas);
                                mvpView.getDataSuccess(refreshType, spaceDatas,
                                        filterItems, spacetype);

                                pageIndex++;

                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            break;

                        // A refresh stops the refresh indicator and sets `pageIndex` to 2 even
                        // when the page is empty, so the next load more asks for page 2.
                        case 2:
                            mvpView.stopRefresh();
                            mvpView.hideLoad();
                            spaceDatas.clear();
                            if (listDatas.size() > 0) {

                                spaceDatas.addAll(listDatas);
                                mvpView.getDataSuccess(refreshType, spaceDatas,
                                        filterItems, spacetype);
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            pageIndex = 2;
                            break;

                        case 3:
                            // An empty page on load more only signals the end of the list;
                            // `pageIndex` stays, so a later load more asks for the same page
                            // again.
                            if (listDatas.size() > 0) {

                                spaceDatas.addAll(listDatas);
                                mvpView.getDataSuccess(refreshType, spaceDatas,
                                        filterItems, spacetype);
                                pageIndex++;
                            } else {
                                mvpView.loadNoMore();
                            }
                            break;

                    }

                } else {
                    // A server-flagged error shows the error layout with the fixed code 1005,
                    // whatever the refresh type.
                    mvpView.showLayoutError(1005);
                }


            }

            @Override
            public void onFailure(int code, String msg) {

                // A first load shows the full error layout with the callback code, a refresh stops
                // its indicator and shows a generic toast, and a load more reports failure to the
                // view. `pageIndex` is not changed, and any other refresh type does nothing.
                switch (refreshType) {
                    case 1:
                        mvpView.showLayoutError(code);
                        break;

                    case 2:
                        mvpView.stopRefresh();
                        showErrorToast();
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
     * 获取组合空间列表
     *
     * @param refreshType   1 首次加载, 2 刷新, 3 加载更多
     * @param houseLayoutId
     * @param keywords
     * @param propId        筛选项, key 1 为预算, key 2 为风格
     */
    public void getSpaceListReq(final int refreshType, Integer houseLayoutId, String keywords, Map<Integer, String> propId) {
        // The package overload has no space id and sends the fixed value 1 as its third argument;
        // otherwise its paging follows the single-space overload.
        if (refreshType == 1 || refreshType == 2) {
            pageIndex = 1;
        }

        addSubscription(BuildApi.getAPIService().getSpaceListData(pageIndex,
                houseLayoutId, 1, propId == null ? "" : propId.get(1),
                propId == null ? "" : propId.get(2),
                keywords, HomeApp.memberId),
                new ApiCallback<HttpResult<SpaceGroupData>>() {
                    @Override
                    public void onSuccess(HttpResult<SpaceGroupData> model) {
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        // As in the single-space overload, `groupDatas` is replaced on every
                        // success, so load more hands the view only the newest page.
                        groupDatas = new ArrayList<>();

                        List<SpaceGroupItem> listDatas = new ArrayList<>();
                        List<FilterItem> spacetype = new ArrayList<>();
                        List<FilterSection> filterItems = new ArrayList<>();
                        if (!model.isError()) {
                            if (model.getData().getPackageslists() != null) {
                                listDatas.addAll(model.getData().getPackageslists().getData());
                            }
                            if (model.getData().getListRoomTag() != null) {
                                spacetype = model.getData().getListRoomTag();
                            }

                            if (model.getData().getListBudget() != null && model.getData().getListRenovationStyle() != null) {
                                filterItems = parsePropItems(model.getData().getListBudget(),
                                        model.getData().getListRenovationStyle());
                            }

                            switch (refreshType) {
                                case 1:
                                    // A non-empty first page moves `pageIndex` from 1 to 2; an
                                    // empty one shows the empty layout.
                                    if (listDatas.size() > 0) {

                                        groupDatas.addAll(listDatas);
                                        mvpView.getGroupDataSuccess(refreshType, groupDatas,
                                                filterItems, spacetype);

                                        pageIndex++;

                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    break;

                                // A refresh stops the indicator, shows the page or the empty
                                // layout, and always sets `pageIndex` to 2.
                                case 2:
                                    mvpView.stopRefresh();
                                    mvpView.hideLoad();
                                    spaceDatas.clear();
                                    if (listDatas.size() > 0) {

                                        mvpView.showLayoutContent();
                                        groupDatas.addAll(listDatas);
                                        mvpView.getGroupDataSuccess(refreshType, groupDatas,
                                                filterItems, spacetype);
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    pageIndex = 2;
                                    break;

                                case 3:
                                    // An empty load-more page signals the end of the list without
                                    // moving `pageIndex`.
                                    if (listDatas.size() > 0) {
                                        mvpView.showLayoutContent();
                                        groupDatas.addAll(listDatas);
                                        mvpView.getGroupDataSuccess(refreshType, groupDatas,
                                                filterItems, spacetype);
                                        pageIndex++;
                                    } else {
                                        mvpView.loadNoMore();
                                    }
                                    break;

                            }

                        } else {
                            mvpView.showLayoutError(1005);
                        }


                    }

                    @Override
                    public void onFailure(int code, String msg) {

                        // Failure handling matches the single-space overload case by case, and
                        // `pageIndex` is left as it was.
                        switch (refreshType) {
                            case 1:
                                mvpView.showLayoutError(code);
                                break;

                            case 2:
                                mvpView.stopRefresh();
                                showErrorToast();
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
     * 解析预算与风格筛选项
     *
     * @param list1 预算选项
     * @param list2 风格选项
     * @return 筛选分组
     */
    private List<FilterSection> parsePropItems(List<FilterItem> list1, List<FilterItem> list2) {
        // The budget section comes first with id 1 and the style section second with id 2,
        // matching the keys the doc comments give for `propId`. The option lists are passed in as
        // received.
        List<FilterSection> list = new ArrayList<>();
        list.add(new FilterSection("价格", 1, list1));
        list.add(new FilterSection("风格", 2, list2));

        return list;
    }
}
