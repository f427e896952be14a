/*
 * Holds a list of DataBean records, each one a recharge or coin order with its source, status, two
 * ids, creation timestamp and total amount. The outer class only wraps the list, and all detail
 * lives in the nested static class, which can be created without an outer instance.
 */
package com.fenberen.entity.member;

import java.io.Serializable;
import java.util.List;

public class CoinOrder2Bean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One recharge record. source 0 and 2 are coin orders, 1 an activated product.
     */
    public static class DataBean implements Serializable {

        private int source;
        private int status;
        private long yakoolCoinOrderId;
        private long productId;
        private long createTimestamp;
        private double totalAmount;

        public int getSource() {
            return source;
        }

        public int getStatus() {
            return status;
        }

        public long getYakoolCoinOrderId() {
            return yakoolCoinOrderId;
        }

        public long getProductId() {
            return productId;
        }

        public long getCreateTimestamp() {
            return createTimestamp;
        }

        public double getTotalAmount() {
            return totalAmount;
        }
    }
}
