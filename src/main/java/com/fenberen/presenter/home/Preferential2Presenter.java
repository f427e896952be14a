/*
 * Loads a paged, filtered product list for the view and records a chosen category on the server.
 * getProductListReq uses parseSelectMap to turn the selected filter attributes into a brand string
 * and a property string. It picks the category id and sends the request with the shared pageIndex.
 * Its callback branches on the request type to drive the view and to advance or reset pageIndex.
 * parseCategory reads back which category the server marked as selected, and that id goes to the
 * view with every non-empty result.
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


public class Preferential2Presenter extends BasePresenter<JuJiaFragmentView> {

    /**
     * Next page to request, starting at 1. Types 2 and 4 reset it to 1 before sending. Types 1, 3
     * and 4 add one after a non-empty page, and type 2 sets it to 2 after any reply. Example:
     * initial load asks page 1 and moves to 2, load more asks page 2 and moves to 3, and refresh
     * asks page 1 and moves to 2.
     */
    private int pageIndex = 1;

    public Preferential2Presenter(Context context, JuJiaFragmentView view) {
        super();
        this.context = context;
        attachView(view);
    }

    /**
     * 获取商品列表数据
     *
     * @param type       请求类型：1初始加载 2刷新 3加载更多 4头部刷新
     * @param cid        分类id
     * @param sortField  排序字段
     * @param sortOrder  排序方式
     * @param shopType   店铺类型
     * @param attributes 筛选-属性值集合
     * @param attribute  选择的分类
     * @param keyword    关键字
     * @param filterType 筛选类型
     * @param userId     用户id
     * @param lowerPrice 自定义价格区间
     * @param upperPrice 自定义价格区间
     */
    public void getProductListReq(final int type, String cid, String sortField, String sortOrder, Integer shopType,
                                  Set<Attribute> attributes, Attribute attribute, String keyword,
                                  final int filterType, long userId, int lowerPrice, int upperPrice) {

        new HashMap<>();
        // Key 0 holds the comma-joined brand ids and key 1 the semicolon-joined property pairs;
        // both are empty strings when nothing is selected.
        Map<Integer, String> selectMap = parseSelectMap(attributes);
        String categoryId;
        // A chosen category overrides cid; its id is turned into a String by concatenation with an
        // empty string.
        if (attribute != null) {
            categoryId = "" + attribute.getCategoryId();
        } else {
            categoryId = cid;
        }
        // 刷新时从第一页重新加载
        if (type == 2 || type == 4) {
            pageIndex = 1;
        }

        // The member id is sent as a Long, or as null when HomeApp.memberId is empty. userId is
        // sent only when no category attribute was chosen. A non-numeric memberId makes
        // Long.valueOf throw before the request is made.
        addSubscription(BuildApi.getAPIService().getProductData(pageIndex,
                categoryId, "", shopType, null, sortField, sortOrder, selectMap.get(0),
                selectMap.get(1), "", "", keyword, null,
                TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId),
                attribute != null ? null : userId, 1, lowerPrice, upperPrice, 2, HomeApp.substationType,
                null), new ApiCallback<SingleData>() {
            @Override
            public void onSuccess(SingleData model) {
                // Both lists start empty, so a missing product block or missing prop items still
                // give the view empty, non-null lists.
                final List<PropItem> attributeCategorys = new ArrayList<>();
                final List<GoodItem> datas = new ArrayList<>();
                if (model.getProducts() != null) {
                    datas.addAll(model.getProducts().getData());
                }
                if (model.getPropItems() != null) {
                    attributeCategorys.addAll(model.getPropItems());
                }
                mvpView.showLayoutContent();
                // Types outside 1 to 4 only get showLayoutContent.
                switch (type) {
                    case 1:
                        if (datas.size() > 0) {
                            mvpView.getDataSuccess(type, datas, attributeCategorys, filterType,
                                    model.getKeywordFlag(), parseCategory(attributeCategorys));
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        // Refresh stops the pull indicator first; an empty refresh shows the empty
                        // layout but still sets pageIndex to 2.
                        mvpView.stopRefresh();
                        if (datas.size() > 0) {
                            mvpView.getDataSuccess(type, datas, attributeCategorys, filterType,
                                    model.getKeywordFlag(), parseCategory(attributeCategorys));
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        pageIndex = 2;
                        break;
                    case 3:
                        if (datas.size() > 0) {
                            mvpView.getDataSuccess(type, datas, attributeCategorys, filterType,
                                    model.getKeywordFlag(), parseCategory(attributeCategorys));
                            pageIndex++;
                        } else {
                            // An empty load-more page leaves pageIndex unchanged and tells the
                            // view there is nothing further.
                            mvpView.loadNoMore();
                        }
                        break;
                    case 4:
                        mvpView.hideLoad();
                        if (datas.size() > 0) {
                            mvpView.getDataSuccess(type, datas, attributeCategorys, filterType,
                                    model.getKeywordFlag(), parseCategory(attributeCategorys));
                            pageIndex++;
                        } else {
                            // With an empty result the empty layout is shown and the view still
                            // receives the empty lists; pageIndex stays at 1.
                            mvpView.showLayoutEmpty();
                            mvpView.getDataSuccess(type, datas, attributeCategorys, filterType,
                                    model.getKeywordFlag(), parseCategory(attributeCategorys));
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Each type clears its own loading state: the first load shows the error layout,
                // refresh and header refresh stop their indicators and toast, and load more
                // reports failure. pageIndex is left unchanged.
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

    /**
     * 解析当前分类
     */
    private long parseCategory(List<PropItem> attributeCategorys) {
        // Scans every attribute of every prop item, and the last one whose isChecked is 2 wins; 0
        // is returned when none is. Example: if only the second item's third attribute is marked
        // 2, its category id is returned.
        long cid = 0;
        for (int i = 0; i < attributeCategorys.size(); i++) {
            for (int j = 0; j < attributeCategorys.get(i).getAttributes().size(); j++) {
                if (attributeCategorys.get(i).getAttributes().get(j).getIsChecked() == 2) {
                    cid = attributeCategorys.get(i).getAttributes().get(j).getCategoryId();
                }
            }
        }
        return cid;
    }

    /**
     * 更新分类
     */
    public void updateCategoryReq(Attribute attribute) {
        // With no attribute an empty category id is sent.
        String currentCategoryId = "";
        if (attribute != null) {
            currentCategoryId = attribute.getCategoryId() + "";
        }
        addSubscription(BuildApi.getAPIService().updateCategory(currentCategoryId,
                HomeApp.memberId), new ApiCallback<ProductCategory>() {
            @Override
            public void onSuccess(ProductCategory model) {
                mvpView.hideLoad();
                // An error flag in the body is reported with a fixed message, while transport
                // failures toast the message passed to onFailure.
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
     * Splits the selection into brand and non-brand attributes, keeping the set's iteration order,
     * then joins each group. Example: brands with ids 5 and 7 plus one property give "5,7" under
     * key 0 and that property's id-and-value string under key 1.
     */
    private static Map<Integer, String> parseSelectMap(Set<Attribute> attributes) {
        Map<Integer, String> map = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        StringBuilder properties = new StringBuilder();

        if (attributes != null && attributes.size() > 0) {
            List<Attribute> list = new ArrayList<>(attributes);

            List<Attribute> brands = new ArrayList<>();

            List<Attribute> prop = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {

                if(list.get(i).isBrand()){
                    brands.add(list.get(i));
                }else{
                    prop.add(list.get(i));
                }

            }


            for (int i = 0; i < brands.size(); i++) {
                sb.append(brands.get(i).getBrandId() + "");
                // The separator is written only between items, so there is no trailing comma.
                if (i < brands.size() - 1) {
                    sb.append(",");
                }
            }

            for (int i = 0; i < prop.size(); i++) {
                properties.append(prop.get(i).getAttributeIdAndAttributeValueId());
                if (i < prop.size() - 1) {
                    properties.append(";");
                }
            }
        }
        // 0: 品牌id, 1: 属性id
        map.put(0, sb.toString());
        map.put(1, properties.toString());
        return map;
    }

}
