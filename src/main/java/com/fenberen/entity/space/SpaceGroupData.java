/*
 * Same layout as SpaceData, but the list under the wrapper holds SpaceGroupItem packages instead
 * of spaces. Packages are read as getPackageslists().getData(); the room tag, budget and
 * renovation style filter lists sit beside the wrapper and are read directly, each null when
 * unfilled.
 */
package com.fenberen.entity.space;

import com.fenberen.entity.filter.FilterItem;
import java.io.Serializable;
import java.util.List;

public class SpaceGroupData implements Serializable {
    private Packageslists packageslists;
    private List<FilterItem> listRoomTag;
    private List<FilterItem> listBudget;
    private List<FilterItem> listRenovationStyle;

    public static class Packageslists implements Serializable {
        private List<SpaceGroupItem> data;

        public List<SpaceGroupItem> getData() {
            return data;
        }
    }

    public Packageslists getPackageslists() {
        return packageslists;
    }

    public List<FilterItem> getListRoomTag() {
        return listRoomTag;
    }

    public List<FilterItem> getListBudget() {
        return listBudget;
    }

    public List<FilterItem> getListRenovationStyle() {
        return listRenovationStyle;
    }
}
