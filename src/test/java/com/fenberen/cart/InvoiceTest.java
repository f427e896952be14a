/*
 * Checks invoice entry on the buy-now confirmation, and the three invoice form fragments on their
 * own. It covers which fields each form requires, which toast stops a save, and what the
 * confirmation and the order request carry once a form is saved. The fragments are hosted in a
 * bare activity so that their confirm buttons can be tapped without the invoice screen around
 * them.
 */
package com.fenberen.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.fenberen.R;
import com.fenberen.entity.invoice.InvoiceForm;
import com.fenberen.ui.activity.personal.NewInvoiceActivity;
import com.fenberen.ui.activity.submit.SingleSubmitActivity;
import com.fenberen.ui.fragment.other.NormalInvoiceFragment;
import com.fenberen.ui.fragment.other.VNInvoiceFragment;
import com.fenberen.ui.fragment.other.VatInvoiceFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.MallServer;

public class InvoiceTest extends CheckoutScreens {

    /**
     * Taps the invoice line of the confirmation and returns the invoice screen it starts, so the
     * result can be checked back on the confirmation.
     */
    private static NewInvoiceActivity openInvoice(SingleSubmitActivity submit) {
        tap(submit, R.id.item_invoice_info);
        return next(submit, NewInvoiceActivity.class);
    }

    @Test
    public void personalInvoiceGoesWithTheOrder() {
        SingleSubmitActivity submit = buyNow();
        NewInvoiceActivity invoice = openInvoice(submit);
        // The invoice screen repeats the amount due for the default product 802, 1299.0.
        assertEquals("1299.0", text(invoice, R.id.text_needpay_price));
        tap(invoice, R.id.text_invoice_personal);
        tap(invoice, R.id.btn_invoice_save);
        // Saving finishes the invoice screen and hands the choice back, so the summary line on the
        // confirmation changes.
        assertTrue(invoice.isFinishing());
        assertEquals("普通发票 个人 明细", text(submit, R.id.text_invoice_info));
        tap(submit, R.id.btn_submit_order);
        MallServer.Request order = request("api_dsBuy");
        assertEquals("1", order.params.get("isInvoiced"));
        assertEquals("个人", order.params.get("invoiceApplicationForm.invoiceContent"));
    }

    @Test
    public void specialVatInvoiceNeedsTheCompanyData() {
        SingleSubmitActivity submit = buyNow();
        NewInvoiceActivity invoice = openInvoice(submit);
        tap(invoice, R.id.text_zp_zy);
        type(invoice, R.id.edit_dwmc, "佛山家居有限公司");
        type(invoice, R.id.edit_nsrsbh, "91440606MA4W000001");
        tap(invoice, R.id.btn_invoice_save);
        // The save stops at the first empty required field, here the registered address after the
        // name and tax number.
        assertEquals("请填写单位注册地址", toast());
        assertFalse(invoice.isFinishing());
        type(invoice, R.id.edit_zcdz, "佛山市顺德区乐从镇");
        type(invoice, R.id.edit_zcdh, "0757-28881234");
        type(invoice, R.id.edit_khyh, "顺德农商银行");
        type(invoice, R.id.edit_yhzh, "6222000000000001");
        tap(invoice, R.id.checkbox_jiaju);
        tap(invoice, R.id.btn_invoice_save);
        assertTrue(invoice.isFinishing());
        assertEquals("增值税专用发票 家具", text(submit, R.id.text_invoice_info));
    }

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment before returning, so its views can be found and tapped
        // at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void invoiceFormsCheckTheirFieldsAndHandTheFormBack() {
        // A normal invoice with no stored form needs no input to confirm.
        FragmentActivity normal = host(NormalInvoiceFragment.getInstance(null));
        tap(normal, R.id.btn_confirm_invoice);
        assertTrue(normal.isFinishing());

        FragmentActivity vat = host(VatInvoiceFragment.getInstance(null));
        tap(vat, R.id.btn_confirm_invoice);
        assertEquals("请填写单位名称", toast());
        assertFalse(vat.isFinishing());

        FragmentActivity vn = host(VNInvoiceFragment.getInstance(null));
        type(vn, R.id.edit_company_name, "佛山家居有限公司");
        // A seven-character taxpayer code is refused; the 18-character code typed next is
        // accepted.
        type(vn, R.id.edit_taxpayer_code, "9144060");
        tap(vn, R.id.btn_confirm_invoice);
        assertEquals("纳税人识别号有误", toast());
        type(vn, R.id.edit_taxpayer_code, "91440606MA4W000001");
        tap(vn, R.id.btn_confirm_invoice);
        assertTrue(vn.isFinishing());
    }

    @Test
    public void aStoredInvoiceContentIsKeptWhenConfirmedUnchanged() {
        InvoiceForm form = new InvoiceForm();
        // A stored detail of 3 must survive a confirm that changes nothing.
        form.setInvoiceDetail(3);
        FragmentActivity normal = host(NormalInvoiceFragment.getInstance(form));
        tap(normal, R.id.btn_confirm_invoice);
        assertTrue(normal.isFinishing());
        assertEquals(3, form.getInvoiceDetail());
    }
}
