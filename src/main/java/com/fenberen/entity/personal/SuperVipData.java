/*
 * Read-only bundle of a Member, the supermanRights text, failureTimestampStr as ready text rather
 * than a number, and a list of VipRecordData records.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;
import java.util.List;

public class SuperVipData implements Serializable {
    private Member member;
    private String supermanRights;
    private String failureTimestampStr;
    private List<VipRecordData> yakoolCoinOrderList;

    public Member getMember() {
        return member;
    }

    public String getSupermanRights() {
        return supermanRights;
    }

    public String getFailureTimestampStr() {
        return failureTimestampStr;
    }

    public List<VipRecordData> getYakoolCoinOrderList() {
        return yakoolCoinOrderList;
    }
}
