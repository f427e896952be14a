/*
 * Supplies the campaign content and action of a MessagePopWindow: fill puts the message's texts
 * and optional picture into the inherited views, and onConfirm opens the details screen for the
 * message id.
 */
package com.fenberen.ui.widget.product;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.entity.coupon.MessageData;
import com.fenberen.ui.activity.personal.ActivityDetailsActivity;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;

/**
 * Push message about a campaign: its name, picture and text; the button opens the campaign's
 * details (ActivityDetailsActivity, keyed by the message id). The context must be an Activity.
 */
public class ActivityPopWindow extends MessagePopWindow {

    private final MessageData messageData;

    public ActivityPopWindow(Context context, MessageData messageData) {
        super(context);
        this.messageData = messageData;
    }

    @Override
    protected void fill() {
        // Falls back to a fixed label when the message has no campaign name.
        tv_dialog_message_title.setText(TextUtils.isEmpty(messageData.getEventName()) ? "活动" : messageData.getEventName());
        tv_dialog_message_content.setText(messageData.getMessageContent());
        tv_dialog_message_ok.setText("查看活动");
        // The picture view is only made visible and loaded when the message carries a picture
        // address, which is first passed through ImageUtil.spliceFlowImageUrl.
        if (!TextUtils.isEmpty(messageData.getEventPic())) {
            iv_dialog_message_pic.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithDefault(ImageUtil.spliceFlowImageUrl(messageData.getEventPic()), iv_dialog_message_pic, context);
        }
    }

    @Override
    protected void onConfirm() {
        Bundle bundle = new Bundle();
        bundle.putLong("messageId", messageData.getMessageId());
        bundle.putString("messageName", "活动");
        // The cast throws ClassCastException unless the window was built with an Activity context.
        ActivityUtil.startActivity((Activity) context, ActivityDetailsActivity.class, bundle);
    }
}
