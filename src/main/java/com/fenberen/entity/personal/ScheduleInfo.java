/*
 * Holds one profit-share transfer: an id, the trade date as text and as a timestamp, and three
 * Double amounts whose getters divide the stored value by 100.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

public class ScheduleInfo implements Serializable{
    public long merchantTransferId;
    public String orgTradeDate;
    //分润金额
    public Double amount;
    //手续费/冲正手续费
    public Double feeAmount;
    //实收金额/实付金额
    public Double dealAmount;
    //事件类型(月份)时间戳
    public long orgTradeDateTimestamp;

    public long getMerchantTransferId() {
        return merchantTransferId;
    }

    public void setMerchantTransferId(long merchantTransferId) {
        this.merchantTransferId = merchantTransferId;
    }

    public String getOrgTradeDate() {
        return orgTradeDate;
    }

    public void setOrgTradeDate(String orgTradeDate) {
        this.orgTradeDate = orgTradeDate;
    }

    /**
     * Unboxes amount before dividing, so a stored 250.0 returns 2.5 while a null amount throws
     * NullPointerException; getFeeAmount and getDealAmount work the same way.
     */
    public Double getAmount() {
        return amount/100;
    }

    /**
     * Stores the value as given with no scaling, so a later get returns one hundredth of what was
     * set here.
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getFeeAmount() {
        return feeAmount/100;
    }

    public void setFeeAmount(Double feeAmount) {
        this.feeAmount = feeAmount;
    }

    public Double getDealAmount() {
        return dealAmount/100;
    }

    public void setDealAmount(Double dealAmount) {
        this.dealAmount = dealAmount;
    }

    public long getOrgTradeDateTimestamp() {
        return orgTradeDateTimestamp;
    }

    public void setOrgTradeDateTimestamp(long orgTradeDateTimestamp) {
        this.orgTradeDateTimestamp = orgTradeDateTimestamp;
    }
}
