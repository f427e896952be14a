/*
 * Read-only pairing of a long layout tag id with its tag name, defaulting to 0 and null.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;

public class ksInfo implements Serializable {
    private long layoutTagId;
    private String tagName;

    public long getLayoutTagId() {
        return layoutTagId;
    }

    public String getTagName() {
        return tagName;
    }
}
