/*
 * Holds WareHouse entries under a warehouses wrapper; callers read getWarehouses().getData() and
 * must check both levels for null.
 */
package com.fenberen.entity.warehouse;

import java.io.Serializable;
import java.util.List;

public class WarehouseListData implements Serializable {
    private Warehouses warehouses;

    public static class Warehouses implements Serializable {
        private List<WareHouse> data;

        public List<WareHouse> getData() {
            return data;
        }
    }

    public Warehouses getWarehouses() {
        return warehouses;
    }
}
