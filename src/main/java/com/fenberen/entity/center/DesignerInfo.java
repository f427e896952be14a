/*
 * Holds one designer's name, picture, title, working years, design concept and introduction, all
 * read through getters only.
 */
package com.fenberen.entity.center;

import java.io.Serializable;

/**
 * A designer's details.
 */
public class DesignerInfo implements Serializable {

    private String designerName;
    private String designerPic;
    private String designerTitle;
    /**
     * Whole years as an int, zero when unset.
     */
    private int workingYears;
    private String designConcept;
    private String designerIntroduction;

    public String getDesignerName() {
        return designerName;
    }

    public String getDesignerPic() {
        return designerPic;
    }

    public String getDesignerTitle() {
        return designerTitle;
    }

    public int getWorkingYears() {
        return workingYears;
    }

    public String getDesignConcept() {
        return designConcept;
    }

    public String getDesignerIntroduction() {
        return designerIntroduction;
    }
}
