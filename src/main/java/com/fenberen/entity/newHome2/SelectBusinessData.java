/*
 * Reply for choosing a business area: an address, the circle currently followed with its id, and
 * the circles that can be chosen.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SelectBusinessData implements Serializable {
    private String address;
    private String followingCircle;
    private long followingCircleId;
    /**
     * businessCircle maps a string key to a list of BusinessMapInfo entries, and key order depends
     * on the Map implementation supplied.
     */
    private Map<String, List<BusinessMapInfo>> businessCircle;

    public String getAddress() {
        return address;
    }

    public String getFollowingCircle() {
        return followingCircle;
    }

    public long getFollowingCircleId() {
        return followingCircleId;
    }

    public Map<String, List<BusinessMapInfo>> getBusinessCircle() {
        return businessCircle;
    }
}
