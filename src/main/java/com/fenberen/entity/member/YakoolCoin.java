/*
 * Wraps a single long timestamp, left at 0 until set; Serializable so it can travel inside
 * serializable beans.
 */
package com.fenberen.entity.member;

import java.io.Serializable;

public class YakoolCoin implements Serializable {
    private long validateTimeStamp;

    public long getValidateTimeStamp() {
        return validateTimeStamp;
    }

    public void setValidateTimeStamp(long validateTimeStamp) {
        this.validateTimeStamp = validateTimeStamp;
    }
}
