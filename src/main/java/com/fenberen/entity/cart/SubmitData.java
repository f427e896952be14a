/*
 * Gathers what an order submission needs: the order, the product and its minutia combination, the
 * receiving address, company and invoice details, the member, the voucher lists and a cash
 * voucher, wallet and supply-cycle figures, and four identity Strings. Only the order, oipIds,
 * commonSupplyCycle and the identity Strings have setters. Every other field can be filled only by
 * reflection, such as a deserializer, and otherwise reads as null or zero. Java serialization of
 * an instance succeeds only if each nested object is serializable too; otherwise it throws
 * NotSerializableException.
 */
package com.fenberen.entity.cart;

import com.fenberen.entity.cash.CashVourchData;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.entity.invoice.InvoiceForm;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.order.Order;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.entity.personal.Member;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.ProductBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubmitData implements Serializable {

    private Order order;
    private ProductBean product;
    private MinutiaCombinate productMinutia;
    private AddressEntity receiveAddressEntity;
    private List<CompanyInfo> companyInfos;
    private InvoiceForm invoiceApplicationForm;
    private Member member;
    /**
     * Two levels of lists, so one coupon takes two indexes, e.g. getVoucherList().get(0).get(1).
     * The outer list or any inner list may be null or empty, so check both before indexing.
     */
    private ArrayList<ArrayList<CouponData>> voucherList;
    private CashVourchData cashVoucher;
    /**
     * Several ids are kept together in one String rather than in a list.
     */
    private String oipIds;
    private long voucherId;
    private int switchAddr;
    private long walletBalance;
    private int hasWallet;
    private int showBuyvouchers;
    /**
     * A boxed Integer, unlike the int fields around it, so it can be null; assigning a null value
     * to an int throws NullPointerException.
     */
    private Integer fullPayment;
    private int commonSupplyCycle;
    private int maxCommonSupplyCycle;
    /**
     * A boxed Long, so it can also be null; check it before unboxing or comparing it with a long.
     */
    private Long customerArrivalTimestamp;
    private long memberShipPrice;
    private String nonMemberFreeMoneyStr;
    private int showUploadIdentity;
    private int isIdentityAll;
    private String iMemberName;
    private String iCertificatetypeNo;
    private String iPositivePicOfIdentity;
    private String iReversePicOfIdentity;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public ProductBean getProduct() {
        return product;
    }

    public MinutiaCombinate getProductMinutia() {
        return productMinutia;
    }

    public AddressEntity getReceiveAddressEntity() {
        return receiveAddressEntity;
    }

    public List<CompanyInfo> getCompanyInfos() {
        return companyInfos;
    }

    public InvoiceForm getInvoiceApplicationForm() {
        return invoiceApplicationForm;
    }

    public Member getMember() {
        return member;
    }

    public ArrayList<ArrayList<CouponData>> getVoucherList() {
        return voucherList;
    }

    public CashVourchData getCashVoucher() {
        return cashVoucher;
    }

    public String getOipIds() {
        return oipIds;
    }

    public void setOipIds(String oipIds) {
        this.oipIds = oipIds;
    }

    public long getVoucherId() {
        return voucherId;
    }

    public int getSwitchAddr() {
        return switchAddr;
    }

    public long getWalletBalance() {
        return walletBalance;
    }

    public int getHasWallet() {
        return hasWallet;
    }

    public int getShowBuyvouchers() {
        return showBuyvouchers;
    }

    public Integer getFullPayment() {
        return fullPayment;
    }

    public int getCommonSupplyCycle() {
        return commonSupplyCycle;
    }

    public void setCommonSupplyCycle(int commonSupplyCycle) {
        this.commonSupplyCycle = commonSupplyCycle;
    }

    public int getMaxCommonSupplyCycle() {
        return maxCommonSupplyCycle;
    }

    public Long getCustomerArrivalTimestamp() {
        return customerArrivalTimestamp;
    }

    public long getMemberShipPrice() {
        return memberShipPrice;
    }

    public String getNonMemberFreeMoneyStr() {
        return nonMemberFreeMoneyStr;
    }

    public int getShowUploadIdentity() {
        return showUploadIdentity;
    }

    public int getIsIdentityAll() {
        return isIdentityAll;
    }

    /**
     * The lowercase i after get keeps the JavaBeans property name equal to the field iMemberName;
     * getIMemberName would be read as property IMemberName. The three identity accessors below
     * follow the same pattern.
     */
    public String getiMemberName() {
        return iMemberName;
    }

    public void setiMemberName(String iMemberName) {
        this.iMemberName = iMemberName;
    }

    public String getiCertificatetypeNo() {
        return iCertificatetypeNo;
    }

    public void setiCertificatetypeNo(String iCertificatetypeNo) {
        this.iCertificatetypeNo = iCertificatetypeNo;
    }

    public String getiPositivePicOfIdentity() {
        return iPositivePicOfIdentity;
    }

    public void setiPositivePicOfIdentity(String iPositivePicOfIdentity) {
        this.iPositivePicOfIdentity = iPositivePicOfIdentity;
    }

    public String getiReversePicOfIdentity() {
        return iReversePicOfIdentity;
    }

    public void setiReversePicOfIdentity(String iReversePicOfIdentity) {
        this.iReversePicOfIdentity = iReversePicOfIdentity;
    }
}
