/*
 * Describes one product group: name, price, owning product id, group id, and a package-private
 * list of ProductOfItemsInfo entries. ShopProductsDetailsInfo holds a list of these.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;
import java.util.List;

public class ProductOfGroupsData implements Serializable {


    public String groupName;
    public double groupPrice;
    public long productId;
    public long   productOfGroupId;
    List<ProductOfItemsInfo> productOfItems;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public double getGroupPrice() {
        // The double field is divided by 100.0 on read, so setGroupPrice(4990) followed by
        // getGroupPrice() returns 49.9, while the public field still holds 4990.
        return groupPrice/100.0;
    }

    public void setGroupPrice(double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getProductOfGroupId() {
        return productOfGroupId;
    }

    public void setProductOfGroupId(long productOfGroupId) {
        this.productOfGroupId = productOfGroupId;
    }

    public List<ProductOfItemsInfo> getProductOfItems() {
        return productOfItems;
    }

    public void setProductOfItems(List<ProductOfItemsInfo> productOfItems) {
        this.productOfItems = productOfItems;
    }
}
