/*
 * Serializable wallet summary holding the balance and the day, week, month and all-time profit as
 * display strings, plus a WalletHistoryListBean of history data. Every accessor reads or writes
 * its field unchanged, and the public fields allow the same access directly, so no formatting or
 * parsing happens here.
 */
package com.fenberen.entity.wallet;

import java.io.Serializable;

public class WalletInfo implements Serializable {
    public String myWalletBalance;
    public String dayProfit;
    public String weekProfit;
    public String monthProfit;
    public String allProfit;
    /**
     * Object reference that stays null until set; the string fields are likewise null by default,
     * not empty.
     */
    public WalletHistoryListBean walletHistoryData;

    public String getMyWalletBalance() {
        return myWalletBalance;
    }

    public void setMyWalletBalance(String myWalletBalance) {
        this.myWalletBalance = myWalletBalance;
    }

    public String getDayProfit() {
        return dayProfit;
    }

    public void setDayProfit(String dayProfit) {
        this.dayProfit = dayProfit;
    }

    public String getWeekProfit() {
        return weekProfit;
    }

    public void setWeekProfit(String weekProfit) {
        this.weekProfit = weekProfit;
    }

    public String getMonthProfit() {
        return monthProfit;
    }

    public void setMonthProfit(String monthProfit) {
        this.monthProfit = monthProfit;
    }

    public String getAllProfit() {
        return allProfit;
    }

    public void setAllProfit(String allProfit) {
        this.allProfit = allProfit;
    }

    public WalletHistoryListBean getWalletHistoryData() {
        return walletHistoryData;
    }

    public void setWalletHistoryData(WalletHistoryListBean walletHistoryData) {
        this.walletHistoryData = walletHistoryData;
    }

}
