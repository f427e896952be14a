/*
 * Pays an Alipay order from the parameters the server signed. aliPayReq starts the task, and
 * doInBackground joins the parameters with orderInfo and hands the string to AliPay off the main
 * thread. onPostExecute turns the resulting 0 or -1 status into a toast, and after a successful
 * recharge it asks the wallet to reload.
 */
package com.fenberen.task;

import android.content.Context;

import com.bdhome.bdsdk.alipay.AlipayToken;
import com.fenberen.R;
import com.fenberen.ailpay.AliPay;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;

import java.net.URLEncoder;

/**
 * Alipay payment from the signed parameters the server returned: builds the order string and pays
 * it through AliPay. type 2 is a wallet recharge (the wallet reloads on success).
 */
public class AliPayTask extends BaseTask {

    private AlipayToken token;
    private int type;

    /**
     * Private, so a task is only made and started through aliPayReq.
     */
    private AliPayTask(Context context, AlipayToken token, int type) {
        super(context);
        this.token = token;
        this.type = type;
    }

    public static void aliPayReq(Context context, AlipayToken token, int type) {
        new AliPayTask(context, token, type).execute();
    }

    @Override
    protected Integer doInBackground(String... params) {
        String result = AliPay.requestPayment(orderInfo(token));
        // Any answer other than RESULT_SUCCESS counts as failure (-1), null included, following
        // the status rule of BaseTask.
        return AliPay.RESULT_SUCCESS.equals(result) ? 0 : -1;
    }

    @Override
    protected void onPostExecute(Integer status) {
        super.onPostExecute(status);
        if (type == 2) {
            MyToast.showCustomCenterToast(context, context.getString(status == 0 ? R.string.recharge_sucdess : R.string.recharge_fail));
            if (status == 0) {
                IntentUtils.notifyUpdateWallet();
            }
        } else {
            MyToast.showCustomCenterToast(context, status == 0 ? "支付成功" : "支付失败");
        }
    }

    /**
     * 按支付宝要求拼接订单参数, keys in alphabetical order, values URL-encoded, sign last.
     */
    static String orderInfo(AlipayToken token) {
        String[][] pairs = {{"app_id", token.getApp_id()}, {"biz_content", token.getBiz_content()},
                {"charset", token.getCharset()}, {"method", token.getMethod()},
                {"notify_url", token.getNotify_url()}, {"sign_type", token.getSign_type()},
                {"timestamp", token.getTimestamp()}, {"version", token.getVersion()},
                {"sign", token.getSign()}};
        StringBuilder sb = new StringBuilder();
        try {
            for (String[] pair : pairs) {
                // A null value drops the whole pair. For example, with only app_id "1" and method
                // "m" set, the result is app_id=1&method=m.
                if (pair[1] == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // URLEncoder uses form encoding, so a space becomes + and an ampersand inside a
                // value becomes %26.
                sb.append(pair[0]).append('=').append(URLEncoder.encode(pair[1], "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this is not reached in
            // practice.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
