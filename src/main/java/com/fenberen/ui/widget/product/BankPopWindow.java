package com.fenberen.ui.widget.product;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.entity.coupon.MessageData;
import com.fenberen.entity.personal.Member;
import com.fenberen.ui.activity.coupon.AddBankCardActivity;
import com.fenberen.utils.AppUtil;

/**
 * Push message about the bank card: shows its text; the button opens the bank card screen, in
 * change mode when the member already has a card, else in add mode. The context must be an
 * Activity.
 */
public class BankPopWindow extends MessagePopWindow {

    private final MessageData messageData;

    public BankPopWindow(Context context, MessageData messageData) {
        super(context);
        this.messageData = messageData;
    }

    @Override
    protected void fill() {
        tv_dialog_message_title.setText("银行卡");
        tv_dialog_message_content.setText(messageData.getMessageContent());
        tv_dialog_message_ok.setText("查看银行卡");
    }

    @Override
    protected void onConfirm() {
        Member member = AppUtil.getAccount();
        Bundle bundle = null;
        if (!TextUtils.isEmpty(member.getBankAccount())) {
            bundle = new Bundle();
            bundle.putSerializable("member", member);
        }
        ActivityUtil.startActivity((Activity) context, AddBankCardActivity.class, bundle);
    }
}
