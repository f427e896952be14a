/*
 * Serializable list entry for one combo design, holding its id, picture address, name and budget
 * in public fields with accessors. The budget getter rescales the stored value, so reading the
 * field directly and calling the getter give different numbers.
 */
package com.fenberen.entity.combo;

import java.io.Serializable;

public class ComboListInfo implements Serializable {

    public long modelHomeApartmentDesignId;

    public String modelHomeApartmentPicAddress;

    public String modelHomeApartmentDesignName;

    public long combinationBudget;

    public long getModelHomeApartmentDesignId() {
        return modelHomeApartmentDesignId;
    }

    public void setModelHomeApartmentDesignId(long modelHomeApartmentDesignId) {
        this.modelHomeApartmentDesignId = modelHomeApartmentDesignId;
    }

    public String getModelHomeApartmentPicAddress() {
        return modelHomeApartmentPicAddress;
    }

    public void setModelHomeApartmentPicAddress(String modelHomeApartmentPicAddress) {
        this.modelHomeApartmentPicAddress = modelHomeApartmentPicAddress;
    }

    public String getModelHomeApartmentDesignName() {
        return modelHomeApartmentDesignName;
    }

    public void setModelHomeApartmentDesignName(String modelHomeApartmentDesignName) {
        this.modelHomeApartmentDesignName = modelHomeApartmentDesignName;
    }

    public long getCombinationBudget() {
        // Integer division drops the remainder: a stored 250099 returns 2500, and any stored value
        // from -99 to 99 returns 0.
        return combinationBudget / 100;
    }

    public void setCombinationBudget(long combinationBudget) {
        this.combinationBudget = combinationBudget;
    }
}
