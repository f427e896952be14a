/*
 * Callbacks for a pull-and-more address list, the full and copied address sets, and an
 * argument-less confirmation of the purchase order address update.
 */
package com.fenberen.view;

import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.address.CopyAddressData;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface AddressView extends PullAndMoreView {
    void getDataSuccess(List<AddressEntity> myFoodTypeList);
    void getAddressAllSuccess(AddressAllData data);
    void getCopyAddressAllSuccess(CopyAddressData allData);
    void hggUpdatePurchaseOrderAddressSucceed();
}
