/*
 * Serializable wrapper holding one list of BuildingDesign objects; the list reference is stored
 * and returned as given and stays null until set.
 */
package com.fenberen.entity.collection;

import com.fenberen.entity.building.BuildingDesign;

import java.io.Serializable;
import java.util.List;

public class CollectionBuildingData implements Serializable {


    private List<BuildingDesign> recommendModelHomeDesigns;


    public List<BuildingDesign> getRecommendModelHomeDesigns() {
        return recommendModelHomeDesigns;
    }

    public void setRecommendModelHomeDesigns(List<BuildingDesign> recommendModelHomeDesigns) {
        this.recommendModelHomeDesigns = recommendModelHomeDesigns;
    }
}
