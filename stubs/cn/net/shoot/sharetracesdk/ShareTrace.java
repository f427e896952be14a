// Stands in for cn.net.shoot.sharetracesdk.ShareTrace (install attribution): there is no attribution
// service, so every install comes without data.
package cn.net.shoot.sharetracesdk;

import android.content.Context;

public class ShareTrace {
    public static void init(Context context) {
    }

    public static void getInstallTrace(ShareTraceInstallListener listener) {
        listener.onInstall(new AppData());
    }
}
