/*
 * Two-level wrapper in which returningList is a nested object whose data field holds the
 * ReturnBean rows, so reaching the rows takes two getter calls.
 */
package com.fenberen.entity.order;

import java.io.Serializable;
import java.util.List;

public class ReturnListData implements Serializable {
    private ReturningList returningList;

    public static class ReturningList implements Serializable {
        private List<ReturnBean> data;

        public List<ReturnBean> getData() {
            return data;
        }
    }

    public ReturningList getReturningList() {
        return returningList;
    }
}
