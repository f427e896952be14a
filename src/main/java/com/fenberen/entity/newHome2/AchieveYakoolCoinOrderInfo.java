/*
 * Groups what one order screen needs: a CompanyInfo for the shop, the YakoolCoinOrderInfo order
 * record, a CouponData voucher, two text fields and an integer status. Every accessor only reads
 * or writes its field, with no checks or derived values. The fields are package-private, so code
 * in this package can change them without the setters.
 */
package com.fenberen.entity.newHome2;

import com.fenberen.entity.coupon.CouponData;
import com.fenberen.entity.wallet.YakoolCoinOrderInfo;

import java.io.Serializable;

/**
 * <加入订单信息>
 *
 */
public class AchieveYakoolCoinOrderInfo implements Serializable {

    CompanyInfo companyInfo;
    YakoolCoinOrderInfo yakoolCoinOrder;

    String scoreNotice;
    /**
     * Starts at Java's default 0 when never set; nothing here limits which values it may hold.
     */
    int    status;
    String scoreProducts;
    
    /**
     * Null until set; callers read it through getVoucher1 and must handle the null case.
     */
    CouponData voucher1;//优惠券数据

    public YakoolCoinOrderInfo getYakoolCoinOrder() {
        return yakoolCoinOrder;
    }

    public void setYakoolCoinOrder(YakoolCoinOrderInfo yakoolCoinOrder) {
        this.yakoolCoinOrder = yakoolCoinOrder;
    }

    public CompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfo companyInfo) {
        this.companyInfo = companyInfo;
    }

    public String getScoreNotice() {
        return scoreNotice;
    }

    public void setScoreNotice(String scoreNotice) {
        this.scoreNotice = scoreNotice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getScoreProducts() {
        return scoreProducts;
    }

    public void setScoreProducts(String scoreProducts) {
        this.scoreProducts = scoreProducts;
    }

	public CouponData getVoucher1() {
		return voucher1;
	}

	public void setVoucher1(CouponData voucher1) {
		this.voucher1 = voucher1;
	}


}
