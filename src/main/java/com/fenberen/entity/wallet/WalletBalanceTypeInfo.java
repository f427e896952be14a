/*
 * Serializable entry holding content text, a pay amount, a count, a package id, a name and a type
 * code. Only getPayAmount changes its value, dividing the stored amount by 100.
 */
package com.fenberen.entity.wallet;

import java.io.Serializable;

public class WalletBalanceTypeInfo implements Serializable {
    private String content;
    private long payAmount;
    private int num;
    // 会员vr id
    private long voucherPackageId;
    private String name;
    private int voucherType;

    public int getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Long division drops the remainder: a stored 1999 returns 19, so the part below 100 is never
     * visible through this getter.
     */
    public long getPayAmount() {
        return payAmount/100;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getVoucherPackageId() {
        return voucherPackageId;
    }

    public void setVoucherPackageId(long voucherPackageId) {
        this.voucherPackageId = voucherPackageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
