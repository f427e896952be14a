/*
 * Carries only a list of carousel pictures, each a PicsData holding one String value.
 */
package com.fenberen.entity.center;

import com.fenberen.entity.center.PicsData;

import java.io.Serializable;
import java.util.List;

public class CasePicListData implements Serializable {

    private List<PicsData> carouselPics;

    public List<PicsData> getCarouselPics() {
        return carouselPics;
    }
}
