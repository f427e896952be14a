package com.fenberen.chat;

import com.fenberen.entity.useful.UsefulExpressionInfo;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

/**
 * Description: 聊天详情 view,继承BaseLoadView
 */

public interface ChatDetailsView extends BaseLoadView {
    //获取聊天token成功
    void getChatTokenDataSuccess(ChatTokenData info);
    //获取当前聊天信息成功
    void getCurrentChatSuccess(CurrentChatInfo info);
    //获取常用语信息成功
    void getUsefulExpressionsSuccess(List<UsefulExpressionInfo> list);
}
