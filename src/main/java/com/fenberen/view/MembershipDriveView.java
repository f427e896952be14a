/*
 * Extends BaseLoadView with two callbacks that each deliver a MembershipDriveData, one for
 * application and one for recruit results.
 */
package com.fenberen.view;

import com.fenberen.entity.member.MembershipDriveData;
import com.fenberen.view.base.BaseLoadView;

public interface MembershipDriveView extends BaseLoadView {

    void getMembershipApplicationSuccess(MembershipDriveData data);

    void getMemberRecruitSuccess(MembershipDriveData data);
}
