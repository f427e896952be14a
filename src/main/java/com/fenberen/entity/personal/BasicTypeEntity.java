/*
 * Holds an int typeId and a typeName string as one mutable pair. It can be created empty and
 * filled through the setters, or built in one call with both values.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

public class BasicTypeEntity implements Serializable {
    private int typeId;
    private String typeName;

    /**
     * Leaves typeId at 0 and typeName null until the setters or the other constructor supply them.
     */
    public BasicTypeEntity() {
    }

    public BasicTypeEntity(int typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
