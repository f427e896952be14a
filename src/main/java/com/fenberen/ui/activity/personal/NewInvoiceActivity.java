/*
 * Collects invoice details for an order and hands the resulting InvoiceForm to
 * IntentUtils.updateInvoice before closing the screen. The choices live in three fields:
 * invoiceHead, invoiceType (1 personal, 2 general, 3 special) and invoiceDetail (1 to 6).
 * onViewClicked changes them through setInvoiceType and setInvoceContent, so each group of check
 * boxes acts as a single choice. On save, a personal invoice is sent without checks. A company
 * invoice must first pass doValidate, which copies the trimmed text fields into member strings and
 * requires more of them for type 3.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bdhome.bdsdk.utils.ValidateUtil;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.entity.invoice.InvoiceForm;
import com.fenberen.entity.order.Order;
import com.fenberen.ui.base.SwipeBackActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.xw.repo.XEditText;

public class NewInvoiceActivity extends SwipeBackActivity {

    @BindView(R.id.text_invoice_company)
    CheckBox textInvoiceCompany;
    @BindView(R.id.text_invoice_personal)
    CheckBox textInvoicePersonal;
    @BindView(R.id.text_zp_pt)
    CheckBox textZpPt;
    @BindView(R.id.text_zp_zy)
    CheckBox textZpZy;
    @BindView(R.id.edit_dwmc)
    XEditText editDwmc;
    @BindView(R.id.edit_nsrsbh)
    XEditText editNsrsbh;
    @BindView(R.id.edit_zcdz)
    XEditText editZcdz;
    @BindView(R.id.edit_zcdh)
    XEditText editZcdh;
    @BindView(R.id.edit_khyh)
    XEditText editKhyh;
    @BindView(R.id.edit_yhzh)
    XEditText editYhzh;
    @BindView(R.id.checkbox_mx)
    CheckBox checkboxMx;
    @BindView(R.id.checkbox_fw)
    CheckBox checkboxFw;
    @BindView(R.id.checkbox_jiaju)
    CheckBox checkboxJiaju;
    @BindView(R.id.checkbox_riyong)
    CheckBox checkboxRiyong;
    @BindView(R.id.checkbox_zhuanghuang)
    CheckBox checkboxZhuanghuang;
    @BindView(R.id.checkbox_dengju)
    CheckBox checkboxDengju;
    @BindView(R.id.layout_company_type)
    LinearLayout layoutCompanyType;
    @BindView(R.id.layout_invoice_content)
    LinearLayout layoutInvoiceContent;
    @BindView(R.id.layout_personal)
    LinearLayout layoutPersonal;
    @BindView(R.id.btn_invoice_cancle)
    RoundTextView btnInvoiceCancle;
    @BindView(R.id.btn_invoice_save)
    RoundTextView btnInvoiceSave;
    @BindView(R.id.layout_invoice_layout)
    LinearLayout layoutInvoiceLayout;
    @BindView(R.id.text_order_id)
    TextView textOrderId;
    @BindView(R.id.text_needpay_price)
    TextView textNeedpayPrice;
    @BindView(R.id.item_buy_product)
    LinearLayout itemBuyProduct;


    /**
     * Empty for company invoices and set to the personal label when the personal option is chosen.
     * Only the personal save path copies it into the form, as the invoice content.
     */
    private String invoiceHead;
    // 1 = personal, 2 = general VAT invoice, 3 = special VAT invoice
    private int invoiceType = 2;
    // 1 = mx, 2 = fw, 3 = jiaju, 4 = riyong, 5 = zhuanghuang, 6 = dengju
    private int invoiceDetail;
    /**
     * Trimmed copies of the six text fields. Only doValidate fills them, and the company save path
     * reads them right after a successful validation.
     */
    private String damc;
    private String nsrsbh;
    private String zcdz;
    private String zcdh;
    private String khyh;
    private String yhzh;

    /**
     * Built fresh on every save click, so nothing from an earlier attempt carries into the next
     * form.
     */
    private InvoiceForm invoiceForm;
    private InvoiceForm invoice;
    /**
     * Read from the intent extras in initData; initUI needs it for the amount shown.
     */
    private Order order;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_invoice);
        ButterKnife.bind(this);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        // Both objects are read from the caller's extras by key. initData has to run before initUI
        // because initUI reads order.
        Bundle bundle = getIntent().getExtras();
        invoice = (InvoiceForm) bundle.getSerializable("invoice");
        order = (Order) bundle.getSerializable("order");
    }

    @Override
    protected void initUI() {
        initToolBar("发票信息", true);

        // Starts in company mode with the general type and the first content option, matching what
        // a click on the company option does plus the content default.
        textInvoiceCompany.setChecked(true);
        textInvoicePersonal.setChecked(false);
        layoutCompanyType.setVisibility(View.VISIBLE);
        layoutInvoiceContent.setVisibility(View.VISIBLE);
        layoutPersonal.setVisibility(View.GONE);

        // setInvoiceType already stores 2 and setInvoceContent stores 1, so the assignments around
        // these calls write the same values again.
        setInvoiceType(R.id.text_zp_pt);
        invoiceDetail = 1;
        setInvoceContent(R.id.checkbox_mx);
        invoiceHead = "";
        invoiceType = 2;

        textOrderId.setVisibility(View.GONE);
        // Concatenating with an empty string turns the total amount into text for the TextView.
        textNeedpayPrice.setText(order.getTotalAmount() + "");
    }

    @OnClick({R.id.text_invoice_company, R.id.text_invoice_personal,
            R.id.text_zp_pt, R.id.text_zp_zy, R.id.btn_invoice_cancle,
            R.id.checkbox_mx, R.id.checkbox_fw, R.id.checkbox_jiaju, R.id.checkbox_riyong,
            R.id.checkbox_zhuanghuang, R.id.checkbox_dengju, R.id.btn_invoice_save
    })
    public void onViewClicked(View view) {
        // A CheckBox toggles itself on click, but the setChecked calls below override that.
        // Tapping an already checked option therefore leaves it checked.
        switch (view.getId()) {
            case R.id.text_invoice_company:
                textInvoiceCompany.setChecked(true);
                textInvoicePersonal.setChecked(false);
                layoutCompanyType.setVisibility(View.VISIBLE);
                layoutInvoiceContent.setVisibility(View.VISIBLE);
                layoutPersonal.setVisibility(View.GONE);
                // Switching back to company clears the head and resets the type to general (2),
                // but keeps whatever invoiceDetail was chosen last.
                invoiceHead = "";
                setInvoiceType(R.id.text_zp_pt);
                break;
            case R.id.text_invoice_personal:
                textInvoicePersonal.setChecked(true);
                textInvoiceCompany.setChecked(false);
                layoutCompanyType.setVisibility(View.GONE);
                layoutInvoiceContent.setVisibility(View.GONE);
                // Personal mode hides both company sections, yet invoiceDetail keeps its last
                // value and is still sent on save.
                layoutPersonal.setVisibility(View.VISIBLE);
                invoiceHead = "个人";
                invoiceType = 1;
                break;
            case R.id.text_zp_pt:
                setInvoiceType(R.id.text_zp_pt);
                break;
            case R.id.text_zp_zy:
                setInvoiceType(R.id.text_zp_zy);
                break;
            case R.id.btn_invoice_cancle:
                onBackPressed();
                break;
            case R.id.checkbox_mx:
                invoiceDetail = 1;
                setInvoceContent(R.id.checkbox_mx);
                break;
            case R.id.checkbox_fw:
                invoiceDetail = 2;
                setInvoceContent(R.id.checkbox_fw);
                break;
            case R.id.checkbox_jiaju:
                invoiceDetail = 3;
                setInvoceContent(R.id.checkbox_jiaju);
                break;
            case R.id.checkbox_riyong:
                invoiceDetail = 4;
                setInvoceContent(R.id.checkbox_riyong);
                break;
            case R.id.checkbox_zhuanghuang:
                invoiceDetail = 5;
                setInvoceContent(R.id.checkbox_zhuanghuang);
                break;
            case R.id.checkbox_dengju:
                invoiceDetail = 6;
                setInvoceContent(R.id.checkbox_dengju);
                break;
            case R.id.btn_invoice_save:
                invoiceForm = new InvoiceForm();
                // Personal invoices (type 1) skip validation. The form carries only the type, the
                // head as content and the detail, for example type 1, the personal label and
                // detail 1.
                if (invoiceType == 1) {
                    invoiceForm.setInvoiceType(invoiceType);
                    invoiceForm.setInvoiceContent(invoiceHead);
                    invoiceForm.setInvoiceDetail(invoiceDetail);
                    IntentUtils.updateInvoice(invoiceForm);
                    this.finish();
                    // The transition is overridden right after finish so that closing uses the
                    // slide_in and slide_out_back animations.
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
                } else {
                    // Types 2 and 3 go through doValidate, which also fills damc through yhzh.
                    // Those fields are only current after this call, so the setters below must
                    // follow it.
                    boolean validate = doValidate();
                    if (validate) {
                        invoiceForm.setInvoiceType(invoiceType);
                        invoiceForm.setInvoiceDetail(invoiceDetail);
                        invoiceForm.setCustomerInformation(damc);
                        invoiceForm.setInvoiceNo(nsrsbh);
                        invoiceForm.setAddress(zcdz);
                        invoiceForm.setTelephone(zcdh);
                        invoiceForm.setBankAddress(khyh);
                        invoiceForm.setBankAccount(yhzh);
                        IntentUtils.updateInvoice(invoiceForm);
                        this.finish();
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
                    }
                }
                break;
        }
    }

    /**
     * Keeps the two type boxes mutually exclusive, records 2 or 3 and refreshes the field hints.
     * Any other id leaves everything unchanged.
     */
    private void setInvoiceType(int id) {
        switch (id) {
            case R.id.text_zp_pt:
                textZpPt.setChecked(true);
                textZpZy.setChecked(false);
                invoiceType = 2;
                setTheRequired();
                break;
            case R.id.text_zp_zy:
                textZpZy.setChecked(true);
                textZpPt.setChecked(false);
                invoiceType = 3;
                setTheRequired();
                break;
        }
    }

    /**
     * Only the hints change here; whether the four fields are actually required is decided in
     * doValidate from invoiceType. Type 1 leaves the hints as they were.
     */
    private void setTheRequired() {
        if (invoiceType == 2) {
            editZcdz.setHint("不必填");
            editZcdh.setHint("不必填");
            editKhyh.setHint("不必填");
            editYhzh.setHint("不必填");
        } else if (invoiceType == 3){
            editZcdz.setHint("必填");
            editZcdh.setHint("必填");
            editKhyh.setHint("必填");
            editYhzh.setHint("必填");
        }
    }

    /**
     * Checks the clicked content box and clears the other five, so exactly one stays checked. The
     * invoiceDetail written here matches the value the click handler set just before.
     */
    private void setInvoceContent(int id) {
        switch (id) {
            case R.id.checkbox_mx:
                checkboxMx.setChecked(true);
                checkboxFw.setChecked(false);
                checkboxJiaju.setChecked(false);
                checkboxRiyong.setChecked(false);
                checkboxZhuanghuang.setChecked(false);
                checkboxDengju.setChecked(false);
                invoiceDetail = 1;
                break;
            case R.id.checkbox_fw:
                checkboxFw.setChecked(true);
                checkboxJiaju.setChecked(false);
                checkboxRiyong.setChecked(false);
                checkboxZhuanghuang.setChecked(false);
                checkboxDengju.setChecked(false);
                checkboxMx.setChecked(false);
                invoiceDetail = 2;
                break;
            case R.id.checkbox_jiaju:
                checkboxJiaju.setChecked(true);
                checkboxFw.setChecked(false);
                checkboxRiyong.setChecked(false);
                checkboxZhuanghuang.setChecked(false);
                checkboxDengju.setChecked(false);
                checkboxMx.setChecked(false);
                invoiceDetail = 3;
                break;
            case R.id.checkbox_riyong:
                checkboxRiyong.setChecked(true);
                checkboxJiaju.setChecked(false);
                checkboxFw.setChecked(false);
                checkboxZhuanghuang.setChecked(false);
                checkboxDengju.setChecked(false);
                checkboxMx.setChecked(false);
                invoiceDetail = 4;
                break;
            case R.id.checkbox_zhuanghuang:
                checkboxZhuanghuang.setChecked(true);
                checkboxRiyong.setChecked(false);
                checkboxJiaju.setChecked(false);
                checkboxFw.setChecked(false);
                checkboxDengju.setChecked(false);
                checkboxMx.setChecked(false);
                invoiceDetail = 5;
                break;
            case R.id.checkbox_dengju:
                checkboxDengju.setChecked(true);
                checkboxZhuanghuang.setChecked(false);
                checkboxRiyong.setChecked(false);
                checkboxJiaju.setChecked(false);
                checkboxFw.setChecked(false);
                checkboxMx.setChecked(false);
                invoiceDetail = 6;
                break;
        }
    }

    /**
     * Reads and trims all six fields into members, then builds at most one message. The if-else
     * chain stops at the first problem: it checks damc and nsrsbh for every company invoice, and
     * the four extra fields only for type 3.
     */
    private boolean doValidate() {
        boolean validateSuccess = false;
        damc = editDwmc.getText().toString().trim();
        nsrsbh = editNsrsbh.getText().toString().trim();
        zcdz = editZcdz.getText().toString().trim();
        zcdh = editZcdh.getText().toString().trim();
        khyh = editKhyh.getText().toString().trim();
        yhzh = editYhzh.getText().toString().trim();

        StringBuilder msg = new StringBuilder();
        // The comparison runs on trimmed text, so a field holding only spaces counts as empty.
        if (damc.equals("")) {
            msg.append("请填写单位名称" + "\n");
        } else if (nsrsbh.equals("")) {
            msg.append("请填写纳税人识别号" + "\n");
        } else {
            if (invoiceType == 3) {
                if (zcdz.equals("")) {
                    msg.append("请填写单位注册地址" + "\n");
                } else if (zcdh.equals("")) {
                    msg.append("请填写单位注册电话" + "\n");
                } else if (!ValidateUtil.validatePhone(zcdh) && !ValidateUtil.validateTel(zcdh)) {
                    msg.append("单位注册电话有误" + "\n");
                } else if (khyh.equals("")) {
                    msg.append("请填写单位开户银行" + "\n");
                } else if (yhzh.equals("")) {
                    msg.append("请填写银行账户" + "\n");
                }
            }
        }

        // An empty builder means every check passed. Otherwise the trailing newline is cut with
        // substring before the toast, so a missing damc shows just that one line.
        if (TextUtils.isEmpty(msg)) {
            validateSuccess = true;
        } else {
            MyToast.showCustomCenterToast(this, msg.substring(0, msg.length() - 1));
        }
        return validateSuccess;
    }

}
