/*
 * Shows one purchase order, loaded by the id passed in the launching intent. onCreate binds the
 * views, builds the item list and the picture grid, shows the loading layout and asks the
 * presenter for the order. When the presenter calls getOrderDetailSuccess, that method copies the
 * response into fields and then fills the header, price rows, item list, invoice block, rider
 * timeline, tracking rows, QR code and seller buttons. Clicks and adapter row callbacks open
 * confirmation dialogs that call the presenter. The presenter's success callbacks either close the
 * screen or call getFirstData again, which repeats the whole fill. Click handlers read orderDetail
 * and orderWwwType as left by the last successful load.
 */
package com.fenberen.ui.activity.order;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.bdhome.bdsdk.utils.CompatUtils;
import com.bdhome.bdsdk.utils.DateUtils;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bdhome.bdsdk.utils.JsonUtils;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.entity.cart.SubmitData;
import com.fenberen.entity.order.ChatData;
import com.fenberen.entity.order.DepponExpressData;
import com.fenberen.entity.order.OrderDetail;
import com.fenberen.entity.order.OrderDetailData;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.PurchaseOrderItem;
import com.fenberen.entity.order.RuBanInfo;
import com.fenberen.entity.order.RuBanItem;
import com.fenberen.entity.order.TraceListInfo;
import com.fenberen.entity.personal.Member;
import com.fenberen.entity.personal.PurchaseOrderInfo;
import com.fenberen.presenter.order.OrderDetailPresenter;
import com.fenberen.ui.adapter.listener.OrderDetailBtnClickListener;
import com.fenberen.ui.adapter.order.OrderDetailAdapter;
import com.fenberen.ui.adapter.order.ProductPicsAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.widget.detail.AddressDefaultView;
import com.fenberen.ui.widget.dialog.CustomDialog;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.BarcodeCreater;
import com.fenberen.utils.ClipBoardUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.utils.QRCodeUtil;
import com.fenberen.view.OrderDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the view the presenter reports to and the listener for the item adapter's row
 * buttons. Every successful load rebinds the whole screen from the newest OrderDetailData.
 */
public class OrderDetailActivity extends BaseLoadMvpActivity<OrderDetailPresenter> implements OrderDetailView, OrderDetailBtnClickListener {

    @BindView(R.id.text_order_id)
    TextView textOrderId;
    @BindView(R.id.text_order_time)
    TextView textOrderTime;
    @BindView(R.id.text_order_remark)
    TextView textOrderRemark;
    @BindView(R.id.layout_remark)
    LinearLayout layoutRemark;

    /**
     * Preview row for the ruBanMap notices: the first notice's time and type. Tapping it opens the
     * full list built in setRuBanHomeData.
     */
    @BindView(R.id.tv_ruBan_content)
    TextView tv_ruBan_content;
    @BindView(R.id.tv_ruBan_time)
    TextView tv_ruBan_time;
    @BindView(R.id.ll_ruBanHome)
    LinearLayout ll_ruBanHome;

    /**
     * Preview row for the express tracking data: the first trace entry's time and description.
     * Tapping it opens the tracking screen with depponData.
     */
    @BindView(R.id.tv_deppon_time)
    TextView tv_deppon_time;
    @BindView(R.id.tv_deppon_content)
    TextView tv_deppon_content;
    @BindView(R.id.ll_depponExpress)
    LinearLayout ll_depponExpress;

    /**
     * Labelled order id and creation time. loadOrderDetail fills these and hides the unlabelled
     * textOrderId and textOrderTime.
     */
    @BindView(R.id.tv_order_orderId)
    TextView tv_order_orderId;

    @BindView(R.id.tv_order_orderTime)
    TextView tv_order_orderTime;
    @BindView(R.id.tv_order_copy)
    TextView tv_order_copy;
    @BindView(R.id.ll_order_chat)
    LinearLayout ll_order_chat;

    /**
     * Order-level action buttons. loadOrderDetail sets delete, confirm and pay from server flags,
     * and getOrderDetailSuccess sets btn_to_food and btn_to_get for the seller.
     */
    @BindView(R.id.btn_delete_order)
    RoundTextView btnDeleteOrder;
    @BindView(R.id.btn_to_confirm)
    RoundTextView btnConfirmOrder;
    @BindView(R.id.btn_to_food)
    RoundTextView btn_to_food;
    @BindView(R.id.btn_to_get)
    RoundTextView btn_to_get;

