package com.fenberen.ailpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Alipay payment of a signed order string. The Alipay client (its SDK) is not part of this build
 * and no payment service answers here, so every payment ends as cancelled by the user
 * (resultStatus 6001) and reaches CallBack.fail; only a resultStatus of 9000 would be a success.
 */
public class AliPay {

    public static final String RESULT_SUCCESS = "9000";
    public static final String RESULT_CANCELED = "6001";

    public interface CallBack {
        void success();

        void fail();
    }

    private Activity activity;
    private CallBack callBack;

    public AliPay(Activity activity, CallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    /**
     * Pays orderInfo; the outcome arrives later on the main thread, like the client's answer.
     */
    public void pay(final String orderInfo) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                if (RESULT_SUCCESS.equals(requestPayment(orderInfo))) {
                    callBack.success();
                } else {
                    callBack.fail();
                }
            }
        });
    }

    /**
     * The resultStatus of paying orderInfo: with no Alipay client installed the payment is never
     * made, which the client reports as cancelled.
     */
    public static String requestPayment(String orderInfo) {
        return RESULT_CANCELED;
    }
}
