package com.fenberen.ui.widget;

import android.app.Activity;
import android.content.Context;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.ui.activity.home2.SelectBusinessActivity;
import com.fenberen.ui.widget.product.MessagePopWindow;

/**
 * Shown when a member opens the local shops without having chosen a business circle: the button
 * opens the circle selection. The context must be an Activity.
 */
public class SelectBusinessWindow extends MessagePopWindow {

    public SelectBusinessWindow(Context context) {
        super(context);
    }

    @Override
    protected void fill() {
        tv_dialog_message_title.setText("选择商圈");
        tv_dialog_message_content.setText("您还没有选择所在的商圈，选择后即可查看附近的商家。");
        tv_dialog_message_ok.setText("去选择");
    }

    @Override
    protected void onConfirm() {
        ActivityUtil.startActivity((Activity) context, SelectBusinessActivity.class, null);
    }
}
