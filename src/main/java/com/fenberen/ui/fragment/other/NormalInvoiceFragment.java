/*
 * Collects an ordinary invoice: a title the user types, prefilled with a default, and a content
 * choice from a radio group. On confirm it writes both into the InvoiceForm, hands the form to
 * IntentUtils.updateInvoice and closes the host activity with a slide transition. The choice is
 * kept in invoiceDetail as a 1-based number, while the radio group works with 0-based positions.
 * ButterKnife binds the views in onCreateView and releases them in onDestroyView.
 */
package com.fenberen.ui.fragment.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenberen.R;
import com.fenberen.entity.invoice.Invoice;
import com.fenberen.entity.invoice.InvoiceForm;
import com.fenberen.ui.base.BaseFragment;
import com.fenberen.ui.widget.radiogroup.InvoiceRadioGroup;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.socks.library.KLog;
import com.xw.repo.XEditText;

public class NormalInvoiceFragment extends BaseFragment implements InvoiceRadioGroup.OnCheckedChangedListener {

    XEditText editInvoiceHead;
    InvoiceRadioGroup radioNormalInvoice;
    Button btnConfirmInvoice;
    Unbinder unbinder;
    private InvoiceForm invoiceForm;
    private String invoiceHead;
    /**
     * 1-based content choice. It defaults to 1, which matches the first radio item being checked
     * when there is no valid earlier choice.
     */
    private int invoiceDetail = 1;

    public static NormalInvoiceFragment getInstance(InvoiceForm invoiceForm) {
        NormalInvoiceFragment fragment = new NormalInvoiceFragment();
        fragment.invoiceForm = invoiceForm;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_normal_invoice, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
    }

    @Override
    protected void initUI(View view) {
        editInvoiceHead.setText("个人");

        radioNormalInvoice.addAll(Invoice.INVOICE_TYPE_STRINGS);
        // Only a stored detail from 1 to 6 is restored; for example, 3 checks position 2. A null
        // form or any other value falls back to position 0 and leaves invoiceDetail at 1.
        if (invoiceForm != null && invoiceForm.getInvoiceDetail() > 0 &&
                invoiceForm.getInvoiceDetail() < 7) {
            radioNormalInvoice.setItemChecked(invoiceForm.getInvoiceDetail() - 1);
            invoiceDetail = invoiceForm.getInvoiceDetail();
        } else {
            radioNormalInvoice.setItemChecked(0);
        }
        // Registered after the initial check, so that check cannot reach onItemChecked.
        radioNormalInvoice.setOnCheckChangedListener(this);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_confirm_invoice) {
            if (doValidate()) {
                // A new form is created only when none was passed in; otherwise the caller's form
                // is updated in place.
                if (invoiceForm == null) {
                    invoiceForm = new InvoiceForm();
                }
                invoiceForm.setInvoiceType(1);//1:普通发票
                invoiceForm.setInvoiceContent(invoiceHead);//发票抬头
                invoiceForm.setInvoiceDetail(invoiceDetail);//发票详情

                IntentUtils.updateInvoice(invoiceForm);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
            } else {
                MyToast.showCustomCenterToast(getActivity(), "请选择发票抬头");
            }
        }
    }

    private boolean doValidate() {
        invoiceHead = editInvoiceHead.getText().toString().trim();

        // Each failed rule appends a message ending in a newline, and the last newline is cut
        // before showing the toast, so a single message "X\n" is shown as "X".
        StringBuilder toastContent = new StringBuilder();

        if (invoiceHead.equals("")) {
            toastContent.append("请填写发票抬头\n");
        }

        if (! TextUtils.isEmpty(toastContent)) {
            MyToast.showCustomCenterToast(getActivity(), toastContent.substring(0, toastContent.length() - 1));
            return false;
        }
        return true;
    }

    @Override
    public void onItemChecked(InvoiceRadioGroup group, int tabPosition, boolean isChecked) {
        radioNormalInvoice.setEnabled(true);
        radioNormalInvoice.setItemChecked(tabPosition);
        // Turns the 0-based position back into the 1-based value, so position 0 becomes 1.
        invoiceDetail = tabPosition + 1;//发票详情
        KLog.e("选择的发票内容：-----------" + invoiceDetail);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
