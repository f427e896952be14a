package com.fenberen.wxapi;

import com.bdhome.bdsdk.wechat.WXToken;
import com.fenberen.app.HomeApp;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * WeChat checks and payment through HomeApp.api (registered by HomeApp once the privacy terms are
 * agreed). Without WeChat installed (or without api) the checks answer false and no payment request
 * is sent, so nothing is paid.
 */
public class WXHelper {

    public static boolean isWXAppInstalled() {
        return HomeApp.api != null && HomeApp.api.isWXAppInstalled();
    }

    /** 微信版本是否支持支付 */
    public static boolean checkWXPaySupport() {
        return HomeApp.api != null && HomeApp.api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    /** 微信版本是否支持登录、分享 */
    public static boolean checkWXAppSupport() {
        return HomeApp.api != null && HomeApp.api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT;
    }

    /**
     * Sends the signed pay request; WeChat answers to WXPayEntryActivity. Returns false when it
     * could not be sent.
     */
    public static boolean sendPayReq(WXToken token) {
        if (HomeApp.api == null || token == null) {
            return false;
        }
        PayReq req = new PayReq();
        req.appId = token.getAppid();
        req.partnerId = token.getPartnerid();
        req.prepayId = token.getPrepayid();
        req.packageValue = token.getPackageValue();
        req.nonceStr = token.getNoncestr();
        req.timeStamp = token.getTimestamp();
        req.sign = token.getSign();
        return HomeApp.api.sendReq(req);
    }
}
