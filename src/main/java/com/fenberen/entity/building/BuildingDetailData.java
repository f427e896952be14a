/*
 * To show one space, take a BuildingTitle from spaceTitles and use its key in both maps. If a key
 * is absent from a map, Map.get returns null, so callers must allow for that.
 */
package com.fenberen.entity.building;

import com.fenberen.entity.combine.PackageProductItem;
import com.fenberen.entity.filter.FilterItem;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Reply of getBuildingDetailData: the design, its pictures, and per space (keyed by
 * BuildingTitle.key) the pictures and the products.
 */
public class BuildingDetailData implements Serializable {

    private BuildingModel modelHomeApartmentDesign;
    private List<BuildingTitle> spaceTitles;
    /**
     * The pictures reuse FilterItem entries rather than a separate picture type.
     */
    private Map<String, List<FilterItem>> spacePics;
    private Map<String, List<PackageProductItem>> packageProducts;

    public BuildingModel getModelHomeApartmentDesign() {
        return modelHomeApartmentDesign;
    }

    public List<BuildingTitle> getSpaceTitles() {
        return spaceTitles;
    }

    public Map<String, List<FilterItem>> getSpacePics() {
        return spacePics;
    }

    public Map<String, List<PackageProductItem>> getPackageProducts() {
        return packageProducts;
    }
}
