/*
 * Holds two lists of WapListKWBean, kd and ks; each setter stores the given list itself and each
 * getter returns it, null until set.
 */
package com.fenberen.entity.good;

import java.util.List;

public class WapListKeyWordBean {

    private List<WapListKWBean> kd;
    private List<WapListKWBean> ks;

    public List<WapListKWBean> getKd() {
        return kd;
    }

    public void setKd(List<WapListKWBean> kd) {
        this.kd = kd;
    }

    public List<WapListKWBean> getKs() {
        return ks;
    }

    public void setKs(List<WapListKWBean> ks) {
        this.ks = ks;
    }

}
