/*
 * Bundles the data for a return request: the order item product being returned, money entries,
 * product pictures, a timestamp, a remark and the return-reason string. The fields are
 * package-private, so classes in com.fenberen.entity.order can also read and write them directly.
 * The accessors add no copying or checks.
 */
package com.fenberen.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * 申请退货返回的数据类型
 */
public class OrderReturnData implements Serializable {

	OrderItemProduct rejectProduct;
	List<MoneyData> moneyList;
	List<ProductBigPicInfo> productBigPics;
	String timestamp;
	String ramark;
	/**
	 * 退货原因键值对字符串
	 */
	String rejectReasonString;

	public OrderReturnData() {
	}

	/**
	 * 订单详情中的订单货品
	 * @return 订单详情中的订单货品
	 */
	public OrderItemProduct getRejectProduct() {
		return rejectProduct;
	}

	/**
	 * 订单详情中的订单货品
	 * @param rejectProduct
	 * 订单详情中的订单货品
	 */
	public void setRejectProduct(OrderItemProduct rejectProduct) {
		this.rejectProduct = rejectProduct;
	}

	/**
	 * 获取钱的数组
	 * @return
	 */
	public List<MoneyData> getMoneyList() {
		return moneyList;
	}

	/**
	 * 设置钱的数据
	 * @param moneyList
	 */
	public void setMoneyList(List<MoneyData> moneyList) {
		// Keeps the caller's list reference, so later changes to that list show through this
		// object, and a null list stays null.
		this.moneyList = moneyList;
	}

	public List<ProductBigPicInfo> getProductBigPics() {
		return productBigPics;
	}

	public void setProductBigPics(List<ProductBigPicInfo> productBigPics) {
		// Same reference-keeping rule as setMoneyList; to serialize, the list and its
		// ProductBigPicInfo elements must all be Serializable.
		this.productBigPics = productBigPics;
	}

	/**
	 * 退货请求的时间戳
	 * @return
	 */
	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getRamark() {
		return ramark;
	}

	public void setRamark(String ramark) {
		this.ramark = ramark;
	}

	/**
	 * 退货原因键值对字符串
	 * @return
	 */
	public String getRejectReasonString() {
		return rejectReasonString;
	}

	/**
	 * 退货原因键值对字符串
	 * @param rejectReasonString
	 */
	public void setRejectReasonString(String rejectReasonString) {
		this.rejectReasonString = rejectReasonString;
	}

}
