/*
 * Runs the order payment screen. It loads what an order owes plus the user's wallet and
 * cash-voucher balances, lets the user combine those balances with Alipay, WeChat or the chinapay
 * SDK, and hands the chosen payment to OrderPayPresenter. initUI asks the presenter for payment
 * data. appSQPaymentSucceed then fills the price rows and balances and calls selectPayWay, which
 * every method or balance click also calls to recompute the split and the pay button label.
 * toPaySubmit either verifies the balances first through verificatePasswordData, whose success
 * callback may go on to PayWaySelected for the remainder, or calls PayWaySelected directly. Alipay
 * callbacks and the chinapay result read in onResume all end in IntentUtils.redirectPayEntry.
 */
package com.fenberen.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chinapay.mobilepayment.activity.MainActivity;
import com.chinapay.mobilepayment.bean.OrderInfo;
import com.chinapay.mobilepayment.global.CPGlobalInfo;
import com.chinapay.mobilepayment.global.ResultInfo;
import com.chinapay.mobilepayment.utils.Utils;
import com.fenberen.R;
import com.fenberen.entity.order.Order;
import com.fenberen.entity.order.OrderFirstPayInfo;
import com.fenberen.entity.order.PayBean;
import com.fenberen.entity.order.SQPaymentBean;
import com.fenberen.entity.wallet.WalletPayBean;
import com.fenberen.presenter.order.OrderPayPresenter;
import com.fenberen.ui.base.SwipeBackMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ClipBoardUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.OrderPayView;
import com.fenberen.wxapi.WXHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OrderPayView so the presenter's results come back to the methods below: payment data,
 * wallet verification, the Alipay order string and the chinapay order. It implements
 * View.OnClickListener so one onClick serves every clickable row and the pay button.
 */
public class OrderPayActivity extends SwipeBackMvpActivity<OrderPayPresenter> implements OrderPayView, View.OnClickListener {

    //数据
    private PayBean payBean;
    /**
     * Starts as an empty Order so onClick and selectPayWay can call its getters before
     * appSQPaymentSucceed replaces it with the loaded order. Each later load replaces it again.
     */
    Order orderDetail = new Order();
    /**
     * Id returned by verificatePasswordDataSucceed after balances are applied. The Alipay and
     * chinapay result handlers redirect with this id instead of payBean's whenever the wallet or
     * cash flag is set.
     */
    private long secondPurchaseOrderId;
    private int type;//2 标识为充值
    /**
     * Read from the intent and only passed through, to wxPayReq and to every redirectPayEntry
     * call.
     */
    private int activityType;

    /**
     * -1 means no third-party method is chosen. cleanOtherPay puts it back to -1 whenever the
     * balances alone cover the amount, and toPaySubmit refuses to go on with -1 when a remainder
     * is left.
     */
    private int payWay = -1;//0 支付宝  1微信   2银联云闪付
    /**
     * Toggled by the wallet and cash rows. selectPayWay may also change them, for instance
     * unticking the wallet when cash alone covers the amount. The payment result handlers read
     * them to pick which order id to redirect with.
     */
    private boolean isUsedWallet = false;
    private boolean isUsedCash = false;
    /**
     * amount and both balances come from SQPaymentBean and are divided by 100 for every label, so
     * they hold hundredths of the shown unit: 12345 is displayed from 123.45 before formatting.
     */
    private double amount;//应付总金额
    private double walletBalance;//钱包可用余额
    private double cashBalance;//现金券可用余额
    /**
     * This field and the three below are zeroed and refilled on every selectPayWay call. They
     * drive the labels; toPaySubmit sends whole balances rather than these parts.
     */
    private double needPayPrice = 0;//现金券钱包合计不还抵扣款项需支付的部分
    private double endPayPrice = 0;//最终应付
    private double needWalletPay = 0;//钱包需支付
    private double needCashPay = 0;//现金券需支付
    /**
     * Sent unchanged as the "mode" extra when cpPaySucceed launches the chinapay activity.
     */
    private String mode = "00";
    private double leftAmount;

    /**
     * 微信支付
     */
    public static final int WX_PAY_FLAG = 11;
    //支付宝
    public static final int ALI_PAY_FLAG = 10;
    //支付宝充值
    public static final int ALI_RECHARGE_FLAG = 20;

