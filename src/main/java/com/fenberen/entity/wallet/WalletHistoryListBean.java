/*
 * Carries WalletHistoryBean entries under two separate fields, data and walletHistoryList; each
 * getter returns its own list, so callers must pick the field that was filled.
 */
package com.fenberen.entity.wallet;

import java.io.Serializable;
import java.util.List;

public class WalletHistoryListBean implements Serializable {
    private List<WalletHistoryBean> data;
    private List<WalletHistoryBean> walletHistoryList;

    public List<WalletHistoryBean> getData() {
        return data;
    }

    public List<WalletHistoryBean> getWalletHistoryList() {
        return walletHistoryList;
    }
}
