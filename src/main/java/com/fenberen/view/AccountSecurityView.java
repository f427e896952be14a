/*
 * Callbacks that deliver member data and confirm the portrait-and-nickname update and the WeChat
 * binding.
 */
package com.fenberen.view;

import com.fenberen.entity.personal.MemberData;
import com.fenberen.view.base.BaseLoadView;

public interface AccountSecurityView extends BaseLoadView {
    void getMemberDataSuccess(MemberData md);
    void hggUpdatePortraitAndNickNameSucceed();
    void bindingWechatIdSucceed();
}
