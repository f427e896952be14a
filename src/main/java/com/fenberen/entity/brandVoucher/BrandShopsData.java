/*
 * Read-only serializable wrapper that holds a list of ProductInMembersData under the field
 * companyInfos.
 */
package com.fenberen.entity.brandVoucher;

import com.fenberen.entity.product.ProductInMembersData;

import java.io.Serializable;
import java.util.List;

public class BrandShopsData implements Serializable {

    private List<ProductInMembersData> companyInfos;

    public List<ProductInMembersData> getCompanyInfos() {
        return companyInfos;
    }
}
