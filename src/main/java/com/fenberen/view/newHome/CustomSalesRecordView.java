/*
 * Follow-up record screen. It receives a company's record list and a signal that adding a record
 * succeeded.
 */
package com.fenberen.view.newHome;

import com.fenberen.entity.personal.RemarkRecordBean;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface CustomSalesRecordView extends BaseLoadView {
    //	获取跟进记录
    void listCompanyInfoRemarkForSaleSucceed(List<RemarkRecordBean> datas);
    //	添加跟进记录
    void addRemarkRecordForSaleSucceed();
}
