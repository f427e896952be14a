/*
 * Post-payment screen callbacks. It receives a paged company list, a follow result with a success
 * flag and a message, the coin order details of an offline payment, and a generic delete signal.
 */
package com.fenberen.view.newHome;

import com.fenberen.entity.newHome2.AchieveYakoolCoinOrderInfo;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface OrderPaySucceedView extends PullAndMoreView {
    //查询供货商或供货门店
    void getDataSuccess(int type,List<CompanyInfo> datas);
    //同城发货/自取，配送服务关注(集团会员接口)
    void addMemberReceiveCompanyInfoSucceed(boolean isSuccess,String msg);

    //线下商家收款
    void achieveYakoolCoinOrderSucceed(AchieveYakoolCoinOrderInfo info);

    //通用删除
    void deleteSucceed();
}
