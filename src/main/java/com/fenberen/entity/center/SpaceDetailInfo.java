/*
 * Holds one named space with its products as PackageProductItem and its pictures as PicsData.
 * Either list stays null when unset, so check before iterating.
 */
package com.fenberen.entity.center;

import com.fenberen.entity.combine.PackageProductItem;
import java.io.Serializable;
import java.util.List;

/**
 * One space of a case: its name, pictures and products.
 */
public class SpaceDetailInfo implements Serializable {

    private String spaceName;
    private List<PackageProductItem> mapListsInside;
    private List<PicsData> picInside;

    public String getSpaceName() {
        return spaceName;
    }

    public List<PackageProductItem> getMapListsInside() {
        return mapListsInside;
    }

    public List<PicsData> getPicInside() {
        return picInside;
    }
}
