/*
 * Serializable holder for the list of AdjustPriceInfo items kept under orderItemProducts; the
 * field is null until setOrderItemProducts runs.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;
import java.util.List;

public class AdjustPriceData implements Serializable {
	private List<AdjustPriceInfo> orderItemProducts;

	public List<AdjustPriceInfo> getOrderItemProducts() {
		return orderItemProducts;
	}

	public void setOrderItemProducts(List<AdjustPriceInfo> orderItemProducts) {
		this.orderItemProducts = orderItemProducts;
	}
	
}
