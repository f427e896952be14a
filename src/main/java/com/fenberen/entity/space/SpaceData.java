/*
 * Bundles one page of spaces with the three filter lists that go with it: room tag, budget and
 * renovation style. The spaces sit under the modelHomeSpaces wrapper, so they are read as
 * getModelHomeSpaces().getData(), while the filter lists are read directly; each of these can be
 * null when unfilled.
 */
package com.fenberen.entity.space;

import com.fenberen.entity.filter.FilterItem;
import java.io.Serializable;
import java.util.List;

public class SpaceData implements Serializable {
    private ModelHomeSpaces modelHomeSpaces;
    private List<FilterItem> listRoomTag;
    private List<FilterItem> listBudget;
    private List<FilterItem> listRenovationStyle;

    public static class ModelHomeSpaces implements Serializable {
        private List<SpaceModelItem> data;

        public List<SpaceModelItem> getData() {
            return data;
        }
    }

    public ModelHomeSpaces getModelHomeSpaces() {
        return modelHomeSpaces;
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
