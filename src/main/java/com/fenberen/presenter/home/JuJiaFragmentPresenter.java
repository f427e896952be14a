/*
 * Requests a filtered, sorted product list page by page and reports it to JuJiaFragmentView;
 * separately, it saves a category the user selects. getProductListReq turns the selected filter
 * attributes into a brand string and an attribute string with parseSelectMap. It then picks the
 * category and the layout tag depending on whether a single attribute was passed, and sends the
 * request. The success callback pulls out the products and filter groups, finds the checked
 * category with parseCategory, and dispatches by type: 1 is the initial load, 2 pull-to-refresh, 3
 * load more and 4 filter refresh. pageIndex is the page cursor shared by the two request branches
 * and advanced only on success.
 */
package com.fenberen.presenter.home;

import android.content.Context;
import android.text.TextUtils;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.filter.Attribute;
import com.fenberen.entity.filter.PropItem;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.good.ProductCategory;
import com.fenberen.entity.good.SingleData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.JuJiaFragmentView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 首页-居家主界面逻辑处理
 */

public class JuJiaFragmentPresenter extends BasePresenter<JuJiaFragmentView> {

    /**
     * Page cursor shared by every product request; only success callbacks move it, so a failure
     * keeps the page for a retry.
     */
    private int pageIndex = 1;

    public JuJiaFragmentPresenter(Context context, JuJiaFragmentView juJiaFragmentView) {
        this.context = context;
        attachView(juJiaFragmentView);
    }

