/*
 * Mutable serializable pair of a section title and its list of ProductBean. Both fields have
 * setters, so sections can be put together in code as well as read from a reply.
 */
package com.fenberen.entity.advertise;

import com.fenberen.entity.product.ProductBean;

import java.io.Serializable;
import java.util.List;

/**
 * One section of a campaign page: its title and its products.
 */
public class CampaignItem implements Serializable {

    private String text;
    private List<ProductBean> productList;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<ProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductBean> productList) {
        this.productList = productList;
    }
}
