package com.fenberen.entity.building;

import java.io.Serializable;

/**
 * One space (title) of a house design's detail page; key names its pictures and products in the
 * detail's maps.
 */
public class BuildingTitle implements Serializable {

    private String key;
    private String title;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }
}
