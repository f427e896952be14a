// Stands in for com.umeng.message.api.UPushRegisterCallback (Umeng push): the outcome of PushAgent.register.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String description);
}
