/*
 * It declares no members of its own, so everything comes from BaseView.
 */
package com.fenberen.view;

import com.fenberen.view.base.BaseView;

public interface UpdatePhoneView extends BaseView {

}
