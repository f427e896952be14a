/*
 * Read-only record with an effect timestamp, a telephone, two type strings and the total amount as
 * text. The amount needs no formatting to show, but it must be parsed before any arithmetic.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

public class VipCardRecordInfo implements Serializable {
    private long effectTimestamp;
    private String telephone;
    private String typeString;
    private String typeString2;
    private String totalAmountString;

    public long getEffectTimestamp() {
        return effectTimestamp;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTypeString() {
        return typeString;
    }

    public String getTypeString2() {
        return typeString2;
    }

    public String getTotalAmountString() {
        return totalAmountString;
    }
}
