package com.fenberen.view;

import com.fenberen.entity.personal.MemberData;
import com.fenberen.entity.personal.PersonalCenterInfo;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface MemberView extends BaseLoadView {
    void getDataSuccess(MemberData data);
    /**
     * The company type code travels as a separate String next to the PersonalCenterInfo.
     */
    void getPersonalCenterSuccess(PersonalCenterInfo info,String companyTypeCode);
    void getSimDataSuccess(List<ProductBean> data);
}
