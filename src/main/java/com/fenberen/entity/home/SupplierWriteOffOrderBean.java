/*
 * Carries one supplier write-off order row: ids, a timestamp, a product summary and count, a
 * numeric stock price total and ready-made display strings for the status and the paid amount. It
 * only stores values; no getter computes or formats anything.
 */
package com.fenberen.entity.home;

import java.io.Serializable;

public class SupplierWriteOffOrderBean implements Serializable {

    /**
     * A long whose unit this class does not fix; an unset instance reports 0.
     */
    public long lastUseTimestamp;
    public long purchaseOrderId;
    public String productBrief;
    public int productNum;
    /**
     * The total is kept as a double, while the paid amount exists only as preformatted text in
     * payedAmountPriceShow; nothing here converts between the two.
     */
    public double stockPriceTotal;
    /**
     * Display text used as-is; there is no numeric status code here to check it against.
     */
    public String statusShow;

    public String payedAmountPriceShow;

    public String writeOffStoreMemberName;

    public String getWriteOffStoreMemberName() {
        return writeOffStoreMemberName;
    }

    public void setWriteOffStoreMemberName(String writeOffStoreMemberName) {
        this.writeOffStoreMemberName = writeOffStoreMemberName;
    }

    public String getProductBrief() {
        return productBrief;
    }

    public void setProductBrief(String productBrief) {
        this.productBrief = productBrief;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public long getLastUseTimestamp() {
        return lastUseTimestamp;
    }

    public void setLastUseTimestamp(long lastUseTimestamp) {
        this.lastUseTimestamp = lastUseTimestamp;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public double getStockPriceTotal() {
        return stockPriceTotal;
    }

    public void setStockPriceTotal(double stockPriceTotal) {
        this.stockPriceTotal = stockPriceTotal;
    }

    public String getStatusShow() {
        return statusShow;
    }

    public void setStatusShow(String statusShow) {
        this.statusShow = statusShow;
    }

    public String getPayedAmountPriceShow() {
        return payedAmountPriceShow;
    }

    public void setPayedAmountPriceShow(String payedAmountPriceShow) {
        this.payedAmountPriceShow = payedAmountPriceShow;
    }
}
