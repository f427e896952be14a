/*
 * Extends BaseView with login callbacks: a code-sent notice, full address data and chat token
 * data, each delivered separately.
 */
package com.fenberen.view;

import com.fenberen.chat.ChatTokenData;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.view.base.BaseView;

public interface LoginView extends BaseView {
    void getCodeSuccess();
    void getAddressAllSuccess(AddressAllData addressDBData);
    void getChatTokenDataSuccess(ChatTokenData chatTokenData);
}
