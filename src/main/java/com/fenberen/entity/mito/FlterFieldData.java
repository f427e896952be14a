/*
 * Read-only holder of a single field name string, null by default.
 */
package com.fenberen.entity.mito;

import java.io.Serializable;

public class FlterFieldData implements Serializable {

    private String fieldName;

    public String getFieldName() {
        return fieldName;
    }
}
