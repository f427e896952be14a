/*
 * Carries one action string to an implementer through actionMember.
 */
package com.fenberen.callback;

/**
 * Description: 实现当前fragment 和其包含的view或fragment的内容动态变化
 */

public interface ActionMemberCallBack {
    void actionMember(String action);
}
