/*
 * Serializable holder for one activity's display data: theme, main picture path, counters, start
 * and end times, rules text and description. Nothing here validates or derives values.
 */
package com.fenberen.entity.advertise;

import java.io.Serializable;

public class ActivityInfo implements Serializable {
    private String activityTheme;
    private String mainPicPath;
    /**
     * The three counts are Strings, so callers must parse them before arithmetic; null means the
     * value was never set.
     */
    private String personNum;
    private String voteNum;
    private String browseNum;
    /**
     * Both default to 0 when unset. The class neither converts the unit nor checks that the end
     * comes after the start.
     */
    private long beginTimestamp;
    private long endTimestamp;
    /**
     * Free text for the activity's rules, separate from the description below.
     */
    private String rule;
    private String activityDescribe;

    public String getActivityTheme() {
        return activityTheme;
    }

    public void setActivityTheme(String activityTheme) {
        this.activityTheme = activityTheme;
    }

    public String getMainPicPath() {
        return mainPicPath;
    }

    public void setMainPicPath(String mainPicPath) {
        this.mainPicPath = mainPicPath;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public String getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(String voteNum) {
        this.voteNum = voteNum;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public long getBeginTimestamp() {
        return beginTimestamp;
    }

    public void setBeginTimestamp(long beginTimestamp) {
        this.beginTimestamp = beginTimestamp;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getActivityDescribe() {
        return activityDescribe;
    }

    public void setActivityDescribe(String activityDescribe) {
        this.activityDescribe = activityDescribe;
    }
}
