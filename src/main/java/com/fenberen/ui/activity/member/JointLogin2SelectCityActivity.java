package com.fenberen.ui.activity.member;

import com.fenberen.entity.member.CityItem;
import com.fenberen.entity.member.CityMapInfo;
import com.fenberen.ui.adapter.home.JointLogin2CityItemAdapter;
import com.fenberen.utils.IntentUtils;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

/**
 * 选择城市站 of the second joint login (existing member): the choice goes back to
 * JointLogin2Activity as MainEvent 10011.
 */
public class JointLogin2SelectCityActivity extends JointLoginSelectCityActivity {

    @Override
    protected SectionedRecyclerViewAdapter createCityAdapter(List<CityItem> cityItems) {
        return new JointLogin2CityItemAdapter(cityItems, this, this);
    }

    @Override
    public void UpdateCity(CityMapInfo cityMapInfo) {
        IntentUtils.notifyUpdateJoint2City(cityMapInfo);
        finish();
    }
}