    //控件
    LinearLayout ll_pay_aliPay;
    LinearLayout ll_pay_weiChat;
    LinearLayout ll_pay_cp;
    LinearLayout ll_pay_wallet;
    ImageView rb_pay_aliPay;
    ImageView rb_pay_weiChat;
    ImageView rb_pay_cp;
    ImageView rb_pay_wallet;
    Button btnPay;
    LinearLayout ll_productTotalPrice; //商品金额
    LinearLayout ll_walletPayedPrice; //钱包支付金额
    LinearLayout ll_voucher; //优惠券
    LinearLayout ll_memberShipFee; //会员费用
    LinearLayout ll_tax; //增值税
    LinearLayout ll_wuliu; //物流
    LinearLayout ll_wuliu_c; //物流
    LinearLayout ll_lubanDeliveryPrice; //鲁班物流
    LinearLayout ll_halfPaymentPrice; //首付款金额
    LinearLayout ll_lastPaymentPrice; //尾款余款
    LinearLayout ll_needPayFullPrice; //再付款
    LinearLayout ll_needPayCeilPrice; //再付款上限
    LinearLayout ll_needPayFloorPrice; //再付款下限
    LinearLayout ll_alreadyPayCeilPrice; //已付款上限
    LinearLayout ll_alreadyFinishPrice; //已结款金额
    LinearLayout ll_full_voucher; //全品类满减
    LinearLayout ll_full_cash; //满返
    LinearLayout ll_full_redBag; //红包
    LinearLayout ll_wallet_deduction; //钱包抵扣
    LinearLayout ll_goodsInstallationFee; //商品安装费
    private LinearLayout ll_balingCharges;
    private LinearLayout ll_cashPayedPrice;//现金券抵扣款
    private LinearLayout ll_all;
    private LinearLayout ll_pay_group;//团购
    private LinearLayout ll_pay_cash;//现金券钱包
    TextView textOrderId; //订单号
    TextView text_productTotalPrice; //商品金额
    TextView text_walletPayPrice; //钱包支付
    TextView text_voucher; //优惠券
    TextView text_memberShipFee; //会员费用
    TextView text_tax; //增值税
    TextView text_wuliu; //物流
    TextView text_wuliu_c;//物流
    TextView text_lubanDeliveryPrice; //鲁班物流
    TextView text_goodsInstallationFee;//商品安装费
    TextView text_halfPaymentPrice; //首付款金额
    TextView text_lastPaymentPrice; //尾款余款
    TextView text_needPayFullPrice; //再付款
    TextView text_needPayCeilPrice; //再付款上限
    TextView text_needPayFloorPrice; //再付款下限
    TextView text_alreadyPayCeilPrice; //已付款上限
    TextView text_alreadyFinishPrice; //已结款金额
    TextView text_full_voucher; //全品类满减
    TextView text_full_cash; //满返
    TextView text_full_redBag; //红包
    TextView text_wallet_deduction; //钱包抵扣
    LinearLayout layoutOrderId;
    private TextView text_cashPayPrice;//现金券抵扣金额
    private TextView text_balingCharges;
    TextView tv_order_copy;
    TextView tv_order_orderTime;//下单时间
    private TextView tv_order_changePrice;
    TextView tv_wallet_balance;//钱包余额
    private TextView tv_cash_balance;//现金券钱包余额
    private TextView tv_pay_groupName;
    private TextView tv_pay_groupPrice;
    private ImageView rb_pay_cash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        // initData must run before initUI, because initUI reads type and payBean and its
        // appSQPaymentTask call needs payBean's order id.
        initData();
        initUI();
    }

    @Override
    protected OrderPayPresenter createPresenter() {
        return new OrderPayPresenter(this, this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The starting intent must carry extras holding a serializable "payBean". type and
        // activityType fall back to 0 when absent, as Bundle.getInt does.
        Bundle bundle = intent.getExtras();
        payBean = (PayBean) bundle.getSerializable("payBean");
        type = bundle.getInt("type");
        activityType = bundle.getInt("activityType");
        // No third-party method is preselected, so submitting asks for one unless the balances
        // cover the order.
        payWay = -1;
    }

    @Override
    protected void initUI() {
        initToolBar("订单支付",true);

        ll_all = findViewById(R.id.ll_all);
        ll_pay_group = findViewById(R.id.ll_pay_group);
        tv_pay_groupName = findViewById(R.id.tv_pay_groupName);
        tv_pay_groupPrice = findViewById(R.id.tv_pay_groupPrice);
        tv_cash_balance = findViewById(R.id.tv_cash_balance);
        rb_pay_cash = findViewById(R.id.rb_pay_cash);
        ll_pay_cash = findViewById(R.id.ll_pay_cash);
        tv_order_changePrice = findViewById(R.id.tv_order_changePrice);

        text_cashPayPrice = findViewById(R.id.text_cashPayPrice);
        ll_cashPayedPrice = findViewById(R.id.ll_cashPayedPrice);
        ll_cashPayedPrice.setVisibility(View.GONE);

        ll_balingCharges = findViewById(R.id.ll_balingCharges);
        text_balingCharges = findViewById(R.id.text_balingCharges);

        // type 2 is the recharge flow: the order id row is hidden and the product price row shows
        // the recharge string resource instead of a price.
        if (type == 2) {
            layoutOrderId.setVisibility(View.GONE);
            text_productTotalPrice.setText(R.string.member_recharge);
        } else {
            layoutOrderId.setVisibility(View.VISIBLE);
        }
        // The wallet-deduction and full-reduction rows start hidden. selectPayWay and
        // appSQPaymentSucceed decide later whether to show them.
        ll_walletPayedPrice.setVisibility(View.GONE);
        ll_full_voucher.setVisibility(View.GONE);
        // This load is asynchronous. Until appSQPaymentSucceed runs, amount and both balances are
        // 0, so a method tap before then makes selectPayWay compute endPayPrice 0 and label the
        // button "立即支付".
        mvpPresenter.appSQPaymentTask(payBean.getPurchaseOrderId());

        // selectPayWay also re-attaches the method-row listeners, because cleanOtherPay removes
        // them whenever the balances alone pay the order.
        btnPay.setOnClickListener(this);
        tv_order_copy.setOnClickListener(this);
        tv_order_changePrice.setOnClickListener(this);
        ll_pay_aliPay.setOnClickListener(this);
        ll_pay_weiChat.setOnClickListener(this);
        ll_pay_cp.setOnClickListener(this);

        ll_pay_wallet.setOnClickListener(this);
        ll_pay_cash.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_copy:
                // Copies the id from orderDetail, the order loaded by appSQPaymentSucceed, rather
                // than from payBean.
                ClipBoardUtil.copyContent(this, orderDetail.getPurchaseOrderId() + "");
                MyToast.showCustomCenterToast(this, "订单编号已复制到粘贴板");
                break;
            case R.id.tv_order_changePrice:
                // Fetches the first-payment info. The result arrives in
                // getOrderFirstPayInfoSucceed, which opens the adjust popup.
                mvpPresenter.obtainBuildingOrderFirstPayInfoJSON(payBean.getPurchaseOrderId());
                break;
            case R.id.btn_pay:
               toPaySubmit();
                break;
                // Each method row sets payWay, marks only its own icon red and then recomputes
                // the split so the button label shows the new method.
                case R.id.ll_pay_aliPay:
                payWay = 0;
                rb_pay_aliPay.setBackgroundResource(R.drawable.check_red_icon);
                rb_pay_weiChat.setBackgroundResource(R.drawable.check_white_icon);
                rb_pay_cp.setBackgroundResource(R.drawable.check_white_icon);
                selectPayWay();
                break;
            case R.id.ll_pay_weiChat:
                payWay = 1;
                rb_pay_weiChat.setBackgroundResource(R.drawable.check_red_icon);
                rb_pay_aliPay.setBackgroundResource(R.drawable.check_white_icon);
                rb_pay_cp.setBackgroundResource(R.drawable.check_white_icon);
                selectPayWay();
                break;
            case R.id.ll_pay_cp:
                payWay = 2;
                rb_pay_cp.setBackgroundResource(R.drawable.check_red_icon);
                rb_pay_weiChat.setBackgroundResource(R.drawable.check_white_icon);
                rb_pay_aliPay.setBackgroundResource(R.drawable.check_white_icon);
                selectPayWay();
                break;
            // Flips the wallet flag and its tick icon, then lets selectPayWay recompute.
            // selectPayWay may clear the flag again when cash alone covers the amount.
            case R.id.ll_pay_wallet:
                if (isUsedWallet) {//取消使用钱包
                    isUsedWallet = false;
                    rb_pay_wallet.setBackgroundResource(R.drawable.check_white_icon);
                } else {//使用钱包
                    isUsedWallet = true;
                    rb_pay_wallet.setBackgroundResource(R.drawable.check_red_icon);
                }
                selectPayWay();
                break;
            // Same toggle for cash. Ticking cash while the wallet is ticked and cash covers the
            // amount makes selectPayWay drop the wallet.
            case R.id.ll_pay_cash:
                if (isUsedCash) {//取消使用现金券钱包
                    isUsedCash = false;
                    rb_pay_cash.setBackgroundResource(R.drawable.check_white_icon);
                } else {//使用现金券钱包
                    isUsedCash = true;
                    rb_pay_cash.setBackgroundResource(R.drawable.check_red_icon);
                }
                selectPayWay();
                break;

        }

    }
    /**
     * 去支付
     */
    private void toPaySubmit(){
        // The four blocks test exclusive flag combinations and none of them changes the flags, so
        // exactly one runs per tap. Every balance path sends the whole balances, truncated to long
        // by Double.longValue. Only the no-balance path skips verification and goes straight to
        // PayWaySelected.
        if(isUsedCash&&isUsedWallet){//都使用了的情况下
            // Cash covers the whole amount, so the wallet argument is null.
            if(cashBalance>=amount){
                long cash=new Double(cashBalance).longValue();
                mvpPresenter.verificatePasswordData(null,cash,payBean.getPurchaseOrderId(),null);
            } else {//现金勾不完情况下使用钱包
               // Example: amount 5000 and cash 2000 give needPayPrice 3000. A wallet of 3500
               // covers that; a wallet of 1000 leaves endPayPrice 2000, which needs a third-party
               // method.
               needPayPrice=(amount - cashBalance);//辅助数据
               if(walletBalance>=needPayPrice){
                   long wallet=new Double(walletBalance).longValue();
                   long cash=new Double(cashBalance).longValue();
                   mvpPresenter.verificatePasswordData(wallet,cash,payBean.getPurchaseOrderId(),null);
               }else {//钱包也无法全额支付
                   needWalletPay=walletBalance;
                   endPayPrice=needPayPrice - walletBalance;
                   // A third-party method is required only when cash and wallet together fall
                   // short. selectPayWay has already set payWay to -1 whenever they cover
                   // everything.
                   if(payWay<0){
                       MyToast.showTopToast(this,R.id.layout_content,"请选择支付方式");
                   } else {
                       showProgressDialog("请稍后...");
                       long wallet=new Double(walletBalance).longValue();
                       long cash=new Double(cashBalance).longValue();
                       mvpPresenter.verificatePasswordData(wallet,cash,payBean.getPurchaseOrderId(),null);
                   }

               }
            }
        }
        // Cash alone: full coverage submits at once. Otherwise a method must already be chosen,
        // and the remainder is started from verificatePasswordDataSucceed once the cash is
        // applied.
        if(isUsedCash&&!isUsedWallet){//使用现金券的情况下
            if(cashBalance>=amount){
                showProgressDialog("请稍后...");
                long cash=new Double(cashBalance).longValue();
                mvpPresenter.verificatePasswordData(null,cash,payBean.getPurchaseOrderId(),null);
            } else {//使用现金券钱包后需要其他方式支付部分
                if(payWay<0){
                    MyToast.showTopToast(this,R.id.layout_content,"请选择支付方式");
                } else {
                    showProgressDialog("请稍后...");
                    long cash=new Double(cashBalance).longValue();
                    mvpPresenter.verificatePasswordData(null,cash,payBean.getPurchaseOrderId(),null);
                }
            }
        }
        // Wallet alone follows the same rule as cash alone, with the cash argument null.
        if(isUsedWallet&&!isUsedCash){//单独使用钱包钱包
            if(walletBalance>=amount){
                showProgressDialog("请稍后...");
                long wallet=new Double(walletBalance).longValue();
                mvpPresenter.verificatePasswordData(wallet,null,payBean.getPurchaseOrderId(),null);
            } else {
                if(payWay<0){
                    MyToast.showTopToast(this,R.id.layout_content,"请选择支付方式");
                } else {
                    showProgressDialog("请稍后...");
                    long wallet=new Double(walletBalance).longValue();
                    mvpPresenter.verificatePasswordData(wallet,null,payBean.getPurchaseOrderId(),null);
                }
            }
        }
        // No balance used: the original order id goes straight to PayWaySelected, so
        // secondPurchaseOrderId is not set on this path.
        if(!isUsedCash&&!isUsedWallet){//不使用现金钱包情况下
            if(payWay<0){
                MyToast.showTopToast(this,R.id.layout_content,"请选择支付方式");
            } else {
               PayWaySelected(payBean.getPurchaseOrderId());
            }
        }
    }
    /**
     * 当选择支付方式时
     */
    private void selectPayWay() {
        // Zeroing the four outputs first keeps an earlier split from leaking into a combination
        // that no longer sets them, such as a wallet share left after the wallet is unticked.
        needPayPrice = 0;
        endPayPrice = 0;
        needWalletPay = 0;
        needCashPay = 0;
        // Method rows are re-enabled on each run. cleanOtherPay below disables them again if the
        // balances cover the amount.
        ll_pay_aliPay.setOnClickListener(this);
        ll_pay_weiChat.setOnClickListener(this);
        ll_pay_cp.setOnClickListener(this);
        if(isUsedCash&&isUsedWallet){//都使用了
            // Example: amount 3000 and cash 5000 give needCashPay 3000. The wallet is unticked and
            // its flag cleared, so the button later takes the cash-only label showing amount/100,
            // which is 30.
            if(cashBalance>=amount){//现金券钱包直接实现支付
                needCashPay=amount;
                rb_pay_wallet.setBackgroundResource(R.drawable.check_white_icon);
                isUsedWallet=false;
                cleanOtherPay();
            } else {//现金券钱包需要再使用一部分钱包 或者其他方式支付
                needCashPay=cashBalance;
                needPayPrice=(amount - cashBalance);//辅助数据
                // Example: amount 5000, cash 2000 and wallet 3500 give needWalletPay 3000 and
                // endPayPrice 0. With a wallet of 1000 they give needWalletPay 1000 and
                // endPayPrice 2000.
                if(walletBalance>=needPayPrice){//仅现金券钱包+钱包可支付
                    needWalletPay = needPayPrice;
                    cleanOtherPay();
                }else {//现金券+钱包+其他方式支付
                    needWalletPay = walletBalance;
                    endPayPrice = needPayPrice - walletBalance;
                }
            }
        }
        // Cash alone either absorbs the amount, clearing the methods, or leaves amount minus cash
        // for a third-party method: amount 5000 and cash 2000 leave 3000.
        if(isUsedCash&&!isUsedWallet){//只使用了现金券抵扣
            if(cashBalance>=amount){//已全部抵消掉
                needCashPay=amount;
                cleanOtherPay();
            }else {//现金券不够抵用
                needCashPay=cashBalance;
                endPayPrice = amount - cashBalance;
            }
        }
        // Wallet alone follows the same rule: amount 5000 and wallet 2000 give needWalletPay 2000
        // and endPayPrice 3000.
        if(isUsedWallet&&!isUsedCash){//只使用钱包
            if(walletBalance>=amount){
                needWalletPay = amount;
                cleanOtherPay();
            }else {
                needWalletPay = walletBalance;
                endPayPrice = amount - walletBalance;
            }
        }
        // Without balances the whole amount falls to the third-party method.
        if(!isUsedWallet&&!isUsedCash){//不使用钱包现金券
            endPayPrice = amount;
        }
        // Each deduction row is shown only when its share is positive, as a negative amount
        // divided by 100: needWalletPay 2000 reads "¥ -20" after formatting.
        if (needWalletPay > 0) {
            ll_walletPayedPrice.setVisibility(View.VISIBLE);
            text_walletPayPrice.setText("¥ -" + AppUtil.subZeroAndDot("" + needWalletPay / 100));
        } else {
            ll_walletPayedPrice.setVisibility(View.GONE);
        }
        if(needCashPay>0){
            ll_cashPayedPrice.setVisibility(View.VISIBLE);
            text_cashPayPrice.setText("¥ -"+AppUtil.subZeroAndDot(""+(needCashPay / 100)));
        } else {
            ll_cashPayedPrice.setVisibility(View.GONE);
        }
        // When a remainder exists, the button names the chosen method and the remainder. With
        // payWay -1 none of the three branches matches, so the button keeps its previous text.
        if (endPayPrice > 0) {//需要支付最终金额
       if(payWay==0){
           btnPay.setText("支付宝支付： ¥" + AppUtil.subZeroAndDot("" + endPayPrice / 100));
       }else if(payWay==1){
           btnPay.setText("微信支付： ¥" + AppUtil.subZeroAndDot("" + endPayPrice / 100));
       }else if(payWay==2){
           btnPay.setText("云闪付支付： ¥" + AppUtil.subZeroAndDot("" + endPayPrice / 100));
       }
        } else {//无需支付就是都足够消耗
            if(isUsedWallet&&!isUsedCash){
                btnPay.setText("钱包支付： ¥" + AppUtil.subZeroAndDot("" + amount/ 100));
            }else if(isUsedCash&&!isUsedWallet){
                btnPay.setText("现金券支付： ¥" + AppUtil.subZeroAndDot("" + amount/ 100));
            }else if(isUsedWallet){
                isUsedCash=true;
                btnPay.setText("现金券钱包混合支付： ¥" + AppUtil.subZeroAndDot("" + amount/ 100));
            } else {
                btnPay.setText("立即支付");
            }
        }
        // When the order carries these need-pay fields, their rows are rewritten with the
        // remaining third-party amount instead of the server text. Because appSQPaymentSucceed
        // calls this last, endPayPrice wins: 2000 is shown from 20.
        if (orderDetail.getNeedPayFullPrice() != null) {
            text_needPayFullPrice.setText("¥ " + AppUtil.subZeroAndDot("" + endPayPrice / 100));
            ll_needPayFullPrice.setVisibility(View.VISIBLE);
        } else {
            ll_needPayFullPrice.setVisibility(View.GONE);
        }
        if (orderDetail.getNeedPayCeilPrice() != null) {
            ll_needPayCeilPrice.setVisibility(View.VISIBLE);
            text_needPayCeilPrice.setText("¥ " + AppUtil.subZeroAndDot("" + endPayPrice / 100));
        } else {
            ll_needPayCeilPrice.setVisibility(View.GONE);
        }
        if (orderDetail.getNeedPayFloorPrice() != null) {
            ll_needPayFloorPrice.setVisibility(View.VISIBLE);
            text_needPayFloorPrice.setText("¥ "+AppUtil.subZeroAndDot("" + endPayPrice / 100) );
        } else {
            ll_needPayFloorPrice.setVisibility(View.GONE);
        }
    }
    /**
     * 清理掉其他的支付方式
     */
    private void cleanOtherPay(){
        // Clears the method, whitens all three method icons and detaches their listeners, so no
        // method can be picked while the balances cover the amount. The next selectPayWay run
        // re-attaches them.
        payWay=-1;
        rb_pay_aliPay.setBackgroundResource(R.drawable.check_white_icon);
        rb_pay_weiChat.setBackgroundResource(R.drawable.check_white_icon);
        rb_pay_cp.setBackgroundResource(R.drawable.check_white_icon);
        ll_pay_aliPay.setOnClickListener(null);
        ll_pay_weiChat.setOnClickListener(null);
        ll_pay_cp.setOnClickListener(null);
    }

    @Override
    public void appSQPaymentSucceed(SQPaymentBean sqPaymentBean) {
        // Runs on the first load started by initUI, and again after verificatePasswordDataSucceed
        // reloads for the new order id, so each run redraws from fresh data.
        orderDetail = sqPaymentBean.getOrder();
        textOrderId.setText("订单编号： " + orderDetail.getPurchaseOrderId());
        tv_order_orderTime.setText("下单时间： "+orderDetail.getCreatedTimestamp());
        // These three values feed all of selectPayWay's arithmetic and are in hundredths, as the
        // divided balance labels show.
        amount=sqPaymentBean.getAmount();//应付总金额
        walletBalance = sqPaymentBean.getBalance();//钱包可用余额
        cashBalance=sqPaymentBean.getCash();//现金券可用余额
        tv_wallet_balance.setText("余额：￥ "+AppUtil.subZeroAndDot("" + walletBalance / 100));
        tv_cash_balance.setText("余额：￥ "+AppUtil.subZeroAndDot("" + cashBalance / 100));

        // groupType 7 with logisticsWay 1 or 3, and groupType 7 with logisticsWay 2, both replace
        // the full breakdown (ll_all) with a single price row and differ only in its label. Every
        // other order shows the breakdown.
        if(orderDetail.getGroupType()==7&&(orderDetail.getLogisticsWay()==1||orderDetail.getLogisticsWay()==3)){
            //团购
            ll_all.setVisibility(View.GONE);
            ll_pay_group.setVisibility(View.VISIBLE);
            tv_pay_groupName.setText("团购价");
            tv_pay_groupPrice.setText("¥ "+AppUtil.subZeroAndDot(orderDetail.getNeedPayFullPrice()));
        } else  if(orderDetail.getGroupType()==7&&orderDetail.getLogisticsWay()==2){
            //代发
            ll_all.setVisibility(View.GONE);
            ll_pay_group.setVisibility(View.VISIBLE);
            tv_pay_groupName.setText("代发价");
            tv_pay_groupPrice.setText("¥ "+AppUtil.subZeroAndDot(orderDetail.getNeedPayFullPrice()));

        }else {
            ll_all.setVisibility(View.VISIBLE);
            ll_pay_group.setVisibility(View.GONE);
        }
        // The change-price link, which leads to obtainBuildingOrderFirstPayInfoJSON, is shown only
        // when isCanAdjustedPrice is 1.
        if (orderDetail.getIsCanAdjustedPrice() == 1) {
            tv_order_changePrice.setVisibility(View.VISIBLE);
        } else {
            tv_order_changePrice.setVisibility(View.GONE);
        }
        if(sqPaymentBean.getChinaPay()==1){
            ll_pay_cp.setVisibility(View.GONE);
        }else {
            ll_pay_cp.setVisibility(View.GONE);
        }
        // The wallet row appears only with a positive balance. Both branches clear the wallet
        // flag, so every load starts with the wallet unused while the cash flag keeps its value.
        if(walletBalance>0){
            ll_pay_wallet.setVisibility(View.VISIBLE);
            isUsedWallet=false;
        } else {
            ll_pay_wallet.setVisibility(View.GONE);
            isUsedWallet=false;
        }
        // The cash row is offered only when the cash-voucher balance is positive, so its toggle
        // cannot be reached with a zero balance.
        if(cashBalance>0){
            ll_pay_cash.setVisibility(View.VISIBLE);
        } else {
            ll_pay_cash.setVisibility(View.GONE);
        }
        // With a promotion id the product row is shown even if its display string is null;
        // otherwise it is shown only when the string is set. Order type 30 reads ProductPriceShow2
        // instead of ProductPriceShow in both cases.
        if (orderDetail.getOrderPromotionId() > 0) {
            ll_productTotalPrice.setVisibility(View.VISIBLE);
            if(orderDetail.getOrderWwwType()==30){//采集单单独处理
                text_productTotalPrice.setText("¥ " + orderDetail.getProductPriceShow2());
            }else {
                text_productTotalPrice.setText("¥ " + orderDetail.getProductPriceShow());
            }
        } else {
            if(orderDetail.getOrderWwwType()==30){//采集单单独处理
                if(orderDetail.getProductPriceShow2()!=null){
                    text_productTotalPrice.setText("¥ " + orderDetail.getProductPriceShow2());
                    ll_productTotalPrice.setVisibility(View.VISIBLE);
                }else {
                    ll_productTotalPrice.setVisibility(View.GONE);
                }
            }else {
                if(orderDetail.getProductPriceShow()!=null){
                    text_productTotalPrice.setText("¥ " + orderDetail.getProductPriceShow());
                    ll_productTotalPrice.setVisibility(View.VISIBLE);
                } else {
                    ll_productTotalPrice.setVisibility(View.GONE);
                }
            }
        }
        // The packing charge is numeric: it is formatted through formatDouble2 and then
        // subZeroAndDot, and its row is hidden at 0 or below.
        if (orderDetail.getTotalPackingCharge()>0) {
            ll_balingCharges.setVisibility(View.VISIBLE);
            text_balingCharges.setText("¥ " + AppUtil.subZeroAndDot(""+AppUtil.formatDouble2(orderDetail.getTotalPackingCharge())));
        } else {
            ll_balingCharges.setVisibility(View.GONE);
        }
        // Order type 30 never shows the voucher row, whatever the voucher string holds.
        if(orderDetail.getOrderWwwType()==30){
            ll_voucher.setVisibility(View.GONE);
        }else {
            if (orderDetail.getVoucherPriceShow() != null) {
                ll_voucher.setVisibility(View.VISIBLE);
                text_voucher.setText("¥ " + orderDetail.getVoucherPriceShow());
            } else {
                ll_voucher.setVisibility(View.GONE);
            }
        }

        // This row and each string-backed row below follow one rule: visible with "¥ " plus the
        // display string when it is non-null, hidden otherwise.
        if (orderDetail.getMemberShipFeeShow() != null) {
            ll_memberShipFee.setVisibility(View.VISIBLE);
            text_memberShipFee.setText("¥ " + orderDetail.getMemberShipFeeShow());
        } else {
            ll_memberShipFee.setVisibility(View.GONE);
        }
        if (orderDetail.getTaxPriceShow() != null) {
            ll_tax.setVisibility(View.VISIBLE);
            text_tax.setText("¥ " + orderDetail.getTaxPriceShow());
        } else {
            ll_tax.setVisibility(View.GONE);
        }
        if (orderDetail.getFarePriceShow() != null) {
            ll_wuliu.setVisibility(View.VISIBLE);
            text_wuliu.setText("¥ " + orderDetail.getFarePriceShow());
        } else {
            ll_wuliu.setVisibility(View.GONE);
        }
        //国补物流单独显示
        if (orderDetail.getFarePriceShowC() != null) {
            ll_wuliu_c.setVisibility(View.VISIBLE);
            text_wuliu_c.setText("¥ " + orderDetail.getFarePriceShowC());
        } else {
            ll_wuliu_c.setVisibility(View.GONE);
        }
        if (orderDetail.getLubanDeliveryShow() != null) {
            ll_lubanDeliveryPrice.setVisibility(View.VISIBLE);
            text_lubanDeliveryPrice.setText("¥ " + orderDetail.getLubanDeliveryShow());
        } else {
            ll_lubanDeliveryPrice.setVisibility(View.GONE);
        }
        if (orderDetail.getLubanInstallPriceShow() != null) {
            ll_goodsInstallationFee.setVisibility(View.VISIBLE);
            text_goodsInstallationFee.setText("¥ " + orderDetail.getLubanInstallPriceShow());
        } else {
            ll_goodsInstallationFee.setVisibility(View.GONE);
        }
        if (orderDetail.getHalfPaymentPriceShow() != null) {
            ll_halfPaymentPrice.setVisibility(View.VISIBLE);
            text_halfPaymentPrice.setText("¥ " + orderDetail.getHalfPaymentPriceShow());
        } else {
            ll_halfPaymentPrice.setVisibility(View.GONE);
        }
        if (orderDetail.getLastPaymentPriceShow() != null) {
            ll_lastPaymentPrice.setVisibility(View.VISIBLE);
            text_lastPaymentPrice.setText("¥ " + orderDetail.getLastPaymentPriceShow());
        } else {
            ll_lastPaymentPrice.setVisibility(View.GONE);
        }
        // These need-pay rows get the server strings here, but selectPayWay at the end rewrites
        // their text with the computed remainder.
        if (orderDetail.getNeedPayFullPrice() != null) {
            text_needPayFullPrice.setText("¥ " +orderDetail.getNeedPayFullPrice() );
            ll_needPayFullPrice.setVisibility(View.VISIBLE);
        } else {
            ll_needPayFullPrice.setVisibility(View.GONE);
        }
        if (orderDetail.getNeedPayCeilPrice() != null) {
            ll_needPayCeilPrice.setVisibility(View.VISIBLE);
            text_needPayCeilPrice.setText("¥ " + orderDetail.getNeedPayCeilPrice());
        } else {
            ll_needPayCeilPrice.setVisibility(View.GONE);
        }
        if (orderDetail.getNeedPayFloorPrice() != null) {
            ll_needPayFloorPrice.setVisibility(View.VISIBLE);
            text_needPayFloorPrice.setText("¥ " + orderDetail.getNeedPayFloorPrice());
        } else {
            ll_needPayFloorPrice.setVisibility(View.GONE);
        }
        if (orderDetail.getAlreadyPayCeilPrice() != null) {
            ll_alreadyPayCeilPrice.setVisibility(View.VISIBLE);
            text_alreadyPayCeilPrice.setText("¥ " + orderDetail.getAlreadyPayCeilPrice());
        } else {
            ll_alreadyPayCeilPrice.setVisibility(View.GONE);
        }
        if (orderDetail.getAlreadyFinshPrice() != null) {
            ll_alreadyFinishPrice.setVisibility(View.VISIBLE);
            text_alreadyFinishPrice.setText("¥ " + orderDetail.getAlreadyFinshPrice());
        } else {
            ll_alreadyFinishPrice.setVisibility(View.GONE);
        }
        if (orderDetail.getFullReductionAmountShow() != null) {
            ll_full_voucher.setVisibility(View.VISIBLE);
            text_full_voucher.setText("¥ " + orderDetail.getFullReductionAmountShow());
        } else {
            ll_full_voucher.setVisibility(View.GONE);
        }
        // The rebate row tests a number rather than a string, so it is hidden at 0.
        if (orderDetail.getMemberRebateTotalAmount() > 0) {
            ll_full_cash.setVisibility(View.VISIBLE);
            text_full_cash.setText("¥ " + AppUtil.subZeroAndDot(orderDetail.getMemberRebateTotalAmount() + ""));
        } else {
            ll_full_cash.setVisibility(View.GONE);
        }
        if (orderDetail.getCashVoucherAmountShow() != null) {
            ll_full_redBag.setVisibility(View.VISIBLE);
            text_full_redBag.setText("¥ " + orderDetail.getCashVoucherAmountShow());
        } else {
            ll_full_redBag.setVisibility(View.GONE);
        }
        if (orderDetail.getWalletAmountShow() != null) {
            ll_wallet_deduction.setVisibility(View.VISIBLE);
            text_wallet_deduction.setText("¥ " + orderDetail.getWalletAmountShow());
        } else {
            ll_wallet_deduction.setVisibility(View.GONE);
        }
        // This call must come last. It uses the amount and balances just read and overwrites the
        // need-pay rows set above.
        selectPayWay();
    }

    @Override
    public void getOrderFirstPayInfoSucceed(OrderFirstPayInfo data) {
        // Opens the adjust popup with the fetched first-payment info and this activity.
        DialogUtils.showOrderAdjustPopWindow(this, data,this);
    }

    /**
     * 店铺首付款调整
     */
    public void setOrderAdjustDialog(long price) {
        // The price is multiplied by 100 before sending, matching the hundredths used elsewhere:
        // 12 goes out as 1200.
        showProgressDialog("调整中...");
        mvpPresenter.updateBuildingOrderFirstPayInfoJSON(payBean.getPurchaseOrderId(), price*100);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void hideLoad() {
        // Dismisses the progress dialog opened by the submit, recharge and adjust paths.
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }
    @Override
    public void verificatePasswordDataSucceed(WalletPayBean walletPayBean) {
        // Stores the id returned after the balances are applied, for the result handlers to use
        // while a balance flag is set.
        secondPurchaseOrderId=walletPayBean.getPurchaseOrderId();
        // A positive NeedPayAmount means the balances did not settle the order. The data is
        // reloaded for the returned id, and the chosen method is started on that id at once.
        // Otherwise the user goes straight to the success entry.
        if (walletPayBean.getNeedPayAmount() > 0) {
            showProgressDialog("加载中...");
            mvpPresenter.appSQPaymentTask(walletPayBean.getPurchaseOrderId());
            PayWaySelected(walletPayBean.getPurchaseOrderId());
        } else {
            IntentUtils.redirectPayEntry(this, true, secondPurchaseOrderId, activityType,false);
        }
    }
    /**
     * 银联云闪付
     */
    @Override
    public void cpPaySucceed(OrderInfo orderInfo) {
        //银联云闪付
        Utils.setPackageName(getPackageName());
        //序列化订单信息
        JSONObject jo = toJson(orderInfo);
        // The serialized order is written to the debug log and then passed to the SDK; the outcome
        // is read back in onResume.
        String s = jo.toString();
        Log.d("云闪付", "---s---->" + s);
        // Launches the chinapay MainActivity with the JSON string as "orderInfo" and the mode
        // field as "mode".
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("orderInfo", s);
        intent.putExtra("mode", mode);
        startActivity(intent);
    }
    /**
     * 将云闪付订单信息转为JSON
     */
    private JSONObject toJson(OrderInfo orderInfo) {
        // Keys are capitalized names copied one-to-one from OrderInfo's getters. A null value
        // makes JSONObject.put drop that key. If a put throws, the trace is printed and the object
        // is returned with the fields added so far.
        JSONObject jo = new JSONObject();

        try {


            jo.put("Version", orderInfo.getVersion());
            jo.put("BusiType", orderInfo.getBusiType());
            jo.put("MerId", orderInfo.getMerId());
            jo.put("MerBgUrl", orderInfo.getMerBgUrl());
            jo.put("RemoteAddr", orderInfo.getRemoteAddr());
            jo.put("MerOrderNo", orderInfo.getMerOrderNo());
            jo.put("OrderAmt", orderInfo.getOrderAmt());
            jo.put("TranDate", orderInfo.getTranDate());
            jo.put("TranTime", orderInfo.getTranTime());
            jo.put("AccessType", orderInfo.getAccessType());
            jo.put("InstuId", orderInfo.getInstuId());
            jo.put("AcqCode", orderInfo.getAcqCode());
            jo.put("TranType", orderInfo.getTranType());
            jo.put("CurryNo", orderInfo.getCurryNo());
            jo.put("SplitType", orderInfo.getSplitType());
            jo.put("SplitMethod", orderInfo.getSplitMethod());
            jo.put("MerSplitMsg", orderInfo.getMerSplitMsg());
            jo.put("BankInstNo", orderInfo.getBankInstNo());
            jo.put("MerPageUrl", orderInfo.getMerPageUrl());
            jo.put("CommodityMsg", orderInfo.getCommodityMsg());
            jo.put("MerResv", orderInfo.getMerResv());
            jo.put("TranReserved", orderInfo.getTranReserved());
            jo.put("CardTranData", orderInfo.getCardTranData());
            jo.put("PayTimeOut", orderInfo.getPayTimeOut());
            jo.put("TimeStamp", orderInfo.getTimeStamp());
            jo.put("RiskData", orderInfo.getRiskData());
            jo.put("Signature", orderInfo.getSignature());


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jo;
    }
    /**
     * 选择支付方式开始支付
     */
    public void PayWaySelected(long orderId) {
        // The recharge flow ignores orderId and handles only Alipay and WeChat. In both flows
        // payWay -1 does nothing. WeChat first checks that the app is installed and then that it
        // supports payment, showing a toast instead of a dialog on either failure.
        if (type == 2) {//充值
            if (payWay == 0) {//支付宝
                showProgressDialog("充值中...");
                mvpPresenter.aliPayRechargeReq();
            } else if (payWay == 1) {//微信
                if (WXHelper.isWXAppInstalled()) {//是否装了微信
                    if (WXHelper.checkWXPaySupport()) {//校验是否支持微信支付
                        showProgressDialog("充值中...");
                        mvpPresenter.wxPayRechargeReq();
                    } else {
                        MyToast.showTopToast(OrderPayActivity.this, R.id.layout_content,
                                getResources().getString(R.string.wx_not_support));
                    }
                } else {
                    MyToast.showTopToast(OrderPayActivity.this, R.id.layout_content,
                            getResources().getString(R.string.no_install_wx));
                }
            }
        } else {
            // The order flow passes orderId to each request, which is the original id or
            // secondPurchaseOrderId depending on the caller.
            if (payWay == 0) {
                showProgressDialog("支付中...");
                mvpPresenter.aliPayReq(orderId);
            } else if (payWay == 1) {
                if (WXHelper.isWXAppInstalled()) {//是否装了微信
                    if (WXHelper.checkWXPaySupport()) {//校验是否支持微信支付
                        showProgressDialog("支付中...");
                        mvpPresenter.wxPayReq(orderId,activityType);
                    } else {
                        MyToast.showTopToast(OrderPayActivity.this, R.id.layout_content,
                                getResources().getString(R.string.wx_not_support));
                    }
                } else {
                    MyToast.showTopToast(OrderPayActivity.this, R.id.layout_content,
                getResources().getString(R.string.no_install_wx));
                }
            }  else if (payWay == 2)  {//银联云闪付
                // The chinapay request takes the id as a string and shows no progress dialog. Its
                // order comes back through cpPaySucceed.
                mvpPresenter.cpPayReq(""+orderId);
            }
        }

    }

    /**
     * 阿里支付回调
     *
     * @param orderInfo
     */
    @Override
    public void aliPaySuccess(String orderInfo) {
        // Forwards the order string returned by the presenter to the Alipay wrapper below.
        AliPay(orderInfo);
    }


    /**
     * 阿里支付
     *
     * @param orderInfo
     */
    private void AliPay(final String orderInfo) {
        // Both callbacks redirect to the pay result entry, with true on success and false on
        // failure. They use payBean's id when no balance flag is set and secondPurchaseOrderId
        // otherwise.
        new com.fenberen.ailpay.AliPay(this, new com.fenberen.ailpay.AliPay.CallBack() {
            @Override
            public void success() {
                if (!isUsedWallet&&!isUsedCash) {
                    IntentUtils.redirectPayEntry(OrderPayActivity.this, true, payBean.getPurchaseOrderId(), activityType,false);
                } else {
                    IntentUtils.redirectPayEntry(OrderPayActivity.this, true, secondPurchaseOrderId, activityType,false);
                }
            }

            @Override
            public void fail() {
                if (!isUsedWallet&&!isUsedCash) {
                    IntentUtils.redirectPayEntry(OrderPayActivity.this, false, payBean.getPurchaseOrderId(), activityType,false);
                } else {
                    IntentUtils.redirectPayEntry(OrderPayActivity.this, false, secondPurchaseOrderId, activityType,false);
                }
            }
        }).pay(orderInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //银联云闪付
        ResultInfo resultInfo = null;
        // This runs on every resume, including the first start, and acts only when Utils holds a
        // result with a non-empty response code.
        if (Utils.getResultInfo() != null) {
            resultInfo = Utils.getResultInfo();
            if (resultInfo.getRespCode() != null && !resultInfo.getRespCode().equals("")) {
                //控件赋值的时候注意字符串是否为空
                if (resultInfo.getRespCode().equals("0000")) {
                    resultInfo = Utils.getResultInfo();
                    String orderInfo = resultInfo.getOrderInfo();
                    if (orderInfo != null) {
                        if (!isUsedWallet&&!isUsedCash) {
                            IntentUtils.redirectPayEntry(OrderPayActivity.this, true, payBean.getPurchaseOrderId(), activityType,false);
                        } else {
                            IntentUtils.redirectPayEntry(OrderPayActivity.this, true, secondPurchaseOrderId, activityType,false);
                        }
                        Log.d("云闪付", "--1-->" + "应答码：" + resultInfo.getRespCode() + "\n" + "应答描述:" + resultInfo.getRespDesc() + "\n" + "详细结果：" + orderInfo);
                    }
                } else {
                    if (!isUsedWallet&&!isUsedCash) {
                        IntentUtils.redirectPayEntry(OrderPayActivity.this, false, payBean.getPurchaseOrderId(), activityType,false);
                    } else {
                        IntentUtils.redirectPayEntry(OrderPayActivity.this, false, secondPurchaseOrderId, activityType,false);
                    }
                    Log.d("云闪付", "---2--->" + "应答码：" + resultInfo.getRespCode() + "\n" + "应答描述:" + resultInfo.getRespDesc());
                }
            }
        }
        // CPGlobalInfo.init runs on every resume, after any result has been examined.
        CPGlobalInfo.init();
    }
}
