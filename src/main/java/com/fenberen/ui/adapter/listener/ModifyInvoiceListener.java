/*
 * Two position-based callbacks: one deletes an invoice, the other updates its title.
 */
package com.fenberen.ui.adapter.listener;

/**
 * 修改发票
 */

public interface ModifyInvoiceListener {
    void deleteInvoice(int position);

    void updateInvoice(int position, String invoiceTitle);
}
