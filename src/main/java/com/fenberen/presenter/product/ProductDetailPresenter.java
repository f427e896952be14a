/*
 * Drives the product detail screen. It fetches the product, its promotion, similar products,
 * package bundles, SKU specs, freight, the first comment and collect states, and it places cart
 * and checkout requests. Each request goes through addSubscription with an ApiCallback. Success
 * handlers reshape the response (image URLs, attribute rows, SKU titles and combinations, package
 * price sums, merged order items) before calling back into ProductDetailView. Some flows chain: a
 * detail response starts getSimilarData, productSubmitReq checks inventory before singleSubmitReq
 * opens checkout, and cartSubmitReq merges items before opening cart checkout. All callbacks share
 * the context and mvpView set in the constructor, and each request reads HomeApp.memberId when it
 * is sent.
 */
package com.fenberen.presenter.product;

import android.content.Context;
import android.text.TextUtils;

import com.fenberen.app.HomeApp;
import com.fenberen.chat.util.ChatUtil;
import com.fenberen.entity.base.CommResult;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.cart.SubmitData;
import com.fenberen.entity.collection.CollectResult;
import com.fenberen.entity.collection.CollectionSimilarData;
import com.fenberen.entity.combine.PackageItem;
import com.fenberen.entity.combine.PackageProductData;
import com.fenberen.entity.combine.PackageProductItem;
import com.fenberen.entity.order.Order;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.OrderResult;
import com.fenberen.entity.order.PurchaseOrderItem;
import com.fenberen.entity.product.CommentData;
import com.fenberen.entity.product.Frieght;
import com.fenberen.entity.product.Minutia;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.MinutiaData;
import com.fenberen.entity.product.MinutiaResult;
import com.fenberen.entity.product.MinutiaTitle;
import com.fenberen.entity.product.ProductAttribute;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.entity.product.ProductDetail;
import com.fenberen.entity.product.ProductOtherPic;
import com.fenberen.entity.product.PromotionData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.ProductDetailView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Every callback calls methods on mvpView and uses context for toasts and navigation, so both must
 * be set by the constructor before any request method runs.
 */
public class ProductDetailPresenter extends BasePresenter<ProductDetailView> {

    public ProductDetailPresenter(Context context, ProductDetailView mvpView) {
        // Used later for toasts, IntentUtils redirects and the sign-out steps, so it must outlive
        // the requests started here.
        this.context = context;
        // Binds the view that every success and failure handler below reports to.
        attachView(mvpView);
    }

