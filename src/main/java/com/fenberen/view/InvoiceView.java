/*
 * Extends BaseView with invoice callbacks: adding delivers a NormalInvoice list, editing only a
 * title String, deleting nothing.
 */
package com.fenberen.view;

import com.fenberen.entity.invoice.NormalInvoice;
import com.fenberen.view.base.BaseView;

import java.util.List;

public interface InvoiceView extends BaseView {
    void addInvoiceSuccess(List<NormalInvoice> listInvoice);
    void editInvoiceSuccess(String title);
    void deleteInvoiceSuccess();
}
