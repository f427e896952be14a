/*
 * Base screen for submitting an order. It unpacks a SubmitData from the intent extras and shares
 * its order, address and invoice data with subclasses. It also handles picking a delivery date,
 * showing the chosen invoice and validating before submit. findViewById writes the expected date
 * from supplyMonth and supplyDay, so calculateSupplyDate should run first. The date picker,
 * onDateSet and calculateArrivalTime share pickDate and supplyDate, while InvoiceEvent updates
 * invoiceForm and isInvoiced. Registration on EventBus in onCreate is undone, along with the
 * presenter's detach, in onDestroy.
 */
package com.fenberen.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.cart.SubmitData;
import com.fenberen.entity.invoice.InvoiceForm;
import com.fenberen.entity.order.Order;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.event.InvoiceEvent;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.ui.widget.detail.AddressDefaultView;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.socks.library.KLog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.xw.repo.XEditText;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * P is the presenter type that subclasses return from createPresenter.
 */
public abstract class BaseSubmitActivity<P extends BasePresenter> extends BaseLoadingActivity implements
        DatePickerDialog.OnDateSetListener {

    protected P mvpPresenter;

    //提交时临时数据
    protected boolean isCartSubmit;//订单或者购物车过来

    protected Bundle bundle;

    //提交给服务器的数据
    protected Order order;//订单数据
    protected SubmitData submitData;
    protected InvoiceForm invoiceForm;
    protected String orderRemark;
    protected long arrivalTime;
    protected long receiveAddressId;
    /**
     * Starts at 3 and becomes 1 once onEvent receives an invoice form.
     */
    protected int isInvoiced = 3;//是否开发票，1是已经开，3
    protected int virtualNum;
    protected int needToInstall;//是否需要安装


    protected long productMinutiaId;//订单或者购物车过来，都是单品提交
    protected int isNeedMOQMultiple;//是否要判断是否是moq的倍数，0不需要，即从购物车轨迹来的，1需要，即从订单来的
    protected int beginOrderNum; //moq
    protected int addOrderNum; //起订量增量

    /**
     * Taken from the "switchAddr" extra; Bundle.getInt gives 0 when the key is absent.
     */
    private int switchAddr = 0;//切换过来的地址,
    protected AddressEntity defaultAddressEntity;
    /**
     * When true, doValidate rejects a null defaultAddressEntity.
     */
    private boolean isNeedAddress;
    private long voucherId;


    //UI
    protected TextView textDistributeDate;
    protected RecyclerViewHeader recyclerHeaderSubmit;
    protected AddressDefaultView layoutDefaultAddress;
    protected XEditText textOrderRemark;
    protected Button btnSubmitOrder;
    protected LinearLayout itemInvoiceInfo;
    protected TextView textInvoiceInfo;
    protected TextView textFareBottom;
    protected ImageButton btnGetDate;
    protected ProgressDialog progressDialog;
    protected TextView textProductTotal;
    protected TextView textTotalNum;
    protected TextView textTotalPrice;


    //时间
    protected Date supplyDate;
    /**
     * Filled by setCurrentTime; the month is 1-based.
     */
    protected int currentYear;
    protected int currentMonth;
    protected int supplyMonth;
    protected int supplyDay;
    /**
     * Stays null until the user picks a date or calculateArrivalTime fills in a default.
     */
    protected Date pickDate;
    // 到货时间判断
    protected int orderSupplyCircle; // 供货周期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created before super.onCreate, so mvpPresenter is already set while the
        // base onCreate runs.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check guards against a
        // repeat register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        // The intent must carry extras with a SubmitData under "submitData", or the calls below
        // throw NullPointerException.
        bundle = getIntent().getExtras();
        //购物车提交和轨迹提交 都用的是submitData
        submitData = (SubmitData) bundle.getSerializable("submitData");
        switchAddr = bundle.getInt("switchAddr");
        voucherId = bundle.getLong("voucherId");

        order = submitData.getOrder();
        defaultAddressEntity = submitData.getReceiveAddressEntity();
        invoiceForm = submitData.getInvoiceApplicationForm();

        // Defaults to false, so an address is only required when the caller asks for it.
        isNeedAddress = bundle.getBoolean("isNeedAddress", false);


        // Makes sure invoiceForm is never null, so the invoice click always has a form to pass on.
        if (invoiceForm == null) {
            invoiceForm = new InvoiceForm();
        }

        setCurrentTime();

    }


    protected void setCurrentTime() {
        final Calendar now = Calendar.getInstance();//得到系统当前时间
        currentYear = now.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so January gives 0 + 1 = 1.
        currentMonth = now.get(Calendar.MONTH) + 1;
    }


    /**
     * 计算预计配送时间
     */
    protected void calculateSupplyDate(int day) {
        supplyDate = new Date();
        final Calendar now = Calendar.getInstance();//得到系统当前时间
        // Calendar.add rolls over months and years; for example, 30 January plus 3 days in a
        // non-leap year gives supplyMonth 2 and supplyDay 2.
        now.add(Calendar.DATE, day);
        supplyMonth = now.get(Calendar.MONTH) + 1;
        supplyDay = now.get(Calendar.DAY_OF_MONTH);
        supplyDate = now.getTime();

        // The day count is kept so the date button reopens the picker with the same earliest date.
        this.orderSupplyCircle = day;
    }

    /***
     * 加载订单信息
     */
    protected void loadOrderInfo() {
        // Concatenating with "" turns the number into text; a total of 120 with a fare of 20 shows
        // 100.
        textProductTotal.setText(order.getTotalAmount() - order.getFare() + "");
        textTotalNum.setText(order.getProductNum() + "");
        textTotalPrice.setText(order.getTotalAmount() + "");
    }


    protected void updateDailylifePrice(boolean isShowFreight, double freight) {
        // When true, the total is shown as is and the freight line is hidden. Otherwise the
        // freight is added, so a total of 100 with freight 15 shows 115.
        if (isShowFreight) {
            textTotalPrice.setText(order.getTotalAmount() + "");
            textFareBottom.setVisibility(View.GONE);
        } else {
            textTotalPrice.setText((order.getTotalAmount() + freight) + "");
            textFareBottom.setVisibility(View.VISIBLE);
            textFareBottom.setText("(含运费：" + freight + ")");
        }
    }


    protected void findViewById() {

        layoutDefaultAddress = (AddressDefaultView) findViewById(R.id.default_address);
        itemInvoiceInfo = (LinearLayout) findViewById(R.id.item_invoice_info);
        textInvoiceInfo = (TextView) findViewById(R.id.text_invoice_info);
        // The view is cast to EditText but kept in a TextView field.
        textDistributeDate = (EditText) findViewById(R.id.text_distribute_date);
        btnGetDate = (ImageButton) findViewById(R.id.btn_get_date);

        textOrderRemark = (XEditText) findViewById(R.id.text_order_remark);

        textProductTotal = (TextView) findViewById(R.id.text_product_total);
        textTotalNum = (TextView) findViewById(R.id.text_total_num);
        textTotalPrice = (TextView) findViewById(R.id.text_total_price);
        btnSubmitOrder = (Button) findViewById(R.id.btn_submit_order);
        textFareBottom = (TextView) findViewById(R.id.text_freight_bottom);

        initStateLayout();
        //预计时间
        textDistributeDate.setText("预计 " + supplyMonth + "月" + supplyDay + "日 配送");


        //监听
        layoutDefaultAddress.setOnClickListener(commOnClickListener);
        itemInvoiceInfo.setOnClickListener(commOnClickListener);
        btnGetDate.setOnClickListener(commOnClickListener);

    }

    /**
     * 未选日期时，以当前日期加上指定天数作为选中日期
     */
    protected long calculateArrivalTime(int arrivalDate) {
        long arrivalTime;
        Calendar calendar = Calendar.getInstance();
        // With no picked date, the default is today plus arrivalDate days. pickDate keeps it, so
        // later calls reuse the same date.
        if (pickDate == null) {
            pickDate = new Date();
            calendar.setTime(pickDate);
            calendar.add(Calendar.DATE, arrivalDate);
            pickDate = calendar.getTime();
        }
        // The timestamp comes from DateUtils turning the date into a string and parsing it back.
        String arrival_String = DateUtils.DateToString(pickDate);
        arrivalTime = DateUtils.StringToTimeStamp(arrival_String);
        KLog.i("arrivalTime---" + arrivalTime);

        return arrivalTime;

    }

    /**
     * 显示日期选类对话框
     */
    protected void showTimePicker(int orderSupplyCircle) {
        final Calendar calendar = Calendar.getInstance();//得到系统当前时间

        // The picker opens on today plus orderSupplyCircle days, and setMinDate blocks any earlier
        // day.
        calendar.add(Calendar.DATE, orderSupplyCircle);

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setMinDate(calendar); //设置最小
        datePickerDialog.vibrate(false);

        datePickerDialog.show(getFragmentManager(), "DatePickerDialog");
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // The picker's month is 0-based, so month 0 and day 5 build "year-1-5".
        pickDate = DateUtils.ConverToDate(year + "-" + (month + 1) + "-" + day);
        // supplyDate comes from calculateSupplyDate and must already be set. A date that is not
        // after it only triggers a toast and leaves the shown text as it was.
        if (pickDate.after(supplyDate)) {
            String pickStr = DateUtils.ConverToString(pickDate);
            textDistributeDate.setText(pickStr);
        } else {
            MyToast.showCustomCenterToast(BaseSubmitActivity.this,
                    "请选择 " + supplyMonth + "月" + supplyDay + "日 以后的日期");
        }
    }


    /**
     * 验证
     */
    protected boolean doValidate() {
        // The trimmed remark is stored here as a side effect of validation.
        orderRemark = textOrderRemark.getText().toString().trim();

        StringBuilder virtualgoodsError = new StringBuilder();
        // Each error ends with "\n", and the substring below drops the last newline before the
        // toast.
        if (isNeedAddress) {
            if (defaultAddressEntity == null) {
                virtualgoodsError.append("请填写收货信息\n");
           }
        }

        // 显示错误信息
        if (!TextUtils.isEmpty(virtualgoodsError)) {
            MyToast.showCustomCenterToast(BaseSubmitActivity.this,
                    virtualgoodsError.substring(0, virtualgoodsError.length() - 1));
            return false;
        }
        return true;

    }


    /**
     * 监听
     */
    protected View.OnClickListener commOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Clicking the address does nothing in this class.
                case R.id.default_address:
                    break;
                case R.id.btn_get_date:
                    showTimePicker(orderSupplyCircle);
                    break;
                case R.id.item_invoice_info: {
                    // The current invoiceForm and the order go to the invoice screen, which
                    // answers through an InvoiceEvent.
                    IntentUtils.redirectInvoice(BaseSubmitActivity.this, invoiceForm, submitData.getOrder());
                    break;
                }
            }
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InvoiceEvent event) {
        // Only what == 0 is handled; other events are ignored.
        if (event.getWhat() == 0) {//设置发票
            isInvoiced = 1;//设置了发票
            invoiceForm = (InvoiceForm) event.getObj();
            String showForm = "";


            // INVOICE_TYPE_STRINGS is indexed by invoiceDetail - 1, so detail 1 maps to index 0. A
            // type other than 1 to 3 leaves the label empty.
            switch (invoiceForm.getInvoiceType()) {
                case 1://纸质普通
                    showForm = "普通发票" + " " + invoiceForm.getInvoiceContent() + " " + InvoiceForm.INVOICE_TYPE_STRINGS[invoiceForm.getInvoiceDetail() - 1];
                    break;
                case 2:
                    showForm = "增值税普通发票" + " " + InvoiceForm.INVOICE_TYPE_STRINGS[invoiceForm.getInvoiceDetail() - 1];
                    break;
                case 3:
                    showForm = "增值税专用发票" + " " + InvoiceForm.INVOICE_TYPE_STRINGS[invoiceForm.getInvoiceDetail() - 1];
                    break;
            }
            textInvoiceInfo.setText(showForm);
        }
    }

    protected void showProgress(String message) {
        // Each call builds a new dialog and replaces the previous reference.
        progressDialog = new ProgressDialog(BaseSubmitActivity.this);
        progressDialog.setMessage(message);
        // Back can cancel the dialog, but a touch outside cannot.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter may still be null if createPresenter returned null.
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
