// Stands in for cn.net.shoot.sharetracesdk.ShareTraceInstallListener (install attribution callback).
package cn.net.shoot.sharetracesdk;

public interface ShareTraceInstallListener {
    void onInstall(AppData appData);

    void onError(int code, String message);
}
