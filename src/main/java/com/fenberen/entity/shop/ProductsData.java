/*
 * Holds a list of ProductsListData items; getData returns null until the list is filled.
 */
package com.fenberen.entity.shop;

import java.io.Serializable;
import java.util.List;

public class ProductsData implements Serializable {
    private List<ProductsListData> data;

    public List<ProductsListData> getData() {
        return data;
    }
}
