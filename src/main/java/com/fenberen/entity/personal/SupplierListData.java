package com.fenberen.entity.personal;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the supplier's orders, the number of all its orders, and whether its goods are
 * consigned by Deppon (1) or shipped by the supplier itself (0, which offers the delivery button).
 */
public class SupplierListData implements Serializable {
    private List<SupplierInfo> orders;
    private int totalOrderNumber;
    private int isNeedDepponConsign;

    public List<SupplierInfo> getOrders() {
        return orders;
    }

    public int getTotalOrderNumber() {
        return totalOrderNumber;
    }

    public int getIsNeedDepponConsign() {
        return isNeedDepponConsign;
    }
}
