/*
 * Extends BaseLoadView with a member action notice and a callback delivering a CoinOrderBean
 * recharge record.
 */
package com.fenberen.view;

import com.fenberen.entity.member.CoinOrderBean;
import com.fenberen.view.base.BaseLoadView;

public interface MemberCenterView extends BaseLoadView {
    void actionMemberSuccess();
    void getRechargeRecordSuccess(CoinOrderBean data);
}
