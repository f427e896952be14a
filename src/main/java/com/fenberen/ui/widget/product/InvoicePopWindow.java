/*
 * builder() turns the order's allowed types into the ordered list types, adds one radio item per
 * entry plus the personal/company pair, and wires both groups. It then fills the form from the
 * constructor data through setInvoiceInfo and wraps the view in a bottom dialog. invoiceType,
 * invoiceKind and invoiceTitleId are shared by both radio listeners, setInvoiceInfo and the save
 * handler. showChoice pushes that state back into the radios and the company block after every
 * change. Saving validates the fields in a fixed order and sends a new QueryInvoiceInfo built from
 * that state.
 */
package com.fenberen.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.invoice.Invoice;
import com.fenberen.entity.invoice.QueryInvoiceData;
import com.fenberen.entity.invoice.QueryInvoiceInfo;
import com.fenberen.ui.activity.submit.CartSubmitActivity;
import com.fenberen.ui.widget.radiogroup.InvoiceRadioGroup;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The invoice of an order being submitted (layout dialog_invoice): the invoice types the order
 * allows (2 VAT special, 3 VAT normal), personal (kind 1) or company (kind 2) title, the title and,
 * for a company or a special invoice, the tax fields. Choosing a type or kind asks the screen for
 * the stored invoice of that choice (CartSubmitActivity.getInvoiceInfo), which comes back through
 * setInvoiceInfo. Saving hands the invoice to CartSubmitActivity.updateInvoiceInfo; closing
 * without saving calls getInvoiceInfo_closed. Call builder() before show().
 */
public class InvoicePopWindow extends View implements View.OnClickListener {

    private static final int KIND_PERSONAL = 1;
    private static final int KIND_COMPANY = 2;

    public Context context;
    private Dialog dialog;
    private final CartSubmitActivity activity;
    private QueryInvoiceData data;
    /**
     * Ordered and free of duplicates, and never empty once builder() has run; a type's position
     * here is its radio item index, so both directions of that mapping go through this list.
     */
    private final List<Integer> types = new ArrayList<>();
    /**
     * setInvoiceInfo keeps this one of types, so showChoice always finds an index for it.
     */
    private int invoiceType = Invoice.VAT_NORMAL;
    private int invoiceKind = KIND_PERSONAL;
    /**
     * Taken from the stored invoice and passed back unchanged on save; null when no stored invoice
     * was given.
     */
    private Long invoiceTitleId;

    private InvoiceRadioGroup radio_invoice_type, radio_invoice_kind;
    private EditText et_invoice_title, et_invoice_taxpayerId, et_invoice_address, et_invoice_telephone, et_invoice_bank,
            et_invoice_bankAccount;
    private View ll_invoice_company;
    private TextView tv_invoice_tax;

