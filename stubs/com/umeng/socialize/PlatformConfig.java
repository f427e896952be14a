// Stands in for com.umeng.socialize.PlatformConfig (Umeng share/sign-in keys): nothing is configured.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
