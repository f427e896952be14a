/*
 * Declares one callback passing a boolean flag and a message, and extends no base view.
 */
package com.fenberen.view;

public interface GuideView {

    void getVisitingHistorySuccess(boolean ischangeType, String message);
}
