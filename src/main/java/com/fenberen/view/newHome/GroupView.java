package com.fenberen.view.newHome;

import com.fenberen.entity.group.GroupPackagesData;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface GroupView extends PullAndMoreView {
    /**
     * Each result also carries totalCount and a boolean flag, which the other
     * getListProductsByLayoutTagId callbacks lack.
     */
    void getListProductsByLayoutTagId(int what, List<GroupPackagesData> groupPackagesData, int totalCount, boolean flag);
    //草根星愿开团后取消提醒
    void hggCancleGroupReminderSucceed(String  message,int what);
    //草根星愿开团后点击提醒
    void hggClickGroupReminderSucceed(String  message,int what);
    //绑定微信id
    void bindingWechatIdSucceed();
    //更新头像昵称
    void hggUpdatePortraitAndNickNameSucceed();
}
