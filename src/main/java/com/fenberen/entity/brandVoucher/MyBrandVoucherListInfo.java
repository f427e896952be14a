/*
 * Reply that holds brand voucher orders one level deep. The list sits in the data field of the
 * nested DataPage and is reached through getYakoolCoinOrderDataPage().getData().
 */
package com.fenberen.entity.brandVoucher;

import com.fenberen.entity.brandVoucher.MyBrandVoucherData;

import java.io.Serializable;
import java.util.List;

public class MyBrandVoucherListInfo implements Serializable {

    private DataPage yakoolCoinOrderDataPage;

    public DataPage getYakoolCoinOrderDataPage() {
        return yakoolCoinOrderDataPage;
    }

    /**
     * The page wrapper is a static nested class, so it can be created without an instance of the
     * outer class.
     */
    public static class DataPage implements Serializable {

        private List<MyBrandVoucherData> data;

        public List<MyBrandVoucherData> getData() {
            return data;
        }
    }
}
