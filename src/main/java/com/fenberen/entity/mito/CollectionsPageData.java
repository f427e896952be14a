/*
 * Wraps one list of CollectionsPageInfo entries in field data, which is null unless supplied.
 */
package com.fenberen.entity.mito;

import com.fenberen.entity.mito.CollectionsPageInfo;

import java.io.Serializable;
import java.util.List;

public class CollectionsPageData implements Serializable {

    private List<CollectionsPageInfo> data;

    public List<CollectionsPageInfo> getData() {
        return data;
    }
}
