/*
 * Serializable record for one stored text expression, holding its id, its creator id, a creation
 * timestamp, an order number and the text itself; each accessor reads or writes its field
 * unchanged.
 */
package com.fenberen.entity.useful;

import java.io.Serializable;

public class UsefulExpressionInfo implements Serializable {

    /**
     * Kept as a raw long with no conversion; this class sets no unit for it.
     */
    private long createdTimestamp;
    private long creatorId;
    private String expression;
    private long expressionId;
    /**
     * Ordering value kept exactly as given; nothing in this class sorts by it or checks it.
     */
    private long orderNo;

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public long getExpressionId() {
        return expressionId;
    }

    public void setExpressionId(long expressionId) {
        this.expressionId = expressionId;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }
}
