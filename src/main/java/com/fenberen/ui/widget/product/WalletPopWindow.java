package com.fenberen.ui.widget.product;

import android.app.Activity;
import android.content.Context;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.entity.coupon.MessageData;
import com.fenberen.ui.activity.wallet.WalletActivity;

/**
 * Push message about the wallet: shows its text; the button opens the wallet. The context must be
 * an Activity.
 */
public class WalletPopWindow extends MessagePopWindow {

    private final MessageData messageData;

    public WalletPopWindow(Context context, MessageData messageData) {
        super(context);
        this.messageData = messageData;
    }

    @Override
    protected void fill() {
        tv_dialog_message_title.setText("我的钱包");
        tv_dialog_message_content.setText(messageData.getMessageContent());
        tv_dialog_message_ok.setText("查看钱包");
    }

    @Override
    protected void onConfirm() {
        ActivityUtil.startActivity((Activity) context, WalletActivity.class, null);
    }
}
