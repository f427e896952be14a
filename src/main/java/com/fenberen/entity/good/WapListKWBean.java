package com.fenberen.entity.good;

import java.io.Serializable;

/**
 * One keyword of the keyword list shown while typing a search.
 */
public class WapListKWBean implements Serializable {
    /**
     * k: the keyword; n: how many products it finds.
     */
    private String k;
    private int n;

    public String getK() {
        return k;
    }

    public int getN() {
        return n;
    }
}
