/*
 * Carries only a list of AdvertisingItem entries. getAdvertisingItems returns the stored list, or
 * null when it was never filled.
 */
package com.fenberen.entity.homeforum;

import com.fenberen.entity.advertise.AdvertisingItem;

import java.io.Serializable;
import java.util.List;

public class ForumAdvertising implements Serializable {

    private List<AdvertisingItem> advertisingItems;

    public List<AdvertisingItem> getAdvertisingItems() {
        return advertisingItems;
    }
}
