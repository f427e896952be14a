/*
 * Pairs an int named beginOrderNum with a list of order item products, both public fields with
 * pass-through accessors; the int reads 0 and the list null until set.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;
import java.util.List;

public class PurchaseOrderItemsData implements Serializable{
	public int beginOrderNum;
	public List<OrderItemProductsData> orderItemProducts;

	public int getBeginOrderNum() {
		return beginOrderNum;
	}

	public void setBeginOrderNum(int beginOrderNum) {
		this.beginOrderNum = beginOrderNum;
	}

	public List<OrderItemProductsData> getOrderItemProducts() {
		return orderItemProducts;
	}

	public void setOrderItemProducts(List<OrderItemProductsData> orderItemProducts) {
		this.orderItemProducts = orderItemProducts;
	}
}
