/*
 * Serializable wrapper around a list of AdvertisingItem entries. It also has a setter, so the list
 * can be built or replaced in code.
 */
package com.fenberen.entity.advertise;

import com.fenberen.entity.advertise.AdvertisingItem;

import java.io.Serializable;
import java.util.List;

public class AdvertisingData implements Serializable {

    private List<AdvertisingItem> advertisingItems;

    public List<AdvertisingItem> getAdvertisingItems() {
        return advertisingItems;
    }

    public void setAdvertisingItems(List<AdvertisingItem> advertisingItems) {
        this.advertisingItems = advertisingItems;
    }
}
