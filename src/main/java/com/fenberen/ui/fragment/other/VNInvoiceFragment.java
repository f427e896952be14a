/*
 * Shows an invoice form with a radio group of invoice-content choices and six company text fields,
 * prefilled from an optional InvoiceForm given to getInstance. After the view is inflated and
 * bound, initUI fills the radio group, checks the stored choice and copies the form's values into
 * the fields, and radio picks update invoiceDetail through onItemChecked. A confirm click runs
 * doValidate, which reads the trimmed text into member strings. On success onViewClicked writes
 * those strings with type 3 into the form, passes it to IntentUtils.updateInvoice and finishes the
 * host activity. Only company name and taxpayer code are required here.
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

import com.bdhome.bdsdk.utils.ValidateUtil;
import com.fenberen.R;
import com.fenberen.entity.invoice.Invoice;
import com.fenberen.entity.invoice.InvoiceForm;
import com.fenberen.ui.base.BaseFragment;
import com.fenberen.ui.widget.radiogroup.InvoiceRadioGroup;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.socks.library.KLog;
import com.xw.repo.XEditText;

/**
 * Acts as its own radio-group listener so a pick updates invoiceDetail directly. The view fields
 * are package-visible so the binding class can assign and clear them.
 */
public class VNInvoiceFragment extends BaseFragment implements InvoiceRadioGroup.OnCheckedChangedListener {
    Button btnConfirmInvoice;
    XEditText editCompanyName;
    XEditText editTaxpayerCode;
    XEditText editCompanyAddress;
    XEditText editCompanyPhone;
    XEditText editCompanyBank;
    XEditText editCompanyAccount;
    InvoiceRadioGroup radioNormalInvoice;
    /**
     * One-based invoice content choice; stays 1 unless a stored value in range or a radio pick
     * changes it.
     */
    private int invoiceDetail=1;
    /**
     * These six strings are filled by doValidate and read by onViewClicked, so they hold current
     * text only right after a validation run.
     */
    private String companyName;
    private String taxPayerCode;
    private String companyAddress;
    private String companyPhone;
    private String registerBank;
    private String companyAccount;
    Unbinder unbinder;
    /**
     * The same object the caller passed in is modified on confirm; a new form is created only when
     * none was given.
     */
    private InvoiceForm invoiceForm;

    public static VNInvoiceFragment getInstance(InvoiceForm invoiceForm){
        VNInvoiceFragment instance=new VNInvoiceFragment();
        instance.invoiceForm=invoiceForm;
        return instance;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_vat_normal,container,false);
        // The returned Unbinder is kept so onDestroyView can release the bound views and click
        // handler.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
    }

    @Override
    protected void initUI(View view) {
        radioNormalInvoice.addAll(Invoice.INVOICE_TYPE_STRINGS);
        radioNormalInvoice.setOnCheckChangedListener(this);
        if (invoiceForm!=null){
            // Only details 1 to 6 are accepted and mapped to a zero-based item index, so detail 4
            // checks index 3. Any other value, such as 0 or 7, checks index 0 and leaves
            // invoiceDetail at its default 1.
            if (invoiceForm.getInvoiceDetail()>0&&invoiceForm.getInvoiceDetail()<7){
                radioNormalInvoice.setItemChecked(invoiceForm.getInvoiceDetail()-1);
                invoiceDetail=invoiceForm.getInvoiceDetail();
            }else {
                radioNormalInvoice.setItemChecked(0);
            }
        }else {
            radioNormalInvoice.setItemChecked(0);
        }

        loadInvoice();
    }
    private void loadInvoice(){
        if (invoiceForm!=null){

            // The taxpayer code is stored in the form's invoiceNo and the registered bank in
            // bankAddress, so edits here must keep that pairing with onViewClicked.
            editCompanyName.setText(invoiceForm.getCustomerInformation());
            editTaxpayerCode.setText(invoiceForm.getInvoiceNo());
            editCompanyAddress.setText(invoiceForm.getAddress());
            editCompanyPhone.setText(invoiceForm.getTelephone());
            editCompanyBank.setText(invoiceForm.getBankAddress());
            editCompanyAccount.setText(invoiceForm.getBankAccount());
        }
    }

    /**
     * Called from the confirm button's click handler set up by the binding class; when validation
     * fails nothing is written and the screen stays open.
     */
    public void onViewClicked() {
        if (doValidate()){
            if (invoiceForm==null){
                invoiceForm=new InvoiceForm();
            }
            invoiceForm.setInvoiceType(3);
            invoiceForm.setInvoiceDetail(invoiceDetail);
            invoiceForm.setCustomerInformation(companyName);
            invoiceForm.setInvoiceNo(taxPayerCode);
            invoiceForm.setAddress(companyAddress);
            invoiceForm.setTelephone(companyPhone);
            invoiceForm.setBankAddress(registerBank);
            invoiceForm.setBankAccount(companyAccount);
            // The transition override comes after finish so it sets the animation used as this
            // activity closes.
            IntentUtils.updateInvoice(invoiceForm);
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.slide_in,R.anim.slide_out_back);
        }

    }
    private boolean doValidate() {
        // All six fields are read even though only two are checked below, because onViewClicked
        // saves every one of them.
        companyName=editCompanyName.getText().toString().trim();
        taxPayerCode=editTaxpayerCode.getText().toString().trim();
        companyAddress=editCompanyAddress.getText().toString().trim();
        companyPhone=editCompanyPhone.getText().toString().trim();
        registerBank=editCompanyBank.getText().toString().trim();
        companyAccount=editCompanyAccount.getText().toString().trim();
        StringBuilder sb=new StringBuilder();
        // The else-if chain stops at the first failure, so at most one message is built: empty
        // name first, then empty taxpayer code, then a code that ValidateUtil.validateTaxCode
        // rejects.
        if (companyName.equals("")){
            sb.append("请填写单位名称\n");
        }else if (taxPayerCode.equals("")){
            sb.append("请填写纳税人识别号\n");
        }else if (!ValidateUtil.validateTaxCode(taxPayerCode)){
            sb.append("纳税人识别号有误\n");
        }

        if (!TextUtils.isEmpty(sb)){
            // Each message ends with a newline; the substring drops that last character before the
            // toast is shown.
            MyToast.showCustomCenterToast(getActivity(),sb.substring(0,sb.length()-1));
            return false;
        }
        return true;
    }

    @Override
    public void onItemChecked(InvoiceRadioGroup radioGroup, int i, boolean isAdded) {
        radioNormalInvoice.setEnabled(true);
        radioNormalInvoice.setItemChecked(i);
        // The group reports a zero-based index, so picking index 2 stores detail 3.
        invoiceDetail=i+1;
        KLog.e("选择的发票内容：-----------"+invoiceDetail);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the button listener; a second unbind on the same binder
        // throws IllegalStateException.
        unbinder.unbind();
    }
}
