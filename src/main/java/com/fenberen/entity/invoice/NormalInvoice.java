/*
 * Describes a saved normal invoice title belonging to a member: the title text and id, a detail
 * code, and the usual flag.
 */
package com.fenberen.entity.invoice;

import java.io.Serializable;

public class NormalInvoice implements Serializable {

    /**
     * A third separate copy of the six labels also defined in Invoice and InvoiceForm.
     */
    public static final String[] INVOICE_TYPE_STRINGS = new String[]{
            "明细", "服务费", "家具", "日用百货", "装潢材料", "灯具"};

    private int invoiceDetail;
    private String invoiceTitle;
    private long invoiceTitleId;
    private long memberId;
    /**
     * Stored as an int here but as a String in QueryInvoiceInfo, so values passed between the two
     * need converting.
     */
    private int usual;//0否，1是

    public int getInvoiceDetail() {
        return invoiceDetail;
    }

    public void setInvoiceDetail(int invoiceDetail) {
        this.invoiceDetail = invoiceDetail;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public long getInvoiceTitleId() {
        return invoiceTitleId;
    }

    public void setInvoiceTitleId(long invoiceTitleId) {
        this.invoiceTitleId = invoiceTitleId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public int getUsual() {
        return usual;
    }

    public void setUsual(int usual) {
        this.usual = usual;
    }
}
