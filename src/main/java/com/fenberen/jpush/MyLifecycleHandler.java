/*
 * Tracks how many activities are visible so the chat socket follows the app between foreground and
 * background. onActivityStarted and onActivityStopped move a started-activity count. The socket is
 * opened when the count reaches one and closed when it returns to zero, both only while the user
 * is logged in with a chat token. Resumes and pauses are tallied separately in static counters
 * that back isApplicationInForeground.
 */
package com.fenberen.jpush;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.fenberen.chat.util.ChatUtil;
import com.fenberen.utils.AppUtil;

public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private static int resumed;
    private static int paused;
    /**
     * Per-instance balance of starts minus stops. For example, two activities started and then one
     * stopped leaves 1, and the socket stays open until the second one stops.
     */
    public int count = 0;

    @Override
    public void onActivityStarted(Activity activity) {
        count++;
        try {
            // Only the step from zero to one reconnects; starting a second activity while one is
            // already visible does nothing.
            if(count == 1){
                if(AppUtil.hasLogin()&&AppUtil.getChatToken()!=null){
                    ChatUtil.getInstance().startSocketClient(AppUtil.getChatToken());
                    Log.d("后台","====1==在前台====重新连接==startSocketClient===="+count);
                }
            }
            Log.d("后台","===2===在前台======"+count);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        count--;
        try{
                // Login and token are checked again at stop time, so if they were cleared
                // meanwhile the close call is skipped.
                if(count==0){
                    if(AppUtil.hasLogin()&&AppUtil.getChatToken()!=null){
                        ChatUtil.getInstance().close();
                        Log.d("后台","======在后台-----断开连接======");
                    }
                    Log.d("后台","======在后台======");
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


        @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public static boolean isApplicationInForeground() {
        // Both counters only grow, so this is true between an onActivityResumed and its matching
        // onActivityPaused.
        return resumed > paused;
    }

}
