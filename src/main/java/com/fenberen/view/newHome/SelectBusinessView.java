/*
 * Business-area picker callbacks. It receives a refreshed follow state with the member and map
 * info, region address data, and the selectable business station data.
 */
package com.fenberen.view.newHome;

import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.newHome2.BusinessMapInfo;
import com.fenberen.entity.newHome2.SelectBusinessData;
import com.fenberen.entity.personal.Member;
import com.fenberen.view.base.BaseLoadView;

public interface SelectBusinessView extends BaseLoadView {
    //	刷新我的关注
    void updateMyFollowingCircle(Member member, BusinessMapInfo businessMapInfo);
    // 获取区域
    void getAddressAllSuccess(AddressAllData data);

    //	选择商圈
    void getBusinessStationSuccess( SelectBusinessData data);

}
