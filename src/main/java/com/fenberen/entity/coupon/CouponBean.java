/*
 * Groups a list of CouponData vouchers with a picture-use info string and seven MessageData slots,
 * each a separate field with its own getter and setter. No method reads one field to fill another,
 * so every slot is set and read independently, and the class adds nothing beyond storing what it
 * is given.
 */
package com.fenberen.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class CouponBean implements Serializable {

    private List<CouponData> vouchers;
    private String picVoucherUseInfo;
    private MessageData message;
    private MessageData message2;
    private MessageData message3;
    private MessageData message30;   //降维提示
    private MessageData message3004;  //降维跳兑换页提示
    private MessageData message4;
    private MessageData message5;    //提现跳兑换页提示

    /**
     * Returns the list held in the field, not a copy, so changes made through the returned list
     * show up in this bean; it is null until setVouchers is called.
     */
    public List<CouponData> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<CouponData> vouchers) {
        this.vouchers = vouchers;
    }

    public String getPicVoucherUseInfo() {
        return picVoucherUseInfo;
    }

    public void setPicVoucherUseInfo(String picVoucherUseInfo) {
        this.picVoucherUseInfo = picVoucherUseInfo;
    }

    /**
     * The unnumbered message slot and the numbered ones below all share the MessageData type; only
     * the field name tells them apart.
     */
    public MessageData getMessage() {
        return message;
    }

    public void setMessage(MessageData message) {
        this.message = message;
    }

    public MessageData getMessage2() {
        return message2;
    }

    public void setMessage2(MessageData message2) {
        this.message2 = message2;
    }

    public MessageData getMessage3() {
        return message3;
    }

    public void setMessage3(MessageData message3) {
        this.message3 = message3;
    }

    public MessageData getMessage4() {
        return message4;
    }

    public void setMessage4(MessageData message4) {
        this.message4 = message4;
    }

    public MessageData getMessage5() {
        return message5;
    }

    public void setMessage5(MessageData message5) {
        this.message5 = message5;
    }

    public MessageData getMessage30() {
        return message30;
    }

    public void setMessage30(MessageData message30) {
        this.message30 = message30;
    }

    public MessageData getMessage3004() {
        return message3004;
    }

    public void setMessage3004(MessageData message3004) {
        this.message3004 = message3004;
    }
}
