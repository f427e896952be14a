/*
 * Detail of one space: its carousel pictures, the package products shown for it and the space
 * itself as a SpaceModelItem. The carousel pictures reuse FilterItem as their element type.
 */
package com.fenberen.entity.space;

import com.fenberen.entity.combine.PackageProductItem;
import com.fenberen.entity.filter.FilterItem;
import java.io.Serializable;
import java.util.List;

public class SpaceDetailData implements Serializable {
    private List<FilterItem> carouselPics;
    private List<PackageProductItem> packageProducts;
    private SpaceModelItem modelHomeApartmentSpace;

    public List<FilterItem> getCarouselPics() {
        return carouselPics;
    }

    public List<PackageProductItem> getPackageProducts() {
        return packageProducts;
    }

    public SpaceModelItem getModelHomeApartmentSpace() {
        return modelHomeApartmentSpace;
    }
}
