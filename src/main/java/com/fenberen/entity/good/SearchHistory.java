/*
 * One history entry holding a single keyword String.
 */
package com.fenberen.entity.good;

import java.io.Serializable;

public class SearchHistory implements Serializable {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
