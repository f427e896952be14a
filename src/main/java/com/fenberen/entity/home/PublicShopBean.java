/*
 * Wraps a single list of CompanyInfo entries. The getter returns that list reference, which stays
 * null until filled.
 */
package com.fenberen.entity.home;

import com.fenberen.entity.newHome2.CompanyInfo;

import java.io.Serializable;
import java.util.List;

public class PublicShopBean implements Serializable {

    private List<CompanyInfo> companyInfos;

    public List<CompanyInfo> getCompanyInfos() {
        return companyInfos;
    }
}
