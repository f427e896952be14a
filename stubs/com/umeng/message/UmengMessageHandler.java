// Stands in for com.umeng.message.UmengMessageHandler (Umeng push): the app's hooks for arriving messages.
// Without a push service nothing calls them; the defaults show nothing.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithNotificationMessage(Context context, UMessage message) {
    }

    public void dealWithCustomMessage(Context context, UMessage message) {
    }

    /** null: no notification of the handler's own. */
    public Notification getNotification(Context context, UMessage message) {
        return null;
    }

    public Bitmap getLargeIcon(Context context, UMessage message) {
        return null;
    }

    public int getSmallIconId(Context context, UMessage message) {
        return context.getApplicationInfo().icon;
    }
}
