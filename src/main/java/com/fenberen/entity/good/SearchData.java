/*
 * Holds search history as SearchHistory entries and hot keywords as plain Strings; both lists are
 * null when unset.
 */
package com.fenberen.entity.good;

import com.fenberen.entity.good.SearchHistory;

import java.io.Serializable;
import java.util.List;

public class SearchData implements Serializable {

    private List<SearchHistory> historyKeywords;
    private List<String> hotKeywords;

    public List<SearchHistory> getHistoryKeywords() {
        return historyKeywords;
    }

    public List<String> getHotKeywords() {
        return hotKeywords;
    }
}
