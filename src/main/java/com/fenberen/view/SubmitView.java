/*
 * Callbacks for an order submit screen: binding, quantity change, freight, address, vouchers,
 * token, invoice, and a code step.
 */
package com.fenberen.view;

import com.fenberen.entity.cart.FreightData;
import com.fenberen.entity.cart.SubmitData;
import com.fenberen.entity.invoice.QueryInvoiceData;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.entity.product.Frieght;
import com.fenberen.view.base.BaseLoadView;

public interface SubmitView extends BaseLoadView {

    void bindSuccess();
    void changeNumSuccess();
    void hidenDialogFragment();
    void submitProductSuccess(SubmitData submitData);
    /**
     * getFrieghtSuccess and getFreightDataSuccess carry different types, Frieght and FreightData.
     */
    void getFrieghtSuccess(Frieght frieghtData);
    void getFreightDataSuccess(FreightData data);
    /**
     * It has no parameters, so no error detail reaches the implementer.
     */
    void getFreightDataFail();
    void getAddressSuccess(AddressEntity dataEntity);
    void getCartSubmitVouchersSucceed(SubmitData submitData);
    void getTokenSucceed(String response);
    /**
     * isContinue travels in the same call as the invoice data.
     */
    void getQueryInvoiceSucceed(QueryInvoiceData queryInvoiceData, boolean isContinue);
    void getInsertOrModifyInvoiceSucceed(long invoiceIdLong);
    void getCodeSuccess();
}
