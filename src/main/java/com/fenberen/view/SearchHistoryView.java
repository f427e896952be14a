/*
 * Callbacks deliver search history with hot keywords, a deletion notice, and two keyword lists.
 */
package com.fenberen.view;

import com.fenberen.entity.good.LinkKeyWordsBean1;
import com.fenberen.entity.good.SearchHistory;
import com.fenberen.entity.good.WapListKWBean;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface SearchHistoryView extends BaseLoadView {

    void getDataSuccess(List<SearchHistory> items, List<String> hotKeywords);
    void deleteDataSuccess();

    /**
     * Both keyword callbacks pass back the keyWord that their list goes with.
     */
    void getWapListKWSuccess(List<WapListKWBean> items, String keyWord);
    void getLinkKeyWordsSuccess(List<LinkKeyWordsBean1> items, String keyWord);
}
