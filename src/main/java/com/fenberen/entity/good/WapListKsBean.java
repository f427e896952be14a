/*
 * Carries one keyword record as a Serializable bean. Each setter stores its argument unchanged and
 * each getter returns it, with no conversion or checks between them. The numeric fields default to
 * 0, and keyword, pinyin and homepinTimes default to null until set. No serialVersionUID is
 * declared, so the JVM derives one from the class shape, and any change to the fields alters it.
 */
package com.fenberen.entity.good;

import java.io.Serializable;

public class WapListKsBean implements Serializable{

    private int homepinNum;
    /**
     * Typed Object rather than a number, so it can hold any value, including null, and readers
     * must check or cast what they get back.
     */
    private Object homepinTimes;
    private String keyword;
    /**
     * keywordId and searchTimestamp are the only long fields; the counters are int, so only these
     * two can hold values past the int limit of about 2.1 billion.
     */
    private long keywordId;
    private int num;
    private int officeNum;
    private int officeTimes;
    private String pinyin;
    private long searchTimestamp;
    private int searchsNum;
    private int searchsTimes;
    private int status;
    private int times;
    private int type;

    public int getHomepinNum() {
        return homepinNum;
    }

    public void setHomepinNum(int homepinNum) {
        this.homepinNum = homepinNum;
    }

    public Object getHomepinTimes() {
        return homepinTimes;
    }

    public void setHomepinTimes(Object homepinTimes) {
        this.homepinTimes = homepinTimes;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getKeywordId() {
        return keywordId;
    }

    public void setKeywordId(long keywordId) {
        this.keywordId = keywordId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getOfficeNum() {
        return officeNum;
    }

    public void setOfficeNum(int officeNum) {
        this.officeNum = officeNum;
    }

    public int getOfficeTimes() {
        return officeTimes;
    }

    public void setOfficeTimes(int officeTimes) {
        this.officeTimes = officeTimes;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public long getSearchTimestamp() {
        return searchTimestamp;
    }

    public void setSearchTimestamp(long searchTimestamp) {
        this.searchTimestamp = searchTimestamp;
    }

    public int getSearchsNum() {
        return searchsNum;
    }

    public void setSearchsNum(int searchsNum) {
        this.searchsNum = searchsNum;
    }

    public int getSearchsTimes() {
        return searchsTimes;
    }

    public void setSearchsTimes(int searchsTimes) {
        this.searchsTimes = searchsTimes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
