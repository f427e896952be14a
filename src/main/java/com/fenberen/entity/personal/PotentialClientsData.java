/*
 * Wraps the list of potential client records under demands; its getter and setter pass the same
 * list reference in and out.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;
import java.util.List;

/**
 * 意向客户
 */
public class PotentialClientsData implements Serializable {
    private List<PotentialClientsInfo> demands;

    public List<PotentialClientsInfo> getDemands() {
        return demands;
    }

    public void setDemands(List<PotentialClientsInfo> demands) {
        this.demands = demands;
    }
}
