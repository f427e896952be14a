/*
 * An installation choice with one shared title and two alternative options, each carrying its own
 * second title and total price.
 */
package com.fenberen.entity.cart;

import java.io.Serializable;

public class LubanInstallData implements Serializable {

    private String firstTitle;
    private Option firstOption;
    private Option secondOption;

    public String getFirstTitle() {
        return firstTitle;
    }

    public Option getFirstOption() {
        return firstOption;
    }

    public Option getSecondOption() {
        return secondOption;
    }

    /**
     * Static nested option type, so firstOption and secondOption share one shape and the same code
     * can show either.
     */
    public static class Option implements Serializable {

        private String secondTitle;
        private double lubanInstallTotalPrice;

        public String getSecondTitle() {
            return secondTitle;
        }

        public double getLubanInstallTotalPrice() {
            return lubanInstallTotalPrice;
        }
    }
}
