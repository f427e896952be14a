// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// Tells whether the QQ or Weibo app is installed, before a sign-in or share through it.
package com.bdhome.bdsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AuthHelper {

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.tim");
    }

    public static boolean isWBAvailable(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
