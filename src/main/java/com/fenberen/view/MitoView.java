/*
 * Extends PullAndMoreView with callbacks for advertising items and for Mito lists, which arrive
 * with an int type and filter field data in the same call.
 */
package com.fenberen.view;

import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.entity.mito.FlterFieldData;
import com.fenberen.entity.mito.MitoInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface MitoView extends PullAndMoreView {
    void getAdvertisingDataSuccess(List<AdvertisingItem> dataBeans);
    void getMitoListSucceed(int type,List<MitoInfo> mitoInfos,List<FlterFieldData> fieldData);
}
