package com.fenberen.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.fenberen.app.HomeApp;
import com.fenberen.chat.ChatTokenData;
import com.fenberen.entity.personal.Member;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * App-wide helpers: the stored login (member, token, sign, chat token), app flags kept in
 * SharedPreferences (privacy agreement, last launch, unread news), version info and number
 * formatting.
 */
public class AppUtil {

    // Preference files: the login lives apart from the app flags so that logout clears only it.
    private static final String FILE_USER = "user";
    private static final String FILE_APP = "app";

    private static final String KEY_MEMBER = "member";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SIGN = "sign";
    private static final String KEY_CHAT_TOKEN = "chatToken";
    private static final String KEY_REFERRAL_CODE = "referralCode";
    private static final String KEY_IS_AGREE = "isAgree";
    private static final String KEY_LAUNCH_TIME = "launchTime";
    private static final String KEY_HAS_UNREAD = "hasUnread";
    private static final String KEY_LOCATION_SUCCEED = "isOpenLocationSucceed";

    // ---------------- privacy agreement and app flags ----------------

    /**
     * Whether the user has accepted the privacy agreement. False until setIsAgree(true).
     */
    public static boolean getIsAgree() {
        return PreferencesUtils.getBooleanPreferences(FILE_APP, KEY_IS_AGREE, false);
    }

    public static void setIsAgree(boolean isAgree) {
        PreferencesUtils.setBooleanPreferences(FILE_APP, KEY_IS_AGREE, isAgree);
    }

    /**
     * The time stored by setLaunchTime, 0 before the first launch.
     */
    public static long getLastLaunchTime() {
        return PreferencesUtils.getLongPreferences(FILE_APP, KEY_LAUNCH_TIME, 0L);
    }

    public static void setLaunchTime(long time) {
        PreferencesUtils.setLongPreferences(FILE_APP, KEY_LAUNCH_TIME, time);
    }

    public static void setHasUnread(boolean hasUnread) {
        PreferencesUtils.setBooleanPreferences(FILE_APP, KEY_HAS_UNREAD, hasUnread);
    }

    public static boolean getHasUnread() {
        return PreferencesUtils.getBooleanPreferences(FILE_APP, KEY_HAS_UNREAD, false);
    }

    public static void setIsOpenLocationSucceed(boolean succeed) {
        PreferencesUtils.setBooleanPreferences(FILE_APP, KEY_LOCATION_SUCCEED, succeed);
    }

    // ---------------- login ----------------

    /**
     * Stores the member and publishes it to HomeApp's login fields.
     */
    public static void saveAccount(Member member) {
        if (member == null) {
            return;
        }
        PreferencesUtils.setStringPreferences(FILE_USER, KEY_MEMBER, new Gson().toJson(member));
        HomeApp.hasLogin = true;
        HomeApp.memberId = member.getMemberId() > 0 ? member.getMemberId() + "" : null;
        HomeApp.companyMember = getCompanyMember();
        HomeApp.account = getAccountName();
        HomeApp.memberCity = getMemberCity();
    }

