/*
 * One step of a shipment trace: time, site, description and status, all kept as strings, so no
 * date parsing or status decoding happens here.
 */
package com.fenberen.entity.order;

import java.io.Serializable;

public class TraceListInfo implements Serializable {
    private String time;
    private String site;
    private String description;
    private String status;

    public String getTime() {
        return time;
    }

    public String getSite() {
        return site;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }
}
