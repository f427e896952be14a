/*
 * Drives the order-confirmation screen opened from the cart. It reads the cart snapshot from the
 * launching Intent: SubmitData, voucher groups, cash voucher and wallet flags. It shows goods,
 * coupons, delivery, installation and invoice options, and rewrites the payable total in
 * textTotalPrice as fees and options change. Loading runs as a chain: initUI calls
 * setCouponListData, which asks the presenter for the default address. getAddressSuccess or an
 * AddressEvent then either zeroes fees for logisticsWay 1–3 or requests fares, and
 * getFreightDataSuccess/Fail fill the fee fields and recompute the total. The fee fields
 * (freightPrice, logisticsFee, ruBanFee, installationFee, couponPrice, fullCouponPrice, taxTotal)
 * are shared by all the total formulas, so each handler assigns them before it recomputes. Picked
 * pictures live in the app-wide HomeApp.resultPicSelectList; they are compressed, uploaded once a
 * token arrives, and the list is cleared in onDestroy.
 */
package com.fenberen.ui.activity.submit;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.DateUtils;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.callback.BindPhoneCallBack;
import com.fenberen.entity.cart.DepponData;
import com.fenberen.entity.cart.FreightData;
import com.fenberen.entity.cart.LubanDeliveryData;
import com.fenberen.entity.cart.LubanInstallData;
import com.fenberen.entity.cart.SubmitData;
import com.fenberen.entity.cash.CashVourchData;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.entity.invoice.QueryInvoiceData;
import com.fenberen.entity.invoice.QueryInvoiceInfo;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.order.PurchaseOrderItem;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.entity.product.Frieght;
import com.fenberen.event.AddressEvent;
import com.fenberen.event.BasicTypeEvent;
import com.fenberen.event.PictureEvent;
import com.fenberen.presenter.order.SubmitPresenter;
import com.fenberen.task.UploadSubmitIamgeTask;
import com.fenberen.ui.activity.order.AddressChooseActivity;
import com.fenberen.ui.adapter.coupon.CartCoupon1ListAdapter;
import com.fenberen.ui.adapter.coupon.CartCoupon2ListAdapter;
import com.fenberen.ui.adapter.listener.ModifyCartListener;
import com.fenberen.ui.adapter.order.GridImageAdapter;
import com.fenberen.ui.adapter.order.OrderDetailAdapter;
import com.fenberen.ui.base.BaseSubmitActivity;
import com.fenberen.ui.fragment.dialog.BindPhoneDialogFragment;
import com.fenberen.ui.widget.picture.LocalMedia;
import com.fenberen.ui.widget.product.InvoicePopWindow;
import com.fenberen.ui.widget.product.OrderComfirmPopWindow;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.PictureUtil;
import com.fenberen.view.SubmitView;
import com.socks.library.KLog;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the SubmitView for SubmitPresenter and as the callback target for the bind-phone dialog,
 * the picture grid's delete and retry actions, and the goods list's quantity and remark edits; the
 * callbacks write shared fields and then refresh the views they affect.
 */
public class CartSubmitActivity extends BaseSubmitActivity<SubmitPresenter> implements SubmitView, BindPhoneCallBack, TencentLocationListener, GridImageAdapter.onDeleteClickListener, GridImageAdapter.OnErrorItemClickListener, ModifyCartListener
{
	private static final int CurrentRequestCode = 1;
	private BindPhoneDialogFragment bindPhoneDialogFragment;
	/**
	 * Held in a static field, so onDestroy sets it back to null to drop the popup and the screen
	 * it was built with.
	 */
	private static OrderComfirmPopWindow orderComfirmPopWindow;
	/**
	 * Arrival timestamp supplied by submitData; a null or non-positive value hides the
	 * arrival-date row in initUI.
	 */
	private Long customerArrivalTimestamp=null;
	/**
	 * Value actually sent to beforeSubmitValidate: seeded from customerArrivalTimestamp in initUI
	 * and replaced by the date chosen in the time picker; it stays null when no arrival timestamp
	 * was supplied.
	 */
	private Long customerArrivalTimestampEnd=null;
	/**
	 * Holds the first voucher of each group in voucherList; both coupon adapters display it and
	 * couponPrice is summed from it.
	 */
	private List<CouponData> vouchers=new ArrayList<>();
	/**
	 * Taken from submitData and refreshed by getCartSubmitVouchersSucceed; forwarded to the
	 * address request, the address chooser and the submit call.
	 */
	private long voucherId;
	/**
	 * Values 1, 2 and 3 switch the screen to the group-price display: coupon and settlement panels
	 * hidden, all delivery and installation fees forced to zero, and no fare query.
	 */
	private long logisticsWay;
	private long packageId;

	private ArrayList<ArrayList<CouponData>> voucherList=new ArrayList<>();        //优惠劵
	private CashVourchData cashVourchData;        //代金劵
	/**
	 * Set by getFrieghtSuccess and forced to 0 on the logisticsWay 1–3 path; it is the first term
	 * of every total formula.
	 */
	private double freightPrice=0;        //主送运费
	/**
	 * Cached from the order in loadOrderInfo; it enters a total only in getFreightDataFail, and
	 * only when useInsurance is 1.
	 */
	private double returnInsurance;            //回单保单
	private int useInsurance=0;        //是否使用回单保单,0:不使用,1:使用
	private int isInvoiced = 3;       //是否开具发票,1:专用发票,2:普通发票 ,3:不开发票
	private CouponData couponData = new CouponData();
	/**
	 * Becomes 1 whenever freight data contains a getDeppon block and 2 when it does not, when the
	 * fare query fails or after a phone is bound; with 2, NextOrderConfirm submits without calling
	 * doValidate().
	 */
	private Integer deliveryMode=1;        //配送方式
	private String purchaseOrderIds;        //父订单ids
	private int showBuyVouchers;
	private int groupType;
	private int switchAddr=0;		//0:默认地址 1.切换後的地址
	/**
	 * Comes from submitData and is copied into every AddressEntity handed to layoutDefaultAddress.
	 */
	private List<CompanyInfo> companyInfoList = new ArrayList<>();
	private Long companyInfoId;
	private Long modelHomeApartmentDesignId;
	/**
	 * Option A and freight data with a positive option-A price set it to 2; option B sets it to 1.
	 * It is sent unchanged with the order.
	 */
	private int isInstall = 1;         //是否安装,1:不安装,2:安装
	private int hasWallet;		//是否开启钱包 0:不允许使用	 1:允许使用
	/**
	 * Kept in step with walletType: true pairs with 1 and false with 0, both flipped together by
	 * the wallet toggle; the wallet choice does not change the displayed total.
	 */
	private boolean isUsedWallet = false;
	private long walletBalance;
	private int walletType = 0;
	/**
	 * Images received in a PictureEvent with what 11; uploadImages reads this list once the upload
	 * token arrives.
	 */
	private List<LocalMedia> compressImages;

	/**
	 * The server value multiplied by 100 and passed to beforeSubmitValidate, while
	 * memberShipPrice1 keeps the unscaled value added to every displayed total; a membership price
	 * of 12 gives 1200 here and 12 in the total.
	 */
	private long memberShipPrice;
	private long memberShipPrice1;
	/**
	 * When non-empty, the submit button first opens OrderComfirmPopWindow with this text instead
	 * of submitting directly; it is refreshed from each new SubmitData.
	 */
	private String nonMemberFreeMoneyStr;
	private SubmitData submitData;
	private List<PurchaseOrderItem> purchaseOrderItems;
	private OrderDetailAdapter orderDetailAdapter;
	@BindView(R.id.recycler_submit_goods)
	RecyclerView recyclerSubmitGoods;
	@BindView(R.id.text_freight)
	TextView textFreight;
	@BindView(R.id.layout_freight)
	LinearLayout layoutFreight;
	/**
	 * Tax from the selected invoice; it is added to a total only while isInvoiced is 1.
	 */
	private double taxTotal;
	/**
	 * Remaining amount of the cash voucher (0 when there is none), subtracted from every total and
	 * shown as a negative amount.
	 */
	int fullCouponPrice = 0;
	/**
	 * Sum of getFreeMoney over vouchers, recomputed in setCouponListData and subtracted from every
	 * total.
	 */
	double couponPrice = 0;
	/**
	 * Filled by getFreightDataSuccess from the getDeppon fee, the same-city delivery price and
	 * installation option A's price; they are zeroed when there is no address or logisticsWay is
	 * 1–3.
	 */
	private double logisticsFee = 0;
	private double ruBanFee = 0;
	private double installationFee = 0;

	private RecyclerView recyclerPicture;
	private GridImageAdapter picAdapter;
	private String orderItemProductIds;
	private LinearLayout ll_customerArrivalTimestamp;
	private LinearLayout ll_services_installation;	//服务类型
	private LinearLayout ll_services_installation_A;	//安装选项A
	private LinearLayout ll_services_installation_B;	//安装选项B
	private LinearLayout ll_cb_C;	//发票C
	private LinearLayout ll_cb_D;	//发票D
	private LinearLayout ll_cb_invoice;
	private LinearLayout ll_mode_D;

	/**
	 * invoiceData is the last query result handed to the invoice popup; invoiceInfo is the first
	 * invoice of that result and is sent with the order.
	 */
	private QueryInvoiceData invoiceData = null;
	private QueryInvoiceInfo invoiceInfo = null;
	/**
	 * The invoice type, kind and title id saved by the last successful add/modify call;
	 * getInvoiceInfo_closed re-queries with them to restore the saved choice after the popup is
	 * dismissed.
	 */
	private int oldInvoiceType=0;
	private int oldInvoiceKind=0;
	private long oldInvoiceTitleId=0;

	/**
	 * The invoice type and kind currently being edited; getInsertOrModifyInvoiceSucceed copies
	 * them into the old* fields once the server accepts them.
	 */
	private int invoiceType = 0;
	private int invoiceKind = 0;
	private long invoiceTitleId = 0;

	private TextView tv_customerArrivalTimestamp;
	private TextView tv_services_installation;	//服务类型
	private TextView tv_services_installation_A_name ;	//安装选项A
	private TextView tv_services_installation_A_price;	//安装选项A
	private TextView tv_services_installation_B_name;	//安装选项B
	private TextView tv_mode_D_price;
	private TextView tv_mode_D_invoiceType;
	private TextView tv_mode_D_invoiceTitle;
	private TextView tv_distribution_main;
	private TextView tv_distribution_main_name;      //主送配送名称
	private TextView tv_distribution_main_price;     //主送配送金额
	private TextView tv_distribution_city;
	private TextView tv_distribution_city_name;     //同城配送名称
	private TextView tv_distribution_city_price;    //同城配送金额

