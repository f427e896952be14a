/*
 * Result of an invoice query: an error flag, an error message and a list of NormalInvoice entries.
 */
package com.fenberen.entity.invoice;

import com.fenberen.entity.invoice.NormalInvoice;

import java.io.Serializable;
import java.util.List;

public class InvoiceResult implements Serializable {

    /**
     * The error flag defaults to false and errorMessage to null when the data leaves them out.
     */
    private boolean error;
    private String errorMessage;
    private List<NormalInvoice> invoiceList;

    public boolean isError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<NormalInvoice> getInvoiceList() {
        return invoiceList;
    }
}
