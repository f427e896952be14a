/*
 * A wrapper whose single data list holds CollectionBean entries; it stays null if never filled.
 */
package com.fenberen.entity.collection;

import com.fenberen.entity.collection.CollectionBean;

import java.io.Serializable;
import java.util.List;

public class CollectionList implements Serializable {

    private List<CollectionBean> data;

    public List<CollectionBean> getData() {
        return data;
    }
}