	private TextView text_initial_payment;

	private LinearLayout ll_initial_payment;

	private LinearLayout ll_isInvoiced;
	private TextView tv_isInvoiced;


	//钱包布局
	private LinearLayout ll_cart_wallet;
	private TextView tv_cart_wallet_price;
	private SmoothCheckBox checkbox_cart_wallet;

	private TextView tv_cart_wallet_deduction;
	private LinearLayout ll_cart_wallet_deduction;

	private LinearLayout ll_cart_settlement;
	//结算部分 结算优惠券
	private LinearLayout ll_cart_coupon_full;
	private TextView tv_cart_couponAmount_full;

	private LinearLayout ll_cart_js_coupon_full;
	private TextView tv_cart_js_couponName_full;
	private TextView tv_cart_js_couponAmount_full;


	private LinearLayout ll_group_postage;		//团购邮费布局
	private SmoothCheckBox checkbox_group_postage;

	private LinearLayout ll_distribution_main;     //主送配送
	private SmoothCheckBox checkbox_distribution_main;

	private LinearLayout ll_cart_distribution_main;     //主送配送
	private TextView tv_cart_distribution_main_name;      //主送配送名称
	private TextView tv_cart_distribution_main_price;     //主送配送金额

	private LinearLayout ll_distribution_city; //同城配送
	private LinearLayout ll_cart_distribution_city; //同城配送
	private SmoothCheckBox checkbox_distribution_city;
	private TextView tv_cart_distribution_city_name;     //同城配送名称
	private TextView tv_cart_distribution_city_price;    //同城配送金额

	private SmoothCheckBox checkbox_mode_C;
	private SmoothCheckBox checkbox_mode_D;

	private LinearLayout ll_cart_installation;     //安装服务
	private TextView tv_cart_installation_name;     //安装服务名称
	private TextView tv_cart_installation_price;    //安装服务金额

	private SmoothCheckBox checkbox_services_installation_A;	//安装选项A
	private SmoothCheckBox checkbox_services_installation_B;	//安装选项B

	//热门团购
	private LinearLayout ll_cart_group;     //热门团购
	private TextView tv_cart_group_name;      //热门团购名称
	private TextView tv_cart_group_price;     //热门团购金额

	private LinearLayout ll_cart_js_vip;    //vip价格
	private TextView tv_cart_js_vipPrice;   //vip金额

	private LinearLayout ll_cart_js_cash;    //返现
	private TextView tv_cart_js_cash;   //返现金额


	//优惠部分
	private RecyclerView recycleView_cart_coupon1;
	private RecyclerView recycleView_cart_coupon2;
	private TextView tv_cart_updateInvoice;		//修改发票信息
	private LinearLayout ll_cart_coupon;
	CartCoupon1ListAdapter coupon1ListAdapter;
	CartCoupon2ListAdapter coupon2ListAdapter;
	private TextView tv_cart_isBuyVouchers;
	private TextView tv_cart_voucherName;

	private TextView tv_cart_js_taxes;		//结算  税费
	private LinearLayout ll_cart_js_taxes;
	private TextView tv_cart_js_totalPrice; 	//结算单品总价
	private InvoicePopWindow invoicePopWindow;
	private boolean isNeedAddress;
	/**
	 * initData runs before initUI because initUI reads the fields it fills, and ButterKnife.bind
	 * must come before initUI touches recyclerSubmitGoods and the other bound views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cart_submit);
		// Guarded because EventBus throws when the same subscriber registers twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		ButterKnife.bind(this);
		initData();
		initUI();
		checkNeedPermissions();
	}

	@Override
	protected SubmitPresenter createPresenter()
	{
		return new SubmitPresenter(this,this);
	}

	/**
	 * Copies Intent extras into fields. When extras exist, a "submitData" extra must be present,
	 * since getCompanyInfos and the voucher and price getters are called on it right away.
	 */
	@Override
	protected void initData()
	{
		super.initData();
		isCartSubmit = true;
		purchaseOrderItems = order.getPurchaseOrderItems();
		Bundle extras = getIntent().getExtras();
		if(extras!=null) {
			orderItemProductIds=extras.getString("orderItemProductIds");
			// Missing long extras read as 0 through Bundle defaults, so modelHomeApartmentDesignId
			// and companyInfoId become 0 rather than null when absent.
			submitData = (SubmitData) extras.getSerializable("submitData");
			companyInfoList = submitData.getCompanyInfos();
			cashVourchData = (CashVourchData) extras.getSerializable("cashVourchData");
			voucherList=(ArrayList)extras.getSerializable("vouchers");
			// Worked example: a membership price of 30 stores 3000 in memberShipPrice for the
			// server and 30 in memberShipPrice1 for on-screen totals.
			memberShipPrice = submitData.getMemberShipPrice() * 100;        //VIP待遇
			memberShipPrice1 = submitData.getMemberShipPrice();
			customerArrivalTimestamp = submitData.getCustomerArrivalTimestamp();

			switchAddr=extras.getInt("switchAddr");

			walletBalance=extras.getLong("walletBalance");
			hasWallet= extras.getInt("hasWallet");
			showBuyVouchers = extras.getInt("showBuyVouchers");
			purchaseOrderIds=extras.getString("purchaseOrderIds");
			modelHomeApartmentDesignId=extras.getLong("modelHomeApartmentDesignId");

			companyInfoId=extras.getLong("companyInfoId");
			isNeedAddress=extras.getBoolean("isNeedAddress",false);

			voucherId = submitData.getVoucherId();
			// Each group in voucherList must hold at least one voucher, because get(0) is read
			// from every group; groups [[A,B],[C]] give vouchers [A,C].
			if (voucherList!=null&&voucherList.size()>0){
				vouchers.clear();
				for (int i = 0;i<voucherList.size();i++) {
					vouchers.add(voucherList.get(i).get(0));
				}
			}
			packageId = extras.getLong("packageId");
			logisticsWay = extras.getLong("logisticsWay");
			groupType = extras.getInt("groupType");
		}
		// Reads the non-member text only when submitData was supplied; it stays null otherwise, so
		// no confirmation popup appears.
		if(submitData!=null) {
			nonMemberFreeMoneyStr = submitData.getNonMemberFreeMoneyStr();
		}
	}

