package com.fenberen.view;

import com.fenberen.chat.CurrentChatInfo;
import com.fenberen.entity.personal.NewsListInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface NewsListView extends PullAndMoreView {
    /**
     * Only getMessageDataSuccess carries a load type; the other two lists arrive whole.
     */
    void getDataSuccess(List<NewsListInfo> newsListInfoList);
    void getCurrentChatListSuccess(List<CurrentChatInfo> chatInfoList);
    void getMessageDataSuccess(int type, List<NewsListInfo> listDatas);
}
