/*
 * Success carries code and untyped response; failure carries code, status, message.
 */
package com.fenberen.callback;

/**
 * Description: 自定义http回调
 */
public interface HttpCallBack {
    void onSuccess(int code,Object response);

    void onFail(int code,int status,String errorMsg);
}
