/*
 * Serializable detail view of one combo, holding its budget, design name and list of
 * ComboDetailsInfo entries in public fields with matching accessors.
 */
package com.fenberen.entity.combo;

import java.io.Serializable;
import java.util.List;

public class ComboDetailsData implements Serializable {

    /**
     * Kept as a String and returned unchanged, unlike ComboListInfo, whose long budget getter
     * divides by 100.
     */
    public String combinationBudget;
    public String modelHomeApartmentDesignName;
    public List<ComboDetailsInfo> packagesList;

    public String getCombinationBudget() {
        return combinationBudget;
    }

    public void setCombinationBudget(String combinationBudget) {
        this.combinationBudget = combinationBudget;
    }

    public String getModelHomeApartmentDesignName() {
        return modelHomeApartmentDesignName;
    }

    public void setModelHomeApartmentDesignName(String modelHomeApartmentDesignName) {
        this.modelHomeApartmentDesignName = modelHomeApartmentDesignName;
    }

    public List<ComboDetailsInfo> getPackagesList() {
        return packagesList;
    }

    public void setPackagesList(List<ComboDetailsInfo> packagesList) {
        this.packagesList = packagesList;
    }
}
