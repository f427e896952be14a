/*
 * Groups coin data, a CoinOrder2Bean, recommended products and a head image string into one
 * container. Unlike the other beans here it does not implement Serializable, so it cannot be
 * passed as a Serializable extra.
 */
package com.fenberen.entity.member;

import com.fenberen.entity.product.ProductBean;

import java.util.List;

public class CoinOrderBean {
    public YakoolCoin yakoolCoin;
    public CoinOrder2Bean listYakoolCoinOrders;
    /**
     * Null until set; there is no empty-list default.
     */
    public List<ProductBean> recommendProducts;
    /**
     * Starts as an empty string, so the getter returns non-null unless null is stored.
     */
    public String headImg = "";

    public YakoolCoin getYakoolCoin() {
        return yakoolCoin;
    }

    public void setYakoolCoin(YakoolCoin yakoolCoin) {
        this.yakoolCoin = yakoolCoin;
    }

    public CoinOrder2Bean getListYakoolCoinOrders() {
        return listYakoolCoinOrders;
    }

    public void setListYakoolCoinOrders(CoinOrder2Bean listYakoolCoinOrders) {
        this.listYakoolCoinOrders = listYakoolCoinOrders;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public List<ProductBean> getRecommendProducts() {
        return recommendProducts;
    }

    public void setRecommendProducts(List<ProductBean> recommendProducts) {
        this.recommendProducts = recommendProducts;
    }
}
