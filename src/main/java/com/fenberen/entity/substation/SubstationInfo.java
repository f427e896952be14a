package com.fenberen.entity.substation;

import com.fenberen.entity.advertise.AdvertisingItem;

import java.io.Serializable;
import java.util.List;

/**
 * Home page of a substation (分站): the banner, the category entries and the product tabs.
 */
public class SubstationInfo implements Serializable {
    private List<AdvertisingItem> advertisingItems;
    private List<CategoryInfo> categoryTags;
    private List<TitleInfo> layoutTags;

    public List<AdvertisingItem> getAdvertisingItems() {
        return advertisingItems;
    }

    public List<CategoryInfo> getCategoryTags() {
        return categoryTags;
    }

    public List<TitleInfo> getLayoutTags() {
        return layoutTags;
    }
}
