/*
 * Serializable wrapper around one list of SpaceModelItem objects, set and read through one setter
 * and getter; the reference is kept as passed in and is null until set.
 */
package com.fenberen.entity.collection;

import com.fenberen.entity.space.SpaceModelItem;

import java.io.Serializable;
import java.util.List;

public class CollectionSpaceData implements Serializable {


    private List<SpaceModelItem> recommendModelHomeSpaces;


    public List<SpaceModelItem> getRecommendModelHomeSpaces() {
        return recommendModelHomeSpaces;
    }

    public void setRecommendModelHomeSpaces(List<SpaceModelItem> recommendModelHomeSpaces) {
        this.recommendModelHomeSpaces = recommendModelHomeSpaces;
    }
}
