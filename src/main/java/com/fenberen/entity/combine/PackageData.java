/*
 * Serializable wrapper holding a list of PackageItem groups, stored and returned as the same
 * reference it was given.
 */
package com.fenberen.entity.combine;

import java.io.Serializable;
import java.util.List;

public class PackageData implements Serializable{

    private List<PackageItem> packageslist;

    public List<PackageItem> getPackageslist() {
        return packageslist;
    }

    public void setPackageslist(List<PackageItem> packageslist) {
        this.packageslist = packageslist;
    }
}
