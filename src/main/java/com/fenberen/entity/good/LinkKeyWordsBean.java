/*
 * Holds an error flag, a keyword k and its suggestions as LinkKeyWordsBean1 entries; the
 * suggestion list may be null when unset.
 */
package com.fenberen.entity.good;

import com.fenberen.entity.good.LinkKeyWordsBean1;

import java.io.Serializable;
import java.util.List;

public class LinkKeyWordsBean implements Serializable {

    private boolean error;
    private String k;
    private List<LinkKeyWordsBean1> ks;

    public boolean isError() {
        return error;
    }

    public String getK() {
        return k;
    }

    public List<LinkKeyWordsBean1> getKs() {
        return ks;
    }
}
