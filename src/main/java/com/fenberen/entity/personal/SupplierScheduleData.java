package com.fenberen.entity.personal;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the supplier's transfer records (供货进度).
 */
public class SupplierScheduleData implements Serializable {
    public List<ScheduleInfo> resultList;

    public List<ScheduleInfo> getResultList() {
        return resultList;
    }
}
