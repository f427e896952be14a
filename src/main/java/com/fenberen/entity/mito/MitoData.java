/*
 * Pairs one TumallPicData with a list of FlterFieldData; both are public and null until set, and
 * serializing requires both types to be Serializable.
 */
package com.fenberen.entity.mito;

import java.io.Serializable;
import java.util.List;

public class MitoData implements Serializable {
    public TumallPicData tumallPicLists;
    public List<FlterFieldData> filterFields;

    public TumallPicData getTumallPicLists() {
        return tumallPicLists;
    }

    public void setTumallPicLists(TumallPicData tumallPicLists) {
        this.tumallPicLists = tumallPicLists;
    }

    public List<FlterFieldData> getFilterFields() {
        return filterFields;
    }

    public void setFilterFields(List<FlterFieldData> filterFields) {
        this.filterFields = filterFields;
    }
}
