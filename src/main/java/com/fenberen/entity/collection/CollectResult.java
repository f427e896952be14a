/*
 * Serializable result of a collect action, holding the total count, the collect type and an error
 * flag, each read and written through plain getters and setters with no checks.
 */
package com.fenberen.entity.collection;

import java.io.Serializable;

public class CollectResult implements Serializable{
    /**
     * 当前的收藏的总数量
     */
    private int allCN;

    /**
     * 当前收藏的类型
     */
    private int collectType;

    /**
     * 是否异常(true :异常  false：成功)
     */
    private boolean error;

    public int getAllCN() {
        return allCN;
    }

    public void setAllCN(int allCN) {
        this.allCN = allCN;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    /**
     * A boolean field starts false, so a result whose flag was never set reads as success.
     */
    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
