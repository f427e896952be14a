/*
 * Describes one settlement entry: settlement and order ids, settlement method and status codes,
 * and an amount stored in cents but returned by its getter in yuan.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

public class ScheduleDetailInfo implements Serializable{
    //结算单ID
    public long paymentApplicationId;
    //订单ID
    public long purchaseOrderId;
    //结算方式 0：微信结算 1：银行账户结算
    public int settlementType;

    //状态 0"待处理", 1"待确认",2"待付款",3"红冲", 4"已付款"
    public int type;
    //结算金额（分）
    public double applicationAmount;

    public long getPaymentApplicationId() {
        return paymentApplicationId;
    }

    public void setPaymentApplicationId(long paymentApplicationId) {
        this.paymentApplicationId = paymentApplicationId;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Divides the stored cents by 100, so a stored 1250 returns 12.5; the setter stores its
     * argument unchanged, so passing this getter's result back to the setter shrinks it a
     * hundredfold, and reading the public field directly gives cents.
     */
    public double getApplicationAmount() {
        return applicationAmount/100;
    }

    public void setApplicationAmount(double applicationAmount) {
        this.applicationAmount = applicationAmount;
    }
}
