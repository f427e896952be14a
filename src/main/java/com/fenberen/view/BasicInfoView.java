/*
 * Delivers member basic info, and reports a save or update with a message string.
 */
package com.fenberen.view;

import com.fenberen.entity.personal.Member;
import com.fenberen.view.base.BaseLoadView;

public interface BasicInfoView extends BaseLoadView {
    void getBasicInfoSucceed(Member memberData);
    void saveOrUpdateMemberinfoSucceed(String msg);
}
