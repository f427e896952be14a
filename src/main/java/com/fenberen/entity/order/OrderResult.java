/*
 * Carries the result of an order operation: an error message, the resulting Order and the id of
 * the order item product involved, with plain accessors and no checks.
 */
package com.fenberen.entity.order;

import java.io.Serializable;

/**
 * 订单结果，成功或者失败
 */
public class OrderResult implements Serializable {

	private String errormessage;
	/**
	 * Java serialization of this object throws NotSerializableException if this field holds an
	 * Order that is not Serializable.
	 */
	private Order order;
	private long orderItemProductId;

	public OrderResult() {
	}

	public String getErrormessage() {
		return errormessage;
	}

	public void setErrormessage(String errormessage) {
		this.errormessage = errormessage;
	}

	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public long getOrderItemProductId() {
		return orderItemProductId;
	}

	public void setOrderItemProductId(long orderItemProductId) {
		this.orderItemProductId = orderItemProductId;
	}
}
