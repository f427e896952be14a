/*
 * Groups VideoBuyInfo lists under string keys in one map, which is null until setMap is called.
 */
package com.fenberen.entity.home;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class VideoBuyData implements Serializable{

    /**
     * Package-private, so code outside the package reaches it only through getMap and setMap.
     */
    Map<String, List<VideoBuyInfo>> map;

    public Map<String, List<VideoBuyInfo>> getMap() {
        return map;
    }

    public void setMap(Map<String, List<VideoBuyInfo>> map) {
        this.map = map;
    }
}
