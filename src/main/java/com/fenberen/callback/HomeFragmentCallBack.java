/*
 * Five home-screen signals: a count, a refresh flag, three plain notifications.
 */
package com.fenberen.callback;

public interface HomeFragmentCallBack {

    void notificationUpdate(int num);

    void changeMode(boolean refresh);

    void transferMsg();

    void hasLogin();

    void notifyCollectNum();

}
