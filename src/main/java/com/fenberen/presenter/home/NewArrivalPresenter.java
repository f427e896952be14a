/*
 * Fetches a filtered, paged product list for a new-arrival screen and passes products, filter
 * property groups and the checked category id to NewArrivalView. getProductListReq turns the
 * selected filter attributes into a brand-id string and a property string via parseSelectMap,
 * resolves the category id and sends pageIndex. The type argument (1 initial, 2 pull-to-refresh, 3
 * load more, 4 a restart that also hides the loading indicator) decides how empty or failed
 * results are shown and how pageIndex moves. updateCategoryReq separately sends a chosen category
 * for the member and reports the returned cid. pageIndex is shared state between successive list
 * calls.
 */
package com.fenberen.presenter.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.filter.Attribute;
import com.fenberen.entity.filter.PropItem;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.good.ProductCategory;
import com.fenberen.entity.good.SingleData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.NewArrivalView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

/**
 *
 * NewArrivalActivity实现
 */
public class NewArrivalPresenter extends BasePresenter<NewArrivalView> {

    /**
     * Page number the next product request will send. It begins at 1 and is changed only by
     * getProductListReq and its callbacks.
     */
    private int pageIndex = 1;

    public NewArrivalPresenter(Context context, NewArrivalView newArrivalView) {
        this.context = context;
        this.attachView(newArrivalView);
    }