    @BindView(R.id.btn_to_pay)
    RoundTextView btnToPay;
    @BindView(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @BindView(R.id.recycler_order_detail)
    RecyclerView recyclerOrderDetails;
    @BindView(R.id.recycler_header_detail)
    RecyclerViewHeader recyclerHeaderDetail;
    @BindView(R.id.text_total_num)
    TextView textTotalNum;
    @BindView(R.id.text_total_price)
    TextView textTotalPrice;

    /**
     * Bottom bar and related views; btnSubmitOrder and btnToPay share the same payment click path.
     */
    @BindView(R.id.layout_unpay_bottom)
    LinearLayout layoutUnPayBottom;
    @BindView(R.id.layout_wait_pay)
    RelativeLayout layoutWaitPay;
    @BindView(R.id.text_remain_time)
    TextView textRemainTime;
    @BindView(R.id.layout_delivery_single_no)
    LinearLayout layoutDeliverySingleNo;
    @BindView(R.id.image_delivery_single_no)
    ImageView imageDeliverySingleNo;
    @BindView(R.id.text_delivery_single_no)
    TextView textDeliverySingleNo;
    @BindView(R.id.text_order_status)
    TextView textOrderStatus;
    @BindView(R.id.text_arrival_time)
    TextView textArrivalTime;

    /**
     * Shows the order's address and ID-card data. initUI makes it display-only.
     */
    @BindView(R.id.default_address)
    AddressDefaultView defaultAddress;

    /**
     * Picture strip. It is hidden when the response has no pictures, and it gets a new
     * ProductPicsAdapter on each load.
     */
    @BindView(R.id.ll_orderPics)
    LinearLayout ll_orderPics;
    @BindView(R.id.recycler_orderPics)
    RecyclerView recycler_orderPics;

    /**
     * Invoice block, shown only when the order has an invoice title; see loadInvoiceInfo.
     */
    @BindView(R.id.item_invoice_info)
    LinearLayout itemInvoiceInfo;
    @BindView(R.id.layout_invoice_company)
    LinearLayout layoutInvoiceCompany;
    @BindView(R.id.text_invoice_company)
    TextView text_invoice_company;
    @BindView(R.id.text_invoice_num)
    TextView text_invoice_num;
    @BindView(R.id.text_invoice_address)
    TextView text_invoice_address;
    @BindView(R.id.text_invoice_phone)
    TextView text_invoice_phone;
    @BindView(R.id.text_invoice_bank)
    TextView text_invoice_bank;
    @BindView(R.id.text_invoice_bankNum)
    TextView text_invoice_bankNum;

    /**
     * Fee rows. Each pair is a row container plus its amount text, and the row is hidden whenever
     * its value is missing.
     */
    @BindView(R.id.ll_tax)
    LinearLayout llTax;
    @BindView(R.id.text_tax)
    TextView textTax;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuLiu;
    @BindView(R.id.text_wuliu)
    TextView textWuliu;
    @BindView(R.id.ll_wuliu_c)
    LinearLayout llWuLiuC;
    @BindView(R.id.text_wuliu_c)
    TextView textWuliuC;
    @BindView(R.id.ll_Insurance)
    LinearLayout ll_Insurance;
    @BindView(R.id.text_Insurance)
    TextView text_Insurance;

    /**
     * Replaces item_receivables_info for group type 7 orders with a single labelled price.
     */
    @BindView(R.id.ll_bottom_group)
    LinearLayout ll_bottom_group;
    @BindView(R.id.tv_bottom_group_priceName)
    TextView tv_bottom_group_priceName;
    @BindView(R.id.tv_bottom_group_price)
    TextView tv_bottom_group_price;

    /**
     * Replaced on every load by the response's item list. The adapter starts with the empty list
     * made in setRecyclerView.
     */
    private List<PurchaseOrderItem> purchaseOrderItemList;
    private OrderDetailAdapter orderDetailAdapter;
    private int canRefundBtnShow;

    /**
     * Copied from the order before loadDetailRecycler runs, because updateList receives it
     * together with groupType and packageId.
     */
    private long logisticsWay;

    /**
     * 订单类型，7 为团购订单
     */
    private int groupType;
    /**
     * Group package id, passed to the adapter's updateList.
     */
    private long packageId;
    private long cha;

    /**
     * Null until the first successful load. loadOrderDetail checks for null; the other readers
     * assume a load has finished.
     */
    private OrderDetail orderDetail;
    /**
     * Products of the first order item only. The value is left unchanged when the item list is
     * empty.
     */
    private List<OrderItemProduct> orderItemProducts = new ArrayList<>();
    private Long purchaseOrderId;
    private Handler handler = new Handler();
    private Member member;
    private PurchaseOrderInfo purchaseOrderInfo;
    /**
     * Copy of the order's type code. The values 20, 30 and 31 select different header text, price
     * rows, buttons and the rider timeline.
     */
    private int orderWwwType;
    /**
     * Shown in the header instead of the brand name when orderWwwType is 20.
     */
    private String writeOffStoreMemberName;
    private ChatData chatData;
    private String chatOrderIdStr;
    /**
     * Replaced by the response's notice map on every load. Each key becomes an item label in
     * ruBanList.
     */
    private Map<String, List<RuBanInfo>> ruBanMap = new HashMap<>();
    /**
     * Starts as an empty object and is replaced only when a response carries tracking with
     * "responseParam". It is therefore never null when the click handler checks it.
     */
    private DepponExpressData depponData = new DepponExpressData();
    /**
     * Scratch reference set inside the loop of setRuBanHomeData. After the loop it points at the
     * last map value.
     */
    private List<RuBanInfo> items = new ArrayList<>();
    /**
     * Built from ruBanMap by setRuBanHomeData and handed to the notice list screen. It is cleared
     * before each rebuild, so reloads do not add duplicates.
     */
    private List<RuBanItem> ruBanList = new ArrayList<>();

    private LinearLayout ll_address;
    @BindView(R.id.text_head_order_shop)
    TextView text_order_shop;

    @BindView(R.id.ll_full_voucher)
    LinearLayout ll_full_voucher;
    @BindView(R.id.text_full_voucher)
    TextView text_full_voucher;
    @BindView(R.id.ll_full_cash)
    LinearLayout ll_full_cash;
    @BindView(R.id.text_full_cash)
    TextView text_full_cash;
    @BindView(R.id.ll_wallet_deduction)
    LinearLayout ll_wallet_deduction;
    @BindView(R.id.text_wallet_deduction)
    TextView text_wallet_deduction;
    @BindView(R.id.ll_voucher)
    LinearLayout ll_voucher;
    @BindView(R.id.text_voucher)
    TextView text_voucher;
    @BindView(R.id.ll_memberShipFee)
    LinearLayout ll_memberShipFee;
    @BindView(R.id.text_memberShipFee)
    TextView text_memberShipFee;
    @BindView(R.id.ll_lubanDeliveryPrice)
    LinearLayout ll_lubanDeliveryPrice;
    @BindView(R.id.text_lubanDeliveryPrice)
    TextView text_lubanDeliveryPrice;
    @BindView(R.id.ll_goodsInstallationFee)
    LinearLayout ll_goodsInstallationFee;
    @BindView(R.id.text_goodsInstallationFee)
    TextView text_goodsInstallationFee;
    @BindView(R.id.ll_halfPaymentPrice)
    LinearLayout ll_halfPaymentPrice;
    @BindView(R.id.text_halfPaymentPrice)
    TextView text_halfPaymentPrice;
    @BindView(R.id.ll_lastPaymentPrice)
    LinearLayout ll_lastPaymentPrice;
    @BindView(R.id.text_lastPaymentPrice)
    TextView text_lastPaymentPrice;
    @BindView(R.id.ll_cash_deduction)
    LinearLayout ll_cash_deduction;
    @BindView(R.id.text_cash_deduction)
    TextView text_cash_deduction;
    @BindView(R.id.item_receivables_info)
    LinearLayout item_receivables_info;
    @BindView(R.id.ll_productTotalPrice)
    LinearLayout ll_productTotalPrice;
    @BindView(R.id.text_productTotalPrice)
    TextView text_productTotalPrice;
    @BindView(R.id.ll_needPayFullPrice)
    LinearLayout ll_needPayFullPrice;
    @BindView(R.id.text_needPayFullPrice)
    TextView text_needPayFullPrice;
    @BindView(R.id.ll_alreadyFinishPrice)
    LinearLayout ll_alreadyFinishPrice;
    @BindView(R.id.text_alreadyFinishPrice)
    TextView text_alreadyFinishPrice;
    @BindView(R.id.ll_needPayFloorPrice)
    LinearLayout ll_needPayFloorPrice;
    @BindView(R.id.text_needPayFloorPrice)
    TextView text_needPayFloorPrice;
    @BindView(R.id.ll_alreadyPayCeilPrice)
    LinearLayout ll_alreadyPayCeilPrice;
    @BindView(R.id.text_alreadyPayCeilPrice)
    TextView text_alreadyPayCeilPrice;
    @BindView(R.id.ll_needPayCeilPrice)
    LinearLayout ll_needPayCeilPrice;
    @BindView(R.id.text_needPayCeilPrice)
    TextView text_needPayCeilPrice;

    /**
     * Views looked up with findViewById in initUI rather than bound by ButterKnife. They are null
     * until initUI has run.
     */
    private ImageView iv_orderDetails_erCode;
    private LinearLayout ll_orderDetails_erCode;
    private LinearLayout ll_balingCharges;
    private TextView text_balingCharges;
    private TextView tv_order_outFoodNum;
    private LinearLayout ll_receipt;
    private TextView text_receipt;
    private LinearLayout ll_order_riderInfo;
    private TextView tv_order_rider_shopOkTime;
    private TextView tv_order_rider_shopGetTime;
    private TextView tv_order_rider_RiderGetTime;
    private TextView tv_order_rider_RiderGetFoodTime;
    private TextView tv_order_rider_RiderFinishedTime;

    /**
     * The order of these calls matters. bind must come first because initUI uses bound views.
     * initData must precede initUI, which writes purchaseOrderId into textOrderId. The loading
     * layout is shown before the request so it covers the empty views until a result arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this, this);
    }

    @Override
    protected void initData() {
        // Bundle.getLong returns 0 when the key is absent, so a missing extra requests order 0.
        purchaseOrderId = getIntent().getExtras().getLong("purchaseOrderId");
    }

    @Override
    protected void initUI() {
        initToolBar("订单详情", true);
        ll_orderDetails_erCode = findViewById(R.id.ll_orderDetails_erCode);
        iv_orderDetails_erCode = findViewById(R.id.iv_orderDetails_erCode);

        ll_balingCharges = findViewById(R.id.ll_balingCharges);
        text_balingCharges = findViewById(R.id.text_balingCharges);

        tv_order_outFoodNum = findViewById(R.id.tv_order_outFoodNum);
        ll_receipt = findViewById(R.id.ll_receipt);
        text_receipt = findViewById(R.id.text_receipt);
        ll_order_riderInfo = findViewById(R.id.ll_order_riderInfo);
        tv_order_rider_shopOkTime = findViewById(R.id.tv_order_rider_shopOkTime);
        tv_order_rider_shopGetTime = findViewById(R.id.tv_order_rider_shopGetTime);
        tv_order_rider_RiderGetTime = findViewById(R.id.tv_order_rider_RiderGetTime);
        tv_order_rider_RiderGetFoodTime = findViewById(R.id.tv_order_rider_RiderGetFoodTime);
        tv_order_rider_RiderFinishedTime = findViewById(R.id.tv_order_rider_RiderFinishedTime);
        // Looked up again here; this is the same view id as the earlier lookup.
        iv_orderDetails_erCode = findViewById(R.id.iv_orderDetails_erCode);

        initStateLayout();
        ll_address = findViewById(R.id.ll_address);
        // Shows the raw id until the first load, when loadOrderDetail hides this view.
        textOrderId.setText(purchaseOrderId + "");
        btnSubmitOrder.setText("去付款");
        // Display only: the address cannot be tapped to change it from this screen.
        defaultAddress.setEnableClick(false);
        setRecyclerView();
        setRecyclerOrderPics();
    }

    /**
     * Creates the adapter on an empty list so the header can attach before any data exists. Later
     * loads reach this adapter through updateList in loadDetailRecycler. Because the listener is
     * this activity, row buttons arrive at deleteSingleOrderProduct, confirmTakeOver and
     * refundOrderProduct.
     */
    private void setRecyclerView() {
        recyclerOrderDetails.setLayoutManager(new LinearLayoutManager(this));
        purchaseOrderItemList = new ArrayList<>();
        orderDetailAdapter = new OrderDetailAdapter(purchaseOrderItemList, this, false, null, false);
        recyclerOrderDetails.setAdapter(orderDetailAdapter);
        // The header is attached only after the layout manager and adapter are set on the
        // RecyclerView.
        recyclerHeaderDetail.attachTo(recyclerOrderDetails);
        orderDetailAdapter.setOrderDetailBtnClickListener(this);
    }

    /**
     * Four-column grid for the picture strip. Its adapter is set per load in
     * getOrderDetailSuccess, not here.
     */
    private void setRecyclerOrderPics() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        recycler_orderPics.setLayoutManager(gridLayoutManager);
    }

