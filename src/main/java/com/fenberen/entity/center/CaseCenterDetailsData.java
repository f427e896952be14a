/*
 * Holds one design case in full: its name and id, community, layout, construction area, style and
 * description, the designer's id, name and picture, and its carousel pictures. Every field is read
 * through a getter only.
 */
package com.fenberen.entity.center;

import java.io.Serializable;
import java.util.List;

/**
 * One design case; it is handed to the chat screen when the buyer asks its designer.
 */
public class CaseCenterDetailsData implements Serializable {

    private String modelHomeApartmentDesignName;
    private long modelHomeApartmentId;
    private String modelHomeCommunityName;
    private String apartmentLayout;
    /**
     * A double, so an area such as 89.5 keeps its fraction; format it before display.
     */
    private double constructionArea;
    private String renovationStyleName;
    private String designDescription;
    /**
     * A long primitive, so it reads as zero when unset.
     */
    private long designerId;
    private String designerName;
    private String designerPic;
    /**
     * Uses the same PicsData element type as CasePicListData and SpaceDetailInfo; null when unset,
     * so check before iterating.
     */
    private List<PicsData> carouselPics;

    public String getModelHomeApartmentDesignName() {
        return modelHomeApartmentDesignName;
    }

    public long getModelHomeApartmentId() {
        return modelHomeApartmentId;
    }

    public String getModelHomeCommunityName() {
        return modelHomeCommunityName;
    }

    public String getApartmentLayout() {
        return apartmentLayout;
    }

    public double getConstructionArea() {
        return constructionArea;
    }

    public String getRenovationStyleName() {
        return renovationStyleName;
    }

    public String getDesignDescription() {
        return designDescription;
    }

    public long getDesignerId() {
        return designerId;
    }

    public String getDesignerName() {
        return designerName;
    }

    public String getDesignerPic() {
        return designerPic;
    }

    public List<PicsData> getCarouselPics() {
        return carouselPics;
    }
}
