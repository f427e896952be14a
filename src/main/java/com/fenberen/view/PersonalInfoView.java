/*
 * Two callbacks each hand over a MemberData: one after data is fetched, one after a basic-info
 * update.
 */
package com.fenberen.view;

import com.fenberen.entity.personal.MemberData;
import com.fenberen.view.base.BaseLoadView;

public interface PersonalInfoView extends BaseLoadView {

    void getDataSuccess(MemberData member);
    void updateBasicInfoSuccess(MemberData member);

}
