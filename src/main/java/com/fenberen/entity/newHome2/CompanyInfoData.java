/*
 * Wraps one CompanyData page object for a company list response, with plain accessors.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;

public class CompanyInfoData implements Serializable{

	CompanyData  companyInfoDataPage;

	public CompanyData getCompanyInfoDataPage() {
		return companyInfoDataPage;
	}

	public void setCompanyInfoDataPage(CompanyData companyInfoDataPage) {
		this.companyInfoDataPage = companyInfoDataPage;
	}


	
}
