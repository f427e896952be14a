/*
 * Read-only record listed in SuperVipData, holding a source text, the total amount as text and a
 * long creation timestamp.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

public class VipRecordData implements Serializable {
    private String sourceString;
    private String totalAmountString;
    private long createTimestamp;

    public String getSourceString() {
        return sourceString;
    }

    public String getTotalAmountString() {
        return totalAmountString;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }
}
