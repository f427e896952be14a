/*
 * Bundles a GroupPackagesData, a list of ProductItem and three int values into one Serializable
 * object. Fields are public and the accessors copy nothing, so reading a field and calling its
 * getter give the same value.
 */
package com.fenberen.entity.group;

import com.fenberen.entity.newHome2.ProductItem;

import java.io.Serializable;
import java.util.List;

public class GroupDetailData implements Serializable {

    /**
     * Prices inside this object come out divided by 100 only through GroupPackagesData's price
     * getters, not through its public fields.
     */
    public GroupPackagesData packages;
    public int httNumInCart;
    public int isWeChatOpen;
    public int directBuy;
    public List<ProductItem> packageProducts;

    public GroupPackagesData getPackages() {
        return packages;
    }

    public void setPackages(GroupPackagesData packages) {
        this.packages = packages;
    }

    public int getHttNumInCart() {
        return httNumInCart;
    }

    public void setHttNumInCart(int httNumInCart) {
        this.httNumInCart = httNumInCart;
    }

    public int getIsWeChatOpen() {
        return isWeChatOpen;
    }

    public void setIsWeChatOpen(int isWeChatOpen) {
        this.isWeChatOpen = isWeChatOpen;
    }

    public int getDirectBuy() {
        return directBuy;
    }

    public void setDirectBuy(int directBuy) {
        this.directBuy = directBuy;
    }

    public List<ProductItem> getPackageProducts() {
        return packageProducts;
    }

    public void setPackageProducts(List<ProductItem> packageProducts) {
        this.packageProducts = packageProducts;
    }
}
