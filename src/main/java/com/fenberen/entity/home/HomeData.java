/*
 * Groups two lists for a home screen reply: advertising items and forum items. Each getter returns
 * the stored list reference, which is null if the list was never filled.
 */
package com.fenberen.entity.home;

import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.entity.home.HomeForumItem;

import java.io.Serializable;
import java.util.List;

public class HomeData implements Serializable {

    private List<AdvertisingItem> advertisingItems;
    private List<HomeForumItem> forums;

    public List<AdvertisingItem> getAdvertisingItems() {
        return advertisingItems;
    }

    public List<HomeForumItem> getForums() {
        return forums;
    }
}
