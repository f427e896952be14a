/*
 * Holds a promotion-titles payload: a list of PromotionTitlesBean entries, a rule text and the
 * user's score, each reachable through its public field or the matching getter and setter.
 */
package com.fenberen.entity.home;

import java.io.Serializable;
import java.util.List;

public class PromotionTitlesInfo implements Serializable{

    public List<PromotionTitlesBean> productInPromotionTitles;
    public String rule;
    /**
     * myScore and myScoreStr are stored separately, and setting one never updates the other, so
     * code that changes the number must also set the text.
     */
    public long myScore;

    public String myScoreStr;

    public List<PromotionTitlesBean> getProductInPromotionTitles() {
        return productInPromotionTitles;
    }

    public void setProductInPromotionTitles(List<PromotionTitlesBean> productInPromotionTitles) {
        this.productInPromotionTitles = productInPromotionTitles;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public long getMyScore() {
        return myScore;
    }

    public void setMyScore(long myScore) {
        this.myScore = myScore;
    }

    public String getMyScoreStr() {
        return myScoreStr;
    }

    public void setMyScoreStr(String myScoreStr) {
        this.myScoreStr = myScoreStr;
    }
}
