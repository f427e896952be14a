/*
 * Plain serializable holder of one area's name and its numeric id, exposed only through getters.
 */
package com.fenberen.entity.address;

import java.io.Serializable;

public class AreaEntity implements Serializable {

    private String area;
    private long areaId;

    public String getArea() {
        return area;
    }

    public long getAreaId() {
        return areaId;
    }
}
