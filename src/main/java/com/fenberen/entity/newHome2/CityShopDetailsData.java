/*
 * Wraps a single CompanyInfo for a city shop detail response, with plain accessors.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;

/**
 * <城市店铺详情>
 *
 */
public class CityShopDetailsData implements Serializable{

	CompanyInfo companyInfo;

	public CompanyInfo getCompanyInfo() {
		return companyInfo;
	}

	public void setCompanyInfo(CompanyInfo companyInfo) {
		this.companyInfo = companyInfo;
	}
	
	
}
