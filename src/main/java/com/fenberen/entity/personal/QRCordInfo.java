/*
 * Carries one string, memberTwoBarCode, through a plain getter and setter; it reads null until
 * set.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

public class QRCordInfo implements Serializable{

    private String memberTwoBarCode;

    public String getMemberTwoBarCode() {
        return memberTwoBarCode;
    }

    public void setMemberTwoBarCode(String memberTwoBarCode) {
        this.memberTwoBarCode = memberTwoBarCode;
    }
}
