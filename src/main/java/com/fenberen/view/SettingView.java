/*
 * Callbacks deliver setting data, a push status, third-party relation data, and an UpdateBean.
 */
package com.fenberen.view;

import com.fenberen.entity.personal.Member;
import com.fenberen.entity.personal.SettingData;
import com.fenberen.entity.update.UpdateBean;
import com.fenberen.view.base.BaseLoadView;

public interface SettingView extends BaseLoadView {

    void getMemberSettingJSONSucceed(SettingData settingData);

    /**
     * The status arrives as a plain int.
     */
    void getIsCancelPush(int status);
    void getAppTPRelationSuccess(Member thirdPartyBean);

    void requestPermission(UpdateBean updateBean);

}
