/*
 * Wraps one public list of HomeSpecialInfo items, which its getter and setter read and write
 * directly.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;
import java.util.List;

public class HomeSpecialData implements Serializable{
    public List<HomeSpecialInfo> products1;

    public List<HomeSpecialInfo> getProducts1() {
        return products1;
    }

    public void setProducts1(List<HomeSpecialInfo> products1) {
        this.products1 = products1;
    }
}
