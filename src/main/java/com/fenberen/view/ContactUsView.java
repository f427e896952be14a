/*
 * Declares no methods of its own; everything comes from BaseView.
 */
package com.fenberen.view;

import com.fenberen.view.base.BaseView;

public interface ContactUsView extends BaseView {
}
