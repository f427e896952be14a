/*
 * Set once through the constructor, with no setters; areaId is a boxed Long, so it may hold null.
 */
package com.fenberen.entity.warehouse;

import java.io.Serializable;

public class AreaData implements Serializable {
    private Long areaId;
    private String area;

    public AreaData(Long areaId, String area) {
        this.areaId = areaId;
        this.area = area;
    }

    public Long getAreaId() {
        return areaId;
    }

    public String getArea() {
        return area;
    }
}
