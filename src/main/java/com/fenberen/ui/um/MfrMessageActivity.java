/*
 * Turns a click on a push notification into in-app navigation. The UmengNotifyClick helper is
 * given the launching intent in onCreate and any later intent in onNewIntent, and it hands the
 * decoded message to onMessage. onMessage marks unread news, reads pushType from the message's
 * "extra" JSON object, and sends the user to the screen for that type or to SplashActivity when
 * there is no type. In every case the activity then finishes, so it only lives for the length of
 * one dispatch.
 */
package com.fenberen.ui.um;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenberen.R;
import com.fenberen.chat.util.SoundPlayUtils;
import com.fenberen.ui.activity.SplashActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

public class MfrMessageActivity extends Activity {
    private static final String TAG = "MfrMessageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mfr_message_layout);
        // The content view is set first, then the launching intent is passed to the helper, which
        // may call onMessage.
        mNotificationClick.onCreate(this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Forwards intents that arrive while this activity is still alive, so a second click is
        // dispatched as well.
        mNotificationClick.onNewIntent(intent);
    }

    /**
     * A field initializer runs during construction, so the helper already exists when onCreate and
     * onNewIntent use it.
     */
    private final UmengNotifyClick mNotificationClick = new UmengNotifyClick() {
        @Override
        public void onMessage(UMessage message) {
            // The raw message is turned into text and parsed again with fastjson below.
            String body = message.getRaw().toString();
            Log.d("友盟" , "--MfrMessageActivity---MfrMessageActivity--body->" + body);
            // 有未读消息推送，设置小红点
            AppUtil.setHasUnread(true);
            IntentUtils.isHasUnreadNews();

            // The body may carry an "extra" object. Both pushType and pushObjectId are read from
            // it as strings.
            JSONObject jsonMessage = JSON.parseObject(body);
            JSONObject extra = jsonMessage.getJSONObject("extra");
            // A missing "extra" object or pushType key leaves pushTypeStr null, so pushType stays
            // 0 and the splash branch runs.
            String pushTypeStr = extra != null ? extra.getString("pushType") : null;
            int pushType = 0;
            if (pushTypeStr != null && !pushTypeStr.isEmpty()) {
                // For example, "3004" becomes 3004. A non-numeric string makes Integer.valueOf
                // throw NumberFormatException before any redirect.
                pushType = Integer.valueOf(pushTypeStr);
            }

            Log.d("友盟" , "--MfrMessageActivity---MfrMessageActivity--->" + pushTypeStr);

            // Zero covers a missing type, an empty type and a literal "0".
            if (pushType != 0) {
            switch (pushType) {
                case 3001:
                  // Redirects take the application context, which outlives this activity after it
                  // finishes.
                  IntentUtils.redirectToNewsByUM(MfrMessageActivity.this.getApplicationContext(), pushType, "订单");
                    break;
                case 3002:
                   IntentUtils.redirectToNewsByUM(MfrMessageActivity.this.getApplicationContext(), pushType, "抵用券");
                    break;
                case 3003:
                   IntentUtils.redirectToNewsByUM(MfrMessageActivity.this.getApplicationContext(), pushType, "收款");
                    break;
                case 3004:
                    String pushObjectId = jsonMessage.getJSONObject("extra").getString("pushObjectId");
                    if (pushObjectId != null && !pushObjectId.isEmpty()) {
                        // For example, "15" becomes activity id 15L. With an empty id the case
                        // falls back to the news list for the same type.
                        long activityId = Long.valueOf(pushObjectId);
                     IntentUtils.redirectToActivityByUM(MfrMessageActivity.this.getApplicationContext(),activityId, "活动");
                    } else {
                       IntentUtils.redirectToNewsByUM(MfrMessageActivity.this.getApplicationContext(), pushType, "活动");
                    }
                    break;
                case 3005:
                    SoundPlayUtils.play(2);
                   IntentUtils.redirectToNewsByUM(MfrMessageActivity.this.getApplicationContext(), pushType,"供货商订单");
                    break;
                case 3006:
                    pushObjectId = jsonMessage.getJSONObject("extra").getString("pushObjectId");
                    if (pushObjectId != null && !pushObjectId.isEmpty()) {
                        // With an empty id this case navigates nowhere and only the finish below
                        // runs.
                        long productId = Long.valueOf(pushObjectId);

                        IntentUtils.redirectToProductByUM(MfrMessageActivity.this.getApplicationContext(), productId, -1L);
                    }

                    break;
                case 3007:
                    IntentUtils.redirectToWalletByUM(MfrMessageActivity.this.getApplicationContext());
                    break;
                case 3008:
                    IntentUtils.redirectToNewsByUM(MfrMessageActivity.this.getApplicationContext(), pushType, "渠道分销商");
                    break;
                case 3500:
                    SoundPlayUtils.play(3);
                 IntentUtils.redirectToTakeAwayOrderByUM(MfrMessageActivity.this.getApplicationContext());
                    break;
                // Nonzero types not listed here open nothing.
                default:
                    break;
            }
            } else {//没有推送类型时打开启动页

                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            // Runs after every branch, including the splash launch and unknown types.
            MfrMessageActivity.this.finish();

        }
    };
}
