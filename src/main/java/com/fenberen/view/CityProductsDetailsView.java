package com.fenberen.view;

import com.fenberen.entity.collection.CollectResult;
import com.fenberen.entity.newHome2.ShopProductsDetailsInfo;
import com.fenberen.view.base.BaseLoadView;

public interface CityProductsDetailsView extends BaseLoadView {
    void getLocalLivingServiceShopProductSucceed(ShopProductsDetailsInfo detailsInfo);
    /**
     * The collect callbacks return CollectResult, not HttpResult as in BuildingDetailView.
     */
    void judgeCollectSuccess(CollectResult result);
    void addCollectSuccess(CollectResult result);
    void cancelCollectSuccess(CollectResult result);
    /**
     * directPurchase and orderItemProductId are boxed and may be null; check them before unboxing.
     */
    void addCartSuccess(Integer directPurchase, Long orderItemProductId);

}
