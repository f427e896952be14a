/*
 * Exchange checkout callbacks. They deliver the address, the submitted order's id as an int, and
 * the confirmed Order.
 */
package com.fenberen.view.newHome;

import com.fenberen.entity.order.Order;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.view.base.BaseLoadView;

public interface ExchangeSubmitView extends BaseLoadView {
    void getAddressSuccess(AddressEntity data);
    void submitExchangeOrderJSON(int orderid);
    void confirmExchangeOrderJSON(Order data);
}
