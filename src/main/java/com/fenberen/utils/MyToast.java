/*
 * Shows short messages in one of two ways. One is a bar added at the top or bottom of a chosen
 * ViewGroup in an activity. The other is a centered Toast drawn from a custom layout. The last
 * centered Toast is kept in a static field.
 */
package com.fenberen.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberen.R;
import com.swifty.toptoastbar.BottomToast;
import com.swifty.toptoastbar.TopToast;

/**
 * 屏幕顶部自定义显示Toast和消息类
 */
public class MyToast {

    private static Toast mToast = null;

    /**
     * 底部Toast
     *
     * @param activity
     * @param groupId  groupId为想放置提示view 的父类的id,用于包装 Toast 视图,例如可以将
     *                 id  指向android.R.id.content
     * @param msg
     */
    public static void showBottomToast(Activity activity, int groupId, String msg) {
        // groupId must name a ViewGroup in the activity's current layout. A plain View fails the
        // cast, and an unknown id passes null to make.
        BottomToast
                .make((ViewGroup) activity.findViewById(groupId), msg, 1000)
                .setBackground(activity.getResources().getColor(R.color.colorAccent))
                .show();
    }

    /**
     * 顶部Toast
     *
     * @param activity
     * @param groupId  groupId为想放置提示view 的父类的id,用于包装 Toast 视图,例如可以将
     *                 id  指向android.R.id.content
     * @param msg
     */
    public static void showTopToast(Activity activity, int groupId, String msg) {
        TopToast
                .make((ViewGroup) activity.findViewById(groupId), msg, 1000)
                .setBackground(activity.getResources().getColor(R.color.colorAccent))
                .show();
    }

    /**
     * Toast居中显示，使用自定义的Toast样式
     *
     * @param context
     * @param msg
     */
    public static void showCustomCenterToast(Context context, String msg) {

        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tipsText);
        Toast toast = new Toast(context);
        // makeText supplies a Toast whose default view is replaced below by the inflated layout.
        // The text that shows is the one set on tv_tipsText.
        mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        textView.setText(msg);
        mToast.setView(view);
        mToast.show();
    }


}
