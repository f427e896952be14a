/*
 * Holds one invoice record returned by a query: bank and registration data, title, type, kind,
 * owner ids, and two tax totals. The tax totals are stored raw and scaled when read, so the public
 * fields and the getters return different numbers for those two values. Every other getter returns
 * its field unchanged.
 */
package com.fenberen.entity.invoice;

import java.io.Serializable;

public class QueryInvoiceInfo implements Serializable{

    public String bankAccount;
    public long blocId;
    public long createTimestamp;
    public long groupOwnerId;
    public String invoiceDetail;
    public String invoiceTitle;
    /**
     * A boxed Long, so it can be null; getInvoiceTitleId passes the null through, and unboxing it
     * to a long would throw NullPointerException.
     */
    public Long invoiceTitleId;
    public int invoiceType;
    public String openingBank;
    public String registrationAddress;
    public String registrationTelephone;
    public String taxpayerId;
    /**
     * A String here, while NormalInvoice keeps the same flag as an int.
     */
    public String usual;
    public int invoiceKind;
    /**
     * Holds the raw value as set; read it through getTaxTotal to get it divided by 100, because
     * direct reads of this public field are unscaled.
     */
    public double taxTotal;
    public double taxTotalDeci;

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public long getBlocId() {
        return blocId;
    }

    public void setBlocId(long blocId) {
        this.blocId = blocId;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public long getGroupOwnerId() {
        return groupOwnerId;
    }

    public void setGroupOwnerId(long groupOwnerId) {
        this.groupOwnerId = groupOwnerId;
    }

    public String getInvoiceDetail() {
        return invoiceDetail;
    }

    public void setInvoiceDetail(String invoiceDetail) {
        this.invoiceDetail = invoiceDetail;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public Long getInvoiceTitleId() {
        return invoiceTitleId;
    }

    public void setInvoiceTitleId(Long invoiceTitleId) {
        this.invoiceTitleId = invoiceTitleId;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public String getRegistrationAddress() {
        return registrationAddress;
    }

    public void setRegistrationAddress(String registrationAddress) {
        this.registrationAddress = registrationAddress;
    }

    public String getRegistrationTelephone() {
        return registrationTelephone;
    }

    public void setRegistrationTelephone(String registrationTelephone) {
        this.registrationTelephone = registrationTelephone;
    }

    public String getTaxpayerId() {
        return taxpayerId;
    }

    public void setTaxpayerId(String taxpayerId) {
        this.taxpayerId = taxpayerId;
    }

    public String getUsual() {
        return usual;
    }

    public void setUsual(String usual) {
        this.usual = usual;
    }

    public int getInvoiceKind() {
        return invoiceKind;
    }

    public void setInvoiceKind(int invoiceKind) {
        this.invoiceKind = invoiceKind;
    }

    /**
     * Divides the stored value by 100 on every read: setTaxTotal(1234) followed by getTaxTotal()
     * gives 12.34. The setter does not multiply back, so passing a getter result into the setter
     * shrinks the value: storing 12.34 then reads back as 0.1234.
     */
    public double getTaxTotal() {
        return taxTotal / 100;
    }

    public void setTaxTotal(double taxTotal) {
        this.taxTotal = taxTotal;
    }

    /**
     * Uses the same scaling as getTaxTotal: a stored 500 reads back as 5.0.
     */
    public double getTaxTotalDeci() {
        return taxTotalDeci / 100;
    }

    public void setTaxTotalDeci(double taxTotalDeci) {
        this.taxTotalDeci = taxTotalDeci;
    }
}
