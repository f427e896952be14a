/*
 * Shows a centred modal dialog for a welfare offer and, on confirm, opens the welfare detail
 * screen for the given message. The caller constructs it with the hosting MainSearchActivity and a
 * MessageData, then calls builder() to create the Dialog and wire its two buttons. It may then set
 * cancel behaviour through the chained setters, and finally calls show(). Every method after
 * builder() works on the Dialog that builder() creates, so calling any of them first hits a null
 * dialog.
 */
package com.fenberen.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.entity.coupon.MessageData;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.personal.WelfareIntroduceActivity;

public class RecruitPopWindow extends View implements OnClickListener {
    public Context context;
    private Dialog dialog;
    private Display display;
    private ImageView iv_recruit_cancel;
    private LinearLayout ll_recruit_ok;
    private MessageData messageData;
    private MainSearchActivity activity;

    public RecruitPopWindow(Context context, MainSearchActivity activity, MessageData messageData) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.messageData = messageData;
        // The default display's width is read later by builder() as the minimum width of the
        // inflated content.
        display = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public RecruitPopWindow builder() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_recruit, null);
        view.setMinimumWidth(this.display.getWidth());
        this.dialog = new Dialog(this.context, R.style.ActionSheetDialogStyle);
        this.dialog.setContentView(view);
        Window window = this.dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setBackgroundDrawableResource(R.color.transparent);
        // Zero offsets keep the window exactly at the centre gravity set above.
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        ll_recruit_ok = (LinearLayout) view.findViewById(R.id.ll_recruit_ok);
        iv_recruit_cancel = (ImageView) view.findViewById(R.id.iv_recruit_cancel);
        // Both views share this object as their listener, and onClick tells them apart by view id.
        ll_recruit_ok.setOnClickListener(this);
        iv_recruit_cancel.setOnClickListener(this);

        return this;
    }

    @Override
    public void onClick(View v) {
        // A click from any id other than the two wired views matches no case and does nothing.
        switch (v.getId()) {
            case R.id.iv_recruit_cancel:
                closePopWindow();
                break;
            case R.id.ll_recruit_ok://跳转到福利详情
                Bundle bundle = new Bundle();
                // The target screen receives the message id as a long under the key "messageId".
                // It is launched from the activity passed to the constructor rather than from
                // context.
                bundle.putLong("messageId", messageData.getMessageId());
                ActivityUtil.startActivity(activity, WelfareIntroduceActivity.class, bundle);
                closePopWindow();
                break;
        }
    }

    public void closePopWindow() {
        this.dialog.dismiss();
    }

    public RecruitPopWindow setCancelable(boolean cancel) {
        this.dialog.setCancelable(cancel);
        return this;
    }

    public RecruitPopWindow setCanceledOnTouchOutside(boolean cancel) {
        this.dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        this.dialog.show();
    }


}
