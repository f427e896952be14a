package com.fenberen.entity.center;

import com.fenberen.entity.center.SpaceDetailInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The spaces of a case, each with its pictures and products.
 */
public class SpaceDetailsData implements Serializable {

    private List<SpaceDetailInfo> mapLists;

    public List<SpaceDetailInfo> getMapLists() {
        return mapLists;
    }
}
