/*
 * Groups merchant data, a voucher batch, two CouponData lists and several numeric values into one
 * serializable object. Every accessor reads or writes its field directly, except getUnderDiscount,
 * which scales its field down by ten. The int flags and the balance are passed through with no
 * checks.
 */
package com.fenberen.entity.home;

import com.fenberen.entity.coupon.CouponData;
import com.fenberen.entity.coupon.VoucherBatchInfo;
import com.fenberen.entity.newHome2.CompanyInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 扫码支付返回数据
 */
public class OfflinePayData implements Serializable {
    public CompanyInfo companyInfo;     //商家信息
    public VoucherBatchInfo voucher;   // 商家下配置的满减信息

    /**
     * These fields are package-private, so code in this package can read underDiscount unscaled,
     * bypassing the division done by its getter.
     */
    double underDiscount;  //账户折扣率
    double searchswalletBalance;   //用户使用消费额度总分值
    /**
     * An int flag rather than a boolean, with no range check, so any value set is returned as is.
     */
    int canDrawHongbao; //是否可领取红包


    /**
     * 可用的商家红包
     */
    List<CouponData> shopRedPackets;

    /**
     * 会员平台红包
     */
    List<CouponData> platformRedPackets;


    /**
     * 红包领取情况  0 - 不能领   1-可以领
     */
    int lingTuiJianMa;

    public CompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfo companyInfo) {
        this.companyInfo = companyInfo;
    }

    public VoucherBatchInfo getVoucher() {
        return voucher;
    }

    public void setVoucher(VoucherBatchInfo voucher) {
        this.voucher = voucher;
    }

    /**
     * Returns the stored value divided by 10. For example, setUnderDiscount(85) followed by
     * getUnderDiscount() gives 8.5, so the setter and getter do not round-trip the same number.
     */
    public double getUnderDiscount() {
        return underDiscount/10;
    }

    public void setUnderDiscount(double underDiscount) {
        this.underDiscount = underDiscount;
    }

    public double getSearchswalletBalance() {
        return searchswalletBalance;
    }

    public void setSearchswalletBalance(double searchswalletBalance) {
        this.searchswalletBalance = searchswalletBalance;
    }

    public int getCanDrawHongbao() {
        return canDrawHongbao;
    }

    public void setCanDrawHongbao(int canDrawHongbao) {
        this.canDrawHongbao = canDrawHongbao;
    }

    public List<CouponData> getShopRedPackets() {
        return shopRedPackets;
    }

    public void setShopRedPackets(List<CouponData> shopRedPackets) {
        this.shopRedPackets = shopRedPackets;
    }

    public List<CouponData> getPlatformRedPackets() {
        return platformRedPackets;
    }

    public void setPlatformRedPackets(List<CouponData> platformRedPackets) {
        this.platformRedPackets = platformRedPackets;
    }

    public int getLingTuiJianMa() {
        return lingTuiJianMa;
    }

    public void setLingTuiJianMa(int lingTuiJianMa) {
        this.lingTuiJianMa = lingTuiJianMa;
    }
}
