package com.fenberen.entity.product;

import java.io.Serializable;

/**
 * 品牌店铺: a shop of the members that sells the brand (name, address, phone).
 */
public class ProductInMembersData implements Serializable {
    private String companyName;
    private String address;
    private String telephone;

    public String getCompanyName() {
        return companyName;
    }

    public String getAddress() {
        return address;
    }

    public String getTelephone() {
        return telephone;
    }
}
