package com.fenberen.ui.activity.member;

import com.fenberen.entity.member.CityMapInfo;
import com.fenberen.utils.IntentUtils;

/**
 * 注册选择城市站: the station list of JointLoginSelectCityActivity; the choice goes back to
 * RegisterActivity as MainEvent 10009.
 */
public class RegisterSelectCityActivity extends JointLoginSelectCityActivity {

    @Override
    public void UpdateCity(CityMapInfo cityMapInfo) {
        IntentUtils.notifyUpdateRegisterCity(cityMapInfo);
        finish();
    }
}
