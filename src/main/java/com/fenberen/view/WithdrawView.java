package com.fenberen.view;

import com.fenberen.entity.personal.Member;
import com.fenberen.view.base.BaseLoadView;

/**
 * Both withdraw callbacks pass fieldTypeName; only the first adds member data and applyId.
 */
public interface WithdrawView extends BaseLoadView {
    //获取提现金额后会员信息
    void getWithdrawBalanceSucceed(Member memberData, long applyId, String fieldTypeName);
    //获取申请提现金额为0的情况
    void getWithdrawBalanceSucceed2(String fieldTypeName);
}
