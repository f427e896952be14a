/*
 * A wrapper whose single data list holds GroupPackagesData; it stays null when never filled.
 */
package com.fenberen.entity.group;

import com.fenberen.entity.group.GroupPackagesData;

import java.io.Serializable;
import java.util.List;

public class PackageDataInfo implements Serializable {

    private List<GroupPackagesData> data;

    public List<GroupPackagesData> getData() {
        return data;
    }
}
