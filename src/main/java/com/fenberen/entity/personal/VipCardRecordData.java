/*
 * Reaches VipCardRecordInfo records through two levels. The outer object holds a
 * YakoolCoinOrderDataPage, which holds the data list, so callers must null-check both.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;
import java.util.List;

public class VipCardRecordData implements Serializable {
    private YakoolCoinOrderDataPage yakoolCoinOrderDataPage;

    /**
     * Static, so it needs no outer instance and can be created and serialized on its own.
     */
    public static class YakoolCoinOrderDataPage implements Serializable {
        private List<VipCardRecordInfo> data;

        public List<VipCardRecordInfo> getData() {
            return data;
        }
    }

    public YakoolCoinOrderDataPage getYakoolCoinOrderDataPage() {
        return yakoolCoinOrderDataPage;
    }
}
