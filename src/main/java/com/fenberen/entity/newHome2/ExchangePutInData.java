/*
 * Holds an order-placement result: the returned Order and the product id of the ordered item. Both
 * fields are public and also have plain accessors.
 */
package com.fenberen.entity.newHome2;

import com.fenberen.entity.order.Order;

import java.io.Serializable;

/**
 * <兑换下单返回>
 *
 */
public class ExchangePutInData implements Serializable {
	
	public Order order;
	/**
	 * A primitive long, so it reads as 0 when the result carries no value.
	 */
	public long orderItemProductId;
	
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
