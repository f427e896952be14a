/*
 * Serializable list of ComboListInfo entries, held in a public field that the getter and setter
 * also expose.
 */
package com.fenberen.entity.combo;

import java.io.Serializable;
import java.util.List;

public class ComboData implements Serializable {

    public List<ComboListInfo> packagesList;

    public List<ComboListInfo> getPackagesList() {
        return packagesList;
    }

    public void setPackagesList(List<ComboListInfo> packagesList) {
        this.packagesList = packagesList;
    }
}