    /**
     * 获取商品信息
     */
    public void getProductDetail(Long productCode, final long productMinutiaId) {
        // The SKU id is sent with the product code, so the response can describe the selected
        // specification as well as the product.
        addSubscription(BuildApi.getAPIService().getProductDetail(HomeApp.memberId, productCode, productMinutiaId)
                , new ApiCallback<HttpResult<ProductDetail>>() {
                    @Override
                    public void onSuccess(HttpResult<ProductDetail> model) {

                        // An error response is not rejected here. Apart from the sign-out branch,
                        // the code below still renders model.getData() as usual.
                        if (model.isError()) {
                            // Code 101 starts a full sign-out: redirect to login, remove the
                            // alias, clear both stored accounts and close the chat connection, in
                            // that order.
                            if (model.getErrorCode() == 101) {
                                // 错误码101 则跳转至登录并注销
                                IntentUtils.redirectToThirdLogin(context, true);
                                deleteUmAlias(context);
                                AppUtil.removeAccount();
                                AppUtil.removeChatAccount();
                                ChatUtil.getInstance().close();
                            }
                        }

                        // Loading is hidden and content shown before parsing, so the layout
                        // switches even when the data turns out empty.
                        mvpView.hideLoad();//隐藏加载框
                        mvpView.showLayoutContent();

                        // Both lists start empty, so the view gets an empty attribute list rather
                        // than null when the server sends no attributes.
                        List<String> picUrls = new ArrayList<>();
                        List<ProductAttribute> attributes = new ArrayList<>();
                        if (model != null) {
                            ProductBean bean = model.getData().getProduct();
                            if(bean!= null){
                                // The flag is stored on the bean itself. It is true as soon as any
                                // category status is not 1 or the product status is not 2.
                                bean.setHasShelve(checkHasShelve(bean));
                            }

                            // The parsed URLs are written back onto the detail object, so the view
                            // reads the gallery from the same object it is passed.
                            picUrls.addAll(parseImageUrl(model.getData()));
                            model.getData().setProductPicList(picUrls);

                            // Server attributes are optional. Without them, the view gets no
                            // attribute rows at all, not even the fixed rows parseProductAttribute
                            // would add.
                            if (model.getData().getProductAttributes() != null) {
                                attributes = parseProductAttribute(bean,model.getData().getProductAttributes());
                            }

                            // The server message is passed along with the data so the view can
                            // show it next to the content.
                            mvpView.getDataSuccess(model.getData(), attributes, model.getData().getImgStr(), model.getErrorMessage());
                        }

                        // Similar products are loaded after every successful detail response, even
                        // one flagged as an error.
                        getSimilarData(productCode);
                    }

                    @Override
                    public void onFailure(int resultCode, String message) {
                        // A failed detail load replaces the page with the error layout for the
                        // given result code.
                        mvpView.showLayoutError(resultCode);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    /**
     * 获取活动信息
     */
    public void getPromotionData(Long productId) {
        // Promotion data is looked up by product id, not by product code.
        addSubscription(BuildApi.getAPIService().getPromotionData(productId, HomeApp.memberId)
                , new ApiCallback<PromotionData>() {
                    @Override
                    public void onSuccess(PromotionData model) {
                        // Like the detail call, this switches the page from loading to content, so
                        // either response can end the loading state.
                        mvpView.hideLoad();//隐藏加载框
                        mvpView.showLayoutContent();

                        if (model != null) {
                            // Only the in-promotion part of the response reaches the view.
                            mvpView.getPromotionDataSuccess(model.getProductInPromotion());
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String message) {
                        mvpView.showLayoutError(resultCode);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * 获取相似商品
     */
    public void getSimilarData(Long productCode) {
        addSubscription(BuildApi.getAPIService().getSimilarData(productCode, HomeApp.memberId)
                , new ApiCallback<HttpResult<CollectionSimilarData>>() {
                    @Override
                    public void onSuccess(HttpResult<CollectionSimilarData> model) {
                        // The loading dialog is left alone here because this request runs in the
                        // background after the detail load.
                        mvpView.showLayoutContent();
                        if (model != null) {
                            mvpView.getSimDataSuccess(model.getData().getSimilarProducts());
                        }

                    }

                    // Failures are ignored, so the similar-products section just stays empty.
                    @Override
                    public void onFailure(int resultCode, String message) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 获取组合商品
     */
    public void getPackageProduct(long productCode) {
        // Package bundles that contain this product are fetched for the current member.
        addSubscription(BuildApi.getAPIService().getPackageListData(productCode, HomeApp.memberId)
                , new ApiCallback<HttpResult<PackageProductData>>() {
                    @Override
                    public void onSuccess(HttpResult<PackageProductData> model) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (model != null && model.getData() != null) {

                            // Each map entry is one package, and its value is the list of products
                            // in that package.
                            Map<String, List<PackageProductItem>> maps = model.getData().getMapLists();
                            List<PackageProductItem> packageProductItems = new ArrayList<>();
                            List<PackageItem> packageItems = new ArrayList<>();
                            // Declared outside the loop but reset for each entry below, so each
                            // package gets its own total.
                            int priceSum = 0;

                            if (maps != null && maps.size() > 0) {

                                for (Map.Entry<String, List<PackageProductItem>> entry : maps.entrySet()) {

                                    // Without this reset, each package total would include the
                                    // prices of every earlier package.
                                    priceSum = 0;
                                    packageProductItems = entry.getValue();

                                    for (PackageProductItem bean : packageProductItems) {
                                        // Integer sum of price times quantity. For example, prices
                                        // 30 and 12 with quantities 1 and 2 give 30 + 24 = 54.
                                        priceSum = priceSum + bean.getProductPrice() * bean.getProductNum();
                                    }

                                    PackageItem packageItem = new PackageItem();
                                    packageItem.setPackageProductItems(packageProductItems);
                                    packageItem.setPriceSum(priceSum);
                                    packageItems.add(packageItem);
                                }

                                // Packages reach the view in the map's iteration order.
                                mvpView.getPackageDataSuccess(packageItems);
                            } else {
                                // An empty or missing map sends null so the view can hide the
                                // package section. When getData() itself is null, the view gets no
                                // call at all.
                                mvpView.getPackageDataSuccess(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String message) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    /**
     * 验证商品库存
     */
    public void validateInventory(final Long productCode, long productMinutiaId, int proudctNum, int goodType) {

        // Inventory is checked by member and product code. The code is sent as a string, and a
        // null Long would become the text "null".
        addSubscription(BuildApi.getAPIService().validateInventory(HomeApp.memberId, productCode + "")
                , new ApiCallback<CommResult>() {
                    @Override
                    public void onSuccess(CommResult model) {
                        // The loading dialog stays visible on a non-null result. Whether to
                        // continue or stop is left to the view in validateCartResult.
                        mvpView.showLayoutContent();

                        if (model != null) {


                            // The whole CommResult is passed on, so the view reads its error flag
                            // and message itself.
                            mvpView.validateCartResult(model);

                        } else {
                            // A null result hides loading and shows a generic "submit failed"
                            // toast.
                            mvpView.hideLoad();
                            MyToast.showCustomCenterToast(context, "提交失败，请稍后再试");
                        }

                    }

                    @Override
                    public void onFailure(int resultCode, String message) {
                        mvpView.hideLoad();
                        // The transport failure message is shown as it is.
                        MyToast.showCustomCenterToast(context, message);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    /**
     * 单品加入购物车请求
     */
    public void productAddCartReq(final Long productCode, long productMinutiaId, int proudctNum, Integer isDirectBuy) {
        // The account token and sign go with the request, together with member, quantity, SKU and
        // the direct-buy flag.
        addSubscription(BuildApi.getAPIService().singleAddCart(AppUtil.getToken(), AppUtil.getSign(),
                productCode, HomeApp.memberId, proudctNum, productMinutiaId, isDirectBuy)
                , new ApiCallback<HttpResult<OrderResult>>() {
                    @Override
                    public void onSuccess(HttpResult<OrderResult> model) {
                        mvpView.hideLoad();//隐藏加载框
                        mvpView.showLayoutContent();


                        if (!model.isError()) {
                            // A null isDirectBuy means a plain add to cart. The server's message
                            // is toasted and no order item id is passed. Any non-null value passes
                            // the returned order item product id so the view can go on to buy.
                            if (isDirectBuy == null) {
                                MyToast.showCustomCenterToast(context, model.getErrorMessage());
                                mvpView.addCartSuccess(isDirectBuy, null);
                            } else {
                                mvpView.addCartSuccess(isDirectBuy, model.getData().getOrderItemProductId());
                            }
                        } else {
                            // Server errors show the server's message when there is one, otherwise
                            // a fixed "add to cart failed" text.
                            if (!TextUtils.isEmpty(model.getErrorMessage())) {
                                showTopToast(model.getErrorMessage());
                            } else {
                                showTopToast("加入购物车失败！");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String message) {
                        mvpView.hideLoad();//隐藏加载框
                        showTopToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * 商品结算（先验证库存）
     */
    public void productSubmitReq(final Long productCode, long productMinutiaId, int proudctNum, Integer goodType, final ProductDetail productDetail, final MinutiaCombinate selectMinutiaCombinate) {
        // Checkout runs in two requests. Inventory is validated first, and the order is submitted
        // only when that result is non-null and not an error.
        addSubscription(BuildApi.getAPIService().validateInventory(HomeApp.memberId, productCode + "")
                , new ApiCallback<CommResult>() {
                    @Override
                    public void onSuccess(CommResult model) {
                        if (model != null) {
                            // Loading stays visible while the second request runs.
                            // singleSubmitReq's callbacks hide it.
                            if (!model.getError()) {
                                singleSubmitReq(productCode, productMinutiaId, proudctNum, goodType, productDetail, selectMinutiaCombinate);
                            } else {
                                mvpView.hideLoad();
                                // The validation error flag and a null result give the same
                                // generic "purchase failed" toast.
                                showTopToast("购买失败，请稍后再试");
                            }
                        } else {
                            mvpView.hideLoad();
                            showTopToast("购买失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String message) {
                        mvpView.hideLoad();
                        showTopToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * 单品提交结算
     */
    private void singleSubmitReq(final Long productCode, long productMinutiaId, int proudctNum, int goodType, final ProductDetail productDetail, final MinutiaCombinate selectMinutiaCombinate) {

        // The fourth argument is the quantity. The literal 0 sent here is also passed as 0 to
        // redirectSingleSubmit below.
        addSubscription(BuildApi.getAPIService().sendSingleSubmit(HomeApp.memberId, productCode, productMinutiaId, proudctNum, 0, goodType)
                , new ApiCallback<SubmitData>() {
                    @Override
                    public void onSuccess(SubmitData model) {
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        if (model != null) {

                            if (model.getMember() != null) {
                                // A member object in the response overwrites the locally saved
                                // account before navigation.
                                AppUtil.saveAccount(model.getMember());
                            }

                            // The supply cycle is copied onto the submit data from the SKU when
                            // there is one, otherwise from the product. When both are null, it is
                            // left unset.
                            if (model.getProductMinutia() != null) {
                                model.setCommonSupplyCycle(model.getProductMinutia().getCommonSupplyCycle());
                            } else if(model.getProduct() != null){
                                model.setCommonSupplyCycle(model.getProduct().getCommonSupplyCycle());
                            }

                            // Opens single-item checkout with the submit data plus the detail and
                            // selected SKU combination that were captured by productSubmitReq.
                            IntentUtils.redirectSingleSubmit(context, model, productMinutiaId, 0, goodType, productDetail, selectMinutiaCombinate);
                        } else {
                            // A null response shows a toast but no navigation. Loading was already
                            // hidden above.
                            showTopToast("购买失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String message) {
                        mvpView.hideLoad();
                        showTopToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }


    /**
     * 任一分类状态不为1或商品状态不为2时返回true
     */
    private static boolean checkHasShelve(ProductBean productBean) {
        // The checks stop at the first mismatch. For example, category1Status 1 and
        // category2Status 0 returns true at the second check without reading the product status.
        int category1Status = productBean.getCategory1Status();
        if (category1Status != 1) {
            return true;
        }

        int category2Status = productBean.getCategory2Status();
        if (category2Status != 1) {
            return true;
        }
        int categoryStatus = productBean.getCategoryStatus();
        if (categoryStatus != 1) {
            return true;
        }

        int categoryStatus2 = productBean.getCategoryStatus();
        if (categoryStatus2 != 1) {
            return true;
        }

        // Only when every category status is 1 does the product status decide. It must be exactly
        // 2 for the method to return false.
        int status = productBean.getStatus();
        if (status != 2) {
            return true;
        }


        return false;
    }

    /**
     * 解析商品图片
     */
    private static List<String> parseImageUrl(ProductDetail p) {
        // URLs are built in a fixed order: the main picture first, then the other pictures in list
        // order.
        List<String> urls = new ArrayList<>();
        urls.clear();
        List<ProductOtherPic> otherPics = p.getProductOtherPics();

        // A null or empty main picture path is skipped, so the gallery can start with the first
        // other picture.
        if (p.getProduct().getProductPic() != null && !p.getProduct().getProductPic().isEmpty()) {
            urls.add(ImageUtil.spliceBigImageUrl(p.getProduct().getProductPic()));
        }

        if (otherPics != null && otherPics.size() > 0) {
            for (int i = 0; i < otherPics.size(); i++) {
                // Each path is turned into a full large-image URL. Other picture paths are not
                // checked for null or empty here.
                urls.add(ImageUtil.spliceBigImageUrl(otherPics.get(i).getPicPath()));
            }
        }

        return urls;
    }

    /**
     * 解析商品参数
     */
    private List<ProductAttribute> parseProductAttribute(ProductBean bean, List<ProductAttribute> productAttributes) {

        // Builds display rows as name and value pairs. Four fixed rows come first, then the
        // optional ones, then the server attributes marked for display.
        List<ProductAttribute> attributs = new ArrayList<>();

        // 分类
        ProductAttribute cate = new ProductAttribute();
        cate.setAttributeValueName("商品清单");
        // The category, brand and origin rows are added even when their values are null.
        cate.setAttributeValueAlias(bean.getCategoryName());
        attributs.add(cate);

        // 品牌
        ProductAttribute brand = new ProductAttribute();
        brand.setAttributeValueName("品牌");
        brand.setAttributeValueAlias(bean.getBrandName());
        attributs.add(brand);

        // 商品编码
        ProductAttribute productCode = new ProductAttribute();
        productCode.setAttributeValueName("商品编码");
        // When a select code is present, it is put in front of the product code in the displayed
        // value.
        if (bean.getSelectCode() == null) {
            productCode.setAttributeValueAlias(bean.getProductCode());
        } else {
            productCode.setAttributeValueAlias(bean.getSelectCode() + bean.getProductCode());
        }
        attributs.add(productCode);

        //产地
        ProductAttribute placeBean = new ProductAttribute();
        placeBean.setAttributeValueName("产地");
        placeBean.setAttributeValueAlias(bean.getProducingArea());
        attributs.add(placeBean);

        // 重量
        if(bean.getGram() > 0.00){
            ProductAttribute weight = new ProductAttribute();
            weight.setAttributeValueName("包装后重量");
            // The value is shown with a unit suffix appended to the number.
            weight.setAttributeValueAlias(bean.getGram() + " kg");
            attributs.add(weight);
        }

        // 体积
        if(bean.getPackingVolume() > 0.00){
            ProductAttribute volume = new ProductAttribute();
            volume.setAttributeValueName("包装后体积");
            volume.setAttributeValueAlias(bean.getPackingVolume() + " m³");
            attributs.add(volume);
        }


        // 供货周期
        if(bean.getCommonSupplyCycle() >0){
            ProductAttribute supplyCycle = new ProductAttribute();
            supplyCycle.setAttributeValueName("供货周期");
            supplyCycle.setAttributeValueAlias(bean.getCommonSupplyCycle() + " 天");
            attributs.add(supplyCycle);
        }


        // Server attributes are copied into fresh objects. The attribute name goes into the
        // value-name field so they look like the fixed rows. Only entries with isDisplay equal to
        // 1 are kept.
        for (ProductAttribute productAttribute : productAttributes) {
            if (productAttribute.getIsDisplay() == 1) {
                ProductAttribute attribute = new ProductAttribute();
                attribute.setAttributeValueName(productAttribute.getProductAttributeName());
                attribute.setAttributeValueAlias(productAttribute.getAttributeValueAlias());
                attributs.add(attribute);
            }
        }

        return attributs;
    }


    /**
     * 获取sku信息
     */
    public void getMinutiaData(long productCode) {
        // Loads every spec option and SKU combination for the product in one request.
        addSubscription(BuildApi.getAPIService().getMinutiaData(productCode, HomeApp.memberId)
                , new ApiCallback<HttpResult<MinutiaData>>() {
                    @Override
                    public void onSuccess(HttpResult<MinutiaData> model) {
                        mvpView.showLayoutContent();
                        // Error responses are dropped silently, and the view gets no SKU data.
                        if (!model.isError()) {

                            if (model != null) {
                                MinutiaData data = model.getData();

                                List<MinutiaTitle> minutiaTitles = parseMinutiaData(data);
                                List<MinutiaCombinate> minutiaCombinates = parseMinutias(data);
                                // Titles and combinations are parsed separately and handed to the
                                // view together as one MinutiaResult.
                                MinutiaResult result = new MinutiaResult(minutiaTitles, minutiaCombinates);
                                mvpView.getSkuDataSuccess(result);

                            }
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String message) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * 解析sku数据
     */
    private static List<MinutiaTitle> parseMinutiaData(MinutiaData data) {
        // Each map key is a spec title. Its value is a list of small maps whose entries are the
        // options for that title.
        List<MinutiaTitle> titles = new ArrayList<>();
        Map<String, List<Map<String, String>>> maps = data.get_productMinutia();
        if (maps != null && maps.size() > 0) {
            for (Map.Entry<String, List<Map<String, String>>> entry : maps.entrySet()) {
                MinutiaTitle minutiaTitle = new MinutiaTitle();

                // 标题
                minutiaTitle.setTitle(entry.getKey().toString());

                List<Map<String, String>> minutias = entry.getValue();

                List<Minutia> datas = new ArrayList<>();

                for (int i = 0; i < minutias.size(); i++) {
                    // Every entry of every map is flattened into one option list per title. For
                    // example, a title with [{"1":"red"},{"2":"blue"}] gets two Minutia objects,
                    // (1, red) and (2, blue).
                    for (Map.Entry<String, String> entry1 : minutias.get(i).entrySet()) {

                        String key = entry1.getKey().toString();
                        String value = entry1.getValue().toString();

                        datas.add(new Minutia(key, value));

                    }

                }


                minutiaTitle.setMinutias(datas);
                // Titles come out in the map's iteration order, which sets the order of spec rows
                // on screen.
                titles.add(minutiaTitle);

            }

        }
        return titles;
    }


    /**
     * 解析sku组合
     */
    private static List<MinutiaCombinate> parseMinutias(MinutiaData data) {
        // One combination per map entry. The map keys are dropped, and the combinations keep their
        // own sku string.
        List<MinutiaCombinate> minutiaCombinateList = new ArrayList<>();
        Map<String, MinutiaCombinate> minutiaCombinateMap = data.getMinutias();
        if (minutiaCombinateMap != null && minutiaCombinateMap.size() > 0) {
            for (Map.Entry<String, MinutiaCombinate> entry : minutiaCombinateMap.entrySet()) {
                // Each combination gets its parsed SKU id list before it is added.
                MinutiaCombinate minutiaCombinate = parseMinutiaCombinate(entry.getValue());
                minutiaCombinateList.add(minutiaCombinate);
            }
        }


        return minutiaCombinateList;
    }


    /**
     * 解析sku组合
     */
    private static MinutiaCombinate parseMinutiaCombinate(MinutiaCombinate minutiaCombinate) {
        MinutiaCombinate minutiaCombinates = new MinutiaCombinate();
        // The sku string is split on semicolons. For example, "3;7" gives the id list ["3", "7"].
        // A null sku would throw here.
        String sku = minutiaCombinate.getSku();
        String[] skus = sku.split(";");
        List<String> skuIds = new ArrayList<>();
        skuIds = Arrays.asList(skus);
        // The id list is set on the incoming object, and that same object is returned.
        minutiaCombinate.setSkuIdList(skuIds);

        return minutiaCombinate;
    }


    /**
     * 判断单品店铺收藏状态
     */
    public void judgeShopCollectStatusReq(final Long shopId, final Long productCode, final int isDel) {
        // One endpoint serves both checking and cancelling a shop collect. isDel 1 sends the
        // result to the cancel callback, any other value sends it to the judge callback.
        addSubscription(BuildApi.getAPIService().judgeShopCollection(Long.valueOf(HomeApp.memberId), shopId,productCode, isDel)
                , new ApiCallback<CollectResult>() {
                    @Override
                    public void onSuccess(CollectResult model) {
                        mvpView.hideLoad();
                        // Error results only hide loading. The view gets neither callback.
                        if (!model.isError()) {

                            if (isDel == 1) {
                                mvpView.cancelShopCollectSuccess(model);
                            } else {
                                mvpView.judgeShopCollectSuccess(model);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String message) {
                        mvpView.hideLoad();
                        showTopToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 收藏店铺信息
     */
    public void addShopCollectReq(long shopId, String nickName, long productId) {
        // The nickname and product id are sent with the shop id when collecting a shop.
        addSubscription(BuildApi.getAPIService().addShopCollection(Long.valueOf(HomeApp.memberId)
                , shopId, nickName, productId)
                , new ApiCallback<CollectResult>() {
                    @Override
                    public void onSuccess(CollectResult model) {
                        mvpView.hideLoad();
                        // The server's error message is not shown. Any error result gets the fixed
                        // "collect failed" text.
                        if (!model.isError()) {
                            mvpView.addShopCollectSuccess(model);
                        } else {
                            showTopToast("收藏失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String message) {
                        mvpView.hideLoad();
                        showTopToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * 判断收藏状态
     */
    public void judgeCollectStatusReq(final Long productCode) {
        // 判断当前商品是否已经收藏过
        addSubscription(BuildApi.getAPIService().judgeCollection(productCode, HomeApp.memberId, 1)
                , new ApiCallback<CollectResult>() {
                    // No loading is hidden and failures are ignored, so this check can run quietly
                    // next to other requests.
                    @Override
                    public void onSuccess(CollectResult model) {
                        if (model != null) {
                            mvpView.judgeCollectSuccess(model);
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String message) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 商品加入收藏
     */
    public void addCollectReq(final Long productCode, long updateDate) {
        // The constant 1 sent here is the same value judgeCollectStatusReq and cancelCollectReq
        // send. The update date goes along with the product code.
        addSubscription(BuildApi.getAPIService().addCollection(productCode, HomeApp.memberId, 1, updateDate)
                , new ApiCallback<CollectResult>() {
                    @Override
                    public void onSuccess(CollectResult model) {
                        mvpView.hideLoad();
                        // Any non-null result goes to the view, and the view checks its own error
                        // flag.
                        if (model != null) {
                            mvpView.addCollectSuccess(model);
                        } else {
                            showTopToast("收藏失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String message) {
                        mvpView.hideLoad();
                        showTopToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 取消收藏
     */
    public void cancelCollectReq(final Long productId) {
        // Cancels by product id with the same constant 1 used when adding.
        addSubscription(BuildApi.getAPIService().cancelCollect(productId, HomeApp.memberId, 1)
                , new ApiCallback<CollectResult>() {
                    @Override
                    public void onSuccess(CollectResult model) {
                        mvpView.hideLoad();//隐藏加载框
                        if (model != null) {
                            // A non-null result is passed on whether or not it is flagged as an
                            // error.
                            mvpView.cancelCollectSuccess(model);
                        } else {
                            showTopToast("取消收藏失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String message) {
                        mvpView.hideLoad();//隐藏加载框
                        showTopToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 获取运费信息，省市区为空时使用默认地区
     */
    public void getFriehtData(String productCode, Long productId, String skucode, Long skuId, String codeaddr, String province
            , Long provinceId, String city, Long cityId, String district, Integer quantity, Double weight, Double volume, Integer devType) {
        // Province, city and district names are defaulted one by one when null. The province, city
        // and SKU ids are sent as they are, even when null.
        addSubscription(BuildApi.getAPIService().getFriehtData(productCode, productId, skucode, skuId, codeaddr,
                province == null ? "上海" : province, provinceId,
                city == null ? "上海" : city, cityId,
                district == null ? "虹口区" : district, quantity, weight, volume, devType, HomeApp.memberId)
                , new ApiCallback<HttpResult<Frieght>>() {
                    @Override
                    public void onSuccess(HttpResult<Frieght> model) {
                        mvpView.hideLoad();//隐藏加载框
                        // Freight failures only hide loading, so the view keeps its previous
                        // freight display.
                        if (model != null) {
                            mvpView.getFrieghtSuccess(model.getData());
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String message) {
                        mvpView.hideLoad();//隐藏加载框
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 获取评论
     */
    public void getCommentData(Long productId) {
        addSubscription(BuildApi.getAPIService().getCommentData(productId, HomeApp.memberId)
                , new ApiCallback<HttpResult<CommentData>>() {
                    @Override
                    public void onSuccess(HttpResult<CommentData> model) {
                        mvpView.showLayoutContent();
                        if (model != null) {
                            // Only the first comment is shown as a preview. An empty list passes
                            // null so the view can show an empty state. A null list would throw
                            // here.
                            if (model.getData().getCommentsList().size() > 0) {
                                mvpView.getCommentSuccess(model.getData().getCommentsList().get(0));
                            } else {
                                mvpView.getCommentSuccess(null);
                            }

                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String message) {
                        // A failed comment load switches the whole page to the error layout, like
                        // a failed detail load.
                        mvpView.showLayoutError(resultCode);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * 购物车提交
     */
    public void cartSubmitReq(String intoOrderItemProductId, Long companyInfoId, Long packageId, Long logisticsWay) {
        // Only the order item ids and company info id are sent. packageId and logisticsWay are
        // passed on to the redirect below.
        addSubscription(BuildApi.getAPIService().sendCartSubmit(intoOrderItemProductId,
                HomeApp.memberId, null, companyInfoId, null)
                , new ApiCallback<HttpResult<SubmitData>>() {
                    @Override
                    public void onSuccess(HttpResult<SubmitData> model) {
                        mvpView.hideLoad();
                        if (model != null && !model.isError()) {
                            // The order is reshaped in place before the id string is built, so the
                            // ids follow the merged item order.
                            SubmitData data = parseSubmitData(model.getData());
                            // The original id string is kept on the submit data along with the
                            // merged order.
                            data.setOipIds(intoOrderItemProductId);
                            IntentUtils.redirectCartSubmit(context, data, parseStringProductIds(model.getData()),
                                    model.getData().getVoucherList(), model.getData().getSwitchAddr(),
                                    model.getData().getWalletBalance(), model.getData().getHasWallet(), model.getData().getShowBuyvouchers(), intoOrderItemProductId,
                                    model.getData().getCashVoucher(), null, true, companyInfoId, packageId, logisticsWay, model.getData().getOrder().getGroupType());
                        } else {
                            // This also runs for a null model. The toast shows the server's error
                            // message.
                            MyToast.showCustomCenterToast(context, model.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String message) {
                        mvpView.hideLoad();
                        mvpView.showLayoutError(resultCode);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private SubmitData parseSubmitData(SubmitData data) {
        // No copy is made. The returned object is the same data, with its order's item list
        // changed in place.
        SubmitData submitData = data;
        Order order = submitData.getOrder();
        List<PurchaseOrderItem> purchaseOrderItems = order.getPurchaseOrderItems();

        // Logs the item count before merging so it can be compared with the count after.
        KLog.i("解析前：" + purchaseOrderItems.size());

        List<PurchaseOrderItem> tempDatas = new ArrayList<>();
        List<OrderItemProduct> itemProducts = new ArrayList<>();
        int number = 0;
        long prices = 0L;
        for (PurchaseOrderItem item : purchaseOrderItems) {

            // Only type 0 items that have products are merged. Every other item keeps its place
            // relative to the others.
            if (item.getOrderItemType() == 0) {
                if (item.getOrderItemProducts() != null) {
                    itemProducts.addAll(item.getOrderItemProducts());
                    tempDatas.add(item);
                    number = number + item.getNum();
                    // Each unit price is added in fen. Quantities and prices are plain sums over
                    // the merged items. For example, items with num 2 and 3 and unit prices 12 and
                    // 5 give number 5 and prices 1700.
                    prices = prices + Math.round(item.getRealUnitPrice() * 100);
                }

            }

        }

        // The merged items are removed using the list's equals-based removeAll before the combined
        // item is added.
        purchaseOrderItems.removeAll(tempDatas);

        if (itemProducts.size() > 0) {
            // The combined item is labelled as single products and holds every merged product
            // list, joined in its original order.
            PurchaseOrderItem purchaseOrderItem = new PurchaseOrderItem(0, "", "单品", 0, itemProducts);
            purchaseOrderItem.setNum(number);
            // The merged item stores the summed price in fen. With the sums above, 1700 is
            // stored.
            purchaseOrderItem.setRealUnitPrice(prices);
            // Inserted at index 0, so the merged single products always come before the remaining
            // items.
            purchaseOrderItems.add(0, purchaseOrderItem);
        }

        KLog.i("解析后：" + purchaseOrderItems.size());

        // Setting the list back is needed only when getPurchaseOrderItems returns a copy. It keeps
        // both cases consistent.
        order.setPurchaseOrderItems(purchaseOrderItems);
        submitData.setOrder(order);
        return submitData;
    }

    private String parseStringProductIds(SubmitData data) {
        // Joins every order item product id in item order, then product order, with commas. For
        // example, items [[a, b], [c]] give "a,b,c".
        StringBuilder sb = new StringBuilder();
        List<PurchaseOrderItem> purchaseOrderItems = data.getOrder().getPurchaseOrderItems();
        for (int i = 0; i < purchaseOrderItems.size(); i++) {
            for (int j = 0; j < purchaseOrderItems.get(i).getOrderItemProducts().size(); j++) {
                // The comma is left off only after the last product of the last item.
                if (i == purchaseOrderItems.size() - 1 && j == purchaseOrderItems.get(i).getOrderItemProducts().size() - 1) {
                    sb.append(purchaseOrderItems.get(i).getOrderItemProducts().get(j).getOrderItemProductId());
                } else {
                    sb.append(purchaseOrderItems.get(i).getOrderItemProducts().get(j).getOrderItemProductId() + ",");
                }
            }
        }
        return sb.toString();


    }
}
