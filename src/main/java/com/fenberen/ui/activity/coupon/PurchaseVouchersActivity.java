/*
 * Lets the user buy vouchers. It loads the purchase options for a voucher type and shows the first
 * option's face value, price and scope. It also keeps a quantity field whose total is recomputed
 * as quantity times unit price. The unit price and the recharge id are set by setSelectData and
 * read later by the total and by the order request, so both stay 0 until the options arrive.
 * Confirm sends the type, recharge id, scanmid and quantity to the presenter, and a created order
 * is passed to the wallet payment screen together with the two flags read from the extras.
 */
package com.fenberen.ui.activity.coupon;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.entity.coupon.VoucherRechargeBean;
import com.fenberen.entity.coupon.VouchersDailyBean;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.presenter.coupon.VouchersPurchasePresenter;
import com.fenberen.ui.adapter.coupon.VoucherGridListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.VouchersView;

public class PurchaseVouchersActivity extends BaseLoadMvpActivity<VouchersPurchasePresenter> implements VouchersView, View.OnClickListener{

    private Context context;

    /**
     * Read from the extras and sent unchanged with the order; it is 0 when the extras omit it.
     */
    private long scanmid = 0;
    /**
     * Defaults to 2 both here and when the extras lack "voucherType"; it selects which options are
     * loaded and is sent with the order.
     */
    private int voucherType = 2;
    private LinearLayout ll_voucher_payment;
    private VouchersDailyBean dailyBean;
    private TextView tv_voucher_scope,tv_voucher_paperPrice, tv_voucher_paymentAmount, tv_voucher_confirm, tv_voucher_originalPrice;
    private VoucherGridListAdapter listAdapter;

    private TextView tv_voucher_subtract,tv_voucher_add, tv_voucher_totalPrice;
    private EditText et_voucher_num;
    /**
     * Scratch holder for the quantity last parsed by the add and subtract buttons.
     */
    private int num;

    private boolean isFromSubmitOrder =false;
    private boolean isFromSelectVoucher =false;
    private long voucherRechargeId = 0;
    /**
     * Unit price of the selected option: the activity price when one is set, otherwise the normal
     * price. It stays 0.0 until setSelectData runs, so earlier totals show "0.00 元".
     */
    private double toPayAmount;



    @Override
    protected VouchersPurchasePresenter createPresenter() {
        return new VouchersPurchasePresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vouchers_purchase);
        context = this;
        initData();
        initUI();
        showLoadLayout();
        // Must follow initUI, because the listeners are attached to the quantity field that initUI
        // looks up.
        setEditSearchContent();
        // Options are fetched once here, not on each resume.
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            scanmid = bundle.getLong("scanmid");
            voucherType = bundle.getInt("voucherType", 2);
            isFromSubmitOrder = bundle.getBoolean("isFromSubmitOrder",false);
            isFromSelectVoucher = bundle.getBoolean("isFromSelectVoucher",false);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("抵用券", true);
        tv_voucher_paperPrice = (TextView) findViewById(R.id.tv_voucher_paperPrice);
        tv_voucher_scope = (TextView) findViewById(R.id.tv_voucher_scope);
        tv_voucher_paymentAmount = (TextView) findViewById(R.id.tv_voucher_paymentAmount);
        tv_voucher_originalPrice = (TextView) findViewById(R.id.tv_voucher_originalPrice);
        // Draws the original price struck through, for display beside an activity price.
        tv_voucher_originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ll_voucher_payment = (LinearLayout) findViewById(R.id.ll_voucher_payment);

        tv_voucher_confirm = (TextView) findViewById(R.id.tv_voucher_confirm);
        tv_voucher_subtract = (TextView) findViewById(R.id.tv_voucher_subtract);
        et_voucher_num = (EditText) findViewById(R.id.et_voucher_num);
        tv_voucher_add = (TextView) findViewById(R.id.tv_voucher_add);
        tv_voucher_totalPrice = (TextView) findViewById(R.id.tv_voucher_totalPrice);


