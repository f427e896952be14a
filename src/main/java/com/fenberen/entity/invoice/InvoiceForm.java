/*
 * Holds one invoice application form: an id and number, customer data, type and detail codes,
 * content text, bank data, an amount, and contact fields. It repeats the type constants and
 * content labels from Invoice, and all state passes through plain getters and setters.
 */
package com.fenberen.entity.invoice;

import java.io.Serializable;

public class InvoiceForm implements Serializable {
    /**
     * A fixed serial version keeps serialized forms readable after compatible edits to this class;
     * changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 6602712601616029447L;
    public static final int NORMAL_INVOICE = 1;
    public static final int VAT_INVOICE = 2;
    public static final int VAT_NORMAL = 3;

    /**
     * Holds the same six labels as Invoice and NormalInvoice, but as a separate array, so editing
     * one list leaves the others unchanged.
     */
    public static final String[] INVOICE_TYPE_STRINGS = new String[] {
            "明细", "服务费", "家具", "日用百货", "装潢材料", "灯具" };

    private long invoiceApplicationFormId;// 发票申请单Id
    private String invoiceNo;// 发票单号
    private String customerInformation;// 客户信息
    private String customerName;// 客户名称
    private int invoiceType;// 发票类型
    /**
     * An int here, so an unset value reads as 0, while Invoice keeps a field of the same name as a
     * nullable Integer.
     */
    private int invoiceDetail;// 发票明细
    private String invoiceContent;// 发票内容
    private String bankAddress;// 开户行
    private String bankAccount;// 银行账号
    /**
     * A whole-number long with no scaling applied in this class, unlike QueryInvoiceInfo, whose
     * tax getters divide by 100.
     */
    private long invoiceAmount;// 发票金额
    private String telephone;// 电话
    private String address;// 地址

    public long getInvoiceApplicationFormId() {
        return invoiceApplicationFormId;
    }

    public void setInvoiceApplicationFormId(long invoiceApplicationFormId) {
        this.invoiceApplicationFormId = invoiceApplicationFormId;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public int getInvoiceDetail() {
        return invoiceDetail;
    }

    public void setInvoiceDetail(int invoiceDetail) {
        this.invoiceDetail = invoiceDetail;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public long getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(long invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getCustomerInformation() {
        return customerInformation;
    }

    public void setCustomerInformation(String customerInformation) {
        this.customerInformation = customerInformation;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }


    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

}
