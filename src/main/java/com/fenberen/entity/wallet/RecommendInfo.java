/*
 * Serializable summary holding three int counts named for the month, the week and all time, plus a
 * RecommendBean of member data. The counts are returned unchanged, and the public fields can be
 * read or written directly as well as through the accessors.
 */
package com.fenberen.entity.wallet;

import java.io.Serializable;

public class RecommendInfo implements Serializable {
    public int monthRecommend;
    public int allRecommend;
    public int weekRecommend;
    /**
     * Object field, so it is null until a setter or direct assignment fills it.
     */
    public RecommendBean membersData;

    public int getMonthRecommend() {
        return monthRecommend;
    }

    public void setMonthRecommend(int monthRecommend) {
        this.monthRecommend = monthRecommend;
    }

    public int getAllRecommend() {
        return allRecommend;
    }

    public void setAllRecommend(int allRecommend) {
        this.allRecommend = allRecommend;
    }

    public int getWeekRecommend() {
        return weekRecommend;
    }

    public void setWeekRecommend(int weekRecommend) {
        this.weekRecommend = weekRecommend;
    }

    public RecommendBean getMembersData() {
        return membersData;
    }

    public void setMembersData(RecommendBean membersData) {
        this.membersData = membersData;
    }
}
