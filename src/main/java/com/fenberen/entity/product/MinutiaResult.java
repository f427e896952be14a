/*
 * Pairs a list of MinutiaTitle groups with a list of MinutiaCombinate entries, both fixed by the
 * constructor. It does not implement Serializable, so Java serialization of an instance fails with
 * NotSerializableException.
 */
package com.fenberen.entity.product;

import java.util.List;

public class MinutiaResult {
    private List<MinutiaTitle> minutiaTitles;
    private List<MinutiaCombinate> minutiaCombinates;

    public MinutiaResult(List<MinutiaTitle> minutiaTitles, List<MinutiaCombinate> minutiaCombinates) {
        this.minutiaTitles = minutiaTitles;
        this.minutiaCombinates = minutiaCombinates;
    }

    public List<MinutiaTitle> getMinutiaTitles() {
        return minutiaTitles;
    }

    public List<MinutiaCombinate> getMinutiaCombinates() {
        return minutiaCombinates;
    }
}
