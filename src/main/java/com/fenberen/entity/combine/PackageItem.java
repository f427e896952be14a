/*
 * Serializable group of package products, made of a group number, a summed price and the list of
 * PackageProductItem entries in the group.
 */
package com.fenberen.entity.combine;

import java.io.Serializable;
import java.util.List;

public class PackageItem implements Serializable{
    private int groupNum;/*组别编号*/
    /**
     * Stored as given. Nothing here recomputes it from packageProductItems, so the two can differ
     * if only one of them is updated.
     */
    private int priceSum;/*商品价格累计信息*/
    private List<PackageProductItem> packageProductItems;/*商品列表信息*/

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public int getPriceSum() {
        return priceSum;
    }

    public void setPriceSum(int priceSum) {
        this.priceSum = priceSum;
    }

    public List<PackageProductItem> getPackageProductItems() {
        return packageProductItems;
    }

    public void setPackageProductItems(List<PackageProductItem> packageProductItems) {
        this.packageProductItems = packageProductItems;
    }
}
