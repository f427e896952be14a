/*
 * Groups a merchant type code with a list of settlement detail entries; both are public fields
 * with pass-through accessors.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;
import java.util.List;

public class ScheduleDetailData implements Serializable {
    //业务类型 0"小区", 1"校园", 2"公司", 3"商圈"
    public int merchantType;
    public List<ScheduleDetailInfo> resultList;

    public int getMerchantType() {
        return merchantType;
    }

    /**
     * Any int is accepted; nothing limits it to the four codes in the field comment.
     */
    public void setMerchantType(int merchantType) {
        this.merchantType = merchantType;
    }

    public List<ScheduleDetailInfo> getResultList() {
        return resultList;
    }

    public void setResultList(List<ScheduleDetailInfo> resultList) {
        this.resultList = resultList;
    }
}
