/*
 * Extends PullAndMoreView with callbacks that deliver address entities, whole address data, a
 * copied address set and package company info.
 */
package com.fenberen.view;

import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.address.CopyAddressData;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface GroupAddressView extends PullAndMoreView{
    void getDataSuccess(List<AddressEntity> listData);

    void getAddressAllSuccess(AddressAllData addressData);

    void getCopyAddressAllSuccess(CopyAddressData addressAllData);

    /**
     * Also just receives a list, here of CompanyInfo from the newHome2 entity package.
     */
    void getListPackageCompanyInfoData(List<CompanyInfo> companyInfoList);
}
