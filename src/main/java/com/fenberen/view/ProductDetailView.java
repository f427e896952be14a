/*
 * Callback contract for a product screen: detail data, SKU, packages, freight, comments,
 * promotions, similar products, cart adding, and collect results for both product and shop. Each
 * result has its own method, and nothing in the interface ties one call to another. BaseLoadView
 * supplies the inherited loading members.
 */
package com.fenberen.view;

import com.fenberen.entity.base.CommResult;
import com.fenberen.entity.collection.CollectResult;
import com.fenberen.entity.combine.PackageItem;
import com.fenberen.entity.product.CommentItem;
import com.fenberen.entity.product.Frieght;
import com.fenberen.entity.product.MinutiaResult;
import com.fenberen.entity.product.ProductAttribute;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.entity.product.ProductDetail;
import com.fenberen.entity.product.Promotion;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface ProductDetailView extends BaseLoadView {
    /**
     * Detail, setting parameters, detail-picture HTML and the server message arrive in one call.
     */
    void getDataSuccess(ProductDetail productDetail, List<ProductAttribute> settingParameterlist, String imgStr, String msg);
    /**
     * This is the failure path for the detail data, and it carries only a message string.
     */
    void getDataFailed(String message);
    void getSkuDataSuccess(MinutiaResult minutiaResult);
    void getPackageDataSuccess(List<PackageItem> items);
    void getFrieghtSuccess(Frieght frieght);
    void addCollectSuccess(CollectResult collectResult);
    /**
     * isDirectBuy and cartId are boxed, so either may be null. Unboxing a null into int or long
     * throws NullPointerException.
     */
    void addCartSuccess(Integer isDirectBuy, Long cartId);
    void judgeCollectSuccess(CollectResult collectResult);
    /**
     * It receives a CommResult rather than a plain success flag, so the outcome lies inside that
     * object.
     */
    void validateCartResult(CommResult commResult);
    void cancelCollectSuccess(CollectResult collectResult);
    /**
     * All six collect callbacks, for product and shop, take a CollectResult, so only the method
     * name tells which action finished.
     */
    void addShopCollectSuccess(CollectResult collectResult);
    void cancelShopCollectSuccess(CollectResult collectResult);
    void judgeShopCollectSuccess(CollectResult collectResult);
    void getSimDataSuccess(List<ProductBean> proList);
    void getCommentSuccess(CommentItem commentItem);
    void getPromotionDataSuccess(Promotion promotion);
}
