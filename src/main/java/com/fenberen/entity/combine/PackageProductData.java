/*
 * Serializable holder of a map from string keys to lists of PackageProductItem; the map reference
 * is kept and returned as passed in.
 */
package com.fenberen.entity.combine;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PackageProductData implements Serializable {

    private Map<String,List<PackageProductItem>> mapLists;

    public Map<String, List<PackageProductItem>> getMapLists() {
        return mapLists;
    }

    public void setMapLists(Map<String, List<PackageProductItem>> mapLists) {
        this.mapLists = mapLists;
    }
}
