/*
 * Single no-argument Reset call, same shape as ForumResetCallBack's Reset.
 */
package com.fenberen.callback;

/**
 * Description: 筛选条件重置
 */

public interface SingleResetCallBack {
    void Reset();
}
