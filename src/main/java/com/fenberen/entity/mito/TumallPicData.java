/*
 * Wraps a list of MitoInfo entries in field data and returns it by reference.
 */
package com.fenberen.entity.mito;

import com.fenberen.entity.mito.MitoInfo;

import java.io.Serializable;
import java.util.List;

public class TumallPicData implements Serializable {

    private List<MitoInfo> data;

    public List<MitoInfo> getData() {
        return data;
    }
}
