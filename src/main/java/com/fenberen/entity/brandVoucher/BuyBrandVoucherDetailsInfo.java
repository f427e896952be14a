/*
 * Read-only details for buying a brand voucher: the voucher itself, the amounts freeMoney and
 * needPayAmount stored as doubles, and yakoolCoinOrder along with its separate id.
 */
package com.fenberen.entity.brandVoucher;

import com.fenberen.entity.brandVoucher.BrandVoucherData;
import com.fenberen.entity.wallet.YakoolCoinOrderInfo;

import java.io.Serializable;

/**
 * paymentPage 1 sends the buyer on to the payment screen with yakoolCoinOrder.
 */
public class BuyBrandVoucherDetailsInfo implements Serializable {

    private BrandVoucherData brandVoucher;
    private double freeMoney;
    private double needPayAmount;
    private int paymentPage;
    private YakoolCoinOrderInfo yakoolCoinOrder;
    /**
     * This is a primitive long, so it reads 0 if never set, even when yakoolCoinOrder is null.
     */
    private long yakoolCoinOrderId;

    public BrandVoucherData getBrandVoucher() {
        return brandVoucher;
    }

    public double getFreeMoney() {
        return freeMoney;
    }

    public double getNeedPayAmount() {
        return needPayAmount;
    }

    public int getPaymentPage() {
        return paymentPage;
    }

    public YakoolCoinOrderInfo getYakoolCoinOrder() {
        return yakoolCoinOrder;
    }

    public long getYakoolCoinOrderId() {
        return yakoolCoinOrderId;
    }
}
