/*
 * Extends BaseLoadView with one callback delivering a list of UserManualsInfo entries.
 */
package com.fenberen.view;

import com.fenberen.entity.personal.UserManualsInfo;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface InstructionsView extends BaseLoadView {

    void getUserManualsSucceed(List<UserManualsInfo> info);
}