        initStateLayout();
        tv_voucher_confirm.setOnClickListener(this);
        tv_voucher_subtract.setOnClickListener(this);
        tv_voucher_add.setOnClickListener(this);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getVoucherRechargeData(voucherType);
    }

    @Override
    public void onClick(View v) {
        // Drops clicks that arrive too soon after the previous one, so a quick double tap is
        // handled as a single click.
        if(DoubleClickUtil.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.tv_voucher_add:
                // An empty field is treated as 0, so pressing add on it yields 1.
                if (et_voucher_num.getText().toString().isEmpty()){
                    et_voucher_num.setText("0");
                }
                num = Integer.parseInt(et_voucher_num.getText().toString());
                // setText fires the text watcher, which recalculates the total before the explicit
                // call below does it again.
                et_voucher_num.setText(""+(num+1));
                calculateTheTotalPrice();
                break;
            case R.id.tv_voucher_confirm:
                // Only an empty field or the exact text "0" is rejected here; any other text is
                // parsed as the quantity.
                if (et_voucher_num.getText().toString().isEmpty() || et_voucher_num.getText().toString().equals("0")){
                    MyToast.showCustomCenterToast(context, "请输入不小于1的整数！");
                } else {
                    int buyAmount;
                    buyAmount = Integer.parseInt(et_voucher_num.getText().toString());
                    mvpPresenter.getInsertYakoolCoinOrderData(voucherType, voucherRechargeId, scanmid, buyAmount);
                }
                break;
            case R.id.tv_voucher_subtract:
                if (et_voucher_num.getText().toString().isEmpty() || et_voucher_num.getText().toString().equals("0")) {
                    MyToast.showCustomCenterToast(context, "请输入不小于1的整数！");
                }else {
                    num = Integer.parseInt(et_voucher_num.getText().toString());
                    // Subtract never goes below 1: 3 becomes 2, 2 becomes 1, and 1 stays 1.
                    if (num > 1) {
                        et_voucher_num.setText(""+(num-1));
                    }
                    calculateTheTotalPrice();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Total = quantity × unit price chosen in setSelectData. For example, 3 × 20.0 is shown as
     * "60.00 元".
     */
    private void calculateTheTotalPrice() {
        if (et_voucher_num.getText().toString().isEmpty() || et_voucher_num.getText().toString().equals("0")) {
            MyToast.showCustomCenterToast(context, "请输入不小于1的整数！");
        } else {
            String count;
            count = et_voucher_num.getText().toString();
            double total = Integer.parseInt(count)*toPayAmount;
            // Locale.US keeps the dot as the decimal separator whatever the device locale is.
            tv_voucher_totalPrice.setText(String.format(Locale.US, "%.2f", total)+" 元");
        }
    }

    @Override
    public void getVoucherRechargeSucceed(final VoucherRechargeBean data) {
        if(data.getDailyUseRange() !=null){
            tv_voucher_scope.setText(data.getDailyUseRange());
        }

        // Only the first option in the list is used. When the list is empty nothing is selected,
        // and the recharge id and unit price stay 0.
        if (data.getDaily().size() >0) {
            setSelectData(data.getDaily().get(0));
            calculateTheTotalPrice();

        }
    }

    /**
     * 设置选中的抵用券数据，有活动价时按活动价支付并显示原价
     */
    public void setSelectData(VouchersDailyBean data) {
        voucherRechargeId = data.getVoucherRechargeId();
        tv_voucher_paperPrice.setText(data.getDenomination()+"");

        // An activity amount of exactly 0 means there is no activity price. For example, a pay
        // amount of 30 with an activity amount of 25 shows the activity amount as the payment,
        // shows the pay amount as the struck-through original price, and makes 25 the unit price.
        if (data.getActivityAmount() == 0) {
            tv_voucher_originalPrice.setVisibility(View.GONE);
            tv_voucher_paymentAmount.setText(data.getPayAmount() + "元");
            toPayAmount = data.getPayAmount();

        } else {
            tv_voucher_originalPrice.setVisibility(View.VISIBLE);
            tv_voucher_paymentAmount.setText(data.getActivityAmount() + "元");
            tv_voucher_originalPrice.setText("原价 " + data.getPayAmount() + "元");
            toPayAmount = data.getActivityAmount();

        }
    }

    @Override
    public void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean bean) {
        // The order bean and both flags from the extras are forwarded unchanged to the wallet
        // payment screen.
        IntentUtils.toWalletPayWay(this, 1, bean,  isFromSubmitOrder, isFromSelectVoucher);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * 数量输入框的监听事件(完成键或内容变化时重新计算总价)
     */
    private void setEditSearchContent() {
        et_voucher_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    calculateTheTotalPrice();
                    return true;
                }
                return false;
            }
        });

        et_voucher_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs both when the user types and when the buttons call setText, so the total
                // follows every change to the field.
                calculateTheTotalPrice();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

}
