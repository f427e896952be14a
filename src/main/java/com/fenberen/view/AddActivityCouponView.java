/*
 * One callback reporting the add result as a flag plus a message.
 */
package com.fenberen.view;

import com.fenberen.view.base.BaseLoadView;

public interface AddActivityCouponView extends BaseLoadView {
    void addAssociationSelfSucceed(boolean isSuccess, String msg);
}
