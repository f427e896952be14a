/*
 * Holds two Strings, an account and a company phone, both read-only and null when unset.
 */
package com.fenberen.entity.coupon;

import java.io.Serializable;

public class ActiveMemberInfo implements Serializable {

    private String account;
    private String companyPhone;

    public String getAccount() {
        return account;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }
}
