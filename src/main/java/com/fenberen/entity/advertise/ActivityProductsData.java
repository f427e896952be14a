/*
 * Serializable wrapper around the list of an activity's products.
 */
package com.fenberen.entity.advertise;

import java.io.Serializable;
import java.util.List;

public class ActivityProductsData implements Serializable {

    /**
     * Package-private, null until set; the getter hands back this same list.
     */
    List<ActivityProductsInfo> activityProducts;

    public List<ActivityProductsInfo> getActivityProducts() {
        return activityProducts;
    }

    public void setActivityProducts(List<ActivityProductsInfo> activityProducts) {
        this.activityProducts = activityProducts;
    }
}
