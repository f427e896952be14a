/*
 * Requests a code for a phone number; binds number with code.
 */
package com.fenberen.callback;

/**
 * Description: 绑定手机号接口
 */

public interface BindPhoneCallBack {
    void bindPhone(String phone, String code);

    void getCode(String phone);
}
