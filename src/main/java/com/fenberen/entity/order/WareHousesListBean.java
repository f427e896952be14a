/*
 * Wraps the list of WareHouseBean stores in warehouses and returns it by reference.
 */
package com.fenberen.entity.order;

import java.io.Serializable;
import java.util.List;

public class WareHousesListBean implements Serializable {
    private List<WareHouseBean> warehouses;

    public List<WareHouseBean> getWarehouses() {
        return warehouses;
    }
}
