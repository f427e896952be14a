/*
 * Logistics record holding the carrier name, the waybill number and the trace reply as a
 * DepponExpressData object.
 */
package com.fenberen.entity.order;

import java.io.Serializable;

public class DepponExpressInfo implements Serializable {
    private String logisticsCompany;
    private String logisticsNo;
    private DepponExpressData depponTracejson;

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public DepponExpressData getDepponTracejson() {
        return depponTracejson;
    }
}
