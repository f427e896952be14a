/*
 * Groups RuBanInfo entries under a text label. Unlike RuBanInfo, both fields are writable, so the
 * grouping can be built in code.
 */
package com.fenberen.entity.order;

import java.io.Serializable;
import java.util.List;

public class RuBanItem implements Serializable {
    private String text;
    private List<RuBanInfo> rubanlist;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<RuBanInfo> getRubanlist() {
        return rubanlist;
    }

    public void setRubanlist(List<RuBanInfo> rubanlist) {
        this.rubanlist = rubanlist;
    }
}
