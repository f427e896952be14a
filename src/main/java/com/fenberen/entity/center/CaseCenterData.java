/*
 * Holds the filter choices and one page of design cases. The page is the nested DesignsPage, whose
 * data list holds DesignsInfo, so a caller goes through getModelHomeDesigns().getData() and must
 * allow for null at either step.
 */
package com.fenberen.entity.center;

import com.fenberen.entity.center.AllSelectInfo;
import com.fenberen.entity.center.DesignsInfo;

import java.io.Serializable;
import java.util.List;

public class CaseCenterData implements Serializable {

    private List<AllSelectInfo> allSelects;
    private DesignsPage modelHomeDesigns;

    public List<AllSelectInfo> getAllSelects() {
        return allSelects;
    }

    public DesignsPage getModelHomeDesigns() {
        return modelHomeDesigns;
    }

    /**
     * Static nested, so it needs no enclosing CaseCenterData instance.
     */
    public static class DesignsPage implements Serializable {

        private List<DesignsInfo> data;

        public List<DesignsInfo> getData() {
            return data;
        }
    }
}
