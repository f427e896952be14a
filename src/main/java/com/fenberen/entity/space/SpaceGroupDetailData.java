/*
 * Detail of one package: its name and picture in Packages, plus its package products, using the
 * PackageProductItem type that SpaceDetailData also lists.
 */
package com.fenberen.entity.space;

import com.fenberen.entity.combine.PackageProductItem;
import java.io.Serializable;
import java.util.List;

public class SpaceGroupDetailData implements Serializable {
    private Packages packages;
    private List<PackageProductItem> packageProducts;

    public Packages getPackages() {
        return packages;
    }

    public List<PackageProductItem> getPackageProducts() {
        return packageProducts;
    }
}
