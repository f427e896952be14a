/*
 * Describes a package offered for purchase: its name, its picture and the PackageProductInfo
 * entries inside it. The product list is returned as the stored reference, so a caller's changes
 * to it show up here.
 */
package com.fenberen.entity.home;

import com.fenberen.entity.home.PackageProductInfo;

import java.io.Serializable;
import java.util.List;

public class VideoBuyInfo implements Serializable {

    private String packageName;
    private String packagePic;
    private List<PackageProductInfo> packageProductList;

    public String getPackageName() {
        return packageName;
    }

    public String getPackagePic() {
        return packagePic;
    }

    public List<PackageProductInfo> getPackageProductList() {
        return packageProductList;
    }
}
