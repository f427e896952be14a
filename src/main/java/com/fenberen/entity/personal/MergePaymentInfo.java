/*
 * Serializable holder of one long paymentId, which is public and also reachable through the
 * accessors; it reads 0 until set.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

public class MergePaymentInfo implements Serializable {
	
	public long paymentId;

	public long getPaymentId() {
		return paymentId;
	}

	public void setPaymentId(long paymentId) {
		this.paymentId = paymentId;
	}
	
	

}
