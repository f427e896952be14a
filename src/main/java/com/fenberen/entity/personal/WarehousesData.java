/*
 * Wraps the list of WarehousesInfo entries, each with a name, an address and a telephone.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;
import java.util.List;

public class WarehousesData implements Serializable {
    private List<WarehousesInfo> warehouses;

    public List<WarehousesInfo> getWarehouses() {
        return warehouses;
    }
}
