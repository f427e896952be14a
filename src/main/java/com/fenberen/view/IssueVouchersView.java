/*
 * Extends PullAndMoreView with voucher-issuing callbacks: address data, a voucher address, an
 * order-added notice, batch lists and a single batch's info.
 */
package com.fenberen.view;

import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.coupon.VoucherAddressInfo;
import com.fenberen.entity.coupon.VoucherBatchInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface IssueVouchersView extends PullAndMoreView{
    void getAddressAllSuccess(AddressAllData addressAllInfo);
    void getVoucherAddressSuccess(VoucherAddressInfo addressInfo);
    void getAddIssuingVoucherOrdersSuccess();
    /**
     * Batch lists arrive without an int type beside them.
     */
    void getListVoucherBatchsSuccess(List<VoucherBatchInfo> batchInfoList);
    void getVoucherInfoSuccess(VoucherBatchInfo batchInfo);
}
