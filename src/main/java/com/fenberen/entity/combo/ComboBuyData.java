/*
 * Serializable request data for buying a combo, pairing one design id with the oipIds string.
 */
package com.fenberen.entity.combo;

import java.io.Serializable;

public class ComboBuyData implements Serializable{

    private long modelHomeApartmentDesignId;

    /**
     * A single String holding the ids; this class does not split or check it.
     */
    private String oipIds;

    public long getModelHomeApartmentDesignId() {
        return modelHomeApartmentDesignId;
    }

    public void setModelHomeApartmentDesignId(long modelHomeApartmentDesignId) {
        this.modelHomeApartmentDesignId = modelHomeApartmentDesignId;
    }

    public String getOipIds() {
        return oipIds;
    }

    public void setOipIds(String oipIds) {
        this.oipIds = oipIds;
    }
}
