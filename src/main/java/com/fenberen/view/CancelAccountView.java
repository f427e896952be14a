/*
 * Two payload-free callbacks, for getting a code and for cancelling.
 */
package com.fenberen.view;

import com.fenberen.view.base.BaseView;

public interface CancelAccountView extends BaseView {
    void getCodeSuccess();
    void cancelSuccess();
}
