package com.fenberen.view;

import com.fenberen.entity.personal.Member;
import com.fenberen.view.base.BaseLoadView;

/**
 * The first callback passes member data, the balance and its display string; the second only
 * the server's message.
 */
public interface WithdrawView extends BaseLoadView {
    //获取提现金额后会员信息
    void getWithdrawBalanceSucceed(Member memberData, long balance, String balanceString);
    //获取申请提现金额为0的情况
    void getWithdrawBalanceSucceed2(String message);
}
