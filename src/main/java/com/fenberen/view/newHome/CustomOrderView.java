/*
 * Order management callbacks. It receives two count results, one for the user and one for the
 * merchant, and three typed lists: customer orders, supplier companies, and per-day customer order
 * groups.
 */
package com.fenberen.view.newHome;

import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.newHome2.CountData;
import com.fenberen.entity.newHome2.CustomOrderInfo;
import com.fenberen.entity.newHome2.CustomOrderMangerInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

/**
 * Both count callbacks take the same CountData type, so only the method name tells them apart.
 */
public interface CustomOrderView extends PullAndMoreView {
    //获取用户今日订单数量
    void getStaticsOrders20230129JSON(CountData CountData);
//获取商家订单数量
    void getStaticsOrders220230129JSON(CountData CountData);
    //获取客户订单列表
    void listOrders2020221213JSON(int type, List<CustomOrderInfo> datas);
    //查询供货商或供货门店
    void getListSupplierCompanyInfo(int type, List<CompanyInfo> datas);
//    获取分销商户或分销员每天日期下所有客户订单
    void listOrdersByDay20230130JSON(int type, List<CustomOrderMangerInfo> datas);
}