    /**
     * isPrice is not sent with the request; it is handed back unchanged to getDataSuccess. A
     * non-null category overrides categoryId, e.g. categoryId "12" with a category whose id is 30
     * sends "30".
     */
    public void getProductListReq(final int type, String categoryId, String priceStart, String priceEnd, Integer brandId,
                                  final Set<Attribute> attributeSet, Attribute category,
                                  String keyword, final int isPrice, long recommend, int antistop, int substation, Integer sortField) {
        Map<Integer, String> parseGroupIconMap = new HashMap<>();
        // Key 0 holds the comma-joined brand ids and key 1 the semicolon-joined attribute values.
        // Both are empty strings when nothing is selected, never null.
        parseGroupIconMap = parseSelectMap(attributeSet);
        String cateId = categoryId;
        if (category != null) {
            cateId = category.getCategoryId() + "";
            Log.d("NewArrival", "说明选中了分类====categoryId======>" + cateId);
        }
        // Types 2 and 4 restart at page 1, while types 1 and 3 send whatever pageIndex currently
        // holds.
        if (type == 2 || type == 4) {
            pageIndex = 1;
        }
        Observable<SingleData> observable;
        // The two calls differ only in the recommend argument. With a category selected it is sent
        // as null; otherwise the caller's recommend value is passed.
        if (category != null) {
            // A non-empty memberId must be numeric, since Long.valueOf throws
            // NumberFormatException on other text before the request is built. An empty memberId
            // is sent as null.
            observable = BuildApi.getAPIService().getProductData(pageIndex, cateId, "", brandId, null, priceStart, priceEnd, parseGroupIconMap.get(0), parseGroupIconMap.get(1),
                    "", "", keyword, sortField, TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId), null, 1, antistop, substation, null, HomeApp.substationType, null);
        } else {
            observable = BuildApi.getAPIService().getProductData(pageIndex, cateId, "", brandId, null, priceStart, priceEnd, parseGroupIconMap.get(0), parseGroupIconMap.get(1),
                    "", "", keyword, sortField, TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId), recommend, 1, antistop, substation, null, HomeApp.substationType, null);
        }
        addSubscription(observable, new ApiCallback<SingleData>() {
            @Override
            public void onSuccess(SingleData model) {
                List<GoodItem> list = new ArrayList<>();
                List<PropItem> propItemList = new ArrayList<>();
                // Missing products or property groups become empty lists, so the branches below
                // only need size checks.
                if (model.getProducts() != null) {
                    list.addAll(model.getProducts().getData());
                }
                if (model.getPropItems() != null) {
                    propItemList.addAll(model.getPropItems());
                }
                mvpView.showLayoutContent();
                switch (type) {
                    case 1://初始加载
                        // An empty first page shows the empty layout and leaves pageIndex
                        // unchanged.
                        if (list.size() > 0) {
                            mvpView.getDataSuccess(type, list, propItemList, isPrice, model.getKeywordFlag(), parseCategory(propItemList));
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2://下拉刷新操作
                        mvpView.stopRefresh();
                        if (list.size() > 0) {
                            mvpView.getDataSuccess(type, list, propItemList, isPrice, model.getKeywordFlag(), parseCategory(propItemList));
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // Set to 2 even when the refresh returned nothing, because page 1 has just
                        // been requested.
                        pageIndex = 2;
                        break;
                    case 3://加载更多
                        if (list.size() > 0) {
                            mvpView.getDataSuccess(type, list, propItemList, isPrice, model.getKeywordFlag(), parseCategory(propItemList));
                            pageIndex++;
                        } else {
                            // An empty load-more page is reported through loadNoMore. pageIndex
                            // stays put, so another load-more asks for the same page.
                            mvpView.loadNoMore();
                        }
                        break;
                    case 4:
                        mvpView.hideLoad();
                        if (list.size() > 0) {
                            mvpView.getDataSuccess(type, list, propItemList, isPrice, model.getKeywordFlag(), parseCategory(propItemList));
                            // A restart that returns items moves pageIndex from 1 to 2.
                            pageIndex++;
                        } else {
                            // With no results, type 4 shows the empty layout and still delivers
                            // the empty list, whereas types 1 and 2 skip getDataSuccess in that
                            // case.
                            mvpView.showLayoutEmpty();
                            mvpView.getDataSuccess(type, list, propItemList, isPrice, model.getKeywordFlag(), parseCategory(propItemList));
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only an initial-load failure switches to the error layout. Refresh and type 4
                // failures show a toast instead, and a load-more failure calls loadMoreFail; none
                // of them change pageIndex.
                switch (type) {
                    case 1://初始加载
                        mvpView.showLayoutError(code);
                        break;
                    case 2://下拉刷新操作
                        mvpView.stopRefresh();
                        showErrorToast();
                        break;
                    case 3://加载更多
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

    /**
     * 获取选中分类的ID
     */
    private long parseCategory(List<PropItem> propItemList) {
        // Returns the category id of the last attribute whose isChecked is 2, scanning every group
        // in order. For example, checked attributes with ids 5 then 9 give 9, and no checked
        // attribute gives 0.
        long categoryId = 0;
        for (int i = 0; i < propItemList.size(); i++) {
            for (int j = 0; j < propItemList.get(i).getAttributes().size(); j++) {
                if (propItemList.get(i).getAttributes().get(j).getIsChecked() == 2) {//2表示选中
                    categoryId = propItemList.get(i).getAttributes().get(j).getCategoryId();
                }
            }
        }
        return categoryId;
    }

    /**
     * Sends the category's id, or an empty string when category is null, together with the member
     * id. The loading indicator is hidden on every outcome.
     */
    public void updateCategoryReq(Attribute category) {
        String cateId = "";
        if (category != null) {
            cateId = category.getCategoryId() + "";
        }
        addSubscription(BuildApi.getAPIService().updateCategory(cateId, HomeApp.memberId), new ApiCallback<ProductCategory>() {
            @Override
            public void onSuccess(ProductCategory model) {
                mvpView.hideLoad();
                // A response flagged as an error shows a fixed toast, while a transport failure
                // shows the callback's msg.
                if (!model.isError()) {
                    mvpView.updateCategorySuccess(model.getCid());
                } else {
                    showTopToast("加载失败，请稍后再试");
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
     * 解析选中的集合数据
     */
    private static Map<Integer, String> parseSelectMap(Set<Attribute> attributeSet) {
        // Keys 0 and 1 are always written, so callers can read them without null checks.
        Map<Integer, String> map = new HashMap<>();
        StringBuilder brandIds = new StringBuilder();
        StringBuilder propItemIds = new StringBuilder();
        // A null or empty set skips straight to writing two empty strings.
        if (attributeSet != null) {
            if (attributeSet.size() > 0) {
                // The ids follow the Set's iteration order, so a HashSet may join them in any
                // order.
                List<Attribute> attributeList = new ArrayList<>(attributeSet);
                List<Attribute> brandList = new ArrayList<>();
                List<Attribute> propItemList = new ArrayList<>();

                //对所有点击的item进行分类 是否是品牌
                for (int i = 0; i < attributeList.size(); i++) {
                    // Each attribute goes into exactly one of the two lists, decided by isBrand.
                    if (attributeList.get(i).isBrand()) {
                        brandList.add(attributeList.get(i));
                    } else {
                        propItemList.add(attributeList.get(i));
                    }
                }

                // The separator goes only between items: brand ids 3 and 7 give "3,7", and a
                // single brand 3 gives "3".
                for (int i = 0; i < brandList.size(); i++) {
                    brandIds.append(brandList.get(i).getBrandId() + "");
                    if (i < brandList.size() - 1) {
                        brandIds.append(",");
                    }
                }

                // Each attribute contributes its getAttributeIdAndAttributeValueId value as-is,
                // joined by semicolons; values A and B give "A;B".
                for (int i = 0; i < propItemList.size(); i++) {
                    propItemIds.append(propItemList.get(i).getAttributeIdAndAttributeValueId());
                    if (i < propItemList.size() - 1) {
                        propItemIds.append(";");
                    }
                }
            }
        }
        map.put(0, brandIds.toString());
        map.put(1, propItemIds.toString());
        return map;
    }
}