	/**
	 * Looks up the views by id before setRecyclerSubmitGoods, loadOrderInfo and the coupon, wallet
	 * and cash setters write to them. setCouponListData may already start the default-address
	 * request, and address results go on to trigger the fare query.
	 */
	@Override
	protected void initUI()
	{
		initToolBar("确认订单", true);
		findViewById();

		text_initial_payment = (TextView) findViewById(R.id.text_initial_payment);

		ll_initial_payment = (LinearLayout) findViewById(R.id.ll_initial_payment);
		ll_isInvoiced = (LinearLayout) findViewById(R.id.ll_isInvoiced);
		tv_isInvoiced = (TextView) findViewById(R.id.tv_isInvoiced);
		tv_customerArrivalTimestamp = (TextView) findViewById(R.id.tv_customerArrivalTimestamp);
		ll_customerArrivalTimestamp = (LinearLayout) findViewById(R.id.ll_customerArrivalTimestamp);

		// A positive timestamp shows the row with its day followed by the approximate-time suffix
		// and seeds customerArrivalTimestampEnd; null or 0 hides the row and leaves the end value
		// null.
		if (customerArrivalTimestamp != null&&customerArrivalTimestamp>0) {
			ll_customerArrivalTimestamp.setVisibility(View.VISIBLE);
			String dayStr = DateUtils.longTimeToDay(customerArrivalTimestamp);
			dayStr = dayStr+" 左右";
			tv_customerArrivalTimestamp.setText(dayStr);
			customerArrivalTimestampEnd = customerArrivalTimestamp;
		}else {
			ll_customerArrivalTimestamp.setVisibility(View.GONE);
		}

		tv_customerArrivalTimestamp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTimePickerView();
			}
		});

		recyclerPicture = (RecyclerView) findViewById(R.id.recycler_picture);

		ll_cart_wallet = (LinearLayout) findViewById(R.id.ll_cart_wallet);
		tv_cart_wallet_price = (TextView) findViewById(R.id.tv_cart_wallet_price);
		checkbox_cart_wallet = (SmoothCheckBox) findViewById(R.id.checkbox_cart_wallet);
		ll_cart_wallet_deduction = (LinearLayout) findViewById(R.id.ll_cart_wallet_deduction);
		tv_cart_wallet_deduction = (TextView) findViewById(R.id.tv_cart_wallet_deduction);

		ll_cart_settlement = (LinearLayout) findViewById(R.id.ll_cart_settlement);
		ll_cart_coupon_full = (LinearLayout) findViewById(R.id.ll_cart_coupon_full);
		tv_cart_couponAmount_full = (TextView) findViewById(R.id.tv_cart_couponAmount_full);
		ll_cart_js_coupon_full = (LinearLayout) findViewById(R.id.ll_cart_js_coupon_full);
		tv_cart_js_couponName_full = (TextView) findViewById(R.id.tv_cart_js_couponName_full);
		tv_cart_js_couponAmount_full = (TextView) findViewById(R.id.tv_cart_js_couponAmount_full);

		ll_group_postage = (LinearLayout) findViewById(R.id.ll_group_postage);
		checkbox_group_postage = (SmoothCheckBox) findViewById(R.id.checkbox_group_postage);
		// The group-postage box is shown checked and cannot be toggled.
		checkbox_group_postage.setChecked(true);
		checkbox_group_postage.setEnabled(false);

		ll_distribution_main = (LinearLayout) findViewById(R.id.ll_distribution_main);
		tv_distribution_main = (TextView) findViewById(R.id.tv_distribution_main);
		tv_distribution_main_name = (TextView) findViewById(R.id.tv_distribution_main_name);
		tv_distribution_main_price = (TextView) findViewById(R.id.tv_distribution_main_price);
		checkbox_distribution_main = (SmoothCheckBox) findViewById(R.id.checkbox_distribution_main);
		checkbox_distribution_main.setChecked(true);
		tv_cart_distribution_main_price = (TextView) findViewById(R.id.tv_cart_distribution_main_price);
		ll_cart_distribution_main = (LinearLayout) findViewById(R.id.ll_cart_distribution_main);
		tv_cart_distribution_main_name = (TextView) findViewById(R.id.tv_cart_distribution_main_name);

		//主送配送
		checkbox_distribution_main.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Re-checks on every click, so the user cannot turn main delivery off here; it is
				// cleared only by code when no getDeppon block is returned or the fare query
				// fails.
				checkbox_distribution_main.setChecked(true);
			}
		});

		ll_distribution_city = (LinearLayout) findViewById(R.id.ll_distribution_city);
		tv_distribution_city = (TextView) findViewById(R.id.tv_distribution_city);
		tv_distribution_city_name = (TextView) findViewById(R.id.tv_distribution_city_name);
		tv_distribution_city_price = (TextView) findViewById(R.id.tv_distribution_city_price);

		ll_cart_distribution_city = (LinearLayout) findViewById(R.id.ll_cart_distribution_city);
		tv_cart_distribution_city_name = (TextView) findViewById(R.id.tv_cart_distribution_city_name);
		tv_cart_distribution_city_price = (TextView) findViewById(R.id.tv_cart_distribution_city_price);


		//安装
		ll_cart_installation = (LinearLayout) findViewById(R.id.ll_cart_installation);
		tv_cart_installation_name = (TextView) findViewById(R.id.tv_cart_installation_name);
		tv_cart_installation_price = (TextView) findViewById(R.id.tv_cart_installation_price);

		checkbox_distribution_city = (SmoothCheckBox) findViewById(R.id.checkbox_distribution_city);
		checkbox_distribution_city.setChecked(true);

		// Same lock as main delivery: clicking always leaves same-city delivery checked.
		checkbox_distribution_city.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				checkbox_distribution_city.setChecked(true);
			}
		});

		//服务类型
		tv_services_installation = (TextView) findViewById(R.id.tv_services_installation);
		tv_services_installation_A_name = (TextView) findViewById(R.id.tv_services_installation_A_name);
		tv_services_installation_A_price = (TextView) findViewById(R.id.tv_services_installation_A_price);
		checkbox_services_installation_A = (SmoothCheckBox) findViewById(R.id.checkbox_services_installation_A);
		ll_services_installation_A = (LinearLayout) findViewById(R.id.ll_services_installation_A);
		tv_services_installation_B_name = (TextView) findViewById(R.id.tv_services_installation_B_name);
		checkbox_services_installation_B = (SmoothCheckBox) findViewById(R.id.checkbox_services_installation_B);
		ll_services_installation_B = (LinearLayout)findViewById(R.id.ll_services_installation_B);
		ll_services_installation = (LinearLayout) findViewById(R.id.ll_services_installation);

		//发票类型
		ll_cb_C = (LinearLayout) findViewById(R.id.ll_cb_C);
		ll_cb_D = (LinearLayout) findViewById(R.id.ll_cb_D);
		checkbox_mode_C = (SmoothCheckBox) findViewById(R.id.checkbox_mode_C);
		// Starts checked to match the initial isInvoiced value of 3 (no invoice).
		checkbox_mode_C.setChecked(true);
		checkbox_mode_D = (SmoothCheckBox) findViewById(R.id.checkbox_mode_D);
		tv_mode_D_price = (TextView) findViewById(R.id.tv_mode_D_price);
		tv_mode_D_invoiceTitle = (TextView) findViewById(R.id.tv_mode_D_invoiceTitle);
		tv_mode_D_invoiceType = (TextView) findViewById(R.id.tv_mode_D_invoiceType);
		ll_cb_invoice = (LinearLayout) findViewById(R.id.ll_cb_invoice);
		ll_mode_D = (LinearLayout) findViewById(R.id.ll_mode_D);

		//热门团购
		ll_cart_group = (LinearLayout) findViewById(R.id.ll_cart_group);
		tv_cart_group_name = (TextView) findViewById(R.id.tv_cart_group_name);
		tv_cart_group_price = (TextView) findViewById(R.id.tv_cart_group_price);
		//VIP
		ll_cart_js_vip = (LinearLayout) findViewById(R.id.ll_cart_js_vip);
		tv_cart_js_vipPrice = (TextView) findViewById(R.id.tv_cart_js_vipPrice);
		//返现
		ll_cart_js_cash = (LinearLayout) findViewById(R.id.ll_cart_js_cash);
		tv_cart_js_cash = (TextView) findViewById(R.id.tv_cart_js_cash);


		recycleView_cart_coupon1 = (RecyclerView) findViewById(R.id.recycleView_cart_coupon1);
		recycleView_cart_coupon2 = (RecyclerView) findViewById(R.id.recycleView_cart_coupon2);
		tv_cart_updateInvoice = (TextView) findViewById(R.id.tv_cart_updateInvoice);	//修改发票信息
		ll_cart_coupon = (LinearLayout) findViewById(R.id.ll_cart_coupon);
		tv_cart_isBuyVouchers = (TextView) findViewById(R.id.tv_cart_isBuyVouchers);
		tv_cart_voucherName = (TextView) findViewById(R.id.tv_cart_voucherName);

		tv_cart_js_taxes = (TextView) findViewById(R.id.tv_cart_js_taxes);
		ll_cart_js_taxes = (LinearLayout) findViewById(R.id.ll_cart_js_taxes);

		tv_cart_js_totalPrice = (TextView) findViewById(R.id.tv_cart_js_totalPrice);

		// The goods adapter must exist before loadOrderInfo, which pushes the item list into it.
		setRecyclerSubmitGoods();
		loadOrderInfo();

		bindPhoneDialogFragment = new BindPhoneDialogFragment();
		setCouponListData();
		setWalletData();
		setCashCouponData();
		// With an address needed, the loading layout is shown until the address chain completes;
		// otherwise the address card is hidden and all delivery fees are cleared at once.
		if(isNeedAddress) {
			showLoadLayout();
			layoutDefaultAddress.setVisibility(View.VISIBLE);
		}else{
			layoutDefaultAddress.setVisibility(View.GONE);
			setNoAddressData();
		}
		layoutDefaultAddress.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Bundle bundle = new Bundle();
				// The isSubmitOrder flag is sent only while the default address is in use;
				// switchAddr 1 is always sent so the chooser knows the address is being switched.
				if(switchAddr==0){
					bundle.putInt("isSubmitOrder", 1);
				}
				bundle.putInt("switchAddr", 1);
				bundle.putLong("voucherId", voucherId);
				bundle.putLong("logisticsWay", logisticsWay);
				bundle.putLong("packageId", packageId);
				ActivityUtil.startActivity(CartSubmitActivity.this, AddressChooseActivity.class, bundle);
			}
		});
		setRecyclerView();
		layoutDefaultAddress.setIdCardData(false,CartSubmitActivity.this,submitData);
	}

	/**
	 * Opens a date picker whose range runs from the current arrival date to December 31 five years
	 * later. Worked example: an arrival in month 3 of year Y sets the start with Calendar month 2,
	 * since Calendar months count from 0, and the end to Y+5 with month 11.
	 */
	private void showTimePickerView(){
		DateUtils.timeStampToSecond(customerArrivalTimestamp);
		int year = DateUtils.getYearByTimeStamp(customerArrivalTimestamp);
		int month = DateUtils.getMonthByTimeStamp(customerArrivalTimestamp);
		int day = DateUtils.getDayByTimeStamp(customerArrivalTimestamp);

		Calendar selectedDate = Calendar.getInstance();
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();
		//Calendar 的月份从 0 开始
		startDate.set(year,month-1,day);
		endDate.set(year+5,11,31);
		selectedDate.set(year,month-1,day);

		// The chosen day is shown with the approximate-time suffix and converted back into
		// customerArrivalTimestampEnd, so the picker changes only the submitted value, not
		// customerArrivalTimestamp.
		TimePickerView pvTime = new TimePickerBuilder(CartSubmitActivity.this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				String customerArrivalTime= DateUtils.ConverToString2(date);
				tv_customerArrivalTimestamp.setText(customerArrivalTime+" 左右");
				customerArrivalTimestampEnd = DateUtils.dayStringToTimeStamp(customerArrivalTime);
			}
		})
				.setCancelText("取消")
				.setSubmitText("确认")
				.setContentTextSize(14)
				.setTitleSize(18)
				.setTitleText("选择到货时间")
				.setOutSideCancelable(false)
				.isCyclic(false)
				.setTitleColor(Color.BLACK)
				.setDate(selectedDate)
				.setRangDate(startDate,endDate)
				.setLabel("年","月","日","时","分","秒")
				.isCenterLabel(false)
				.build();
		pvTime.show();
	}

	private void setRecyclerView() {
		// Four-column grid for the order pictures.
		recyclerPicture.setLayoutManager(new GridLayoutManager(CartSubmitActivity.this, 4, GridLayoutManager.VERTICAL, false));
		// Type 1 is used here and again in setOnErrorItemClickListener; onDeleteClick and
		// onErrorItemClick act only when they receive type 1.
		picAdapter = new GridImageAdapter(CartSubmitActivity.this, 1, new GridImageAdapter.onAddPicClickListener() {
			@Override
			public void onAddPicClick() {
				pickImage();
			}
		});
		picAdapter.setOnDeleteClickListener(this);
		picAdapter.setOnErrorItemClickListener(this, 1);

		// The adapter shows the shared HomeApp.resultPicSelectList directly, so any change to that
		// list needs a notifyDataSetChanged to appear.
		picAdapter.setList(HomeApp.resultPicSelectList);
		picAdapter.setSelectMax(8);
		recyclerPicture.setAdapter(picAdapter);
	}

	private void pickImage() {
		// 大于等于16 检测权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
				&& ActivityCompat.checkSelfPermission(CartSubmitActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			// Request code 110 is matched in onRequestPermissionsResult, which calls pickImage
			// again once the permission is granted.
			requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
					getString(R.string.mis_permission_rationale), 110);
		} else {
			// 进入相册
			MultiImageSelector selector = MultiImageSelector.create(CartSubmitActivity.this);
			selector.showCamera(true); // 显示相机
			selector.count(8); // 最大选择图片数量
			selector.multi(); // 多选模式
			List<String> resultSelect1 =new ArrayList<>();
			resultSelect1.clear();
			// The current selection is passed as origin so the picker opens with those images
			// already selected; the limit of 8 matches setSelectMax in setRecyclerView.
			resultSelect1.addAll(PictureUtil.getStringSelect(HomeApp.resultPicSelectList));
			selector.origin((ArrayList<String>) resultSelect1);
			// Request code 1 is matched in onActivityResult.
			selector.start(CartSubmitActivity.this, 1);
		}
	}

	/**
	 * Shows the wallet row only when hasWallet is 1, with walletBalance divided by 100 for
	 * display; a balance of 12345 shows 123.45.
	 */
	private void setWalletData(){
		if(hasWallet==1){
			ll_cart_wallet.setVisibility(View.VISIBLE);
			tv_cart_wallet_price.setText("￥ "+AppUtil.divide100(walletBalance));
		}else{
			ll_cart_wallet.setVisibility(View.GONE);
		}
	}

	private void setRecyclerSubmitGoods()
	{
		recyclerSubmitGoods.setLayoutManager(new LinearLayoutManager(this));
		// The goods adapter is created in edit mode with this screen as its ModifyCartListener, so
		// quantity and remark changes come back through changeItemNum and editProductRemark.
		orderDetailAdapter = new OrderDetailAdapter(purchaseOrderItems, this,true,modelHomeApartmentDesignId,true);
		recyclerSubmitGoods.setAdapter(orderDetailAdapter);
		orderDetailAdapter.setModifyCartListener(this);
	}
	/**
	 * Refreshes the goods list and writes a total that leaves out logisticsFee and taxTotal.
	 * Handlers that run afterwards, such as the freight, invoice and install handlers, write their
	 * own fuller total over it.
	 */
	@Override
	protected void loadOrderInfo()
	{
		super.loadOrderInfo();
		orderDetailAdapter.updateList(purchaseOrderItems,logisticsWay,groupType,packageId);
		// Worked example: freight 8, goods 100, item installation 0, coupons 10, cash voucher 5,
		// membership 20, installation 0, same-city 0 gives 8+100+0-10-5+20+0+0 = 113.
		double price = freightPrice + order.getTotalAmount()+ order.getTotalInstallationFee()- couponPrice-fullCouponPrice + memberShipPrice1+installationFee+ruBanFee;
		textTotalPrice.setText(AppUtil.doubleToString(price));
		// Cached here so getFreightDataFail can add it when useInsurance is 1.
		returnInsurance = order.getReturnInsurance();

		// Every branch leaves the initial-payment row hidden; only the first one also fills its
		// text, when settlement prices may be seen and getFullPayment is 0.
		if(AppUtil.getAccount().getSeeSettlementPrice() == 1){
			if(submitData.getFullPayment().intValue()==0) {
				ll_initial_payment.setVisibility(View.GONE);
				text_initial_payment.setText(order.getInitialPayment()+"");
			}else {
				ll_initial_payment.setVisibility(View.GONE);
			}
		}else{
			ll_initial_payment.setVisibility(View.GONE);
		}
	}

	/**
	 * Called directly by the submit button or after the non-member confirmation popup. If an
	 * identity upload is required but incomplete, it opens the ID-card screen instead of
	 * submitting. Otherwise it computes the arrival time from the longest supply cycle and calls
	 * beforeSubmitValidate.
	 */
	public void NextOrderConfirm(){
		// Built before any checks, so the URLs reflect whatever pictures have finished uploading
		// at the moment of submission.
		String serverImageUrl = PictureUtil.getServerImageUrl(HomeApp.resultPicSelectList);
		if(submitData!=null) {
			if(submitData.getShowUploadIdentity()==1 && submitData.getIsIdentityAll() == 0){
				IntentUtils.goToIdCard(this,false,submitData);
			}else {
				// Delivery mode 2 submits without calling doValidate(); every other mode must pass
				// doValidate() first.
				if(deliveryMode!=null&&deliveryMode==2){
					arrivalTime = calculateArrivalTime(submitData.getMaxCommonSupplyCycle());
					showProgressDialog("提交订单中...");
					// receiveAddressId is sent only when this order needs an address; otherwise
					// null is passed in its place.
					if(isNeedAddress) {
						mvpPresenter.beforeSubmitValidate(submitData.getOipIds(), receiveAddressId, isInvoiced, useInsurance, deliveryMode, orderRemark, 4, invoiceInfo, memberShipPrice, voucherId, invoiceTitleId, isInstall,walletType,serverImageUrl,customerArrivalTimestampEnd,modelHomeApartmentDesignId,companyInfoId,packageId);
					}else {
						mvpPresenter.beforeSubmitValidate(submitData.getOipIds(), null, isInvoiced, useInsurance, deliveryMode, orderRemark, 4, invoiceInfo, memberShipPrice, voucherId, invoiceTitleId, isInstall,walletType,serverImageUrl,customerArrivalTimestampEnd,modelHomeApartmentDesignId,companyInfoId,packageId);
					}
				}else if (doValidate())
				{
					arrivalTime = calculateArrivalTime(submitData.getMaxCommonSupplyCycle());
					showProgressDialog("提交订单中...");
					if(isNeedAddress) {
						mvpPresenter.beforeSubmitValidate(submitData.getOipIds(), receiveAddressId, isInvoiced, useInsurance, deliveryMode, orderRemark, 4, invoiceInfo, memberShipPrice, voucherId, invoiceTitleId, isInstall,walletType,serverImageUrl,customerArrivalTimestampEnd,modelHomeApartmentDesignId,companyInfoId,packageId);
					}else {
						mvpPresenter.beforeSubmitValidate(submitData.getOipIds(), null, isInvoiced, useInsurance, deliveryMode, orderRemark, 4, invoiceInfo, memberShipPrice, voucherId, invoiceTitleId, isInstall,walletType,serverImageUrl,customerArrivalTimestampEnd,modelHomeApartmentDesignId,companyInfoId,packageId);
					}
				}
			}
		}
	}
	/**
	 * One handler serves the submit button, the wallet toggle, the invoice radio pair, both
	 * installation options, voucher purchase and invoice editing, keyed on the clicked view id.
	 */
	@OnClick({R.id.btn_submit_order,R.id.checkbox_cart_wallet,
			R.id.checkbox_mode_C,R.id.checkbox_mode_D,

			//-安装方式
			R.id.checkbox_services_installation_A,          //安装选项A
			R.id.checkbox_services_installation_B,          //安装选项B
			R.id.ll_services_installation_A,          //安装选项A
			R.id.ll_services_installation_B,          //安装选项B

			R.id.tv_cart_isBuyVouchers,                   //购买优惠劵
			R.id.tv_cart_updateInvoice,                   //修改发票信息
			R.id.tv_isInvoiced,                   //专票,普票,不开
			R.id.ll_cart_wallet,
			R.id.ll_cb_C,R.id.ll_cb_D

	})
	public void onViewClicked(View view) {
		// Drops a click that DoubleClickUtil reports as too soon after the previous one, so a
		// double tap cannot submit twice or flip a toggle back.
		if (DoubleClickUtil.isFastDoubleClick())
		{
			return;
		}
		switch (view.getId())
		{
			case R.id.btn_submit_order:
				// A non-empty non-member text sends the user through the confirmation popup, which
				// is expected to call NextOrderConfirm.
				if(nonMemberFreeMoneyStr!=null&&!nonMemberFreeMoneyStr.isEmpty()){
					orderComfirmPopWindow = new OrderComfirmPopWindow(this,CartSubmitActivity.this,nonMemberFreeMoneyStr);
					orderComfirmPopWindow.builder()
							.setCancelable(true)
							.setCanceledOnTouchOutside(true)
							.show();
				}else {
					NextOrderConfirm();
				}
				break;

			case R.id.checkbox_cart_wallet:
			case R.id.ll_cart_wallet:
				// Toggles the wallet: walletType 1 means use it and 0 means do not, and
				// isUsedWallet and the checkbox follow the same state.
				if(isUsedWallet){
					isUsedWallet = false;
					walletType = 0;
					checkbox_cart_wallet.setChecked(false);
				}else{
					isUsedWallet = true;
					walletType = 1;
					checkbox_cart_wallet.setChecked(true);
				}
				break;
			//发票类型 单选按钮
			case R.id.ll_cb_C:		//c
			case R.id.checkbox_mode_C:		//c
				checkbox_mode_C.setChecked(true);
				checkbox_mode_D.setChecked(false);


				// No invoice: the total drops taxTotal and the tax and invoice rows are hidden.
				// isInvoiced only ever holds 3 or 1 in this class, so each recalculation covers
				// both cases.
				isInvoiced = 3;
				double price =freightPrice+ order.getTotalAmount()+order.getTotalInstallationFee()+logisticsFee- couponPrice-fullCouponPrice + memberShipPrice1+installationFee+ruBanFee;
				textTotalPrice.setText(AppUtil.doubleToString(price));

				ll_cart_js_taxes.setVisibility(View.GONE);
				tv_cart_updateInvoice.setVisibility(View.GONE);
				ll_cb_invoice.setVisibility(View.GONE);
				break;
			case R.id.ll_cb_D:		//d
			case R.id.checkbox_mode_D:		//d
				// Choosing an invoice does not yet set isInvoiced. It queries invoice data, and
				// getQueryInvoiceSucceed decides whether mode D is really selected. The query uses
				// the saved type and kind with the current title id.
				ll_cart_js_taxes.setVisibility(View.VISIBLE);
				mvpPresenter.queryInvoiceForApp(submitData.getOipIds(),oldInvoiceType,oldInvoiceKind,invoiceTitleId);
				break;

			//服务类型
			case R.id.checkbox_services_installation_A:		//安装选项A
			case R.id.ll_services_installation_A:
				// Selecting installation option A. The total includes installationFee, and
				// taxTotal while isInvoiced is 1. Worked example: goods 100, logistics 20,
				// installation 30, no invoice and no discounts gives 150.
				isInstall = 2;
				checkbox_services_installation_A.setChecked(true);
				checkbox_services_installation_B.setChecked(false);
				ll_cart_installation.setVisibility(View.VISIBLE);

				if(isInvoiced == 1) {
					double price3 = freightPrice + order.getTotalAmount() + order.getTotalInstallationFee() + logisticsFee + taxTotal - couponPrice - fullCouponPrice + memberShipPrice1+installationFee+ruBanFee;
					textTotalPrice.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(price3) + ""));
				}else if(isInvoiced == 3) {
					double price4 = freightPrice + order.getTotalAmount() + order.getTotalInstallationFee() + logisticsFee  - couponPrice - fullCouponPrice + memberShipPrice1+installationFee+ruBanFee;
					textTotalPrice.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(price4) + ""));
				}
				break;
			case R.id.checkbox_services_installation_B:        //安装选项B
			case R.id.ll_services_installation_B:

				// Option B recomputes the same totals as option A but leaves out installationFee;
				// with the example above the total becomes 120.
				isInstall = 1;
				checkbox_services_installation_A.setChecked(false);
				checkbox_services_installation_B.setChecked(true);
				ll_cart_installation.setVisibility(View.GONE);
				if(isInvoiced == 1) {
					double price3 = freightPrice + order.getTotalAmount() + order.getTotalInstallationFee() + logisticsFee + taxTotal - couponPrice - fullCouponPrice + memberShipPrice1+ruBanFee;
					textTotalPrice.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(price3) + ""));
				}else if(isInvoiced == 3) {
					double price4 = freightPrice + order.getTotalAmount() + order.getTotalInstallationFee() + logisticsFee  - couponPrice - fullCouponPrice + memberShipPrice1+ruBanFee;
					textTotalPrice.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(price4) + ""));
				}
				break;
			case R.id.tv_cart_isBuyVouchers:
				IntentUtils.toPurchaseVouchers(this, true, false);
				break;
			case R.id.tv_cart_updateInvoice:
				// Reuses the existing invoice popup, or creates it from the last invoiceData when
				// none exists yet.
				if (invoicePopWindow!=null){
					invoicePopWindow.show();
				}else {
					invoicePopWindow = DialogUtils.showInvoicePopWindow(this,CartSubmitActivity.this,invoiceData);
				}
				break;
			case R.id.tv_isInvoiced:
				// Shows the invoice choices in place of the prompt text, then falls through to
				// default, which does nothing more.
				tv_isInvoiced.setVisibility(View.GONE);
				ll_isInvoiced.setVisibility(View.VISIBLE);

			default:
				break;
		}
	}


	/**
	 * If the server reports a default invoice flag, the result goes into the popup for editing and
	 * the screen stays on no invoice (mode C), with the tax rows hidden. Otherwise the first
	 * returned invoice becomes invoiceInfo, its tax is shown and added to the total, and mode D is
	 * selected. An empty invoice list only stores the data and changes nothing else.
	 */
	@Override
	public void getQueryInvoiceSucceed(QueryInvoiceData data, boolean hasDefaultInvoice) {
		if(hasDefaultInvoice) {
			this.invoiceData = data;
			ll_cb_invoice.setVisibility(View.GONE);	//隐藏发票
			tv_cart_updateInvoice.setVisibility(View.GONE);	//隐藏修改发票信息
			//隐藏开票金额
			tv_mode_D_price.setVisibility(View.GONE);

			ll_cart_js_taxes.setVisibility(View.GONE);		//税费

			// The popup is shown and then given the new data, or created with it when none exists
			// yet.
			if(invoicePopWindow!=null){
				invoicePopWindow.show();
				invoicePopWindow.setInvoiceInfo(invoiceData);
			}else{
				invoicePopWindow =DialogUtils.showInvoicePopWindow(this,CartSubmitActivity.this, invoiceData);
			}

			checkbox_mode_C.setChecked(true);
			checkbox_mode_D.setChecked(false);
			isInvoiced = 3;
			double price = freightPrice + order.getTotalAmount()+order.getTotalInstallationFee()+logisticsFee- couponPrice - fullCouponPrice + memberShipPrice1+installationFee+ruBanFee;
			textTotalPrice.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(price) + ""));
		}else {
			this.invoiceData = data;
			if (invoicePopWindow!=null){
				invoicePopWindow.setInvoiceInfo(invoiceData);
			}
			// invoiceData.getInvoice() must not be null here, because size() is called on it.
			if(invoiceData.getInvoice().size()>0) {
				invoiceInfo = data.getInvoice().get(0);
				ll_cb_invoice.setVisibility(View.VISIBLE);	//显示发票
				tv_cart_updateInvoice.setVisibility(View.VISIBLE);	//显示修改发票信息

				//设置开票金额
				tv_mode_D_price.setVisibility(View.VISIBLE);
				ll_cart_js_taxes.setVisibility(View.VISIBLE);		//税费
				// Worked example: a tax of 6.5 shows as "¥ 6.5" in both the invoice option and the
				// settlement row, and adds 6.5 to the total below.
				taxTotal = invoiceInfo.getTaxTotalDeci();
				tv_mode_D_price.setText("¥ " + AppUtil.doubleToString(taxTotal));
				tv_cart_js_taxes.setText("¥ " + AppUtil.doubleToString(taxTotal));		//设置 税费
				//设置开票类型
				invoiceType = invoiceInfo.getInvoiceType();
				// Type 2 and type 3 each set a label; type 1 and any other value leave the
				// previous label in place.
				switch (invoiceType) {
					case 1:
						break;
					case 2:
						tv_mode_D_invoiceType.setText("（专票）");
						break;
					case 3:
						tv_mode_D_invoiceType.setText("（普票）");
						break;
				}
				// A zero tax hides both the settlement tax row and the whole mode-D row, but mode
				// D is still selected just below.
				if(taxTotal == 0){
					ll_cart_js_taxes.setVisibility(View.GONE);
					//如果没有税费，那么该模块隐藏
					ll_mode_D.setVisibility(View.GONE);
				}
				//设置开票名字
				String invoiceTitle = invoiceInfo.getInvoiceTitle();
				invoiceKind = invoiceInfo.getInvoiceKind();
				tv_mode_D_invoiceTitle.setText(invoiceTitle);
				checkbox_mode_C.setChecked(false);
				checkbox_mode_D.setChecked(true);
				isInvoiced = 1;
				// Same formula as the no-invoice total plus taxTotal, formatted to two decimals
				// with trailing zeros removed.
				double price = freightPrice + order.getTotalAmount()+order.getTotalInstallationFee()+logisticsFee+taxTotal- couponPrice - fullCouponPrice + memberShipPrice1+installationFee+ruBanFee;
				textTotalPrice.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(price) + ""));
			}
		}
	}

	/**
	 * Called from the invoice popup: it records the edited type and kind, then saves the invoice.
	 * getInsertOrModifyInvoiceSucceed then commits them and re-queries.
	 */
	public void updateInvoiceInfo(QueryInvoiceInfo mInvoiceInfo){
		invoiceType = mInvoiceInfo.getInvoiceType();
		invoiceKind = mInvoiceInfo.getInvoiceKind();
		mvpPresenter.addOrModifyInvoiceForApp(mInvoiceInfo);
	}

	/**
	 * Re-queries invoices for a different type or kind chosen in the popup, keeping the current
	 * title id.
	 */
	public void getInvoiceInfo(int type,int kind){
		invoiceType  = type;
		invoiceKind  = kind;
		mvpPresenter.queryInvoiceForApp(submitData.getOipIds(),invoiceType,invoiceKind,invoiceTitleId);
	}

	/**
	 * Restores the last saved invoice choice by querying with the old* values.
	 */
	public void getInvoiceInfo_closed(){
		mvpPresenter.queryInvoiceForApp(submitData.getOipIds(),oldInvoiceType,oldInvoiceKind,oldInvoiceTitleId);
	}

	/**
	 * Makes the saved title id current and promotes the edited type and kind to the old* fields
	 * before re-querying, so a later close restores this saved state.
	 */
	@Override
	public void getInsertOrModifyInvoiceSucceed(long invoiceTitleId) {
		this.invoiceTitleId = invoiceTitleId;
		this.oldInvoiceTitleId = invoiceTitleId;
		this.oldInvoiceKind = invoiceKind;
		this.oldInvoiceType = invoiceType;
		mvpPresenter.queryInvoiceForApp(submitData.getOipIds(),invoiceType,invoiceKind,invoiceTitleId);
	}


	/**
	 * Rebuilds the screen from fresh cart data after a voucher purchase or quantity change.
	 * Coupons and the cash voucher are reapplied before loadOrderInfo, so the recomputed total
	 * uses the new couponPrice and fullCouponPrice. submitData itself is not replaced, so the
	 * membership and rebate rows still read the original values.
	 */
	@Override
	public void getCartSubmitVouchersSucceed(SubmitData data) {
		layoutDefaultAddress.setIdCardData(false,CartSubmitActivity.this,data);
		voucherId = data.getVoucherId();
		order = data.getOrder();
		voucherList = data.getVoucherList();
		// An empty or missing voucher list leaves the old vouchers in place, but setCouponListData
		// then sets couponPrice to 0 through its empty-list branch.
		if (voucherList!=null&&voucherList.size()>0){
			vouchers.clear();
			for (int i = 0;i<voucherList.size();i++) {
				vouchers.add(voucherList.get(i).get(0));
			}
		}
		setCouponListData();
		cashVourchData = data.getCashVoucher();
		setCashCouponData();
		hasWallet = data.getHasWallet();
		setWalletData();
		loadOrderInfo();
		nonMemberFreeMoneyStr = data.getNonMemberFreeMoneyStr();
	}

	/**
	 * Starts one UploadSubmitIamgeTask per compressed image. Each task gets the image's position
	 * in the full selection, or -1 if its path is absent, plus the batch size and the token.
	 * Worked example: selection [a,b,c] and compressed [c] give position 2 and batch size 1.
	 */
	private void uploadImages(String token) {
		List<String> stringSelect = PictureUtil.getStringSelect(HomeApp.resultPicSelectList);
		for (int i = 0; i < compressImages.size(); i++) {
			KLog.i("图片位置---",stringSelect.indexOf(compressImages.get(i).getPath()));
			new UploadSubmitIamgeTask(CartSubmitActivity.this,
					compressImages.get(i),
					stringSelect.indexOf(compressImages.get(i).getPath()),
					compressImages.size(),
					token);
		}
	}

	/**
	 * Second step of the upload chain: a PictureEvent with what 11 stores compressImages and
	 * requests a token, and the token arrives here.
	 */
	@Override
	public void getTokenSucceed(String token) {
		uploadImages(token);
	}

	/**
	 * A present cash voucher sets fullCouponPrice to its remaining amount and shows it as a
	 * deduction in both the coupon and settlement panels. Without one, the amount is 0 and both
	 * rows are hidden.
	 */
	private void setCashCouponData(){
		//代金劵
		if (cashVourchData!=null){
			fullCouponPrice = cashVourchData.getLeftAmount();
			tv_cart_couponAmount_full.setText("- ¥ "+fullCouponPrice);
			tv_cart_js_couponAmount_full.setText("- ¥ "+fullCouponPrice);
			ll_cart_coupon_full.setVisibility(View.VISIBLE);
			tv_cart_js_couponAmount_full.setVisibility(View.VISIBLE);
			ll_cart_js_coupon_full.setVisibility(View.VISIBLE);
		}else {
			fullCouponPrice = 0;
			ll_cart_coupon_full.setVisibility(View.GONE);
			tv_cart_js_couponAmount_full.setVisibility(View.GONE);
			ll_cart_js_coupon_full.setVisibility(View.GONE);
		}
	}


	private void setRecyclerCoupon1(){
		recycleView_cart_coupon1.setLayoutManager(new LinearLayoutManager(this));
		// The adapter receives the grouped voucherList, the buy-vouchers flag and the selected
		// voucherId.
		coupon1ListAdapter = new CartCoupon1ListAdapter(this,voucherList,showBuyVouchers,voucherId);
		recycleView_cart_coupon1.setAdapter(coupon1ListAdapter);
	}

	private void setRecyclerCoupon2(){
		recycleView_cart_coupon2.setLayoutManager(new LinearLayoutManager(this));
		coupon2ListAdapter = new CartCoupon2ListAdapter(this);
		recycleView_cart_coupon2.setAdapter(coupon2ListAdapter);
	}

	/**
	 * Rebuilds the coupon panels and couponPrice, then starts the default-address request when an
	 * address is needed. It passes voucherId only if vouchers exist. It also fills the settlement
	 * rows for goods total, membership and rebate, and applies the group-price layout for
	 * logisticsWay 1–3.
	 */
	private void setCouponListData(){
		// New adapters are created on each call, so repeated refreshes do not stack entries.
		if (vouchers!=null&&vouchers.size()>0){
			setRecyclerCoupon1();
			setRecyclerCoupon2();
			coupon1ListAdapter.clear();
			coupon1ListAdapter.addAll(vouchers);
			coupon2ListAdapter.clear();
			coupon2ListAdapter.addAll(vouchers);
		}
		if (voucherList!=null&&voucherList.size()>0){
			ll_cart_coupon.setVisibility(View.VISIBLE);
			recycleView_cart_coupon2.setVisibility(View.VISIBLE);
			// Worked example: vouchers with free money 10 and 3 give couponPrice 13.
			couponPrice = 0;
			for (int i =0;i<vouchers.size();i++) {
				couponPrice+=vouchers.get(i).getFreeMoney();
			}
			if(isNeedAddress) {
				if (switchAddr == 0) {
					//每次拿默认地址
					mvpPresenter.getDefaultAddressReq(1, voucherId,packageId);
				} else {
					mvpPresenter.getDefaultAddressReq(0, voucherId,packageId);
				}
			}
		}else {
			couponPrice = 0;
			ll_cart_coupon.setVisibility(View.GONE);
			recycleView_cart_coupon2.setVisibility(View.GONE);

			if(isNeedAddress) {
				if (switchAddr == 0) {
					//每次拿默认地址
					mvpPresenter.getDefaultAddressReq(1, null,packageId);
				} else {
					mvpPresenter.getDefaultAddressReq(0, null,packageId);
				}
			}
		}
		// The purchase link stays invisible either way; a non-zero showBuyVouchers still forces
		// the coupon section visible.
		if (showBuyVouchers==0) {
			tv_cart_isBuyVouchers.setVisibility(View.INVISIBLE);
		}else{
			tv_cart_isBuyVouchers.setVisibility(View.INVISIBLE);
			ll_cart_coupon.setVisibility(View.VISIBLE);
		}


		//结算模块
		tv_cart_js_totalPrice.setText("¥ " +AppUtil.doubleToString(order.getTotalAmount()));	//设置商品总金额
		// A membership price of 0 hides the VIP settlement row.
		if(submitData.getMemberShipPrice()==0){
			ll_cart_js_vip.setVisibility(View.GONE);
		}else{
			ll_cart_js_vip.setVisibility(View.VISIBLE);
			tv_cart_js_vipPrice.setText("¥ " +AppUtil.doubleToString(submitData.getMemberShipPrice()));	//设置 会员优惠金额
		}

		//返现设置
		if(submitData.getOrder().getMemberRebateTotalAmount() > 0) {
			// A positive rebate shows the cash-back row, formatted with trailing zeros removed.
			ll_cart_js_cash.setVisibility(View.VISIBLE);
			tv_cart_js_cash.setText("¥ " + AppUtil.subZeroAndDot(submitData.getOrder().getMemberRebateTotalAmount() + ""));    //设置 返现
		}else{
			ll_cart_js_cash.setVisibility(View.GONE);
		}

		Log.d("898","可抵扣金额--couponPrice-222->"+couponPrice);

		// For logisticsWay 1–3 the coupon and settlement panels are hidden. The group row shows a
		// total that leaves out logisticsFee and tax, labelled with the agent price for 2 and the
		// group price for 1 and 3.
		if(logisticsWay==1||logisticsWay==2||logisticsWay==3){
			//不展示的配送方式---代金券,结算（VIP 返现 优惠券 代金券）
			ll_cart_coupon.setVisibility(View.GONE);
			ll_cart_settlement.setVisibility(View.GONE);
			ll_cart_group.setVisibility(View.VISIBLE);
			double price = freightPrice + order.getTotalAmount()+order.getTotalInstallationFee()- couponPrice-fullCouponPrice + memberShipPrice1+installationFee+ruBanFee;
			tv_cart_group_price.setText("￥ "+AppUtil.subZeroAndDot(AppUtil.formatDouble2(price)+""));		//设置商品总价
			//展示的配送方式 ---代发价
			if(logisticsWay==2){
				tv_cart_group_name.setText("代发价");
			}else{
				tv_cart_group_name.setText("团购价");
			}
		}else{
			ll_cart_group.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs on the main thread. "toBuy" reloads the cart submission, whose result comes back
	 * through getCartSubmitVouchersSucceed; "vouchers" and other values are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(BasicTypeEvent event) {
		String what = event.getWhat();
		switch (what) {
			case "vouchers":
				break;
			case "toBuy":    //去购买
				mvpPresenter.cartSubmitReq(purchaseOrderIds,modelHomeApartmentDesignId,companyInfoId);
				break;
		}

	}

	/**
	 * Applies the fare result in three independent blocks: main delivery (getDeppon), same-city
	 * delivery (getLubanDelivery) and installation (getLubanInstall). Each present block sets its
	 * fee field and rows, and each absent block hides its rows. The total is then recomputed for
	 * the current invoice mode.
	 */
	@Override
	public void getFreightDataSuccess(FreightData freightInfo){
		if (freightInfo.getDeppon()!=null) {
			DepponData deppon = freightInfo.getDeppon();        //德邦物流
			if(deppon.getFirstTitle()!=null){
				tv_distribution_main.setText(deppon.getFirstTitle());
				ll_distribution_main.setVisibility(View.VISIBLE);
				ll_cart_distribution_main.setVisibility(View.VISIBLE);
			}else{
				ll_distribution_main.setVisibility(View.GONE);
				ll_cart_distribution_main.setVisibility(View.GONE);
			}
			// The colon is added to the option label only when a fee follows it.
			if(deppon.getSecondTitle()!=null) {
				if (deppon.getTotalFee()>0) {
					tv_distribution_main_name.setText(deppon.getSecondTitle() + "：");
				}else{
					tv_distribution_main_name.setText(deppon.getSecondTitle());
				}
				tv_cart_distribution_main_name.setText(deppon.getSecondTitle() + "");
			}

			// A positive fee shows the price in both the option and the settlement list;
			// deliveryMode is 1 either way once a getDeppon block exists.
			if(deppon.getTotalFee()>0){
				deliveryMode = 1;
				logisticsFee = deppon.getTotalFee();
				ll_distribution_main.setVisibility(View.VISIBLE);
				ll_cart_distribution_main.setVisibility(View.VISIBLE);
				tv_cart_distribution_main_name.setVisibility(View.VISIBLE);
				tv_cart_distribution_main_price.setText("¥ " +AppUtil.doubleToString(logisticsFee));
				tv_distribution_main_price.setText("¥ " +AppUtil.doubleToString(logisticsFee));
				tv_distribution_main_price.setVisibility(View.VISIBLE);
			}else{
				deliveryMode = 1;
				logisticsFee = deppon.getTotalFee();
				ll_distribution_main.setVisibility(View.VISIBLE);
				// INVISIBLE rather than GONE keeps the price's space in the option row; the
				// settlement row is removed, and logisticsFee still takes the non-positive fee.
				tv_distribution_main_price.setVisibility(View.INVISIBLE);
				ll_cart_distribution_main.setVisibility(View.GONE);
			}

		}else{
			// Without main delivery, the fee is cleared, the box is unchecked and deliveryMode
			// becomes 2, which lets NextOrderConfirm skip doValidate().
			logisticsFee = 0;
			ll_distribution_main.setVisibility(View.GONE);
			ll_cart_distribution_main.setVisibility(View.GONE);
			checkbox_distribution_main.setChecked(false);
			deliveryMode = 2;
		}

		if(freightInfo.getLubanDelivery()!=null) {
			LubanDeliveryData lubanDelivery = freightInfo.getLubanDelivery();        //同城配送
			if (lubanDelivery.getFirstTitle() != null) {
				tv_distribution_city.setText(lubanDelivery.getFirstTitle());
				ll_distribution_city.setVisibility(View.VISIBLE);
				ll_cart_distribution_city.setVisibility(View.VISIBLE);
			} else {
				ll_distribution_city.setVisibility(View.GONE);
				ll_cart_distribution_city.setVisibility(View.GONE);
			}

			if (lubanDelivery.getSecondTitle() != null) {
				tv_distribution_city_name.setText(lubanDelivery.getSecondTitle() + "：");
				tv_cart_distribution_city_name.setText(lubanDelivery.getSecondTitle());
			}

			// A positive same-city price becomes ruBanFee and is listed in settlement; otherwise
			// the fee is 0 and the settlement row is hidden.
			if(lubanDelivery.getLubanDeliveryTotalPrice()>0) {
				ruBanFee = lubanDelivery.getLubanDeliveryTotalPrice();
				tv_distribution_city_price.setText("¥ " + AppUtil.doubleToString(ruBanFee));
				tv_distribution_city_price.setVisibility(View.VISIBLE);
				ll_cart_distribution_city.setVisibility(View.VISIBLE);
				tv_cart_distribution_city_price.setText("¥ " + AppUtil.doubleToString(ruBanFee));
			}else{
				ruBanFee = 0;
				tv_distribution_city_price.setVisibility(View.INVISIBLE);
				ll_cart_distribution_city.setVisibility(View.GONE);
			}
		}else{
			ll_distribution_city.setVisibility(View.GONE);
			ll_cart_distribution_city.setVisibility(View.GONE);
			ruBanFee = 0;
		}


		if(freightInfo.getLubanInstall()!=null) {
			LubanInstallData lubanInstall = freightInfo.getLubanInstall();        //安装服务
			if (lubanInstall.getFirstTitle() != null) {
				tv_services_installation.setText(lubanInstall.getFirstTitle());
				ll_services_installation.setVisibility(View.VISIBLE);
			} else {
				ll_services_installation.setVisibility(View.GONE);
				ll_cart_installation.setVisibility(View.GONE);
			}

			//A
			if (lubanInstall.getFirstOption() != null) {
				// Option A carries the installation price. A positive price preselects A and sets
				// isInstall to 2, and anything else zeroes installationFee; option B only gets a
				// label and has no price.
				ll_services_installation_A.setVisibility(View.VISIBLE);
				if (lubanInstall.getFirstOption().getSecondTitle() != null) {
					tv_services_installation_A_name.setText(lubanInstall.getFirstOption().getSecondTitle() + "：");
					tv_cart_installation_name.setText(lubanInstall.getFirstOption().getSecondTitle());
				}
				if(lubanInstall.getFirstOption().getLubanInstallTotalPrice()>0) {
					installationFee = lubanInstall.getFirstOption().getLubanInstallTotalPrice();
					tv_services_installation_A_price.setText("¥ " + AppUtil.doubleToString(installationFee));
					ll_cart_installation.setVisibility(View.VISIBLE);
					tv_cart_installation_price.setText("¥ " + AppUtil.doubleToString(installationFee));
					checkbox_services_installation_A.setChecked(true);
					isInstall = 2;
				}else{
					installationFee = 0;
					ll_cart_installation.setVisibility(View.GONE);
				}
			} else {
				installationFee = 0;
				ll_services_installation_A.setVisibility(View.GONE);
				ll_cart_installation.setVisibility(View.GONE);
			}

			//B
			if (lubanInstall.getSecondOption() != null) {
				ll_services_installation_B.setVisibility(View.VISIBLE);
				if (lubanInstall.getSecondOption().getSecondTitle() != null) {
					tv_services_installation_B_name.setText(lubanInstall.getSecondOption().getSecondTitle());
				}
			}else{
				ll_services_installation_B.setVisibility(View.GONE);
			}
		}else{
			ll_services_installation.setVisibility(View.GONE);
			ll_cart_installation.setVisibility(View.GONE);
		}


		// Recomputes with the fees just assigned; the tax term applies only while an invoice is
		// selected (isInvoiced 1).
		if(isInvoiced==1){
			double price2 = freightPrice + order.getTotalAmount()+order.getTotalInstallationFee()+logisticsFee+taxTotal- couponPrice - fullCouponPrice + memberShipPrice1+installationFee+ruBanFee;
			textTotalPrice.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(price2)+ ""));
		}else if(isInvoiced==3){
			double price2 = freightPrice + order.getTotalAmount()+order.getTotalInstallationFee()+logisticsFee- couponPrice - fullCouponPrice + memberShipPrice1+installationFee+ruBanFee;
			textTotalPrice.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(price2)+ ""));
		}
	}


	/**
	 * Falls back to no fare data. Main delivery is unchecked and deliveryMode set to 2. The first
	 * total may add returnInsurance, but because isInvoiced is always 1 or 3, the second block
	 * below always replaces it with a total that leaves out logisticsFee.
	 */
	@Override
	public void getFreightDataFail()
	{
		if(useInsurance==1){
			double price = freightPrice + order.getTotalAmount()+order.getTotalInstallationFee()+logisticsFee+returnInsurance- couponPrice - fullCouponPrice + memberShipPrice1+installationFee+ruBanFee;
			textTotalPrice.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(price) + ""));
		}else{
			double price = freightPrice + order.getTotalAmount()+order.getTotalInstallationFee()+logisticsFee- couponPrice - fullCouponPrice + memberShipPrice1+installationFee+ruBanFee;
			textTotalPrice.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(price) + ""));
		}
		tv_cart_distribution_main_name.setVisibility(View.GONE);
		ll_cart_distribution_city.setVisibility(View.GONE);

		checkbox_distribution_main.setChecked(false);
		deliveryMode = 2;


		if(isInvoiced==1){
			double price2 = freightPrice + order.getTotalAmount()+order.getTotalInstallationFee()+taxTotal- couponPrice - fullCouponPrice + memberShipPrice1+installationFee+ruBanFee;
			textTotalPrice.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(price2)+ ""));
		}else if(isInvoiced==3){
			double price2 = freightPrice + order.getTotalAmount()+order.getTotalInstallationFee()- couponPrice - fullCouponPrice + memberShipPrice1+installationFee+ruBanFee;
			textTotalPrice.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(price2)+ ""));
		}
	}

	/**
	 * A non-null address is shown on the card and becomes the receiving address and company. It
	 * then zeroes fees for logisticsWay 1–3 or starts the fare query. A null address clears the
	 * address state through setNoAddressData.
	 */
	@Override
	public void getAddressSuccess(AddressEntity addressEntity){
		if(addressEntity!=null){
			// The card gets a fresh entity that combines the returned address with this screen's
			// packageId and companyInfoList, while defaultAddressEntity keeps the server object as
			// returned.
			AddressEntity addressEntity1 = new AddressEntity();
			addressEntity1.setPackageId(packageId);
			addressEntity1.setCompanyInfoList(companyInfoList);
			addressEntity1.setProvince(addressEntity.getProvince());
			addressEntity1.setProvinceId(addressEntity.getProvinceId());
			addressEntity1.setCity(addressEntity.getCity());
			addressEntity1.setCityId(addressEntity.getCityId());
			addressEntity1.setArea(addressEntity.getArea());
			addressEntity1.setAreaId(addressEntity.getAreaId());
			addressEntity1.setAddress(addressEntity.getAddress());
			addressEntity1.setReceiverName(addressEntity.getReceiverName());
			addressEntity1.setMobilePhone(addressEntity.getMobilePhone());
			addressEntity1.setCanUse(addressEntity.getCanUse());
			addressEntity1.setCompanyInfoId(addressEntity.getCompanyInfoId());
			addressEntity1.setCompanyName(addressEntity.getCompanyName());

			layoutDefaultAddress.setAddressEntity(addressEntity1);
			defaultAddressEntity = addressEntity;
			receiveAddressId = defaultAddressEntity.getReceiveAddressId();
			companyInfoId = defaultAddressEntity.getCompanyInfoId();

			// Group-style logistics hides the delivery and installation options, shows the fixed
			// postage row and zeroes all four fee fields before recomputing.
			if(logisticsWay==1||logisticsWay==2||logisticsWay==3){
				ll_distribution_main.setVisibility(View.GONE);
				ll_distribution_city.setVisibility(View.GONE);
				ll_services_installation.setVisibility(View.GONE);
				ll_group_postage.setVisibility(View.VISIBLE);
				logisticsFee = 0;
				freightPrice = 0;		//运费
				ruBanFee = 0;
				installationFee = 0;
				if(isInvoiced==1){
					double price2 = freightPrice + order.getTotalAmount()+order.getTotalInstallationFee()+logisticsFee+taxTotal- couponPrice - fullCouponPrice + memberShipPrice1+installationFee+ruBanFee;
					textTotalPrice.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(price2)+ ""));
				}else if(isInvoiced==3){
					double price2 = freightPrice + order.getTotalAmount()+order.getTotalInstallationFee()+logisticsFee- couponPrice - fullCouponPrice + memberShipPrice1+installationFee+ruBanFee;
					textTotalPrice.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(price2)+ ""));
				}
			}else{
				ll_group_postage.setVisibility(View.GONE);
				// The progress dialog opened by showLoad is expected to be closed through hideLoad
				// when the fare query reports back.
				showLoad();
				mvpPresenter.queryOpisFareTask(submitData.getOipIds(),receiveAddressId,modelHomeApartmentDesignId);	//计算运费
			}
		}else{
			setNoAddressData();
		}
	}

	/**
	 * Clears the receiving address (id 0) and every delivery and installation fee and row, then
	 * recomputes so the total shows goods, tax and discounts only; freightPrice is left as it was.
	 */
	private void setNoAddressData(){
		defaultAddressEntity = null;
		receiveAddressId = 0;
		ll_distribution_main.setVisibility(View.GONE);
		ll_cart_distribution_main.setVisibility(View.GONE);
		logisticsFee = 0;
		ll_distribution_city.setVisibility(View.GONE);
		ll_cart_distribution_city.setVisibility(View.GONE);
		ruBanFee = 0;
		ll_services_installation.setVisibility(View.GONE);
		ll_cart_installation.setVisibility(View.GONE);
		installationFee = 0;

		if(isInvoiced==1){
			double price2 = freightPrice + order.getTotalAmount()+order.getTotalInstallationFee()+logisticsFee+taxTotal- couponPrice - fullCouponPrice + memberShipPrice1+installationFee+ruBanFee;
			textTotalPrice.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(price2)+ ""));
		}else if(isInvoiced==3){
			double price2 = freightPrice + order.getTotalAmount()+order.getTotalInstallationFee()+logisticsFee- couponPrice - fullCouponPrice + memberShipPrice1+installationFee+ruBanFee;
			textTotalPrice.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(price2)+ ""));
		}
	}


	/**
	 * Stores the freight, shows it in the freight field and the bottom fare label, and refreshes
	 * the total through loadOrderInfo. It then passes the freight to updateDailylifePrice, flagged
	 * true only when deliveryMode is 2.
	 */
	@Override
	public void getFrieghtSuccess(Frieght frieght){
		freightPrice = frieght.getPrice();		//运费
		textFreight.setText(""+freightPrice);
		textFareBottom.setText("(运费:"+frieght.getPrice()+")");
		loadOrderInfo();
		if(deliveryMode == 2){
			updateDailylifePrice(true,freightPrice);
		}else{
			updateDailylifePrice(false,freightPrice);
		}
	}

	/**
	 * Runs on the main thread. Case 4 applies an address picked in the chooser the same way
	 * getAddressSuccess does; case 2 requests the default address again; other values are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(AddressEvent event) {
		switch (event.getWhat()) {
			case 4:
				// The event object must be a non-null AddressEntity, since its id is read
				// immediately.
				defaultAddressEntity = (AddressEntity) event.getObj();
				receiveAddressId = defaultAddressEntity.getReceiveAddressId();
				companyInfoId = defaultAddressEntity.getCompanyInfoId();

				AddressEntity addressEntity1 = new AddressEntity();
				addressEntity1.setPackageId(packageId);
				addressEntity1.setCompanyInfoList(companyInfoList);
				addressEntity1.setProvince(defaultAddressEntity.getProvince());
				addressEntity1.setProvinceId(defaultAddressEntity.getProvinceId());
				addressEntity1.setCity(defaultAddressEntity.getCity());
				addressEntity1.setCityId(defaultAddressEntity.getCityId());
				addressEntity1.setArea(defaultAddressEntity.getArea());
				addressEntity1.setAreaId(defaultAddressEntity.getAreaId());
				addressEntity1.setAddress(defaultAddressEntity.getAddress());
				addressEntity1.setReceiverName(defaultAddressEntity.getReceiverName());
				addressEntity1.setMobilePhone(defaultAddressEntity.getMobilePhone());
				addressEntity1.setCanUse(defaultAddressEntity.getCanUse());
				addressEntity1.setCompanyInfoId(defaultAddressEntity.getCompanyInfoId());
				addressEntity1.setCompanyName(defaultAddressEntity.getCompanyName());
				layoutDefaultAddress.setAddressEntity(addressEntity1);

				if(logisticsWay==1||logisticsWay==2||logisticsWay==3){
					ll_distribution_main.setVisibility(View.GONE);
					ll_distribution_city.setVisibility(View.GONE);
					ll_services_installation.setVisibility(View.GONE);
					ll_group_postage.setVisibility(View.VISIBLE);
					logisticsFee = 0;
					freightPrice = 0;		//运费
					ruBanFee = 0;
					installationFee = 0;
					if(isInvoiced==1){
						double price2 = freightPrice + order.getTotalAmount()+order.getTotalInstallationFee()+logisticsFee+taxTotal- couponPrice - fullCouponPrice + memberShipPrice1+installationFee+ruBanFee;
						textTotalPrice.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(price2)+ ""));
					}else if(isInvoiced==3){
						double price2 = freightPrice + order.getTotalAmount()+order.getTotalInstallationFee()+logisticsFee- couponPrice - fullCouponPrice + memberShipPrice1+installationFee+ruBanFee;
						textTotalPrice.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(price2)+ ""));
					}
				}else{
					ll_group_postage.setVisibility(View.GONE);
					showLoad();
					mvpPresenter.queryOpisFareTask(submitData.getOipIds(),receiveAddressId,modelHomeApartmentDesignId);	//计算运费
				}
				break;
			case 2:
				showLoadLayout();
				// Uses the default address while switchAddr is 0 and the switched address
				// otherwise, always with the current voucherId.
				if (switchAddr == 0) {
					//每次拿默认地址
					mvpPresenter.getDefaultAddressReq(1, voucherId,packageId);
				} else {
					mvpPresenter.getDefaultAddressReq(0, voucherId,packageId);
				}
				break;
		}
	}

	@Override
	public void showLoad(){
		showProgressDialog("运费加载中...");
	}

	/**
	 * Closes the dialog through the base helper and then dismisses progressDialog directly as
	 * well, if it still exists.
	 */
	@Override
	public void hideLoad(){
		dismissProgressDialog();
		if (progressDialog!=null){
			progressDialog.dismiss();
		}

	}

	@Override
	public void showLayoutLoad(){
		showLoadLayout();
	}

	@Override
	public void showLayoutContent(){
		showContentLayout();
	}
	@Override
	public void showLayoutEmpty(){
		showEmptyLayout();
	}
	@Override
	public void showLayoutError(int code){
		commFailResult(code);
	}
	/**
	 * Bind-phone dialog callbacks: each shows a progress message and forwards to the presenter;
	 * results come back through getCodeSuccess, bindSuccess and hidenDialogFragment.
	 */
	@Override
	public void getCode(String mobilePhone){
		showProgress("发送验证码...");
		mvpPresenter.sendCodeSms(mobilePhone);
	}

	@Override
	public void bindPhone(String phone,String code){
		showProgress("绑定中...");
		mvpPresenter.bindPhoneReq(phone,code);
	}



	private void showBindPhoneDialog(){
		bindPhoneDialogFragment.show(getFragmentManager(),"dialogFrgment");
	}


	@Override
	public void hidenDialogFragment(){
		if(bindPhoneDialogFragment!=null){
			bindPhoneDialogFragment.dismiss();
		}
	}

	@Override
	public void getCodeSuccess() {

	}

	/**
	 * After binding, delivery switches to mode 2 and the price is refreshed with the current
	 * freight.
	 */
	@Override
	public void bindSuccess(){
		deliveryMode = 2;
		updateDailylifePrice(true,freightPrice);
	}


	/**
	 * When the permission library asks for a rationale, shows its stock dialog so the user can
	 * continue or cancel the request.
	 */
	private RationaleListener rationaleListener = new RationaleListener()
	{
		@Override
		public void showRequestPermissionRationale(int requestCode, final Rationale rationale)
		{
			AndPermission.rationaleDialog(CartSubmitActivity.this, rationale).show();
		}
	};

	/**
	 * 手动动态权限申请 定位权限
	 */
	private void requestLocationPermission()
	{
		// Requests fine and coarse location under code 112, reports results to this activity and
		// uses rationaleListener for explanations.
		AndPermission.with(this)
				// 请求码
				.requestCode(112)
				// 权限
				.permission(Manifest.permission.ACCESS_FINE_LOCATION)
				.permission(Manifest.permission.ACCESS_COARSE_LOCATION)
				// 设置权限监听
				.callback(this)
				// 设置权限说明提示
				.rationale(rationaleListener)
				// 开始请求
				.start();
	}


	/**
	 * Unregisters from EventBus and clears the shared picture list so the next order starts empty.
	 * It also drops the static popup reference and releases any DialogUtils popup.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		dismissProgressDialog();
		DialogUtils.releasePopWindow();
		orderComfirmPopWindow = null;
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		HomeApp.resultPicSelectList.clear();
	}
	/**
	 * Closes dialogs and popups whenever the screen leaves the foreground, so none is left showing
	 * over another screen.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		dismissProgressDialog();
		DialogUtils.releasePopWindow();
	}

	@Override
	public void onStatusUpdate(String s, int i, String s1)
	{

	}

	/**
	 * POSTING mode runs this on whichever thread posted the event. Case 11 stores the compressed
	 * images and requests an upload token; case 1 closes the progress dialog and refreshes the
	 * picture grid.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onEvent(PictureEvent event) {
		switch (event.getWhat()) {
			case 11:
				compressImages = (List<LocalMedia>) event.getObj();
				mvpPresenter.getTokenReq();
				break;
			case 1:
				dismissProgressDialog();
				recyclerPicture.setVisibility(View.VISIBLE);
				picAdapter.notifyDataSetChanged();
				Log.d("评价","------------------------上传完成------");
				break;
		}
	}

	/**
	 * Removes the tapped picture from the shared list by position; only type 1, the grid set up in
	 * setRecyclerView, is handled.
	 */
	@Override
	public void onDeleteClick(int p, View view, int type) {
		if (type == 1) {
			HomeApp.resultPicSelectList.remove(p);
			picAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Retries a failed picture by compressing just that one again, which restarts the compress,
	 * token and upload chain for it.
	 */
	@Override
	public void onErrorItemClick(int p, View view, int type) {
		if (type == 1) {
			showProgressDialog("图片上传中...");
			PictureUtil.compressImage(new ArrayList<>(Arrays.asList(HomeApp.resultPicSelectList.get(p))),1,CartSubmitActivity.this);
		}
	}

	// 权限适配
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only code 110 (storage for the picker) is handled here: a grant reopens the picker, and
		// a denial does nothing. Every other code, including the 1 used by checkNeedPermissions,
		// goes to the base class.
		if (requestCode == 110) {
			// 选择的图片界面权限请求适配
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				pickImage();
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * If the system says a rationale should be shown, the dialog's OK button makes the real
	 * request and Cancel does nothing; otherwise the permission is requested at once.
	 */
	private void requestPermission(String permission, String rationale, int requestCode) {
		if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
			new AlertDialog.Builder(this)
					.setTitle(R.string.mis_permission_dialog_title)
					.setMessage(rationale)
					.setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ActivityCompat.requestPermissions(CartSubmitActivity.this, new String[]{permission}, requestCode);
						}
					})
					.setNegativeButton(R.string.mis_permission_dialog_cancel, null)
					.create().show();
		} else {
			ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
		}
	}


	/**
	 * Handles only the picker's result with RESULT_OK; any other request code or a cancelled pick
	 * leaves the selection unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			// Request code 1 matches selector.start in pickImage.
			if (resultCode == RESULT_OK) {
				List<String> resultSelect = data.getStringArrayListExtra("select_result");
				StringBuilder sb = new StringBuilder();
				for (String p : resultSelect) {
					sb.append(p).append("\n");
				}
				// The picked paths, in picker order, are merged into the shared list and
				// compressed in goCompress.
				goCompress(requestCode,resultSelect);
			}
		}
	}

	/**
	 * Merges the picker result with the current shared selection. It replaces the shared list with
	 * the merged list, and compresses only the images PictureUtil.getNewCompressSelect returns.
	 */
	private void goCompress(int requestCode,List<String> selectResult) {
		showProgressDialog("图片上传中...");
		//  全路径
		List<String> resultSelect1 = PictureUtil.getStringSelect(HomeApp.resultPicSelectList);

		List<LocalMedia> compressSelect = PictureUtil.getNewCompressSelect(resultSelect1, selectResult);


		List<LocalMedia> resultSelect = PictureUtil.getNewMediaSelect(resultSelect1, selectResult,HomeApp.resultPicSelectList);

		// The list is cleared and refilled in place rather than replaced, because the picture
		// adapter holds this same instance.
		HomeApp.resultPicSelectList.clear();
		HomeApp.resultPicSelectList.addAll(resultSelect);
		KLog.i("resultSelectSize----",HomeApp.resultPicSelectList.size());
		//  压缩
		if (compressSelect.size()>0){
			PictureUtil.compressImage(compressSelect,1,CartSubmitActivity.this);
		}else {
			// With nothing new to compress, the dialog closes at once and the grid is refreshed
			// from the merged list.
			dismissProgressDialog();
			picAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Asks for camera and both storage permissions together when any one is missing; the request
	 * uses code 1, which onRequestPermissionsResult passes to the base class.
	 */
	private void checkNeedPermissions() {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			//请求权限方法
			String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};//权限所在数组
			ActivityCompat.requestPermissions(this, permissions, 1); //权限申请code码
		}
	}

	/**
	 * A quantity change shows progress and goes to the presenter; on success changeNumSuccess
	 * reloads the whole submission.
	 */
	@Override
	public void changeItemNum(long productId, int num) {
		showProgressDialog("修改中...");
		mvpPresenter.changeProductNumReq(productId,num);
	}

	@Override
	public void editProductRemark(long productId, String remark) {
		mvpPresenter.updateOrderItemProductRemark(productId,remark);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Redraws the goods list, then reloads the cart submission; getCartSubmitVouchersSucceed then
	 * recomputes coupons and totals for the new quantity.
	 */
	@Override
	public void changeNumSuccess()
	{
		orderDetailAdapter.notifyDataSetChanged();
		mvpPresenter.cartSubmitReq(purchaseOrderIds,modelHomeApartmentDesignId,companyInfoId);
	}

	/**
	 * Returns the result of InputMethodManager.isActive() for the given context.
	 */
	public static boolean IsKeyBoardOpen(Context context, View view) {
		//keyboard是否弹出
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {//是否键盘被占用
			return true;
		}
		return false;
	}

	@Override
	public void submitProductSuccess(SubmitData data) {

	}
	@Override
	public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {

	}

}
