/*
 * Describes an available version: code, name and change log. isForceUpdate is an int, not a
 * boolean, so callers compare it with a number.
 */
package com.fenberen.entity.update;

import java.io.Serializable;

public class UpdateBean implements Serializable {
    private String versionCode;
    private String versionName;
    private String updateLog;
    private int isForceUpdate;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }
}
