/*
 * Carries only an invoice title id that defaults to 0; unlike the other invoice classes here, it
 * does not implement Serializable.
 */
package com.fenberen.entity.invoice;

public class InvoiceInfo {

    public long invoiceTitleId;

    public long getInvoiceTitleId() {
        return invoiceTitleId;
    }

    public void setInvoiceTitleId(long invoiceTitleId) {
        this.invoiceTitleId = invoiceTitleId;
    }

}
