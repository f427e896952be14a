/*
 * Read-only settings holding a companyTypeCode string and the int isCanclePush, which reads 0 when
 * absent.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

public class SettingData implements Serializable {
    private String companyTypeCode;
    private int isCanclePush;

    public String getCompanyTypeCode() {
        return companyTypeCode;
    }

    public int getIsCanclePush() {
        return isCanclePush;
    }
}
