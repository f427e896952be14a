/*
 * Serializable holder for one WXToken of signing parameters; the accessors store and return the
 * same reference.
 */
package com.fenberen.entity.wallet;

import com.bdhome.bdsdk.wechat.WXToken;

import java.io.Serializable;

/**
 * 微信充值返回参数
 */
public class WalletWeChatBean implements Serializable {
    private WXToken signParams;

    public WXToken getSignParams() {
        return signParams;
    }

    public void setSignParams(WXToken signParams) {
        this.signParams = signParams;
    }
}
