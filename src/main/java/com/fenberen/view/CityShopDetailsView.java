/*
 * Shop details and shop products come on separate callbacks; the receive-company action reports a
 * success flag with a message.
 */
package com.fenberen.view;

import com.fenberen.entity.newHome2.CityShopDetailsData;
import com.fenberen.entity.newHome2.ShopProductsInfo;
import com.fenberen.view.base.BaseLoadView;

public interface CityShopDetailsView extends BaseLoadView {
    void getLocalLivingServiceShopSucceed(CityShopDetailsData detailsData);
    void addMemberReceiveCompanyInfoSucceed(boolean isSuccess, String msg);
    void getLocalLivingServiceShopProductsSucceed(ShopProductsInfo shopProductsInfo);
}
