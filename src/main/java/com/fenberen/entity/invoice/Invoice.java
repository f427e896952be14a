/*
 * Models an invoice request: a type code compared against the three int constants, a content text,
 * an optional detail value, and the company fields that a VAT invoice needs. Four constructors
 * fill different subsets of these fields. Only the no-arg constructor sets every string to empty;
 * the others leave any string they do not take as null, so readers must handle both null and
 * empty.
 */
package com.fenberen.entity.invoice;

import java.io.Serializable;

public class Invoice implements Serializable {

    public static final int NORMAL_INVOICE = 1;
    public static final int VAT_INVOICE = 2;
    public static final int VAT_NORMAL = 3;

    /**
     * Six fixed content labels, the same list that InvoiceForm and NormalInvoice each define
     * separately.
     */
    public static final String[] INVOICE_TYPE_STRINGS = new String[] {"明细", "服务费", "家具", "日用百货", "装潢材料", "灯具"};

    //发票类型
    private int invoiceType;
    //发票内容
    private String invoiceContentText;

    //单位识别号
    private String identify;
    //单位地址
    private String registerAddress;
    //注册电话
    private String registerPhone;
    //开户银行
    private String depositBank;
    //银行账户
    private String bankAccount;

    /**
     * Type 0 matches none of NORMAL_INVOICE, VAT_INVOICE or VAT_NORMAL, so a fresh instance has no
     * type until one is set, and invoiceDetail stays null.
     */
    public Invoice() {
        this.invoiceType = 0;
        this.invoiceContentText = "";
        this.identify = "";
        this.registerAddress = "";
        this.registerPhone = "";
        this.depositBank = "";
        this.bankAccount = "";
    }

    /**
     * Covers the content-only case: identify, registerAddress, registerPhone, depositBank and
     * bankAccount stay null here rather than empty.
     */
    public Invoice(int invoiceType, String invoiceContentText, Integer invoiceDetail) {
        this.invoiceType = invoiceType;
        this.invoiceContentText = invoiceContentText;
        this.invoiceDetail = invoiceDetail;
    }

    //发票详情
    private Integer invoiceDetail;

    /**
     * Covers the company-detail case: invoiceContentText and invoiceDetail both stay null.
     */
    public Invoice(int invoiceType, String identify, String registerAddress, String registerPhone, String depositBank, String bankAccount) {
        this.invoiceType = invoiceType;
        this.identify = identify;
        this.registerAddress = registerAddress;
        this.registerPhone = registerPhone;
        this.depositBank = depositBank;
        this.bankAccount = bankAccount;
    }

    /**
     * Sets every field except invoiceDetail, which stays null.
     */
    public Invoice(int invoiceType, String invoiceContentText, String identify, String registerAddress, String registerPhone, String depositBank, String bankAccount) {
        this.invoiceType = invoiceType;
        this.invoiceContentText = invoiceContentText;
        this.identify = identify;
        this.registerAddress = registerAddress;
        this.registerPhone = registerPhone;
        this.depositBank = depositBank;
        this.bankAccount = bankAccount;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceContentText() {
        return invoiceContentText;
    }

    public void setInvoiceContentText(String invoiceContentText) {
        this.invoiceContentText = invoiceContentText;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }
}
