/*
 * Serializable label with text, an int id and a selection flag; all fields are public and are also
 * exposed through accessors.
 */
package com.fenberen.entity.home;

import java.io.Serializable;

/**
 * 优惠券顶部标签的实体
 */
public class PromotionTitlesBean implements Serializable {

    public String content; //标签名称
    public int voucherRechargeId; //ID
    public boolean isChecked;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVoucherRechargeId() {
        return voucherRechargeId;
    }

    public void setVoucherRechargeId(int voucherRechargeId) {
        this.voucherRechargeId = voucherRechargeId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Because the accessors are isChecked and setChecked, bean tools see the flag as a property
     * named checked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
