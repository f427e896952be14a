/*
 * Holds a title and a list of content Strings; the list is null when unset.
 */
package com.fenberen.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class RechargeData implements Serializable {

    private String title;
    private List<String> content;

    public String getTitle() {
        return title;
    }

    public List<String> getContent() {
        return content;
    }
}
