/*
 * Pairs one activity's details with the list of its large product pictures.
 */
package com.fenberen.entity.advertise;

import java.io.Serializable;
import java.util.List;

public class ActivityDetailData implements Serializable {
    /**
     * Both fields are public and also have accessors, so direct access and the getters reach the
     * same objects.
     */
    public ActivityInfo activity;
    public List<ProductBigPicsInfo> productBigPics;

    public ActivityInfo getActivity() {
        return activity;
    }

    public void setActivity(ActivityInfo activity) {
        this.activity = activity;
    }

    public List<ProductBigPicsInfo> getProductBigPics() {
        return productBigPics;
    }

    public void setProductBigPics(List<ProductBigPicsInfo> productBigPics) {
        this.productBigPics = productBigPics;
    }

}
