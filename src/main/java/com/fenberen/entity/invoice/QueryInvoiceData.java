/*
 * Result of an invoice query: the matching QueryInvoiceInfo records, plus the invoice types that
 * may be opened, held as strings rather than the int codes used by the other invoice classes.
 */
package com.fenberen.entity.invoice;

import java.io.Serializable;
import java.util.List;

public class QueryInvoiceData implements Serializable{

    public List<QueryInvoiceInfo> invoice;

    public List<String> canOpenInvoiceType;

    public List<QueryInvoiceInfo> getInvoice() {
        return invoice;
    }

    public void setInvoice(List<QueryInvoiceInfo> invoice) {
        this.invoice = invoice;
    }

    public List<String> getCanOpenInvoiceType() {
        return canOpenInvoiceType;
    }

    public void setCanOpenInvoiceType(List<String> canOpenInvoiceType) {
        this.canOpenInvoiceType = canOpenInvoiceType;
    }
}
