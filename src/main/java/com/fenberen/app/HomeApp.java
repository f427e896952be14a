/*
 * Application class that sets up process-wide state at launch and keeps it in static fields that
 * other code reads directly. onCreate first runs initBase and initData, which need no consent,
 * then loads SSL parameters. Only when AppUtil.getIsAgree() is true does it gather device and
 * account details and start the Umeng, WeChat, location and vendor push SDKs. activityList records
 * opened activities so the static finish and exit helpers can close them as a group. PushHelper
 * registers for push and installs a message handler that marks news as unread and plays speech or
 * sounds chosen by a pushType extra.
 */
package com.fenberen.app;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.widget.RemoteViews;

import cn.net.shoot.sharetracesdk.ShareTrace;

import com.bdhome.bdsdk.utils.DateUtils;
import com.bdhome.bdsdk.utils.HttpsUtils;
import com.bdhome.bdsdk.wechat.WXToken;
import com.chinapay.mobilepayment.utils.Utils;
import com.fenberen.R;
import com.fenberen.chat.util.SoundPlayUtils;
import com.fenberen.database.DbManager;
import com.fenberen.jpush.MyLifecycleHandler;
import com.fenberen.ui.widget.picture.LocalMedia;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.SystemUtil;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.yzy.voice.VoicePlay;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class HomeApp extends MultiDexApplication {
    /**
     * Set in initBase during onCreate, so getINSTANCE returns null if it is read before the
     * application object has been created.
     */
    private static HomeApp INSTANCE;
    private static Handler mHandler;
    /**
     * Bound to the main looper in initUmengSDK. dealWithCustomMessage posts its work here, so this
     * must be assigned before PushHelper.init installs the message handler.
     */
    private static Handler handler;
    public static String appVersion; // APP号版本号
    public static String appCode; // APP版本号
    public static String phoneModel; // 手机型号
    public static String phoneOs = "1"; // 操作系统
    public static String osVersion; // 操作系统版本号 Android 4.4.4
    public static String uuid; //设备唯一标识 ANDROIDID
    public static String memberId; // 返回的登录会员ID
    public static String companyMember = ""; // 是否是游客：0=游客，1=登录会员
    public static Map<String, Long> validateTimeMap; // 防重验证的HashMap
    public static double longitude;// 经度 没有返回0
    public static double latitude;// 纬度 没有返回0
    public static String province;//省份
    public static String city = "常州市";//城市
    public static String area;//地区
    public static String address; // 具体位置
    public static String cityWebId = ""; // 用来记录当前用户所在城市的标识。用户首页商品列表筛选所在城市
    public static String memberCity = "";//当前会员当前保存的城市
    public static String phoneOwner; // 手机生产厂家
    public static String account = "";
    public static boolean hasLogin;//是否已经登录
    public static List<LocalMedia> resultPicSelectList = new ArrayList<>();// 发布商品图片
    public static List<LocalMedia> resultVideoSelectList = new ArrayList<>();// 发布商品视频
    /**
     * Null until initData runs in onCreate. The static helpers below use it without a null check,
     * so they may only be called after the application has started.
     */
    public static List<Activity> activityList;//只存放不断新开的Activity
    public static Integer substationType;// 分站类型
    public static int isCouponClosed;// 权益商品列表是否关闭
    public static boolean isShowShare;// 是否显示积分转让
    public static String homekeyword = "玩具";// 首页商品搜索关键词
    public static int clickOfficial; // 0官方首页列表 1搜索页中心列表
    public static boolean isOfficial = true; // true 首页列表、搜索页中心列表 false会员中心列表、搜索页列表
    public static IWXAPI api; // 微信平台注册接口
    public static int count; // 会员兑换中心商品数量
    public static int id;//从首页进入会员兑换中心点击的ID
    public static HttpsUtils.SSLParams sslParams; // SSL证书参数
    public static String avatarPicPath; // 会员头像路径（通过跟进path拼接）

    public static WXToken wxToken;

    private static final String TAG = HomeApp.class.getName();

    public final static String UPDATE_STATUS_ACTION = "com.integral.action.UPDATE_STATUS";

    public static HomeApp getINSTANCE() {
        return INSTANCE;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, makes classes from secondary dex files available to
        // all of the initialisation that follows.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // On API 24 and above, a VmPolicy built with no detect calls replaces the current policy,
        // leaving no VM checks active for the process.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
            StrictMode.setVmPolicy(policy);
        }

        // initBase must run first because it sets INSTANCE and the login state. initData then
        // creates the empty activity list that addActivity and the finish helpers depend on.
        initBase();//基础初始化
        initData();

        // 证书SSL
        sslParams = HttpsUtils.getSslSocketFactory(new InputStream[]{getResources().openRawResource(R.raw.beep)}, null, null);

        // Everything in this block is skipped until the user has agreed to the privacy terms,
        // including device identifiers and SDK start-up. Without consent, fields such as uuid and
        // appVersion stay null and companyMember stays empty.
        if (AppUtil.getIsAgree()) {
            registerActivityLifecycleCallbacks(new MyLifecycleHandler());

            // 初始化提示音
            SoundPlayUtils.init(this);

            // 初始化渠道管理
            ShareTrace.init(this);

            //同意腾讯定位隐私协议
            TencentLocationManager.setUserAgreePrivacy(true);

            //设置包名
            Utils.setPackageName(getPackageName());

            // 设备唯一标识 ANDROIDID
            String androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            // These locals shadow the static fields of the same names, which is why each
            // assignment below qualifies its target with HomeApp.
            String osVersion = SystemUtil.getSystemVersion(); // 操作系统版本号
            String phoneModel = SystemUtil.getSystemModel(); // 手机型号
            String appVersion = AppUtil.getVersionName(this); // 版本名称
            String appCode = "" + AppUtil.getVersionCode(this); // 版本号
            String phoneOwner = SystemUtil.getDeviceBrand(); // 手机生产厂家

            HomeApp.uuid = androidID;
            HomeApp.osVersion = osVersion;
            HomeApp.phoneModel = phoneModel;
            HomeApp.appVersion = appVersion;
            HomeApp.appCode = appCode;
            HomeApp.phoneOwner = phoneOwner;
            HomeApp.companyMember = AppUtil.getCompanyMember(); // 是否是游客：0=游客，1=登录会员
            HomeApp.account = AppUtil.getAccountName();
            HomeApp.memberCity = AppUtil.getMemberCity();

            // initUmengSDK creates the main-thread handler before PushHelper.init can run, and the
            // custom message callback relies on that handler existing.
            initUmengSDK();

            // The IWXAPI instance and the share PlatformConfig are given the same app id. The api
            // is kept in a static field.
            api = WXAPIFactory.createWXAPI(HomeApp.this, "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");//微信分享初始化

            // 微信 appid appsecret
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
            PlatformConfig.setWXFileProvider("com.fenberen.fileprovider");


            // Each device vendor's push channel is registered with the application context, and
            // this happens on every launch where consent has been given.
            HuaWeiRegister.register(getApplicationContext());
            MiPushRegistar.register(getApplicationContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY", false);
            VivoRegister.register(getApplicationContext());
            OppoRegister.register(getApplicationContext(), "YOUR_OPPO_APP_KEY",
                    "YOUR_OPPO_APP_SECRET");
            HonorRegister.register(getApplicationContext());
        }
    }

    private void initUmengSDK() {
        // Created with getMainLooper, so any Runnable posted to this handler runs on the UI
        // thread, whatever thread posts it.
        handler = new Handler(getMainLooper());

        // 打开调试模式
        UMConfigure.setLogEnabled(true);
        //友盟APP统计集成
        PushHelper.preInit(this);

        // preInit has already run before this check. init, which registers the device for push,
        // runs only when consent has been given.
        boolean isAgree = AppUtil.getIsAgree();
        Log.d("隐私", "---是否已经同意隐私协议--10-->" + isAgree);
        if (!isAgree) {
            return;
        }
        Log.d("隐私", "---是否已经同意隐私协议--101-->" + isAgree);

        // PushHelper.init runs on a new background thread, so push registration does not hold up
        // onCreate.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PushHelper.init(getApplicationContext());
            }
        }).start();
    }

    /**
     * 默认空List
     */
    private void initData() {
        // LinkedList keeps insertion order, so the finish helpers walk the activities from oldest
        // to newest.
        activityList = new LinkedList<>();
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // during onCreate. It replaces the handler that initBase created.
        mHandler = new Handler();

        wxToken = null;
    }


    /**
     * 初始化
     */
    private void initBase() {
        // INSTANCE is set first so that any later code reached from onCreate can call getINSTANCE.
        INSTANCE = this;
        mHandler = new Handler();
        hasLogin = AppUtil.hasLogin();

        // A stored member id above zero becomes its string form, so 57 gives "57". Zero or a
        // negative id means there is no member, and memberId is left null.
        if (AppUtil.getMemberId() > 0) {
            memberId = AppUtil.getMemberId() + "";
        } else {
            memberId = null;
        }
    }

    /**
     * 处理数据库缓存数据
     */
    private void initDataBase() {
        // The current time is saved before the comparison, so the next launch measures from this
        // one. cleanRecords runs when the gap exceeds 86400 in the units that
        // DateUtils.getInstanceTime returns. For example, last 1000 and current 90000 give 89000,
        // which clears the records; current 80000 would not.
        long lastTime = AppUtil.getLastLaunchTime();
        long currentTime = DateUtils.getInstanceTime();
        AppUtil.setLaunchTime(currentTime);
        //两次启动程序间隔超过24小时，则清空数据库
        if ((currentTime - lastTime) > 3600 * 24) {
            DbManager.cleanRecords();
        }
    }

    /**
     * 得到全局Handler
     *
     * @return
     */
    public static Handler getHandler() {
        // Creates a handler lazily if none exists. The no-argument Handler binds to the caller's
        // looper, so the first caller decides which thread runs the posted work.
        if (mHandler == null) {
            mHandler = new Handler();
        }

        return mHandler;
    }

    /**
     * The contains check keeps each activity in the list at most once.
     */
    public static void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }

    }

    /**
     * Finishes every recorded activity but leaves all the entries in activityList.
     */
    public static void finishActivity() {
        for (Activity activity : activityList) {
            activity.finish();
        }
    }

    /**
     * 结束单个activity
     **/
    public static void finishSingleActivity(Activity activity) {
        // A null argument is ignored; finishSingleActivityByClass passes null when no activity
        // matches. Otherwise the activity is removed from the list if present, and finished even
        // if it was never recorded.
        if (activity != null) {
            if (activityList.contains(activity)) {
                activityList.remove(activity);

            }
            activity.finish();

        }
    }

    /**
     * 结束指定类名的Activity
     */
    public static void finishSingleActivityByClass(Class<?> cls) {
        Activity tempActivity = null;
        // The loop keeps overwriting tempActivity, so when several instances of cls are open only
        // the most recently added one is finished. getClass().equals matches the exact class only,
        // not subclasses.
        for (Activity activity : activityList) {
            if (activity.getClass().equals(cls)) {
                tempActivity = activity;
            }
        }
        finishSingleActivity(tempActivity);
    }

    /**
     * The finally block exits the process with status 0 even if finishing an activity throws, so
     * this method never returns normally.
     */
    public static void exit() {
        try {
            for (Activity activity : activityList) {
                if (activity != null)
                    activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 退出JVM(java虚拟机),释放所占内存资源,0表示正常退出(非0的都为异常退出)
            System.exit(0);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Requests a garbage collection after the framework's own low-memory handling has run.
        System.gc();
    }

    /**
     * Groups the Umeng push setup. preInit takes only the app key and channel. init also supplies
     * the message secret, registers the device and installs the message handler.
     */
    public static class PushHelper {
        public static void preInit(Context context) {
            UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "umeng");
        }

        public static void init(Context context) {
            //AppKey，AppSecret
            UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "umeng",
                    UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

            //获取消息推送代理
            PushAgent mPushAgent = PushAgent.getInstance(context);
            // 设置资源包名为本应用R所在的包
            mPushAgent.setResourcePackageName(R.class.getPackage().getName());

            // 这段代码放到用户同意隐私协议以后再执行。注册推送服务，每次调用register方法都会回调该接口
            mPushAgent.setNotificationOnForeground(true);//前台也显示通知
            // register reports either the device token or an error code and description through
            // this callback, and both outcomes are only logged.
            mPushAgent.register(new UPushRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    //注册成功会返回device token
                    Log.i(TAG, "注册成功 deviceToken:" + deviceToken);
                }

                @Override
                public void onFailure(String s, String s1) {
                    Log.e(TAG, "注册失败 code:" + s + ", desc:" + s1);
                }
            });

            // Both message callbacks set the unread flag and then parse a numeric pushType extra.
            // A missing or empty value leaves type at 0, which matches no case.
            UmengMessageHandler messageHandler = new UmengMessageHandler() {
                /**
                 * 处理通知消息：设备通过 SDK 在线或者离线的情况下，由 SDK 发送过来。
                 */
                @Override
                public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                    super.dealWithNotificationMessage(context, uMessage);
                    AppUtil.setHasUnread(true);
                    IntentUtils.isHasUnreadNews();
                    int type = 0;
                    String pushType = uMessage.extra.get("pushType");
                    if (pushType != null && !pushType.isEmpty()) {
                        type = Integer.valueOf(pushType);
                    }

                    Log.d("友盟", "--2---dealWithNotificationMessage--->" + type);

                    // Type 3003 reads the message text aloud, 3005 plays sound 2 and 3500 plays
                    // sound 3; an extra of "3500" yields sound 3. Any other type only gets the
                    // notification that super already showed.
                    switch (type) {
                        // 远程语音播报
                        case 3003:
                            VoicePlay.with(context).play(uMessage.text); // 播报消息内容

                            break;

                        case 3005:
                            SoundPlayUtils.play(2);

                            break;

                        case 3500:
                            SoundPlayUtils.play(3);

                            break;

                        default:

                            break;
                    }
                }

                /**
                 * 自定义消息的回调方法
                 */
                @Override
                public void dealWithCustomMessage(final Context context, final UMessage uMessage) {
                    // The work is posted to the main-thread handler created in initUmengSDK, so
                    // tracking, the unread update and playback all run on the UI thread.
                    HomeApp.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            //自定义消息的点击统计
                            UTrack.getInstance(context).trackMsgClick(uMessage);
                            AppUtil.setHasUnread(true);
                            IntentUtils.isHasUnreadNews();

                            int type = 0;
                            String pushType = uMessage.extra.get("pushType");
                            if (pushType != null && !pushType.isEmpty()) {
                                type = Integer.valueOf(pushType);
                            }

                            Log.e("友盟", "--HomeApp---dealWithCustomMessage--->" + type);

                            // Unlike the notification path, type 0 returns early here. There is no
                            // 3500 case, so a custom message never plays sound 3.
                            if (type == 0) {
                                return;
                            }

                            switch (type) {
                                // 远程语音播报
                                case 3003:
                                    VoicePlay.with(context).play(uMessage.text); // 播报消息内容

                                    break;

                                case 3005:
                                    SoundPlayUtils.play(2);

                                    break;

                                default:

                                    break;
                            }
                        }
                    });
                }

                /**
                 * 自定义通知栏样式的回调方法
                 */
                @Override
                public Notification getNotification(Context context, UMessage msg) {
                    // builder_id为1时使用自定义布局，否则使用默认样式
                    if (msg.builder_id == 1) {
                        // The custom layout takes its title, text and both icons from the message.
                        // It also uses the SDK's small icon in the status bar and is cancelled
                        // when tapped.
                        Notification.Builder builder = new Notification.Builder(context);
                        RemoteViews myNotificationView =
                                new RemoteViews(context.getPackageName(), R.layout.notification_view);
                        myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                        myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                        myNotificationView.setImageViewBitmap(R.id.notification_large_icon,
                                getLargeIcon(context, msg));
                        myNotificationView.setImageViewResource(R.id.notification_small_icon,
                                getSmallIconId(context, msg));
                        builder.setContent(myNotificationView)
                                .setSmallIcon(getSmallIconId(context, msg))
                                .setTicker(msg.ticker)
                                .setAutoCancel(true);

                        return builder.getNotification();
                    } else {
                        return super.getNotification(context, msg);
                    }
                }
            };
            // Installs the handler on the same PushAgent singleton that was fetched above.
            PushAgent.getInstance(context).setMessageHandler(messageHandler);
        }
    }

}
