/*
 * Forms the top of the filter tree: two lists of FilterBean1, one for metro lines and one for
 * areas with business circles. They are held in package-private fields and reached through getters
 * and setters that store and return the list references themselves.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;
import java.util.List;

public class FilterData implements Serializable{

    List<FilterBean1> metroLines;

    List<FilterBean1> areaWithBusinessCircle;

    public List<FilterBean1> getMetroLines() {
        return metroLines;
    }

    public void setMetroLines(List<FilterBean1> metroLines) {
        this.metroLines = metroLines;
    }

    public List<FilterBean1> getAreaWithBusinessCircle() {
        return areaWithBusinessCircle;
    }

    public void setAreaWithBusinessCircle(List<FilterBean1> areaWithBusinessCircle) {
        this.areaWithBusinessCircle = areaWithBusinessCircle;
    }
}
