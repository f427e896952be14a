/*
 * Requests paged product lists from the API service, either as a search or as category browsing,
 * and drives a ProductListView according to a request type: 1 initial load, 2 refresh, 3 load
 * more, 4 sort change. Both list methods turn the selected filter attributes into a brand string
 * and an attribute string with parseSelectMap. They take the category from classAttribute when one
 * is given, restart paging for types 2 and 4, then subscribe, and their callbacks advance
 * pageIndex only after a non-empty page. pageIndex is shared by both list methods, so mixing them
 * on one instance mixes their paging. Two more requests update the member's category and load the
 * local living-service header tags.
 */
package com.fenberen.presenter.product;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.filter.Attribute;
import com.fenberen.entity.filter.PropItem;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.good.ProductCategory;
import com.fenberen.entity.good.SingleData;
import com.fenberen.entity.home.CategoryTagInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.ProductListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Paging state lives in this presenter rather than in the view, and it advances in onSuccess
 * rather than when a request is sent. A load-more issued before the previous response arrives
 * therefore asks for the same page again.
 */
public class ProductListPresenter extends BasePresenter<ProductListView> {
    /**
     * The 1-based page number for the next list request. Types 2 and 4 reset it to 1. A successful
     * refresh sets it to 2, and a non-empty page for type 1, 3 or 4 adds 1. A failure leaves it
     * unchanged, so the next attempt asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * The brand filter remembered between getProductListReq calls, as comma-joined brand ids. A
     * later request with no brand selected keeps it unless isClearBrand is set.
     * getNewProductListReq never reads or writes this field.
     */
    String brandIds = null;//品牌ID

