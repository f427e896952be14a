/*
 * Serializable holder for a list of UsefulExpressionInfo entries; the list is stored and returned
 * by reference, with no copy and no null check.
 */
package com.fenberen.entity.useful;

import java.io.Serializable;
import java.util.List;

public class UsefulExpressionData implements Serializable {

    List<UsefulExpressionInfo> usefulExpressions;

    public List<UsefulExpressionInfo> getUsefulExpressions() {
        return usefulExpressions;
    }

    public void setUsefulExpressions(List<UsefulExpressionInfo> usefulExpressions) {
        this.usefulExpressions = usefulExpressions;
    }
}
