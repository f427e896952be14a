/*
 * Carries a single string, read through getUPDATE; it is null until filled.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

public class UploadResult implements Serializable {
    private String UPDATE;

    public String getUPDATE() {
        return UPDATE;
    }
}
