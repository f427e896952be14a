// Stands in for com.tencent.map.geolocation.TencentLocationManager (Tencent location): there is no
// location source, so each request is answered once, on the looper, with ERROR_UNKNOWN and no location.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class TencentLocationManager {
    private static final TencentLocationManager INSTANCE = new TencentLocationManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static TencentLocationManager getInstance(Context context) {
        return INSTANCE;
    }

    public static void setUserAgreePrivacy(boolean agree) {
    }

    /** Returns 0 (the listener is registered); the answer follows through the listener. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        answer(main, listener);
        return 0;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        answer(looper == Looper.getMainLooper() ? main : new Handler(looper), listener);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        main.removeCallbacksAndMessages(listener);
    }

    private static void answer(Handler handler, final TencentLocationListener listener) {
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "no location service");
            }
        }, listener, SystemClock.uptimeMillis());
    }
}
