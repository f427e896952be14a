/*
 * Holds a balance kept as a String rather than a number, plus the list of voucher usage records.
 * Both stay null unless filled, since there are no setters.
 */
package com.fenberen.entity.cash;

import com.fenberen.entity.cash.CashHistoryListInfo;

import java.io.Serializable;
import java.util.List;

public class CashBalanceData implements Serializable {

    private String balance;
    private List<CashHistoryListInfo> orderVoucherUsedRecords;

    public String getBalance() {
        return balance;
    }

    public List<CashHistoryListInfo> getOrderVoucherUsedRecords() {
        return orderVoucherUsedRecords;
    }
}
