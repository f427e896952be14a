package com.fenberen.entity.building;

import com.fenberen.entity.combine.PackageProductItem;
import java.io.Serializable;
import java.util.List;

/**
 * A group of a design's products: id 1 软装 (soft furnishing), id 2 硬装 (main materials).
 */
public class TotalProduct implements Serializable {

    private long id;
    private String title;
    private List<PackageProductItem> products;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<PackageProductItem> getProducts() {
        return products;
    }

    public TotalProduct(long id, String title, List<PackageProductItem> products) {
        this.id = id;
        this.title = title;
        this.products = products;
    }
}
