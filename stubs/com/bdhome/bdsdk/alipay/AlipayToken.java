// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// The signed Alipay order parameters from the server (sParaTemp: app_id, method, charset,
// sign_type, timestamp, version, notify_url, biz_content, sign), plus the recharge order the app
// attaches before paying. Passed between screens, so Serializable.
package com.bdhome.bdsdk.alipay;

import java.io.Serializable;

public class AlipayToken implements Serializable {

    private String app_id;
    private String method;
    private String charset;
    private String sign_type;
    private String timestamp;
    private String version;
    private String notify_url;
    private String biz_content;
    private String sign;

    private long yakoolCoinOrderId;

    public String getApp_id() {
        return app_id;
    }

    public String getMethod() {
        return method;
    }

    public String getCharset() {
        return charset;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getVersion() {
        return version;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getBiz_content() {
        return biz_content;
    }

    public String getSign() {
        return sign;
    }

    public long getYakoolCoinOrderId() {
        return yakoolCoinOrderId;
    }

    public void setYakoolCoinOrderId(long yakoolCoinOrderId) {
        this.yakoolCoinOrderId = yakoolCoinOrderId;
    }
}
