/*
 * Carries six order timestamps, from payment through merchant and rider steps to completion, as
 * public long fields each with a pass-through getter and setter. Any field never set reads 0.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

/**
 * 商圈订单时间实体类
 */
public class PurchaseOrderInfo implements Serializable {
    /** 买家付款时间 */
    public long payupTimestamp;
    /**
     * The fields are public, so this getter and direct field access return the same value; the
     * accessors add no logic.
     */
    public long getPayupTimestamp() {
        return payupTimestamp;
    }
    public void setPayupTimestamp(long payupTimestamp) {
        this.payupTimestamp = payupTimestamp;
    }

    /** 商家接单时间/取货时间 */
    public long supplierReceivedTimestamp;
    public long getSupplierReceivedTimestamp() {
        return supplierReceivedTimestamp;
    }
    public void setSupplierReceivedTimestamp(long supplierReceivedTimestamp) {
        this.supplierReceivedTimestamp = supplierReceivedTimestamp;
    }

    /** 骑手接单时间/取货时间 */
    public long riderReceivedTimestamp;
    public long getRiderReceivedTimestamp() {
        return riderReceivedTimestamp;
    }
    public void setRiderReceivedTimestamp(long riderReceivedTimestamp) {
        this.riderReceivedTimestamp = riderReceivedTimestamp;
    }

    /** 骑手发货时间 */
    public long riderConsignedTimestamp;
    public long getRiderConsignedTimestamp() {
        return riderConsignedTimestamp;
    }
    public void setRiderConsignedTimestamp(long riderConsignedTimestamp) {
        this.riderConsignedTimestamp = riderConsignedTimestamp;
    }

    /** 骑手完成订单时间【返回此字段值大于0说明订单已完成】 */
    public long riderFinishedTimestamp;
    /**
     * Per the field comment a value above 0 marks the order finished; since an unset long reads 0,
     * an object whose field was never filled counts as not finished, and so does any negative
     * value.
     */
    public long getRiderFinishedTimestamp() {
        return riderFinishedTimestamp;
    }
    public void setRiderFinishedTimestamp(long riderFinishedTimestamp) {
        this.riderFinishedTimestamp = riderFinishedTimestamp;
    }

    /** 商家出库时间*/
    public long supplierDiningOutTimestamp;
    public long getSupplierDiningOutTimestamp() {
        return supplierDiningOutTimestamp;
    }
    public void setSupplierDiningOutTimestamp(long supplierDiningOutTimestamp) {
        this.supplierDiningOutTimestamp = supplierDiningOutTimestamp;
    }
}