    /**
     * Fills the header and price section from orderDetail and does nothing when no order is loaded
     * yet. Most optional rows follow one rule: a string amount is shown with a "¥ " prefix when
     * non-null, and a numeric amount when above zero. Otherwise the row is GONE, so a reload that
     * drops a value also hides its row.
     */
    private void loadOrderDetail() {
        if (orderDetail != null) {
            textOrderStatus.setText(orderDetail.getStatusShow());
            // A null or empty address hides the whole address block; otherwise the address view
            // gets the order's address entity.
            if (orderDetail.getAddress() != null && !orderDetail.getAddress().isEmpty()) {
                ll_address.setVisibility(View.VISIBLE);
                defaultAddress.setAddressEntity(orderDetail.getAddressEntityBean());
            } else {
                ll_address.setVisibility(View.GONE);
            }
            textOrderTime.setText(DateUtils.timeStampToMinute(orderDetail.getCreatedTimestamp()));
            // For type 20 the header names the write-off store, otherwise the brand. Both are
            // padded with spaces, and a missing name leaves a single space rather than empty text.
            if (orderWwwType == 20) {
                if (writeOffStoreMemberName != null && !writeOffStoreMemberName.isEmpty()) {
                    text_order_shop.setText(" " + writeOffStoreMemberName + " ");
                } else {
                    text_order_shop.setText(" ");
                }
            } else {
                if (orderDetail.getBrandName() != null && !orderDetail.getBrandName().isEmpty()) {
                    text_order_shop.setText(" " + orderDetail.getBrandName() + " ");
                } else {
                    text_order_shop.setText(" ");
                }
            }
            text_order_shop.setVisibility(View.VISIBLE);
            // Hidden because tv_order_orderId and tv_order_orderTime show the same values with
            // labels.
            textOrderId.setVisibility(View.GONE);
            textOrderTime.setVisibility(View.GONE);


            tv_order_orderId.setText("订单编号： " + orderDetail.getPurchaseOrderId());
            tv_order_orderTime.setText("下单时间： " + DateUtils.timeStampToSecond2(orderDetail.getCreatedTimestamp()));

            // A remark of only whitespace counts as none and shows "无". The remark row is visible
            // in both branches.
            if (orderDetail.getPostscript() != null && !orderDetail.getPostscript().trim().isEmpty()) {
                textOrderRemark.setText(orderDetail.getPostscript());
                layoutRemark.setVisibility(View.VISIBLE);
            } else {
                textOrderRemark.setText("无");
                layoutRemark.setVisibility(View.VISIBLE);
            }

            if (orderDetail.getReturnInsurance() > 0) {
                text_Insurance.setText("¥ " + orderDetail.getReturnInsurance());
                ll_Insurance.setVisibility(View.VISIBLE);
            } else {
                ll_Insurance.setVisibility(View.GONE);
            }
            // The chat row appears only if the member's JSON form contains the key
            // isBlocCommonAccount and the getter returns 1. A member whose JSON lacks the key
            // hides the row without the getter being read.
            if (JsonUtils.toJson(member).contains("isBlocCommonAccount")) {
                if (member.getIsBlocCommonAccount() == 1) {
                    ll_order_chat.setVisibility(View.VISIBLE);
                } else {
                    ll_order_chat.setVisibility(View.GONE);
                }
            } else {
                ll_order_chat.setVisibility(View.GONE);
            }
            if (orderDetail.getTableware() > 0) {
                tv_order_outFoodNum.setVisibility(View.VISIBLE);
                tv_order_outFoodNum.setText("餐具数量： " + orderDetail.getTableware());
            } else {
                tv_order_outFoodNum.setVisibility(View.GONE);
            }
            // With a promotion id above zero the product total row is always shown. Types 30 and
            // 31 use getProductPriceShow2, others getProductPriceShow. Without a promotion, the
            // row depends on whether the chosen string is non-null.
            if (orderDetail.getOrderPromotionId() > 0) {
                ll_productTotalPrice.setVisibility(View.VISIBLE);
                if (orderWwwType == 30 || orderWwwType == 31) {
                    text_productTotalPrice.setText("¥ " + orderDetail.getProductPriceShow2());
                } else {
                    text_productTotalPrice.setText("¥ " + orderDetail.getProductPriceShow());
                }
            } else {
                if (orderWwwType == 30 || orderWwwType == 31) {
                    if (orderDetail.getProductPriceShow2() != null) {
                        text_productTotalPrice.setText("¥ " + orderDetail.getProductPriceShow2());
                        ll_productTotalPrice.setVisibility(View.VISIBLE);
                    } else {
                        ll_productTotalPrice.setVisibility(View.GONE);
                    }
                } else {
                    if (orderDetail.getProductPriceShow() != null) {
                        text_productTotalPrice.setText("¥ " + orderDetail.getProductPriceShow());
                        ll_productTotalPrice.setVisibility(View.VISIBLE);
                    } else {
                        ll_productTotalPrice.setVisibility(View.GONE);
                    }
                }
            }
            // The numeric packing charge goes through AppUtil.formatDouble2 and then
            // AppUtil.subZeroAndDot before the ¥ prefix is added.
            if (orderDetail.getTotalPackingCharge() > 0) {
                ll_balingCharges.setVisibility(View.VISIBLE);
                text_balingCharges.setText("¥ " + AppUtil.subZeroAndDot(AppUtil.formatDouble2(orderDetail.getTotalPackingCharge()) + ""));
            } else {
                ll_balingCharges.setVisibility(View.GONE);
            }
            // Types 30 and 31 never show the voucher row, whatever the voucher value.
            if (orderWwwType == 30 || orderWwwType == 31) {
                ll_voucher.setVisibility(View.GONE);
            } else {
                if (orderDetail.getVoucherPriceShow() != null) {
                    ll_voucher.setVisibility(View.VISIBLE);
                    text_voucher.setText("¥ " + orderDetail.getVoucherPriceShow());
                } else {
                    ll_voucher.setVisibility(View.GONE);
                }
            }
            if (orderDetail.getMemberShipFeeShow() != null) {
                ll_memberShipFee.setVisibility(View.VISIBLE);
                text_memberShipFee.setText("¥ " + orderDetail.getMemberShipFeeShow());
            } else {
                ll_memberShipFee.setVisibility(View.GONE);
            }
            if (orderDetail.getTaxPriceShow() != null) {
                llTax.setVisibility(View.VISIBLE);
                textTax.setText("¥ " + orderDetail.getTaxPriceShow());
            } else {
                llTax.setVisibility(View.GONE);
            }
            if (orderDetail.getFarePriceShow() != null) {
                llWuLiu.setVisibility(View.VISIBLE);
                textWuliu.setText("¥ " + orderDetail.getFarePriceShow());
            } else {
                llWuLiu.setVisibility(View.GONE);
            }
            if (orderDetail.getFarePriceShowC() != null) {
                llWuLiuC.setVisibility(View.VISIBLE);
                textWuliuC.setText("¥ " + orderDetail.getFarePriceShowC());
            } else {
                llWuLiuC.setVisibility(View.GONE);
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

            if (orderDetail.getCashVoucherAmountShow() != null) {
                ll_cash_deduction.setVisibility(View.VISIBLE);
                text_cash_deduction.setText("¥ " + orderDetail.getCashVoucherAmountShow());
            } else {
                ll_cash_deduction.setVisibility(View.GONE);
            }
            if (orderDetail.getFullReductionAmountShow() != null) {
                ll_full_voucher.setVisibility(View.VISIBLE);
                text_full_voucher.setText("¥ " + orderDetail.getFullReductionAmountShow());
            } else {
                ll_full_voucher.setVisibility(View.GONE);
            }
            // The rebate is a number, so zero or below hides the row. Its string form passes
            // through AppUtil.subZeroAndDot.
            if (orderDetail.getMemberRebateTotalAmount() > 0) {
                ll_full_cash.setVisibility(View.VISIBLE);
                text_full_cash.setText("¥ " + AppUtil.subZeroAndDot(orderDetail.getMemberRebateTotalAmount() + ""));
            } else {
                ll_full_cash.setVisibility(View.GONE);
            }
            if (orderDetail.getWalletAmountShow() != null) {
                ll_wallet_deduction.setVisibility(View.VISIBLE);
                text_wallet_deduction.setText("¥ " + orderDetail.getWalletAmountShow());
            } else {
                ll_wallet_deduction.setVisibility(View.GONE);
            }

            if (orderDetail.getNeedPayFullPrice() != null) {
                text_needPayFullPrice.setText("¥ " + orderDetail.getNeedPayFullPrice());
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
            // With a promotion, the already-finished row shows the product price and does not use
            // getAlreadyFinshPrice.
            if (orderDetail.getOrderPromotionId() > 0) {
                ll_alreadyFinishPrice.setVisibility(View.VISIBLE);
                text_alreadyFinishPrice.setText("¥ " + orderDetail.getProductPriceShow());
            } else {
                if (orderDetail.getAlreadyFinshPrice() != null) {
                    ll_alreadyFinishPrice.setVisibility(View.VISIBLE);
                    text_alreadyFinishPrice.setText("¥ " + orderDetail.getAlreadyFinshPrice());
                } else {
                    ll_alreadyFinishPrice.setVisibility(View.GONE);
                }
            }
            // The viewer is the seller when the logged-in member id equals the order's supplier
            // member id. The receipt row needs that, a type of 30 or 31, and a non-empty
            // supplierRealAmountStr; every other combination hides it.
            if (AppUtil.getMemberId() == orderDetail.getSupplierMemberId()) {//卖家
                if (orderWwwType == 30 || orderWwwType == 31) {
                    ll_receipt.setVisibility(View.VISIBLE);
                    if (orderDetail.getSupplierRealAmountStr() != null && !orderDetail.getSupplierRealAmountStr().isEmpty()) {
                        ll_receipt.setVisibility(View.VISIBLE);
                        text_receipt.setText("¥ " + orderDetail.getSupplierRealAmountStr());
                    } else {
                        ll_receipt.setVisibility(View.GONE);
                    }
                } else {
                    ll_receipt.setVisibility(View.GONE);
                }
            } else {//买家
                ll_receipt.setVisibility(View.GONE);
            }
            textTotalNum.setText(orderDetail.getProductNum() + "");
            textTotalPrice.setText(orderDetail.getNeedPayAmount() + "");
            // A positive arrival timestamp is shown as a day. Zero or below shows the "deliver as
            // soon as possible" text instead.
            if (orderDetail.getCustomerArrivalTimestamp() > 0) {
                textArrivalTime.setText("预计送达时间：" + DateUtils.longTimeToDay(orderDetail.getCustomerArrivalTimestamp()));
            } else {
                textArrivalTime.setText("尽快为您送达");
            }
            textDeliverySingleNo.setText("提货单号:" + orderDetail.getDeliverySingleNo());
            // The confirm-receipt button is never shown for types 30 and 31. Other types show it
            // when getIsShowReceiveOrder is 1.
            if (orderWwwType == 30 || orderWwwType == 31) {
                btnConfirmOrder.setVisibility(View.GONE);
            } else {
                if (orderDetail.getIsShowReceiveOrder() == 1) {
                    btnConfirmOrder.setVisibility(View.VISIBLE);
                } else {
                    btnConfirmOrder.setVisibility(View.GONE);
                }
            }
            if (orderDetail.getIsCanPay() == 1) {
                btnToPay.setVisibility(View.VISIBLE);
            } else {
                btnToPay.setVisibility(View.GONE);
            }
            // Server text replaces the pay button's label when present. Otherwise the label keeps
            // whatever it last held.
            if (null != orderDetail.getPayBtnShowString() && !orderDetail.getPayBtnShowString().isEmpty())
                btnToPay.setText(orderDetail.getPayBtnShowString());
            // Only status 2 shows the cancel-order button.
            int status = orderDetail.getStatus();
            if (status == 2) {
                btnDeleteOrder.setVisibility(View.VISIBLE);
            } else {
                btnDeleteOrder.setVisibility(View.GONE);
            }
            // An empty value or the literal string "null" counts as no pick-up number. Otherwise a
            // 300 by 120 dp barcode is drawn from it. The address view is made visible in both
            // branches.
            if (!TextUtils.isEmpty(orderDetail.getDeliverySingleNo()) && !orderDetail.getDeliverySingleNo().equals("null")) {
                layoutDeliverySingleNo.setVisibility(View.VISIBLE);
                defaultAddress.setVisibility(View.VISIBLE);
                Bitmap bitmap = BarcodeCreater.creatBarcode(this, orderDetail.getDeliverySingleNo(),
                        CompatUtils.dip2px(this, 300), CompatUtils.dip2px(this, 120), true);
                imageDeliverySingleNo.setImageBitmap(bitmap);
            } else {
                layoutDeliverySingleNo.setVisibility(View.GONE);
                defaultAddress.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Shows the invoice block when the title is non-empty. A null title or an empty string hides
     * it.
     */
    private void loadInvoiceInfo() {
        if (orderDetail.getInvoiceTitle() != null && !orderDetail.getInvoiceTitle().isEmpty()) {
            itemInvoiceInfo.setVisibility(View.VISIBLE);
            text_invoice_company.setText(orderDetail.getInvoiceTitle());
            text_invoice_num.setText(orderDetail.getBusinessInvoiceNo());
            // The address and phone arrive as one comma-joined string. split with limit -1 keeps
            // trailing empty parts, so once a comma is present index 1 always exists. For example
            // "Road 1,123" gives address "Road 1" and phone "123". "Road 1," gives an empty phone,
            // and with "a,b,c" the "c" is dropped. Without a comma, both texts keep their earlier
            // values.
            if (orderDetail.getAddressAndPhoneForInvoice() != null && orderDetail.getAddressAndPhoneForInvoice().contains(",")) {
                String[] strings = orderDetail.getAddressAndPhoneForInvoice().split(",", -1);
                String address = "" + strings[0];
                String phone = "" + strings[1];
                text_invoice_address.setText(address);
                text_invoice_phone.setText(phone);
            }
            text_invoice_bank.setText(orderDetail.getBankAddress());
            text_invoice_bankNum.setText(orderDetail.getBankAccount());
        } else {
            itemInvoiceInfo.setVisibility(View.GONE);
        }
    }

    /**
     * After setRecyclerView the adapter already exists, so a normal load takes the else branch.
     * That branch pushes the new list with logisticsWay, groupType and packageId, then status,
     * type, supplier, write-off store and refund flag. The first branch is a fallback that builds
     * an adapter directly on the list.
     */
    private void loadDetailRecycler() {
        if (purchaseOrderItemList == null) {
            purchaseOrderItemList = new ArrayList<>();
        }
        if (orderDetailAdapter == null) {
            orderDetailAdapter = new OrderDetailAdapter(purchaseOrderItemList, this, false, null, false);
            recyclerOrderDetails.setAdapter(orderDetailAdapter);
            orderDetailAdapter.setStatus(orderDetail.getStatus());
            orderDetailAdapter.setOrderWwwType(orderDetail.getOrderWwwType(), orderDetail.getSupplierMemberId());
            orderDetailAdapter.setWriteOffStoreMemberId(orderDetail.getWriteOffStoreMemberId());
            orderDetailAdapter.setCanRefundBtnShow(orderDetail.getCanRefundBtnShow());
        } else {
            orderDetailAdapter.updateList(purchaseOrderItemList, logisticsWay, groupType, packageId);
            orderDetailAdapter.setOrderWwwType(orderDetail.getOrderWwwType(), orderDetail.getSupplierMemberId());
            orderDetailAdapter.setStatus(orderDetail.getStatus());
            orderDetailAdapter.setWriteOffStoreMemberId(orderDetail.getWriteOffStoreMemberId());
            orderDetailAdapter.setCanRefundBtnShow(orderDetail.getCanRefundBtnShow());
        }
    }

    /**
     * A single handler for the bound buttons and rows; a fast repeated tap is dropped before the
     * switch.
     */
    @OnClick({R.id.btn_submit_order, R.id.ll_depponExpress,R.id.ll_ruBanHome, R.id.ll_order_chat, R.id.btn_delete_order, R.id.btn_to_confirm, R.id.btn_to_pay, R.id.text_head_order_shop, R.id.tv_order_copy,
            R.id.btn_to_food, R.id.btn_to_get

    })

    public void onViewClicked(View view) {
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.btn_delete_order:
                showDeleteDialog();
                break;
            case R.id.btn_to_confirm:
                showConfirmDialog();
                break;
            // Both pay buttons show a progress dialog and send the loaded order to the presenter.
            // hideLoad dismisses the dialog when the presenter reports back.
            case R.id.btn_submit_order:
            case R.id.btn_to_pay:
                showProgressDialog("提交订单中...");
                mvpPresenter.appToPaymentPageJSON(orderDetail);
                break;

            case R.id.btn_to_food:
                showOutFoodDialog(orderDetail.getPurchaseOrderId());
                break;
            case R.id.btn_to_get:
                showGetOrderDialog(orderDetail.getPurchaseOrderId());
                break;
            // The shop header opens the shop only for orders that are neither group type 7 nor
            // type 20, 30 or 31. For those orders the tap is just logged.
            case R.id.text_head_order_shop:
                Log.d("订单详情", "---getGroupType--->" + orderDetail.getGroupType() + ",----orderWwwType--->" + orderWwwType);
                if (orderDetail.getGroupType() != 7 && orderWwwType != 30 && orderWwwType != 31 && orderWwwType != 20) {
                    IntentUtils.redirectToShop(this, orderDetail.getSupplierId(), orderDetail.getBrandId());

                }
                break;
            // Copies the id as plain text and confirms with a centred toast.
            case R.id.tv_order_copy:
                ClipBoardUtil.copyContent(this, orderDetail.getPurchaseOrderId() + "");
                MyToast.showCustomCenterToast(this, "订单编号已复制到粘贴板");
                break;

            // Dials the fixed service number through AppUtil.intentPhoneCall.
            case R.id.ll_order_chat:
                //联系客服拨打电话的处理
                AppUtil.intentPhoneCall(this, "400 000 0000");
                break;
            case R.id.ll_depponExpress:
                //跳转德邦物流界面
                if (depponData != null) {
                    IntentUtils.toDepponExpress(this, depponData);
                }
                break;
            // Checks the map but opens the list built from it, so setRuBanHomeData must have run
            // for this load.
            case R.id.ll_ruBanHome:
                //跳转鲁班信息列表界面
                if (null != ruBanMap && ruBanMap.size() > 0) {
                    IntentUtils.toRuBanActivity(this, ruBanList);
                }
                break;
        }
    }

    /**
     * The single reload path: the refresh callbacks call this after showLoadLayout.
     */
    @Override
    protected void getFirstData() {
        mvpPresenter.getOrderDetailReq(purchaseOrderId);
    }

    /**
     * Copies every field that the helper methods read before calling them. loadOrderDetail needs
     * orderWwwType, writeOffStoreMemberName and member, and loadDetailRecycler needs logisticsWay,
     * groupType and packageId. After the three loaders, the method sets the rider timeline,
     * tracking row, notice row, pictures, QR code, bottom bar and seller buttons.
     */
    @Override
    public void getOrderDetailSuccess(OrderDetailData orderDetailData) {
        orderDetail = orderDetailData.getOrder();
        member = orderDetailData.getMember();
        logisticsWay = orderDetail.getLogisticsWay();
        groupType = orderDetail.getGroupType();
        packageId = orderDetail.getGroupPackageId();
        purchaseOrderInfo = orderDetail.getPurchaseOrderInfo();
        purchaseOrderItemList = orderDetail.getPurchaseOrderItems();
        orderWwwType = orderDetail.getOrderWwwType();
        writeOffStoreMemberName = orderDetail.getWriteOffStoreMemberName();
        // Passes the order's ID-card type, both identity pictures and the member name to the
        // address view.
        SubmitData submitData = new SubmitData();
        submitData.setiCertificatetypeNo(orderDetail.getCertificatetypeNo());
        submitData.setiPositivePicOfIdentity(orderDetail.getPositivePicOfIdentity());
        submitData.setiReversePicOfIdentity(orderDetail.getReversePicOfIdentity());
        submitData.setiMemberName(orderDetail.getName());
        defaultAddress.setIdCardData(true, this, submitData);
        // Only the first order item's products are kept.
        if (purchaseOrderItemList.size() > 0) {
            orderItemProducts = purchaseOrderItemList.get(0).getOrderItemProducts();
        }
        canRefundBtnShow = orderDetail.getCanRefundBtnShow();
        chatData = orderDetailData.getData();
        chatOrderIdStr = orderDetailData.getChatOrderIdStr();
        loadOrderDetail();
        loadDetailRecycler();
        loadInvoiceInfo();
        // The rider timeline appears only for types 30 and 31 with at least one of five timestamps
        // above zero. Inside it, each of the five lines is shown only when its own timestamp is
        // positive, so a timeline might show, for example, just the shop-accept and rider-accept
        // times.
        if ((orderWwwType == 30 || orderWwwType == 31) && (purchaseOrderInfo.getSupplierReceivedTimestamp() > 0 ||
                purchaseOrderInfo.getSupplierDiningOutTimestamp() > 0 || purchaseOrderInfo.getRiderReceivedTimestamp() > 0 ||
                purchaseOrderInfo.getRiderConsignedTimestamp() > 0 || purchaseOrderInfo.getRiderFinishedTimestamp() > 0)) {
            ll_order_riderInfo.setVisibility(View.VISIBLE);
            if (purchaseOrderInfo.getSupplierReceivedTimestamp() > 0) {
                tv_order_rider_shopGetTime.setVisibility(View.VISIBLE);
                tv_order_rider_shopGetTime.setText("商家接单时间: " + DateUtils.timeStampToSecond3(purchaseOrderInfo.getSupplierReceivedTimestamp()));
            } else {
                tv_order_rider_shopGetTime.setVisibility(View.GONE);
            }
            if (purchaseOrderInfo.getSupplierDiningOutTimestamp() > 0) {
                tv_order_rider_shopOkTime.setVisibility(View.VISIBLE);
                tv_order_rider_shopOkTime.setText("商家出餐时间: " + DateUtils.timeStampToSecond3(purchaseOrderInfo.getSupplierDiningOutTimestamp()));
            } else {
                tv_order_rider_shopOkTime.setVisibility(View.GONE);
            }
            if (purchaseOrderInfo.getRiderReceivedTimestamp() > 0) {
                tv_order_rider_RiderGetTime.setVisibility(View.VISIBLE);
                tv_order_rider_RiderGetTime.setText("骑手接单时间: " + DateUtils.timeStampToSecond3(purchaseOrderInfo.getRiderReceivedTimestamp()));
            } else {
                tv_order_rider_RiderGetTime.setVisibility(View.GONE);
            }
            if (purchaseOrderInfo.getRiderConsignedTimestamp() > 0) {
                tv_order_rider_RiderGetFoodTime.setVisibility(View.VISIBLE);
                tv_order_rider_RiderGetFoodTime.setText("骑手取货时间: " + DateUtils.timeStampToSecond3(purchaseOrderInfo.getRiderConsignedTimestamp()));
            } else {
                tv_order_rider_RiderGetFoodTime.setVisibility(View.GONE);
            }
            if (purchaseOrderInfo.getRiderFinishedTimestamp() > 0) {
                tv_order_rider_RiderFinishedTime.setVisibility(View.VISIBLE);
                tv_order_rider_RiderFinishedTime.setText("骑手配送完成时间: " + DateUtils.timeStampToSecond3(purchaseOrderInfo.getRiderFinishedTimestamp()));
            } else {
                tv_order_rider_RiderFinishedTime.setVisibility(View.GONE);
            }
        } else {
            ll_order_riderInfo.setVisibility(View.GONE);
        }
        // The new response's tracking is what is checked (the kept depponData starts empty, so
        // checking it hid the row on every first load).
        String s = JsonUtils.toJson(orderDetailData.getDepponTracejson());
        // The tracking row needs both a non-null object and the key responseParam in its JSON
        // form. Only then is depponData replaced; otherwise the row is hidden and the old
        // depponData is kept.
        if (orderDetailData.getDepponTracejson() != null && s.contains("responseParam")) {
            depponData = orderDetailData.getDepponTracejson();
            ll_depponExpress.setVisibility(View.VISIBLE);
            setDepponExpressDara(depponData);
        } else {
            ll_depponExpress.setVisibility(View.GONE);
        }
        // The new map replaces the old one outright, and an empty or missing map hides the notice
        // row.
        ruBanMap = orderDetailData.getRountnoticeOfLuBan();
        if (null != ruBanMap && ruBanMap.size() > 0) {
            ll_ruBanHome.setVisibility(View.VISIBLE);
            setRuBanHomeData();
        } else {
            ll_ruBanHome.setVisibility(View.GONE);
        }
        // Builds a new adapter each time from the response's picture list.
        if (null != orderDetailData.getProductBigPicss() && orderDetailData.getProductBigPicss().size() > 0) {
            ll_orderPics.setVisibility(View.VISIBLE);
            ProductPicsAdapter productPicsAdapter = new ProductPicsAdapter(this, orderDetailData.getProductBigPicss());
            recycler_orderPics.setAdapter(productPicsAdapter);
            productPicsAdapter.addAll(orderDetailData.getProductBigPicss());
        } else {
            ll_orderPics.setVisibility(View.GONE);
        }

        // Shows a QR code built from the order's unique key string whenever that string is
        // non-empty.
        if (!orderDetail.getUniqueKeyString().isEmpty()) {
            ll_orderDetails_erCode.setVisibility(View.VISIBLE);
            Bitmap iv_orderDetails = QRCodeUtil.createQRCode(orderDetail.getUniqueKeyString());
            iv_orderDetails_erCode.setImageBitmap(iv_orderDetails);
        } else {
            ll_orderDetails_erCode.setVisibility(View.GONE);
        }

        // Group type 7 orders swap the receivables block for one price. Logistics way 1 or 3
        // labels it "团购价" and way 2 "代发价". A group type 7 order with any other logistics way keeps
        // the receivables block.
        if ((orderDetail.getGroupType() == 7) && (orderDetail.getLogisticsWay() == 1 || orderDetail.getLogisticsWay() == 3)) {
            item_receivables_info.setVisibility(View.GONE);
            ll_bottom_group.setVisibility(View.VISIBLE);
            tv_bottom_group_priceName.setText("团购价");
            tv_bottom_group_price.setText("￥ " + orderDetail.getAllPriceForOrderListShow());
        } else if ((orderDetail.getGroupType() == 7) && (orderDetail.getLogisticsWay() == 2)) {
            item_receivables_info.setVisibility(View.GONE);
            ll_bottom_group.setVisibility(View.VISIBLE);
            tv_bottom_group_priceName.setText("代发价");
            tv_bottom_group_price.setText("￥ " + orderDetail.getAllPriceForOrderListShow());
        } else {
            item_receivables_info.setVisibility(View.VISIBLE);
            ll_bottom_group.setVisibility(View.GONE);
        }

        Log.d("订单详情", "---getMemberId---->" + AppUtil.getMemberId() + ",-getSupplierMemberId--->" + orderDetail.getSupplierMemberId() + ",--orderWwwType-->" + orderWwwType + ",--getIsReceiveOrder-->" + orderDetail.getIsReceiveOrder() + ",--getStatus()-->" + orderDetail.getStatus());


        // Seller buttons only for the seller of a type 30 or 31 order. When getIsReceiveOrder is
        // 0, only the get button shows. Otherwise status 3 or 15 shows only the food button, and
        // statuses 4, 6, 7, 10, 13, 14 and 16 show neither. Any other status leaves the get button
        // showing.
        if (AppUtil.getMemberId() == orderDetail.getSupplierMemberId() && (orderWwwType == 30 || orderWwwType == 31)) {
            if (orderDetail.getIsReceiveOrder() == 0) {
                // 要接单
                btn_to_get.setVisibility(View.VISIBLE);
                btn_to_food.setVisibility(View.GONE);
            } else {
                //  不用接单
                btn_to_get.setVisibility(View.VISIBLE);
                btn_to_food.setVisibility(View.GONE);

                if (orderDetail.getStatus() == 3 || orderDetail.getStatus() == 15) {
                    btn_to_food.setVisibility(View.VISIBLE);
                    btn_to_get.setVisibility(View.GONE);
                } else if (orderDetail.getStatus() == 4 || orderDetail.getStatus() == 6 ||
                        orderDetail.getStatus() == 7 || orderDetail.getStatus() == 10 || orderDetail.getStatus() == 13
                        || orderDetail.getStatus() == 14 || orderDetail.getStatus() == 16) {
                    btn_to_get.setVisibility(View.GONE);
                    btn_to_food.setVisibility(View.GONE);
                }
            }
        } else {// 不显示
            btn_to_get.setVisibility(View.GONE);
            btn_to_food.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the first trace entry's time and description. An empty trace list leaves the preview
     * texts as they were.
     */
    private void setDepponExpressDara(DepponExpressData data) {
        if (data.getResponseParam().getTrace_list().size() > 0) {
            String time = data.getResponseParam().getTrace_list().get(0).getTime();
            String content = data.getResponseParam().getTrace_list().get(0).getDescription();
            tv_deppon_content.setText(content);
            tv_deppon_time.setText(time);
        }
    }

    /**
     * Rebuilds ruBanList with one RuBanItem per map entry, using the key as its text and the value
     * as its notice list. The item order follows the map's iteration order. The preview row then
     * shows the create time and interface type of the first item's first notice, and is blank if
     * the map produced no items.
     */
    private void setRuBanHomeData() {
        if (null != ruBanMap && ruBanMap.size() > 0) {
            // 刷新时重新生成列表
            ruBanList.clear();
            for (Map.Entry<String, List<RuBanInfo>> entry : ruBanMap.entrySet()) {
                //得到value
                items = entry.getValue();
                //得到key
                String sName = entry.getKey();
                RuBanItem ruBanItem = new RuBanItem();
                ruBanItem.setRubanlist(items);
                ruBanItem.setText(sName);
                ruBanList.add(ruBanItem);
            }
            String time = "";
            String content = "";
            if (ruBanList.size() > 0) {
                time = ruBanList.get(0).getRubanlist().get(0).getCreateTime();
                content = ruBanList.get(0).getRubanlist().get(0).getInterfaceType();
            }
            tv_ruBan_content.setText(content);
            tv_ruBan_time.setText(time);
        }
    }

    /**
     * Tells the other screens to refresh their personal, login, cart, brand, collection and order
     * data, then closes this screen.
     */
    @Override
    public void deleteDataSuccess() {
        IntentUtils.notifyPersonalUpdate();
        IntentUtils.notifyHasLogin();
        IntentUtils.notifyUpdateCartLogin();
        IntentUtils.notifyUpdateBrandLogin();
        IntentUtils.notifyUpdateCollect(11);
        IntentUtils.notifyMyOrder();
        finish();
    }

    /**
     * Only the order list is notified before closing.
     */
    @Override
    public void confirmDataSuccess() {
        IntentUtils.notifyMyOrder();
        finish();
    }

    /**
     * Refreshes the order list elsewhere and reloads this order, so the item rows show the new
     * refund state.
     */
    @Override
    public void refundDataSuccess() {
        IntentUtils.notifyMyOrder();
        showLoadLayout();
        getFirstData();
    }

    @Override
    public void takeOverDataSuccess() {
        showLoadLayout();
        getFirstData();
    }

    /**
     * A true isCanceled closes the screen through delayFinish; otherwise the order is reloaded.
     */
    @Override
    public void deleteSingleSuccess(boolean isCanceled) {
        if (isCanceled) {
            delayFinish();
        } else {
            showLoadLayout();
            getFirstData();
        }
    }

    @Override
    public void receiveOrderForOutSaleSucceed() {
        showLoadLayout();
        getFirstData();
    }

    @Override
    public void diningOutOrderSucceed() {
        showLoadLayout();
        getFirstData();
    }

    @Override
    public void showLoad() {

    }

    /**
     * Dismisses the progress dialog opened by the pay, cancel, confirm, delete and refund
     * handlers.
     */
    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    /**
     * Failure handling is passed to the base class's commFailResult with the presenter's flag.
     */
    @Override
    public void showLayoutError(int flag) {
        commFailResult(flag);
    }

    /**
     * The confirmation uses purchaseOrderId from the intent, not the loaded order's id.
     */
    private void showDeleteDialog() {
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("您确定要取消该订单吗？")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressDialog("取消中...");
                        mvpPresenter.deleteOrderItemReq(purchaseOrderId);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The confirm-receipt request also uses the intent's order id and shows a progress dialog
     * until hideLoad.
     */
    private void showConfirmDialog() {
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("您确认收货吗？")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressDialog("正在确认中...");
                        mvpPresenter.confirmOrderItemReq(purchaseOrderId);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Called by the item adapter for one product line. The id is captured as final so the dialog
     * listener can send it after the user agrees.
     */
    @Override
    public void deleteSingleOrderProduct(final long orderItemProductId) {
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("您确定要删除该商品吗？")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressDialog("删除中...");
                        mvpPresenter.deleteSingleOrderItemReq(orderItemProductId);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Here the custom dialog is shown before its text and buttons are set. Confirm closes it and
     * sends the take-over request without a progress dialog; takeOverDataSuccess then reloads the
     * order.
     */
    @Override
    public void confirmTakeOver(final long orderItemProductId) {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setHintText("请确认您已收到商品");
        dialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setRightButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mvpPresenter.confirmTakeOverReq(orderItemProductId);
            }
        });
    }

    /**
     * Refunds one product line after confirmation, and refundDataSuccess reloads the order.
     */
    @Override
    public void refundOrderProduct(final long orderItemProductId) {
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("您确定要退款吗？")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressDialog("正在退款...");
                        mvpPresenter.returnPayJSON(orderItemProductId);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Turns milliseconds into zero-padded hours, minutes and seconds. For example 3,725,000 ms is
     * 3725 s: seconds 3725 % 60 = 5, minutes 3725 % 3600 / 60 = 2, hours 3725 / 3600 = 1, giving
     * "01:02:05".
     */
    public static String getFormatHMS(long time) {
        time = time / 1000;//总秒数

        int s = (int) (time % 60);//秒
        int m = (int) (time % 3600 / 60);//分
        int h = (int) (time / 3600);//小时
        // Hours are not limited to 24, so 100 or more hours prints three or more digits.
        return String.format("%02d:%02d:%02d", h, m, s);
    }

    /**
     * Opened by the btn_to_get click with the loaded order's id, asking whether to accept the
     * order.
     */
    private void showGetOrderDialog(long purchaseOrderId) {
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("您确定要接单？")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Opened by the btn_to_food click with the loaded order's id, asking whether the meal is
     * ready.
     */
    private void showOutFoodDialog(long purchaseOrderId) {
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("您确认出餐吗？")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
