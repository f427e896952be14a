/*
 * Holds ReturnRecord entries one level down, under returnManagements; callers read
 * getReturnManagements().getData() and must check both the wrapper and the list for null.
 */
package com.fenberen.entity.returns;

import java.io.Serializable;
import java.util.List;

public class ReturnRecordData implements Serializable {
    private ReturnManagements returnManagements;

    public static class ReturnManagements implements Serializable {
        private List<ReturnRecord> data;

        public List<ReturnRecord> getData() {
            return data;
        }
    }

    public ReturnManagements getReturnManagements() {
        return returnManagements;
    }
}
