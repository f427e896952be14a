/*
 * Looks up the device maker in PAGES and launches that maker's auto-start screen as an explicit
 * component. When no row matches or the launch throws, it opens this app's details page in system
 * settings instead. Every intent carries FLAG_ACTIVITY_NEW_TASK so that a non-Activity context can
 * start it.
 */
package com.fenberen.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the maker's auto-start manager, where the user lets the app start by itself.
 */
public class OpenAutoStartUtil {

    // Maker (Build.MANUFACTURER, lower case) and the auto-start screen of its system app.
    private static final String[][] PAGES = {
            {"xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"honor", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"oppo", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"vivo", "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"},
            {"meizu", "com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"},
            {"samsung", "com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity"},
            {"letv", "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"},
    };

    /**
     * Opens the auto-start screen for this maker; where there is none, this app's settings page.
     */
    public static void jumpStartInterface(Context context) {
        // The maker is lower-cased because the table keys are lower case, so "Xiaomi" becomes
        // "xiaomi". A null maker becomes the empty string, which matches no row.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        for (String[] page : PAGES) {
            // Matching is exact, so "huawei" and "honor" need separate rows even though both point
            // at the same screen.
            if (maker.equals(page[0])) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName(page[1], page[2]));
                // The screen may be absent or not exported on some firmware, and startActivity
                // then throws. The error is logged and the loop goes on, reaching the settings
                // fallback.
                try {
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // This fallback is not wrapped in try, so a failure here reaches the caller.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
