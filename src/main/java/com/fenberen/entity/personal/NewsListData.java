/*
 * Wraps one list of NewsListInfo entries; getData returns null when no list was set.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;
import java.util.List;

public class NewsListData implements Serializable {
    private List<NewsListInfo> data;

    public List<NewsListInfo> getData() {
        return data;
    }
}