    /**
     * Keeps the context and attaches the view before any request; every callback below reports
     * through mvpView.
     */
    public ProductListPresenter(Context context, ProductListView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * 获取商品列表新接口（搜索）
     *
     * @param type       区别刷新和加载更多和改变排序的列表请求 1：初始化 2：刷新 3：加载更多 4：改变排序
     * @param cid        商品分类ID
     * @param keywords   关键字
     * @param flag       关键字标识
     * @param brandId    品牌ID
     * @param attributes 筛选属性
     */
    public void getNewProductListReq(final int type,
                                     String cid,
                                     String keywords,
                                     String flag,
                                     Integer brandId,
                                     Set<Attribute> attributes,
                                     Attribute classAttribute,
                                     String userType, //用户标示
                                     final int filterType,
                                     final long memberId,//会员ID
                                     final int sortType,
                                     final int sortField,
                                     final Integer priceRange,
                                     final Integer pageSize,
                                     String sort) {


        Map<String, String> params = new HashMap<>();

        // Key 0 holds the comma-joined brand ids and key 1 the semicolon-joined attribute pairs.
        // The local brandIds shadows the field, so a search neither uses nor changes the
        // remembered brand filter.
        Map<Integer, String> parsedFilterMap = parseSelectMap(attributes);
        String brandIds = parsedFilterMap.get(0);
        String attrString = parsedFilterMap.get(1);

        // A chosen class attribute overrides cid; for example, cid "12" with a class attribute of
        // category 30 sends "30".
        String categoryid = cid;
        if (classAttribute != null) {
            long l = classAttribute.getCategoryId();
            categoryid = l + "";
        }

        // Refresh and sort change start again from the first page; an initial load or load-more
        // uses whatever pageIndex the last success left.
        if (type == 2|| type == 4) {
            pageIndex = 1;
        }

        // The two calls differ only in one argument, which is null when a class attribute is
        // chosen and memberId otherwise. An empty HomeApp.memberId is sent as null; any other
        // value is parsed with Long.valueOf.
        addSubscription(
                classAttribute != null
                        ? BuildApi.getAPIService().getProductData(pageIndex, categoryid, "", brandId, null, keywords, flag, brandIds, attrString, "", "", userType, 4, TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId), null, 1, sortType, sortField, pageSize, priceRange, sort)
                        : BuildApi.getAPIService().getProductData(pageIndex, categoryid, "", brandId, null, keywords, flag, brandIds, attrString, "", "", userType, 4, TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId), memberId, 1, sortType, sortField, pageSize, priceRange, sort),
                new ApiCallback<SingleData>() {
                    // Each request type has its own failure feedback. Only an initial load swaps
                    // in the error layout; the other types keep the current list on screen.
                    @Override
                    public void onFailure(int code, String msg) {

                        switch (type) {
                            case 1://第一次加载
                                mvpView.showLayoutError(code);
                                break;
                            case 2://刷新
                                mvpView.stopRefresh();
                                showErrorToast();
                                break;
                            case 3://加载更多
                                mvpView.loadMoreFail();
                                break;
                            case 4://改变排序
                                mvpView.hideLoad();
                                showErrorToast();
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onSuccess(SingleData data) {
                        // Fresh lists are built so that a response without products or prop items
                        // yields empty lists rather than null. When getProducts() is present, its
                        // getData() must not be null, because addAll would throw.
                        List<GoodItem> goodItems = new ArrayList<>();
                        List<PropItem> propItems = new ArrayList<>();
                        if (data.getProducts() != null) {
                            goodItems.addAll(data.getProducts().getData());
                        }
                        if (data.getPropItems() != null) {
                            propItems.addAll(data.getPropItems());
                        }
                        // The content layout is shown first; an empty result below then replaces
                        // it with the empty layout.
                        mvpView.showLayoutContent();

                        // This switch uses the same request type that chose the request and the
                        // failure handling.
                        switch (type) {
                            case 1://第一次加载

                                // An empty first page shows the empty layout and leaves pageIndex
                                // at its current value.
                                if (goodItems.size() > 0) {
                                    Log.d("搜索", "-------30-------");
                                    mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, data.getCid()), data.getKeyword(), data.getKeywordFlag(), data.getBrandIds());
                                    pageIndex++;
                                } else {
                                    mvpView.showLayoutEmpty();
                                }

                                break;

                            case 2://刷新
                                mvpView.stopRefresh();
                                if (goodItems.size() > 0) {
                                    Log.d("搜索", "-------31-------");
                                    mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, data.getCid()), data.getKeyword(), data.getKeywordFlag(), data.getBrandIds());
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                // Set to 2 even when the refreshed page is empty, so the next
                                // load-more asks for page 2.
                                pageIndex = 2;
                                break;

                            case 3://加载更多
                                // An empty page here means the end of the list; pageIndex stays so
                                // no later page is requested past it.
                                if (goodItems.size() > 0) {
                                    Log.d("搜索", "-------32-------");
                                    mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, data.getCid()), data.getKeyword(), data.getKeywordFlag(), data.getBrandIds());
                                    pageIndex++;
                                } else {
                                    mvpView.loadNoMore();
                                }

                                break;
                            case 4://改变排序
                                mvpView.hideLoad();

                                // On a sort change, an empty result still shows the empty layout
                                // and still passes the empty list to getDataSuccess. The search
                                // variant reports the brand ids returned by the server, not those
                                // sent.
                                if (goodItems.size() > 0) {
                                    Log.d("搜索", "-------33-------");
                                    mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, data.getCid()), data.getKeyword(), data.getKeywordFlag(), data.getBrandIds());
                                    pageIndex++;
                                } else {
                                    mvpView.showLayoutEmpty();
                                    Log.d("搜索", "-------34-------");
                                    mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, data.getCid()), data.getKeyword(), data.getKeywordFlag(), data.getBrandIds());
                                }
                                break;

                            default:
                                break;
                        }

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    //商品列表请求（分类）
    public void getProductListReq(final int type,
                                  String cid,
                                  String cpid,
                                  String keywords,
                                  String flag,
                                  Integer activityType,
                                  int activityId,
                                  String productFlag,
                                  String productTag,
                                  Set<Attribute> attributes,
                                  Attribute classAttribute,
                                  String userType, //用户标示
                                  final int filterType,
                                  final long memberId,//会员ID
                                  String brandIds,
                                  final int sortField,
                                  final int sortType,
                                  final boolean isClearBrand,
                                  final Integer priceRange,
                                  final Integer pageSize,
                                  String sort) {


        Map<String, String> params = new HashMap<>();

        Map<Integer, String> parsedFilterMap = parseSelectMap(attributes);

        String categoryid = cid;
        if (classAttribute != null) {
            long l = classAttribute.getCategoryId();
            categoryid = l + "";
        }

        if (type == 2|| type ==4) {
            pageIndex = 1;
        }

        // Brands picked in the current selection replace the remembered filter. With no brand
        // picked, the remembered filter becomes the caller's brandIds, or null when isClearBrand
        // is set. For example, selected brands 5 and 9 give "5,9". With no brand selected,
        // isClearBrand false and brandIds "7", the filter is "7".
        if (parsedFilterMap.get(0) != null) {
            if (parsedFilterMap.get(0).isEmpty()) {
                if (isClearBrand) {
                    this.brandIds = null;
                } else {
                    this.brandIds = brandIds;
                }
                Log.d("关键字", "----parsedFilterMap.get(0)--1-null-->" + this.brandIds);
            } else {
                this.brandIds = parsedFilterMap.get(0);
                Log.d("关键字", "----parsedFilterMap.get(0)--2--->" + this.brandIds);
            }
        } else {
            Log.d("关键字", "----parsedFilterMap.get(0)--3--->");
        }

        // Unlike the search request, this one sends cpid, activityId, activityType, productFlag
        // and productTag, and null where the search passes 4. It also passes sortField before
        // sortType, while the search passes sortType before sortField.
        addSubscription(
                classAttribute != null
                        ? BuildApi.getAPIService().getProductData(pageIndex, categoryid, cpid, activityId, activityType, keywords, flag, this.brandIds, parsedFilterMap.get(1), productFlag, productTag, userType, null, TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId), null, 1, sortField, sortType, pageSize, priceRange, sort)
                        : BuildApi.getAPIService().getProductData(pageIndex, categoryid, cpid, activityId, activityType, keywords, flag, this.brandIds, parsedFilterMap.get(1), productFlag, productTag, userType, null, TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId), memberId, 1, sortField, sortType, pageSize, priceRange, sort),
                new ApiCallback<SingleData>() {
                    // Same failure handling as the search request, except that a failed refresh
                    // also hides the loading indicator.
                    @Override
                    public void onFailure(int code, String msg) {

                        switch (type) {
                            case 1://第一次加载
                                mvpView.showLayoutError(code);
                                break;
                            case 2://刷新
                                mvpView.stopRefresh();
                                mvpView.hideLoad();
                                showErrorToast();
                                break;
                            case 3://加载更多
                                mvpView.loadMoreFail();
                                break;
                            case 4://改变排序
                                mvpView.hideLoad();
                                showErrorToast();
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onSuccess(SingleData data) {
                        List<GoodItem> goodItems = new ArrayList<>();
                        List<PropItem> propItems = new ArrayList<>();
                        if (data.getProducts() != null) {
                            goodItems.addAll(data.getProducts().getData());
                        }
                        if (data.getPropItems() != null) {
                            propItems.addAll(data.getPropItems());
                        }
                        mvpView.showLayoutContent();

                        // The same paging rules as the search request apply. The brand ids
                        // reported to the view here are the filter actually sent, not a value from
                        // the response.
                        switch (type) {
                            case 1://第一次加载

                                if (goodItems.size() > 0) {
                                    Log.d("搜索", "-------35-------");
                                    mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, data.getCid()), data.getKeyword(), data.getKeywordFlag(), ProductListPresenter.this.brandIds);
                                    pageIndex++;
                                } else {
                                    mvpView.showLayoutEmpty();
                                }

                                break;

                            case 2://刷新
                                mvpView.stopRefresh();
                                mvpView.hideLoad();
                                if (goodItems.size() > 0) {
                                    Log.d("搜索", "-------36-------");
                                    mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, data.getCid()), data.getKeyword(), data.getKeywordFlag(), ProductListPresenter.this.brandIds);
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                // As in the search request, a refresh always leaves the next
                                // load-more at page 2.
                                pageIndex = 2;
                                break;

                            case 3://加载更多
                                if (goodItems.size() > 0) {
                                    Log.d("搜索", "-------37-------");
                                    mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, data.getCid()), data.getKeyword(), data.getKeywordFlag(), ProductListPresenter.this.brandIds);
                                    pageIndex++;
                                } else {
                                    mvpView.loadNoMore();
                                }

                                break;
                            case 4://改变排序
                                mvpView.hideLoad();

                                if (goodItems.size() > 0) {
                                    Log.d("搜索", "-------38-------");
                                    mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, data.getCid()), data.getKeyword(), data.getKeywordFlag(), ProductListPresenter.this.brandIds);
                                    pageIndex++;
                                } else {
                                    mvpView.showLayoutEmpty();
                                    Log.d("搜索", "-------39-------");
                                    mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, data.getCid()), data.getKeyword(), data.getKeywordFlag(), ProductListPresenter.this.brandIds);
                                }
                                break;

                            default:
                                break;
                        }

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //解析返回的选择的分类
    private long parseCategory(final List<PropItem> propItems, long categoryId) {
        if (propItems.size() > 0) {
            categoryId = 0L;
            for (int i = 0; i < propItems.size(); i++) {
                for (int j = 0; j < propItems.get(i).getAttributes().size(); j++) {
                    if (propItems.get(i).getAttributes().get(j).getIsChecked() == 2) {
                        categoryId = propItems.get(i).getAttributes().get(j).getCategoryId();
                    }
                }
            }
        }
        return categoryId;

    }

    /**
     * Sends the attribute's category, or an empty string when attribute is null, for the logged-in
     * member. On success it hands the returned cid to the view. A response flagged as an error, or
     * a request failure, only hides the loading indicator and shows a toast.
     */
    public void updateCategoryReq(Attribute attribute) {

        String categoryId = "";
        if (attribute != null) {
            long l = attribute.getCategoryId();
            categoryId = l + "";
        }

        addSubscription(BuildApi.getAPIService().updateCategory(categoryId, HomeApp.memberId), new ApiCallback<ProductCategory>() {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);

            }

            @Override
            public void onSuccess(ProductCategory result) {
                mvpView.hideLoad();
                if (!result.isError()) {
                    mvpView.updateCategorySuccess(result.getCid());
                } else {
                    showTopToast("加载失败，请稍后再试");
                }

            }

            @Override
            public void onFinish() {

            }
        });
    }

    //筛选条件拼接规则
    private static Map<Integer, String> parseSelectMap(Set<Attribute> que) {
        Map<Integer, String> map = new HashMap<>();
        StringBuilder brandStrBuilder = new StringBuilder();
        StringBuilder attrStrBuilder = new StringBuilder();

        List<Attribute> brandQue = new ArrayList<>();
        List<Attribute> attrQue = new ArrayList<>();

        if (que != null && que.size() > 0) {
            List<Attribute> attributes = new ArrayList<>(que);
            for (int i = 0; i < attributes.size(); i++) {
                if (attributes.get(i).isBrand()) {
                    brandQue.add(attributes.get(i));
                } else {
                    attrQue.add(attributes.get(i));
                }
            }

            // The separator is appended only between items, so a single brand yields just its id
            // with no trailing comma.
            for (int i = 0; i < brandQue.size(); i++) {
                brandStrBuilder.append(brandQue.get(i).getBrandId() + "");
                if (i < brandQue.size() - 1) {
                    brandStrBuilder.append(",");
                }
            }

            // The attribute string uses the same rule with semicolons; one attribute yields its
            // string alone.
            for (int i = 0; i < attrQue.size(); i++) {
                attrStrBuilder.append(attrQue.get(i).getAttributeIdAndAttributeValueId());
                if (i < attrQue.size() - 1) {
                    attrStrBuilder.append(";");
                }
            }
        }

        map.put(0, brandStrBuilder.toString());
        map.put(1, attrStrBuilder.toString());

        return map;
    }

    /**
     * 生活服务商家列表头部
     */
    public void localLivingServiceListHeader(Long categoryId) {
        // Loads the header tags for a local living-service category, using the app token and sign.
        // Success clears every loading state first, then returns silently if the result is an
        // error or has no data. Failure shows the error layout with the code, and the message is
        // ignored.
        addSubscription(BuildApi.getAPIService().localLivingServiceListHeader(AppUtil.getToken(), AppUtil.getSign(), categoryId), new ApiCallback<HttpResult<CategoryTagInfo>>() {
            @Override
            public void onSuccess(HttpResult<CategoryTagInfo> result) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                if (result.isError() || result.getData() == null)
                    return;
                mvpView.getLocalLivingServiceListHeaderSucceed(result.getData().getCategoryTags());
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
