/*
 * Serializable record for one history entry, holding display strings for the change amount, the
 * consumption amount, the source and the time, plus a raw creation timestamp. Every getter returns
 * its field unchanged, so any formatting must already be in the strings passed to the setters.
 */
package com.fenberen.entity.wallet;

import java.io.Serializable;

public class IntegralHistoryBean implements Serializable {
    private String changeAmountShow;
    private String consumptionAmountShow;
    private String sourceString;
    private String timeString;
    /**
     * The only non-string field; it stays a raw long, unlike the preformatted timeString beside
     * it.
     */
    private long createTimestamp;

    public String getChangeAmountShow() {
        return changeAmountShow;
    }

    public void setChangeAmountShow(String changeAmountShow) {
        this.changeAmountShow = changeAmountShow;
    }

    public String getConsumptionAmountShow() {
        return consumptionAmountShow;
    }

    public void setConsumptionAmountShow(String consumptionAmountShow) {
        this.consumptionAmountShow = consumptionAmountShow;
    }

    public String getSourceString() {
        return sourceString;
    }

    public void setSourceString(String sourceString) {
        this.sourceString = sourceString;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }
}
