/*
 * Wraps one CustomOrderMangerData statistics page with plain accessors.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;

public class CustomOrderMangerBean implements Serializable { 

	CustomOrderMangerData staticsInfoDataPage;

	public CustomOrderMangerData getStaticsInfoDataPage() {
		return staticsInfoDataPage;
	}

	public void setStaticsInfoDataPage(
			CustomOrderMangerData staticsInfoDataPage) {
		this.staticsInfoDataPage = staticsInfoDataPage;
	}

	

	
}