    /**
     * type selects how the response is shown, and selectSet holds the chosen filters. A non-null
     * attribute overrides categoryTagId and drops layoutTagId from the request. filterId is not
     * sent; it is handed back to the view unchanged.
     */
    public void getProductListReq(final int type, String categoryTagId, String sortParam, String sortWay, final Integer categoryId, Set<Attribute> selectSet
            ,Attribute attribute,String conditions, final int filterId,Long layoutTagId, int layoutTag,int flag) {
        // Key 0 carries the comma-joined brand ids and key 1 the semicolon-joined attribute
        // strings. Both keys are always present, as empty strings when nothing is selected.
        Map<Integer, String> map = parseSelectMap(selectSet);
        String categoryTagIdStr = categoryTagId;
        // A directly chosen attribute wins: its category id becomes the tag id string, e.g.
        // category 12 gives "12".
        if (attribute != null) {
            categoryTagIdStr = "" + attribute.getCategoryId();
        }
        // Pull-to-refresh and filter refresh restart from page 1. Initial load (1) uses the
        // current cursor, which is 1 on a fresh presenter, and load more (3) continues from where
        // it stands.
        if (type == 2 || type == 4) {
            pageIndex = 1;
        }
        if (attribute == null) {
            // Branch without an attribute, which sends layoutTagId. The member id argument is null
            // when HomeApp.memberId is empty and otherwise its parsed Long; the brand and
            // attribute strings come from keys 0 and 1 of the map.
            addSubscription(BuildApi.getAPIService()
                    .getProductData(pageIndex, categoryTagIdStr, "", categoryId, null, sortParam, sortWay, map.get(0), map.get(1), "", "", conditions, null,
                            TextUtils.isEmpty(HomeApp.memberId)?null: Long.valueOf(HomeApp.memberId), layoutTagId, 1, layoutTag,flag,null, HomeApp.substationType,null),
                    new ApiCallback<SingleData>() {
                        @Override
                        public void onSuccess(SingleData singleData) {
                            List<GoodItem> dataList = new ArrayList<>();
                            List<PropItem> filterList = new ArrayList<>();
                            // Products and filter groups are each optional in the response; a
                            // missing one leaves an empty list for the view rather than null.
                            if(singleData.getProducts()!=null)
                            dataList.addAll(singleData.getProducts().getData());
                            if(singleData.getPropItems()!=null)
                            filterList.addAll(singleData.getPropItems());
                            mvpView.showLayoutContent();
                            switch (type) {
                                case 1:// 初次加载
                                    if (dataList.size() > 0) {
                                        // parseCategory picks the checked category out of the
                                        // returned filter groups, and gives 0 when none is
                                        // checked.
                                        mvpView.getDataSuccess(type,dataList, filterList, filterId,singleData.getKeywordFlag(),parseCategory(filterList));
                                        pageIndex++;
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    break;
                                // Filter refresh hides the loading dialog first. On an empty
                                // result it shows the empty state and still passes the empty
                                // product list and the new filter groups to the view, without
                                // advancing the cursor.
                                case 4:// 筛选刷新
                                    mvpView.hideLoad();
                                    if (dataList.size() > 0) {
                                        mvpView.getDataSuccess(type,dataList, filterList, filterId,singleData.getKeywordFlag(),parseCategory(filterList));
                                        pageIndex++;
                                    } else {
                                        mvpView.showLayoutEmpty();
                                        mvpView.getDataSuccess(type,dataList, filterList, filterId,singleData.getKeywordFlag(),parseCategory(filterList));
                                    }
                                    break;
                                case 2:// 下拉刷新
                                    mvpView.stopRefresh();
                                    if (dataList.size() > 0) {
                                        mvpView.getDataSuccess(type,dataList, filterList, filterId,singleData.getKeywordFlag(),parseCategory(filterList));
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    // Set to 2 even when the refresh came back empty, so the next
                                    // load more asks for page 2.
                                    pageIndex = 2;
                                    break;
                                case 3:// 加载更多
                                    if (dataList.size() > 0) {
                                        mvpView.getDataSuccess(type,dataList, filterList, filterId,singleData.getKeywordFlag(),parseCategory(filterList));
                                        pageIndex++;
                                    } else {
                                        // An empty page during load more tells the view there is
                                        // nothing more to load, and the cursor stays put.
                                        mvpView.loadNoMore();
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // Failure never touches pageIndex. Type 1 shows an error layout with
                            // the code, types 2 and 4 also show the generic error toast, and type
                            // 3 marks the load more as failed.
                            switch (type) {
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
        }else {
            // Same request as the branch above, except that layoutTagId is sent as null whenever
            // an attribute was passed. The callbacks below repeat the logic above and have to be
            // changed together with it.
            addSubscription(BuildApi.getAPIService()
                    .getProductData(pageIndex, categoryTagIdStr, "", categoryId, null, sortParam, sortWay, map.get(0), map.get(1), "", "", conditions, null,
                            TextUtils.isEmpty(HomeApp.memberId)?null: Long.valueOf(HomeApp.memberId), null, 1, layoutTag,flag,null, HomeApp.substationType,null),
                    new ApiCallback<SingleData>() {
                        @Override
                        public void onSuccess(SingleData singleData) {
                            List<GoodItem> dataList = new ArrayList<>();
                            List<PropItem> filterList = new ArrayList<>();
                            if(singleData.getProducts()!=null)
                            dataList.addAll(singleData.getProducts().getData());
                            if(singleData.getPropItems()!=null)
                            filterList.addAll(singleData.getPropItems());
                            mvpView.showLayoutContent();
                            switch (type) {
                                case 1:// 初次加载
                                    if (dataList.size() > 0) {
                                        mvpView.getDataSuccess(type,dataList, filterList, filterId,singleData.getKeywordFlag(),parseCategory(filterList));
                                        pageIndex++;
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    break;
                                case 4:// 筛选刷新
                                    mvpView.hideLoad();
                                    if (dataList.size() > 0) {
                                        mvpView.getDataSuccess(type,dataList, filterList, filterId,singleData.getKeywordFlag(),parseCategory(filterList));
                                        pageIndex++;
                                    } else {
                                        mvpView.showLayoutEmpty();
                                        mvpView.getDataSuccess(type,dataList, filterList, filterId,singleData.getKeywordFlag(),parseCategory(filterList));
                                    }
                                    break;
                                case 2:// 下拉刷新
                                    mvpView.stopRefresh();
                                    if (dataList.size() > 0) {
                                        mvpView.getDataSuccess(type,dataList, filterList, filterId,singleData.getKeywordFlag(),parseCategory(filterList));
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    pageIndex = 2;
                                    break;
                                case 3:// 加载更多
                                    if (dataList.size() > 0) {
                                        mvpView.getDataSuccess(type,dataList, filterList, filterId,singleData.getKeywordFlag(),parseCategory(filterList));
                                        pageIndex++;
                                    } else {
                                        mvpView.loadNoMore();
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            switch (type) {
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
    }

    /**
     * 解析所选分类id
     *
     * @param list
     * @return
     */
    private long parseCategory(List<PropItem> list) {
        // Scans every attribute of every filter group and keeps the category id of the last one
        // whose isChecked equals 2. With no match, or an empty list, it returns 0. E.g. groups [[a
        // unchecked, b checked with category 7], [c checked with category 9]] yield 9.
        long category = 0;
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getAttributes().size(); j++) {
                if (list.get(i).getAttributes().get(j).getIsChecked() == 2)
                    category = list.get(i).getAttributes().get(j).getCategoryId();
            }
        }
        return category;
    }

    /**
     * 选择分类请求
     * @param attribute
     */
    public void updateCategoryReq(Attribute attribute){
        // An absent attribute sends an empty category id; otherwise its numeric id is sent as
        // text, e.g. 12 becomes "12".
        String categoryId = "";
        if(attribute != null)
            categoryId += attribute.getCategoryId();
        addSubscription(BuildApi.getAPIService().updateCategory(categoryId, HomeApp.memberId), new ApiCallback<ProductCategory>() {

            @Override
            public void onSuccess(ProductCategory productCategory) {
                mvpView.hideLoad();
                // The server can answer successfully with an error flag set. In that case only a
                // fixed toast is shown and the view is not told.
                if(!productCategory.isError()) {
                    mvpView.updateCategorySuccess(productCategory.getCid());
                }else {
                    showTopToast("加载失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The loading dialog is hidden on both paths before any message is shown.
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 初始参数
     *
     * @param selectSet
     * @return
     */
    private static Map<Integer, String> parseSelectMap(Set<Attribute> selectSet) {
        String firstStr;
        String secondStr;
        StringBuilder brandBuilder = new StringBuilder();
        StringBuilder builderGroup = new StringBuilder();
        Map<Integer, String> map = new HashMap<>();
        // Splits the selection into brand and non-brand attributes. It then joins the brand ids
        // with commas and the other attributes' id strings with semicolons, in the set's iteration
        // order. E.g. brands 3 and 8 plus attributes with strings p and q give key 0 "3,8" and key
        // 1 "p;q".
        if (selectSet != null && selectSet.size() > 0) {
            List<Attribute> selectList = new ArrayList<>(selectSet);
            List<Attribute> brandAttributes = new ArrayList<>();
            List<Attribute> otherAttributes = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).isBrand())
                    brandAttributes.add(selectList.get(i));
                else
                    otherAttributes.add(selectList.get(i));
            }
            for (int i = 0; i < brandAttributes.size(); i++) {
                String str = brandAttributes.get(i).getBrandId() + "";
                brandBuilder.append(str);
                // The separator goes only between items, so a single brand yields just its id with
                // no trailing comma.
                if (i < brandAttributes.size() - 1)
                    brandBuilder.append(",");
            }
            for (int i = 0; i < otherAttributes.size(); i++) {
                String str = otherAttributes.get(i).getAttributeIdAndAttributeValueId();
                builderGroup.append(str);
                if (i < otherAttributes.size() - 1)
                    builderGroup.append(";");
            }
        }
        // A null or empty selection reaches this point with empty builders, so both map entries
        // become empty strings.
        firstStr = brandBuilder.toString();
        secondStr = builderGroup.toString();
        map.put(0, firstStr);
        map.put(1, secondStr);

        return map;
    }
}
