/*
 * Read-only serializable reply. The designs sit one level down in the nested Designs holder, each
 * filter dimension is its own FilterItem list, and the communities are BuildingHomeApartments
 * entries, so a screen can fill its list, its four filter menus and its tabs from one reply.
 */
package com.fenberen.entity.building;

import com.fenberen.entity.filter.FilterItem;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of getBuildingListData: one page of designs, the filter choices (area, layout, budget,
 * style) and the communities shown as tabs.
 */
public class BuildingData implements Serializable {

    private Designs modelHomeApartmentDesigns;
    /**
     * There is one list per filter, and all four use FilterItem, so one menu component can show
     * any of them.
     */
    private List<FilterItem> listConstructionArea;
    private List<FilterItem> listApartmentLayout;
    private List<FilterItem> listBudget;
    private List<FilterItem> listRenovationStyle;
    private List<BuildingHomeApartments> homeApartments;

    public Designs getModelHomeApartmentDesigns() {
        return modelHomeApartmentDesigns;
    }

    public List<FilterItem> getListConstructionArea() {
        return listConstructionArea;
    }

    public List<FilterItem> getListApartmentLayout() {
        return listApartmentLayout;
    }

    public List<FilterItem> getListBudget() {
        return listBudget;
    }

    public List<FilterItem> getListRenovationStyle() {
        return listRenovationStyle;
    }

    public List<BuildingHomeApartments> getHomeApartments() {
        return homeApartments;
    }

    /**
     * Static nested holder of one page. totalNum is an int kept apart from data, so it need not
     * equal the size of data on this page.
     */
    public static class Designs implements Serializable {
        private int totalNum;
        private List<BuildingDesign> data;

        public int getTotalNum() {
            return totalNum;
        }

        public List<BuildingDesign> getData() {
            return data;
        }
    }
}
