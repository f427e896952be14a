package com.fenberen.entity.center;

import com.fenberen.entity.center.PicsData;
import com.fenberen.entity.combine.PackageProductItem;

import java.io.Serializable;
import java.util.List;

public class SpaceDetailInfo implements Serializable {

    private List<PackageProductItem> mapListsInside;
    private List<PicsData> picInside;

    public List<PackageProductItem> getMapListsInside() {
        return mapListsInside;
    }

    public List<PicsData> getPicInside() {
        return picInside;
    }
}
