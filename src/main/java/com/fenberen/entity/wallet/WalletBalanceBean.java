/*
 * Serializable balance snapshot holding a balance as a number and as a string, a recharge flag, a
 * remark, several amounts, a count and two lists of WalletBalanceTypeInfo. Setters store values as
 * given, but the getters for balance and the three amount fields divide by 100 on the way out, so
 * stored and returned values differ in scale. The public fields expose the undivided raw values
 * directly.
 */
package com.fenberen.entity.wallet;

import java.io.Serializable;
import java.util.List;

public class WalletBalanceBean implements Serializable {
    public double balance;
    public String balanceString;
    /**
     * Int flag kept as given; this class gives no meaning to its values.
     */
    public int isCanRecharge;
    public String remark;
    public long walletActiveSuperManAmount;
    public long walletActiveFriendSuperManAmount; // 好友是超级人
    public int walletActiveFriendSuperManNum; // 推荐好友人数
    public int walletActiveNewSuperManAmount;
    /**
     * Package-private, unlike the public scalars, so outside this package the lists are reached
     * only through their accessors.
     */
    List<WalletBalanceTypeInfo> vrs;
    List<WalletBalanceTypeInfo> vps;

    /**
     * Divides in double arithmetic, so no fraction is lost: a stored 12345 is returned as 123.45.
     */
    public double getBalance() {
        return balance / 100d;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getBalanceString() {
        return balanceString;
    }

    public void setBalanceString(String balanceString) {
        this.balanceString = balanceString;
    }

    public int getIsCanRecharge() {
        return isCanRecharge;
    }

    public void setIsCanRecharge(int isCanRecharge) {
        this.isCanRecharge = isCanRecharge;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Long division truncates toward zero: a stored 12399 returns 123, and -150 returns -1.
     */
    public long getWalletActiveSuperManAmount() {
        return walletActiveSuperManAmount/100;
    }

    public void setWalletActiveSuperManAmount(long walletActiveSuperManAmount) {
        this.walletActiveSuperManAmount = walletActiveSuperManAmount;
    }

    public long getWalletActiveFriendSuperManAmount() {
        return walletActiveFriendSuperManAmount/100;
    }

    public void setWalletActiveFriendSuperManAmount(long walletActiveFriendSuperManAmount) {
        this.walletActiveFriendSuperManAmount = walletActiveFriendSuperManAmount;
    }

    public int getWalletActiveFriendSuperManNum() {
        return walletActiveFriendSuperManNum;
    }

    public void setWalletActiveFriendSuperManNum(int walletActiveFriendSuperManNum) {
        this.walletActiveFriendSuperManNum = walletActiveFriendSuperManNum;
    }

    /**
     * Int division, so the result truncates the same way; a stored 250 returns 2.
     */
    public int getWalletActiveNewSuperManAmount() {
        return walletActiveNewSuperManAmount/100;
    }

    public void setWalletActiveNewSuperManAmount(int walletActiveNewSuperManAmount) {
        this.walletActiveNewSuperManAmount = walletActiveNewSuperManAmount;
    }

    public List<WalletBalanceTypeInfo> getVrs() {
        return vrs;
    }

    public void setVrs(List<WalletBalanceTypeInfo> vrs) {
        this.vrs = vrs;
    }

    public List<WalletBalanceTypeInfo> getVps() {
        return vps;
    }

    public void setVps(List<WalletBalanceTypeInfo> vps) {
        this.vps = vps;
    }
}
