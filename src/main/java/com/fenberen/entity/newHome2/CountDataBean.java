/*
 * Wraps one CountData statistics object with plain accessors.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;

public class CountDataBean implements Serializable{

	CountData  countData;

	public CountData getCountData() {
		return countData;
	}

	public void setCountData(CountData countData) {
		this.countData = countData;
	}
	
	
}