    public InvoicePopWindow(Context context, CartSubmitActivity activity, QueryInvoiceData data) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.data = data;
    }

    public InvoicePopWindow builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invoice, null);
        radio_invoice_type = (InvoiceRadioGroup) view.findViewById(R.id.radio_invoice_type);
        radio_invoice_kind = (InvoiceRadioGroup) view.findViewById(R.id.radio_invoice_kind);
        et_invoice_title = (EditText) view.findViewById(R.id.et_invoice_title);
        et_invoice_taxpayerId = (EditText) view.findViewById(R.id.et_invoice_taxpayerId);
        et_invoice_address = (EditText) view.findViewById(R.id.et_invoice_address);
        et_invoice_telephone = (EditText) view.findViewById(R.id.et_invoice_telephone);
        et_invoice_bank = (EditText) view.findViewById(R.id.et_invoice_bank);
        et_invoice_bankAccount = (EditText) view.findViewById(R.id.et_invoice_bankAccount);
        ll_invoice_company = view.findViewById(R.id.ll_invoice_company);
        tv_invoice_tax = (TextView) view.findViewById(R.id.tv_invoice_tax);
        view.findViewById(R.id.iv_invoice_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_invoice_save).setOnClickListener(this);

        // The types the order may have: codes, or names containing 专 (special) / 普 (normal).
        if (data != null && data.getCanOpenInvoiceType() != null) {
            for (String type : data.getCanOpenInvoiceType()) {
                // A null entry, or anything that is neither a matching name nor a number, becomes
                // 0 and is dropped. 专 is tested before 普, so a name containing both counts as
                // special. A numeric string is kept only if it equals one of the two constants.
                int code = type == null ? 0 : type.contains("专") ? Invoice.VAT_INVOICE : type.contains("普") ? Invoice.VAT_NORMAL : parse(type);
                if ((code == Invoice.VAT_INVOICE || code == Invoice.VAT_NORMAL) && !types.contains(code)) {
                    types.add(code);
                }
            }
        }
        // Falls back to a normal invoice, so types is never empty and types.get(0) always exists.
        if (types.isEmpty()) {
            types.add(Invoice.VAT_NORMAL);
        }
        // Items are added in the order of types, which is why the listener can map an index
        // straight through types.get.
        for (int type : types) {
            radio_invoice_type.addItem(type == Invoice.VAT_INVOICE ? "增值税专用发票" : "增值税普通发票");
        }
        radio_invoice_kind.addAll(new String[]{"个人", "单位"});
        radio_invoice_type.setOnCheckChangedListener(new InvoiceRadioGroup.OnCheckedChangedListener() {
            @Override
            public void onItemChecked(InvoiceRadioGroup group, int index, boolean checked) {
                // Picking the special type also forces company kind, and showChoice then disables
                // the personal item.
                invoiceType = types.get(index);
                if (invoiceType == Invoice.VAT_INVOICE) {
                    invoiceKind = KIND_COMPANY;
                }
                showChoice();
                // The stored invoice for the new choice arrives later through setInvoiceInfo,
                // which refills the fields and may adjust type and kind again.
                activity.getInvoiceInfo(invoiceType, invoiceKind);
            }
        });
        radio_invoice_kind.setOnCheckChangedListener(new InvoiceRadioGroup.OnCheckedChangedListener() {
            @Override
            public void onItemChecked(InvoiceRadioGroup group, int index, boolean checked) {
                // Index 0 is personal, but while the special type is selected any click still
                // yields company.
                invoiceKind = index == 0 && invoiceType != Invoice.VAT_INVOICE ? KIND_PERSONAL : KIND_COMPANY;
                showChoice();
                activity.getInvoiceInfo(invoiceType, invoiceKind);
            }
        });
        // Fills the form from the constructor data before the dialog exists; setInvoiceInfo needs
        // the views found above.
        setInvoiceInfo(data);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * Only reached with a non-null string; non-numeric text returns 0, which the caller discards.
     */
    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Fills the form from the first invoice of data; with none, clears the fields and keeps the
     * current type and kind.
     */
    public void setInvoiceInfo(QueryInvoiceData data) {
        this.data = data;
        QueryInvoiceInfo info = data != null && data.getInvoice() != null && !data.getInvoice().isEmpty()
                ? data.getInvoice().get(0) : null;
        if (info != null) {
            // A stored type the order does not allow is ignored, and the current type is kept.
            if (types.contains(info.getInvoiceType())) {
                invoiceType = info.getInvoiceType();
            }
            // Example: a stored personal invoice while the special type is current still comes out
            // as company.
            invoiceKind = info.getInvoiceKind() == KIND_COMPANY || invoiceType == Invoice.VAT_INVOICE ? KIND_COMPANY : KIND_PERSONAL;
            invoiceTitleId = info.getInvoiceTitleId();
            // The tax text is shown only for a positive amount and is cleared otherwise.
            tv_invoice_tax.setText(info.getTaxTotalDeci() > 0 ? "税费：¥ " + AppUtil.doubleToString(info.getTaxTotalDeci()) : "");
        } else {
            // Without a stored invoice the title id is cleared, so a later save sends none.
            invoiceTitleId = null;
            tv_invoice_tax.setText("");
        }
        // Final guard that keeps invoiceType inside types, whatever the data held.
        if (!types.contains(invoiceType)) {
            invoiceType = types.get(0);
        }
        et_invoice_title.setText(info == null ? "" : info.getInvoiceTitle());
        et_invoice_taxpayerId.setText(info == null ? "" : info.getTaxpayerId());
        et_invoice_address.setText(info == null ? "" : info.getRegistrationAddress());
        et_invoice_telephone.setText(info == null ? "" : info.getRegistrationTelephone());
        et_invoice_bank.setText(info == null ? "" : info.getOpeningBank());
        et_invoice_bankAccount.setText(info == null ? "" : info.getBankAccount());
        // Runs last, so the radios and the company block reflect the type and kind settled above.
        showChoice();
    }

    private void showChoice() {
        // indexOf finds a real index because invoiceType is always kept inside types.
        radio_invoice_type.setItemChecked(types.indexOf(invoiceType));
        radio_invoice_kind.setItemChecked(invoiceKind == KIND_COMPANY ? 1 : 0);
        // A special invoice is only made out to a company.
        radio_invoice_kind.setItemEnable(0, invoiceType != Invoice.VAT_INVOICE);
        // The tax fields are shown only for a company title; a personal invoice hides them.
        ll_invoice_company.setVisibility(invoiceKind == KIND_COMPANY ? View.VISIBLE : View.GONE);
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_invoice_cancel:
                dialog.dismiss();
                // Tells the screen, after dismissing, that the window closed without saving.
                activity.getInvoiceInfo_closed();
                break;
            case R.id.tv_invoice_save:
                String missing = null;
                // Checks run in order and stop at the first failure: the title, then the taxpayer
                // id for a company, then all four registration fields for the special type. A
                // failure shows one toast and leaves the window open.
                if (TextUtils.isEmpty(text(et_invoice_title))) {
                    missing = "请填写发票抬头";
                } else if (invoiceKind == KIND_COMPANY && TextUtils.isEmpty(text(et_invoice_taxpayerId))) {
                    missing = "请填写纳税人识别号";
                } else if (invoiceType == Invoice.VAT_INVOICE && (TextUtils.isEmpty(text(et_invoice_address))
                        || TextUtils.isEmpty(text(et_invoice_telephone)) || TextUtils.isEmpty(text(et_invoice_bank))
                        || TextUtils.isEmpty(text(et_invoice_bankAccount)))) {
                    missing = "专用发票请填写完整的开票信息";
                }
                if (missing != null) {
                    MyToast.showCustomCenterToast(context, missing);
                    return;
                }
                QueryInvoiceInfo info = new QueryInvoiceInfo();
                info.setInvoiceType(invoiceType);
                info.setInvoiceKind(invoiceKind);
                info.setInvoiceTitleId(invoiceTitleId);
                info.setInvoiceTitle(text(et_invoice_title));
                boolean company = invoiceKind == KIND_COMPANY;
                // A personal invoice sends empty tax fields, even if text was typed while company
                // was chosen.
                info.setTaxpayerId(company ? text(et_invoice_taxpayerId) : "");
                info.setRegistrationAddress(company ? text(et_invoice_address) : "");
                info.setRegistrationTelephone(company ? text(et_invoice_telephone) : "");
                info.setOpeningBank(company ? text(et_invoice_bank) : "");
                info.setBankAccount(company ? text(et_invoice_bankAccount) : "");
                // Closes the window before handing the invoice to the screen.
                dialog.dismiss();
                activity.updateInvoiceInfo(info);
                break;
        }
    }

    public InvoicePopWindow setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public InvoicePopWindow setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
