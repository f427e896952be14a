package com.fenberen.view.newHome;

import com.fenberen.entity.group.GroupPackagesData;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface GroupView extends PullAndMoreView {
    /**
     * Each result also carries isWeChatOpen and a boolean flag, which the other
     * getListProductsByLayoutTagId callbacks lack.
     */
    void getListProductsByLayoutTagId(int type, List<GroupPackagesData> groupPackagesData, int isWeChatOpen, boolean flag);
    //草根星愿开团后取消提醒
    void hggCancleGroupReminderSucceed(String  message,int position);
    //草根星愿开团后点击提醒
    void hggClickGroupReminderSucceed(String  message,int position);
    //绑定微信id
    void bindingWechatIdSucceed();
    //更新头像昵称
    void hggUpdatePortraitAndNickNameSucceed();
}