    /**
     * The stored member. When nobody is logged in an empty Member is returned, never null.
     */
    public static Member getAccount() {
        String json = PreferencesUtils.getStringPreferences(FILE_USER, KEY_MEMBER, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                Member member = new Gson().fromJson(json, Member.class);
                if (member != null) {
                    return member;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new Member();
    }

    public static boolean hasLogin() {
        return !TextUtils.isEmpty(PreferencesUtils.getStringPreferences(FILE_USER, KEY_MEMBER, null));
    }

    /**
     * Removes member, token and sign, and resets HomeApp's login fields.
     */
    public static void removeAccount() {
        PreferencesUtils.setStringPreferences(FILE_USER, KEY_MEMBER, null);
        PreferencesUtils.setStringPreferences(FILE_USER, KEY_TOKEN, null);
        PreferencesUtils.setStringPreferences(FILE_USER, KEY_SIGN, null);
        HomeApp.hasLogin = false;
        HomeApp.memberId = null;
        HomeApp.companyMember = "";
        HomeApp.account = "";
        HomeApp.memberCity = "";
    }

    /**
     * 0 when nobody is logged in.
     */
    public static long getMemberId() {
        return hasLogin() ? getAccount().getMemberId() : 0;
    }

    /**
     * "0" guest, "1" member; "" when nobody is logged in.
     */
    public static String getCompanyMember() {
        return hasLogin() ? String.valueOf(getAccount().getCompanyMember()) : "";
    }

    public static String getAccountName() {
        String name = hasLogin() ? getAccount().getAccount() : null;
        return name == null ? "" : name;
    }

    public static String getMemberCity() {
        String city = hasLogin() ? getAccount().getCity() : null;
        return city == null ? "" : city;
    }

    public static void saveToken(String token) {
        PreferencesUtils.setStringPreferences(FILE_USER, KEY_TOKEN, token);
    }

    public static String getToken() {
        return PreferencesUtils.getStringPreferences(FILE_USER, KEY_TOKEN, null);
    }

    public static void saveSign(String sign) {
        PreferencesUtils.setStringPreferences(FILE_USER, KEY_SIGN, sign);
    }

    public static String getSign() {
        return PreferencesUtils.getStringPreferences(FILE_USER, KEY_SIGN, null);
    }

    public static void saveChatToken(ChatTokenData data) {
        PreferencesUtils.setStringPreferences(FILE_USER, KEY_CHAT_TOKEN, data == null ? null : new Gson().toJson(data));
    }

    /**
     * The stored chat token, or null when there is none.
     */
    public static ChatTokenData getChatToken() {
        String json = PreferencesUtils.getStringPreferences(FILE_USER, KEY_CHAT_TOKEN, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, ChatTokenData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void removeChatAccount() {
        PreferencesUtils.setStringPreferences(FILE_USER, KEY_CHAT_TOKEN, null);
    }

    /**
     * The stored referral code, "" when there is none.
     */
    public static String getReferralCode() {
        String code = PreferencesUtils.getStringPreferences(FILE_APP, KEY_REFERRAL_CODE, "");
        return code == null ? "" : code;
    }

    // ---------------- app and system ----------------

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True when the server's version code is newer than the installed one.
     */
    public static boolean hasNewVersion(Context context, int serverVersionCode) {
        return serverVersionCode > getVersionCode(context);
    }

    /**
     * True while this app's process runs in the foreground.
     */
    public static boolean IsRun(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * True when an activity of the given class heads or tops one of this app's tasks, so it can
     * be returned to rather than started again.
     */
    @SuppressWarnings("deprecation")
    public static boolean getTopApp(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(100);
        if (tasks == null) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if ((task.topActivity != null && className.equals(task.topActivity.getClassName()))
                    || (task.baseActivity != null && className.equals(task.baseActivity.getClassName()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the dialler with the number filled in; the user places the call.
     */
    public static void intentPhoneCall(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openNavigation(Context context, String latitude, String longitude, String address) {
        ChooseMapToThirdUtils.ChooseMapTothird(context, address, latitude, longitude);
    }

    /**
     * Display name of the contact the cursor (from a contact pick) points at.
     */
    public static String getContactName(Cursor cursor) {
        int index = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
        return index < 0 ? null : cursor.getString(index);
    }

    /**
     * First phone number of the contact the cursor points at, or null when it has none.
     */
    public static String getContactPhone(Context context, Cursor cursor) {
        int idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
        int hasIndex = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
        if (idIndex < 0 || (hasIndex >= 0 && cursor.getInt(hasIndex) <= 0)) {
            return null;
        }
        String phone = null;
        Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{cursor.getString(idIndex)}, null);
        if (phones != null) {
            if (phones.moveToFirst()) {
                phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            phones.close();
        }
        return phone;
    }

    // ---------------- numbers ----------------

    public static boolean checkObjectIsNotNull(Object object) {
        return object != null;
    }

    public static boolean isOdd(int number) {
        return (number & 1) == 1;
    }

    /**
     * Drops trailing zeros and a trailing dot: "12.50" gives "12.5", "12.00" gives "12".
     */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * Rounds half up to two decimals.
     */
    public static double formatDouble2(double d) {
        return new BigDecimal(Double.toString(d)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Two decimals, at least one integer digit: 3.5 gives "3.50".
     */
    public static String doubleToString(double d) {
        return new DecimalFormat("0.00").format(d);
    }

    /**
     * Two decimals without a leading zero: 3.5 gives "3.50", 0 gives ".00".
     */
    public static String doubleToString2(double d) {
        return new DecimalFormat("#.00").format(d);
    }

    /**
     * Fen to yuan with two decimals: 1234 gives "12.34".
     */
    public static String divide100(long fen) {
        return BigDecimal.valueOf(fen).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Fen to yuan, rounded half up to two decimals: 1234.5 gives "12.35".
     */
    public static String divide_ROUND_HALF_UP(double fen) {
        return new BigDecimal(Double.toString(fen)).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * num of total as a percentage with up to two decimals: (1, 3) gives "33.33%".
     */
    public static String getPercentage(int num, int total) {
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(2);
        format.setGroupingUsed(false);
        return format.format((double) num / total * 100) + "%";
    }
}
