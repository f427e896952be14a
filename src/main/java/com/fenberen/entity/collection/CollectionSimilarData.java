/*
 * Serializable wrapper around a list of ProductBean objects; the list reference is stored and
 * returned as given and is null until set.
 */
package com.fenberen.entity.collection;

import com.fenberen.entity.product.ProductBean;

import java.io.Serializable;
import java.util.List;

public class CollectionSimilarData implements Serializable {


    private List<ProductBean> similarProducts;


    public List<ProductBean> getSimilarProducts() {
        return similarProducts;
    }

    public void setSimilarProducts(List<ProductBean> similarProducts) {
        this.similarProducts = similarProducts;
    }
}
