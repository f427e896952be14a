/*
 * One picture, held as a single String value.
 */
package com.fenberen.entity.center;

import java.io.Serializable;

public class PicsData implements Serializable {

    private String value;

    public String getValue() {
        return value;
    }
}
