/*
 * Serializable wrapper around one list of SpaceGroupItem objects; the getter returns the stored
 * reference as set, or null before any set.
 */
package com.fenberen.entity.collection;

import com.fenberen.entity.space.SpaceGroupItem;

import java.io.Serializable;
import java.util.List;

public class CollectionPackageData implements Serializable {


    private List<SpaceGroupItem> recommendPackages;


    public List<SpaceGroupItem> getRecommendPackages() {
        return recommendPackages;
    }

    public void setRecommendPackages(List<SpaceGroupItem> recommendPackages) {
        this.recommendPackages = recommendPackages;
    }
}
